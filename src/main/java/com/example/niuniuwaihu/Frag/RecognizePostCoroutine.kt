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
 * Same request flow as UploadPostCoroutine, but the body is converted to Daihu.shibie.
 */
internal class RecognizePostCoroutine(
    private val path: String,
    private val tag: Any?,
    private val block: ((ed) -> Unit)?
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run(scope: CoroutineScope): Daihu.shibie {
        // A cancelled scope throws here before any request is built.
        scope.coroutineContext.ensureActive()
        val params = ed()
        params.j(path)
        params.i(xu0.POST)
        params.g(scope.coroutineContext[tn.b0])
        params.k(tag)
        block?.invoke(params)
        iy0.a.i()
        // The type given here, to onConvert and in the cast must match; a mismatch surfaces as
        // ConvertException.
        hd1.c(params.f(), typeOf<Daihu.shibie>())
        val request = params.a()
        val response = params.e().newCall(request).execute()
        try {
            return ld1.a(response.request)
                .onConvert<Daihu.shibie>(
                    typeOf<Daihu.shibie>().javaType,
                    response
                ) as Daihu.shibie
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }

}
