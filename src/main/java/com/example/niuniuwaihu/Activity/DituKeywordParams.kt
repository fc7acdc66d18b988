package com.example.niuniuwaihu.Activity

import com.tencent.mmkv.MMKV
import unnamed.RequestParams

class DituKeywordParams(private val activity: DituSJ) : (RequestParams) -> Unit {

    /**
     * Adds the stored session id and the current search keyword.
     */
    override fun invoke(row: RequestParams) {
        row.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        row.param("keyword", activity.keyWord)
    }
}
