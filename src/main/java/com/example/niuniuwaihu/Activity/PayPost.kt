package com.example.niuniuwaihu.Activity

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.Request
import okhttp3.Response
import unnamed.CoroutineScope
import unnamed.HeaderNames
import unnamed.HttpMethod
import unnamed.Jobs
import unnamed.NetConfig
import unnamed.RequestParams
import unnamed.RequestTypeBinder
import unnamed.ResponseConverter

//接口
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.payPost(
    url: String,
    tag: Any? = null,
    noinline setting: (RequestParams.() -> Unit)? = null
): String {
    // Stops before building the request if this scope is already cancelled.
    Jobs.ensureActive(this.coroutineContext)
    val params = RequestParams().apply {
        this.url = url
        method = HttpMethod.POST
        config = this@payPost.coroutineContext[HeaderNames.Key]
        this.tag = tag
        // Applied last, so the caller's setting can override url, method, config and tag.
        setting?.invoke(this)
    }
    NetConfig.interceptor()
    RequestTypeBinder.bind(params.requestBuilder(), typeOf<String>())
    val request: Request = params.buildRequest()
    // execute() blocks the calling thread until the response arrives.
    val response: Response = params.okHttpClient().newCall(request).execute()
    // Cancellation and NetException pass through unchanged. Other conversion failures become a
    // ConvertException holding the response.
    try {
        return ResponseConverter.converterOf(response.request)
            .onConvert(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
