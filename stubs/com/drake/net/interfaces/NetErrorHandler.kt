// Stand-in for drake Net (com.github.liangjingkanji:Net): NetErrorHandler; the default shows the error as a toast
package com.drake.net.interfaces

import android.view.View
import com.drake.net.exception.ConvertException
import com.hjq.toast.Toaster
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

interface NetErrorHandler {

    fun onError(e: Throwable) {
        e.printStackTrace()
        val message = when (e) {
            is UnknownHostException, is ConnectException -> "网络连接失败"
            is SocketTimeoutException -> "连接超时"
            is ConvertException -> "数据解析错误"
            else -> e.message
        }
        Toaster.show(if (message.isNullOrEmpty()) "未知错误" else message)
    }

    /**
     * This stub toasts every state error; drake Net's onStateError toasts only some kinds.
     */
    fun onStateError(e: Throwable, view: View) = onError(e)

    companion object DEFAULT : NetErrorHandler
}
