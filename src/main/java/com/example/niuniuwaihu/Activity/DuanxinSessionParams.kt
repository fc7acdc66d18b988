package com.example.niuniuwaihu.Activity

import com.tencent.mmkv.MMKV
import com.drake.net.request.BodyRequest

object DuanxinSessionParams : (BodyRequest) -> Unit {
    override fun invoke(params: BodyRequest) {
        // Every request built with this setting carries a session_id field.
        params.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
    }
}
