/*
 * Posts the stored session id to the SMS package endpoint, suspending until the request completes.
 */
package com.example.niuniuwaihu.Activity

import com.drake.net.Post
import com.example.niuniuwaihu.Other.Api
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.coroutineScope

suspend fun Taocan.fetchViewSms() {
    // The response is fetched but not used
    coroutineScope {
        Post<String>(Api.viewSmsPackage) {
            // The session id is read from the default MMKV store.
            param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        }.await()
    }
}
