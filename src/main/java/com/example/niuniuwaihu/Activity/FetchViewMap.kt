/*
 * Posts session parameters to the view-map endpoint on the IO dispatcher and suspends until done,
 * discarding the response.
 */
package com.example.niuniuwaihu.Activity

import com.example.niuniuwaihu.Other.Api
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

suspend fun CoroutineScope.fetchViewMap() {
    // The new SupervisorJob detaches the request from the caller's job, so a failure does not
    // cancel that scope, though await still rethrows it.
    NetDeferred(
        async(Dispatchers.IO + SupervisorJob()) {
            postForString(Api.viewMapPackage, null, SessionParams)
        }
    ).await()
}
