/*
 * Performs a blocking POST set up like postOnClick. The path, the POST method, the context's
 * exception handler as group and the tag go on a BodyRequest. The optional block and the global
 * interceptor then adjust it, and OkHttp executes it synchronously and returns the body as a
 * String.
 */
package com.example.niuniuwaihu.Activity

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineExceptionHandler
import com.drake.net.request.Method
import com.drake.net.NetConfig
import com.drake.net.request.BodyRequest
import com.drake.net.request.converter
import com.drake.net.request.kType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postOnCreate(path: String, tag: Any?, block: (BodyRequest.() -> Unit)?): String {
    coroutineContext.ensureActive()
    val params = BodyRequest()
    params.setPath(path)
    params.method = Method.POST
    params.setGroup(coroutineContext[CoroutineExceptionHandler])
    params.tag(tag)
    if (block != null) {
        params.block()
    }
    // The interceptor runs after the caller's block, so it sees the caller's parameters and can
    // change them.
    NetConfig.requestInterceptor?.interceptor(params)
    params.okHttpRequest.kType = typeOf<String>()
    val request = params.buildRequest()
    val call = params.okHttpClient.newCall(request)

    val response = call.execute()
    return try {
        val responseConverter = response.request.converter()
        val type = typeOf<String>().javaType
        // The converter taken from the response's request decodes the body as a String; failures
        // other than cancellation or NetException become a ConvertException holding the response.
        val json = responseConverter.onConvert<String>(type, response)
        json as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
