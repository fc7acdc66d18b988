/*
 * Shared request block that adds only the session_id saved in the default MMKV store.
 */
package com.example.niuniuwaihu.Activity

import com.tencent.mmkv.MMKV
import com.drake.net.request.BodyRequest

object SessionParams : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
    }
}
