// Stand-in for drake Net (com.github.liangjingkanji:Net): AndroidScope, cancelled with a lifecycle, errors to its catch block or else NetConfig.errorHandler
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {

    /**
     * This stub has no finally block; drake Net's AndroidScope also takes one, run when the scope
     * completes.
     */
    private var catch: (AndroidScope.(Throwable) -> Unit)? = null

    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob() +
        CoroutineExceptionHandler { _, e -> catch?.invoke(this, e) ?: NetConfig.errorHandler.onError(e) }

    /** Handles the scope's error (not a cancellation) in place of NetConfig.errorHandler. */
    fun catch(block: AndroidScope.(e: Throwable) -> Unit): AndroidScope = apply { catch = block }

    init {
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) {
                    source.lifecycle.removeObserver(this)
                    this@AndroidScope.cancel()
                }
            }
        })
    }
}
