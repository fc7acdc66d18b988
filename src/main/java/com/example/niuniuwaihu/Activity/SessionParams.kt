package com.example.niuniuwaihu.Activity

import com.tencent.mmkv.MMKV
import unnamed.RequestParams

object SessionParams : (RequestParams) -> Unit {
    /**
     * Adds only the stored session id.
     */
    override fun invoke(row: RequestParams) {
        row.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
    }
}
