package com.example.niuniuwaihu.Activity

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import unnamed.HeaderNames
import unnamed.HttpMethod
import unnamed.NetConfig
import unnamed.RequestParams
import unnamed.ResponseConverter
import unnamed.bindType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postOnCreate(path: String, tag: Any?, block: (RequestParams.() -> Unit)?): String {
    // Fails at once if the coroutine is already cancelled.
    coroutineContext.ensureActive()
    val params = RequestParams()
    val url = path
    params.setPath(url)
    params.setMethod(HttpMethod.POST)
    params.setHandler(coroutineContext[HeaderNames.KEY])
    params.setTag(tag)
    if (block != null) {
        params.block()
    }
    NetConfig.init()
    params.requestBuilder().bindType(typeOf<String>())
    val request = params.buildRequest()
    val call = params.okHttpClient().newCall(request)

    // execute() blocks the current thread until the response arrives.
    val response = call.execute()
    return try {
        val responseConverter = ResponseConverter.forRequest(response.request)
        val type = typeOf<String>().javaType
        val json = responseConverter.onConvert(type, response)
        json as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
