/*
 * Request block that adds the session_id stored in the default MMKV store and the activity's
 * current keyWord as parameters.
 */
package com.example.niuniuwaihu.Activity

import com.tencent.mmkv.MMKV
import com.drake.net.request.BodyRequest

class DituKeywordParams(private val activity: DituSJ) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        request.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        request.param("keyword", activity.keyWord)
    }
}
