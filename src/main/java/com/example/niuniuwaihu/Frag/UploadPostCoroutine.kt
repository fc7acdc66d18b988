/*
 * Sends one POST to the given path and returns the response body converted to a String. The
 * optional block fills the params first, and then the global interceptor runs. The call does not
 * switch dispatcher, so the blocking execute runs on the caller's thread.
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

internal class UploadPostCoroutine(
    private val path: String,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run(scope: CoroutineScope): String {
        // Throws if the scope is already cancelled, before the request is built.
        scope.coroutineContext.ensureActive()
        val params = BodyRequest()
        params.setPath(path)
        params.method = Method.POST
        params.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        params.tag(tag)
        // The block, for example a PhotoUploadBlock, adds its params before the interceptor can
        // see or change them.
        block?.invoke(params)
        NetConfig.requestInterceptor?.interceptor(params)
        // The String kType keeps the converter's target in step with onConvert<String> and the
        // cast below.
        params.okHttpRequest.kType = typeOf<String>()
        val request = params.buildRequest()
        val response = params.okHttpClient.newCall(request).execute()
        try {
            return response.request.converter()
                .onConvert<String>(
                    typeOf<String>().javaType,
                    response
                ) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any other conversion failure is wrapped with the response, while cancellation and
            // NetException are rethrown as they are.
            throw ConvertException(response, cause = e)
        }
    }

}
