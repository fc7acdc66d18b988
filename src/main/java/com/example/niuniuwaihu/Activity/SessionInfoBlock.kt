package com.example.niuniuwaihu.Activity

import com.tencent.mmkv.MMKV
import unnamed.RequestParams

/**
 * decodeString returns null when session_id was never stored.
 */
private val SessionInfoBlock: RequestParams.() -> Unit = {
    addParam("session_id", MMKV.defaultMMKV().decodeString("session_id"))
}
