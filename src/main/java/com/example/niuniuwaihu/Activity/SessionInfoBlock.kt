/*
 * Adds the session_id stored in default MMKV as a request parameter.
 */
package com.example.niuniuwaihu.Activity

import com.tencent.mmkv.MMKV
import com.drake.net.request.BodyRequest

private val SessionInfoBlock: BodyRequest.() -> Unit = {
    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
}
