// Stand-in for drake Net (com.github.liangjingkanji:Net): RequestInterceptor, sees every request before it is sent
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

fun interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
