/*
 * Sends one POST to the given path and converts the response into Daihu.shibie. The optional block
 * fills the params before the global interceptor runs. The block can be an ImageParamsBlock or a
 * PhotoUploadBlock. No dispatcher is chosen here, so the blocking execute runs on whatever thread
 * the caller's scope uses.
 */
package com.example.niuniuwaihu.Frag

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import com.drake.net.request.BodyRequest
import com.drake.net.request.kType
import com.drake.net.NetConfig
import com.drake.net.request.converter
import kotlinx.coroutines.CoroutineExceptionHandler
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class RecognizePostCoroutine(
    private val path: String,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run(scope: CoroutineScope): Daihu.shibie {
        // Throws if the scope is already cancelled, before any request is built.
        scope.coroutineContext.ensureActive()
        val params = BodyRequest()
        params.setPath(path)
        params.method = Method.POST
        params.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        params.tag(tag)
        // The block runs before the interceptor, so the interceptor sees the params the block set.
        block?.invoke(params)
        NetConfig.requestInterceptor?.interceptor(params)
        // kType tells the converter which type to produce. It must match the type passed to
        // onConvert and the cast below.
        params.okHttpRequest.kType = typeOf<Daihu.shibie>()
        val request = params.buildRequest()
        val response = params.okHttpClient.newCall(request).execute()
        try {
            return response.request.converter()
                .onConvert<Daihu.shibie>(
                    typeOf<Daihu.shibie>().javaType,
                    response
                ) as Daihu.shibie
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure is wrapped in a ConvertException with the response, while
            // cancellation and NetException pass through unchanged.
            throw ConvertException(response, cause = e)
        }
    }

}
