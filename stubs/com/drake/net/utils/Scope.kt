// Stand-in for drake Net (com.github.liangjingkanji:Net): the scope functions (scopeNetLife, scopeLife, scopeNet, scopeDialog)
package com.drake.net.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = AndroidScope(this, lifeEvent, dispatcher).apply { launch(block = block) }

/**
 * Identical to scopeLife in this stub; drake Net's scopeNetLife returns a NetCoroutineScope, which
 * adds preview().
 */
fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = AndroidScope(this, lifeEvent, dispatcher).apply { launch(block = block) }

/** Bound to the fragment's view while it has one, else to the fragment. */
fun Fragment.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope {
    val owner: LifecycleOwner = if (view != null) viewLifecycleOwner else this
    return AndroidScope(owner, lifeEvent, dispatcher).apply { launch(block = block) }
}

/** Not bound to any lifecycle. */
fun scopeNet(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = AndroidScope(dispatcher = dispatcher).apply { launch(block = block) }

/** Shows [dialog] (a loading dialog when null) while [block] runs; cancelling the dialog cancels the scope. */
fun FragmentActivity.scopeDialog(
    dialog: Dialog? = null,
    cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope {
    // This stub's fallback is a plain spinner dialog; drake Net builds its default one with
    // NetConfig.dialogFactory.
    val shown = dialog ?: loadingDialog(this)
    val scope = AndroidScope(this, Lifecycle.Event.ON_DESTROY, dispatcher)
    shown.setCancelable(cancelable)
    shown.setOnCancelListener { scope.cancel() }
    shown.show()
    scope.launch(block = block).invokeOnCompletion { if (!isDestroyed) shown.dismiss() }
    return scope
}

fun Fragment.scopeDialog(
    dialog: Dialog? = null,
    cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = requireActivity().scopeDialog(dialog, cancelable, dispatcher, block)

private fun loadingDialog(context: Context) = Dialog(context).apply {
    setContentView(LinearLayout(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(48, 48, 48, 48)
        addView(ProgressBar(context))
        addView(TextView(context).apply { text = "加载中..."; setPadding(32, 0, 0, 0) })
    })
}
