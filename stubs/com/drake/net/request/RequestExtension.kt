// Stand-in for drake Net (com.github.liangjingkanji:Net): Request.Builder.kType, Request.converter() and Response.convert()
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import okhttp3.Request
import okhttp3.Response
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KType

/** The type the response is converted to, kept as a tag of the request. */
var Request.Builder.kType: KType?
    get() = Request.Builder::class.java.getDeclaredField("tags").apply { isAccessible = true }
        .get(this).let { (it as Map<*, *>)[KType::class.java] as KType? }
    set(value) {
        tag(KType::class.java, value)
    }

/** The request's own converter tag, else the one set with setConverter. */
fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter

@Suppress("UNCHECKED_CAST")
fun <R> Response.convert(succeed: Type): R = try {
    request.converter().onConvert<R>(succeed, this) as R
} catch (e: CancellationException) {
    throw e
} catch (e: NetException) {
    throw e
} catch (e: Throwable) {
    throw ConvertException(this, cause = e)
}
