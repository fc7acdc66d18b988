package com.example.niuniuwaihu.Activity

import com.example.niuniuwaihu.Other.Api
import unnamed.CoroutineBuilder
import unnamed.CoroutineScope
import unnamed.DeferredCoroutine
import unnamed.Dispatchers
import unnamed.JobFactory

suspend fun CoroutineScope.fetchViewMap() {
    // Runs the blocking post on the IO dispatcher under a supervisor job, then suspends until it
    // completes.
    val viewMapData = DeferredCoroutine(
        CoroutineBuilder.async(this, Dispatchers.IO + JobFactory.supervisorJob()) {
            dataPost(Api.viewMapPackage, null, DataSessionParams)
        }
    ).await()
}
