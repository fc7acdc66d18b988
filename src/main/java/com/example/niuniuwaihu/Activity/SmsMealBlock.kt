/*
 * Builds a request-body block that posts the stored session_id with this Taocan's smsmeal_id.
 */
package com.example.niuniuwaihu.Activity

import com.drake.net.request.BodyRequest
import com.tencent.mmkv.MMKV

fun Taocan.smsMealBlock(): BodyRequest.() -> Unit = {
    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
    param("smsmeal_id", smsmeal_id)
}
