/*
 * Sends a synchronous POST through the Net library's BodyRequest and converts the response into
 * the caller's reified type T. The setup runs in a fixed order: path, method, group, tag, the
 * caller's setting block, and then the global interceptor, so the interceptor sees every parameter
 * the caller added. Any conversion failure other than cancellation or a NetException is wrapped in
 * ConvertException.
 */
package com.example.niuniuwaihu.Frag

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import com.drake.net.request.Method
import com.drake.net.NetConfig
import com.drake.net.request.BodyRequest
import com.drake.net.request.kType
import com.drake.net.request.converter

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T> CoroutineScope.postRequest(url: String, tag: Any? = this, noinline setting: (BodyRequest.() -> Unit)?): T {
    // This throws right away if the coroutine is already cancelled, before any network work
    // starts.
    coroutineContext.ensureActive()
    val params = BodyRequest()
    params.setPath(url)
    params.method = Method.POST
    params.setGroup(coroutineContext[CoroutineExceptionHandler])
    params.tag(tag)
    setting?.invoke(params)
    NetConfig.requestInterceptor?.interceptor(params)
    // This records T on the request so that the converter knows the target type.
    params.okHttpRequest.kType = typeOf<T>()
    val request = params.buildRequest()
    // OkHttp's execute() blocks the current thread, so call this from a background dispatcher.
    val response = params.okHttpClient.newCall(request).execute()
    try {
        val converted = response.request.converter().onConvert<T>(typeOf<T>().javaType, response)
        return converted as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // any other failure while converting the body is reported as a conversion error
        throw ConvertException(response, cause = e)
    }
}
