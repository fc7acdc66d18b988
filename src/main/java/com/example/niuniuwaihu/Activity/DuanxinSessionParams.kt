package com.example.niuniuwaihu.Activity

import com.tencent.mmkv.MMKV
import unnamed.RequestParams

object DuanxinSessionParams : (RequestParams) -> Unit {
    override fun invoke(params: RequestParams) {
        // Every request built with this setting carries a session_id field.
        params.put("session_id", MMKV.defaultMMKV().decodeString("session_id"))
    }
}
