/*
 * Adds a coroutine extension that builds a POST request, runs it on the IO dispatcher and converts
 * the body with the request's converter. Settings are applied in order: defaults, then the
 * caller's block, then the global interceptor. Cancellation and network exceptions pass through
 * unchanged, and any other conversion failure is wrapped together with the response.
 */
package com.example.niuniuwaihu.Activity

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import okhttp3.Response
import com.drake.net.request.Method
import com.drake.net.request.BodyRequest
import com.drake.net.request.kType
import com.drake.net.request.converter
import com.drake.net.NetConfig
import com.drake.net.internal.NetDeferred

/**
 * Sends a POST request to [url] on the IO dispatcher and returns the
 * response body converted to a String.
 */
@OptIn(ExperimentalStdlibApi::class)
fun CoroutineScope.post(
    url: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): Deferred<String> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    // Stops before any work if the scope is already cancelled.
    coroutineContext.ensureActive()
    val params = BodyRequest()
    params.setPath(url)
    params.method = Method.POST
    params.setGroup(coroutineContext[CoroutineExceptionHandler])
    params.tag(tag)
    block?.invoke(params)
    // Runs after the caller's block, so the interceptor sees the caller's settings and can
    // override them.
    NetConfig.requestInterceptor?.interceptor(params)
    params.okHttpRequest.kType = typeOf<String>()
    val request: Request = params.buildRequest()
    val response: Response = params.okHttpClient.newCall(request).execute()
    try {
        val converted: Any? = response.request.converter()
            .onConvert(typeOf<String>().javaType, response)
        converted as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure, including a failed cast to String, becomes a ConvertException that
        // carries the response.
        throw ConvertException(response, cause = e)
    }
})
