package com.example.niuniuwaihu.Frag

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import unnamed.ContextChecks
import unnamed.CoroutineScope
import unnamed.ExceptionHandler
import unnamed.HttpMethod
import unnamed.NetConfig
import unnamed.RequestParams
import unnamed.RequestTypeBinder
import unnamed.ResponseConverter

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T> CoroutineScope.postRequest(url: String, tag: Any? = this, setting: (RequestParams.() -> Unit)?): T {
    // Fails fast if the scope is already cancelled, before any request is built.
    ContextChecks.ensureActive(coroutineContext)
    val params = RequestParams()
    params.url = url
    params.method = HttpMethod.POST
    params.exceptionHandler = coroutineContext.get(ExceptionHandler.Key)
    params.tag = tag
    // setting runs after the defaults, so it can override url, method, tag or handler.
    setting?.invoke(params)
    NetConfig.interceptor
    RequestTypeBinder.bind(params.tags, typeOf<T>())
    val request = params.buildRequest()
    // This is a synchronous call that blocks the current thread until the response arrives.
    val response = params.client.newCall(request).execute()
    try {
        val converted = ResponseConverter.of(response.request).onConvert(typeOf<T>().javaType, response)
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
