package com.example.niuniuwaihu.Frag

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import unnamed.ed
import unnamed.hd1
import unnamed.iy0
import unnamed.ld1
import unnamed.tn
import unnamed.xu0
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Blocking POST whose body fields come from block; the response body is returned as a String.
 */
internal class UploadPostCoroutine(
    private val path: String,
    private val tag: Any?,
    private val block: ((ed) -> Unit)?
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run(scope: CoroutineScope): String {
        scope.coroutineContext.ensureActive()
        val params = ed()
        params.j(path)
        params.i(xu0.POST)
        params.g(scope.coroutineContext[tn.b0])
        params.k(tag)
        block?.invoke(params)
        iy0.a.i()
        hd1.c(params.f(), typeOf<String>())
        val request = params.a()
        // execute() blocks the thread, so run must be called off the main thread.
        val response = params.e().newCall(request).execute()
        try {
            return ld1.a(response.request)
                .onConvert<String>(
                    typeOf<String>().javaType,
                    response
                ) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Conversion failures, including the String cast, become ConvertException carrying the
            // response.
            throw ConvertException(response, cause = e)
        }
    }

}
