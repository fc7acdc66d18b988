package com.example.niuniuwaihu.Activity

import com.tencent.mmkv.MMKV
import com.drake.net.request.BodyRequest

class DituKeywordParams(private val activity: DituSJ) : (BodyRequest) -> Unit {

    /**
     * Adds the stored session id and the current search keyword.
     */
    override fun invoke(row: BodyRequest) {
        row.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        row.param("keyword", activity.keyWord)
    }
}
