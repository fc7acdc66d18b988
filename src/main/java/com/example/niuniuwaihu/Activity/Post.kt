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
import unnamed.HttpMethod
import unnamed.RequestParams
import unnamed.RequestTypeBinder
import unnamed.ResponseConverter
import unnamed.iy0
import unnamed.ly0

/**
 * Sends a POST request to [url] on the IO dispatcher and returns the
 * response body converted to a String.
 */
@OptIn(ExperimentalStdlibApi::class)
fun CoroutineScope.post(
    url: String,
    tag: Any? = null,
    block: (RequestParams.() -> Unit)? = null
): Deferred<String> = ly0(async(Dispatchers.IO + SupervisorJob()) {
    // Stops before building anything if the coroutine is already cancelled.
    coroutineContext.ensureActive()
    val params = RequestParams()
    params.setUrl(url)
    params.setMethod(HttpMethod.POST)
    params.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
    params.setTag(tag)
    // The block runs after the defaults, so it may override url, method or tag.
    block?.invoke(params)
    iy0.i()
    // Binding String here lets the converter below return a String.
    RequestTypeBinder.bindType(params.requestBuilder(), typeOf<String>())
    val request: Request = params.buildRequest()
    // execute() blocks until the response arrives, which is why this runs on Dispatchers.IO.
    val response: Response = params.client().newCall(request).execute()
    try {
        val converted: Any? = ResponseConverter.forRequest(response.request)
            .onConvert(typeOf<String>().javaType, response)
        converted as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
})
