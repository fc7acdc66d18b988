/*
 * Sends a POST built from the given url, tag and setting, and returns the body converted to a
 * String by the request's converter. The steps run in order: build the BodyRequest, let
 * NetConfig's global interceptor adjust it, record String as the expected type, then build and
 * execute the OkHttp call. Errors from execute itself propagate unchanged; only conversion
 * failures are wrapped.
 */
package com.example.niuniuwaihu.Activity

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.Request
import okhttp3.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import com.drake.net.request.Method
import kotlinx.coroutines.ensureActive
import com.drake.net.NetConfig
import com.drake.net.request.BodyRequest
import com.drake.net.request.kType
import com.drake.net.request.converter

//接口
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postForString(
    url: String,
    tag: Any? = null,
    noinline setting: (BodyRequest.() -> Unit)? = null
): String {
    // Stops before building the request if this scope is already cancelled.
    this.coroutineContext.ensureActive()
    val params = BodyRequest().apply {
        setPath(url)
        method = Method.POST
        setGroup(this@postForString.coroutineContext[CoroutineExceptionHandler])
        this.tag(tag)
        // Applied last, so the caller's setting can override url, method, config and tag.
        setting?.invoke(this)
    }
    // The global interceptor runs after the caller's setting, so any change it makes to the
    // request wins.
    NetConfig.requestInterceptor?.interceptor(params)
    params.okHttpRequest.kType = typeOf<String>()
    val request: Request = params.buildRequest()
    // execute() blocks the calling thread until the response arrives.
    val response: Response = params.okHttpClient.newCall(request).execute()
    // Cancellation and NetException pass through unchanged. Any other conversion failure becomes a
    // ConvertException holding the response.
    try {
        // If the converter returns something other than a String, the cast throws and ends up in
        // the Throwable branch as a ConvertException.
        return response.request.converter()
            .onConvert<String>(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
