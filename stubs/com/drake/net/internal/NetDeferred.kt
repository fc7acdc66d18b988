// Stand-in for drake Net (com.github.liangjingkanji:Net): NetDeferred, the Deferred that Post/Get return
package com.drake.net.internal

import kotlinx.coroutines.Deferred

/**
 * Pure delegation; drake Net's NetDeferred.await also records where a failed request was awaited.
 */
class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred
