/*
 * Clears the server-side data for the stored session and reloads the Daihu screen when the server
 * agrees. The POST is built, sent and converted on the IO dispatcher under its own SupervisorJob.
 * run suspends until the body arrives as a string. It then shows the body's msg field as a toast
 * and calls daihu.init only when code reads "200".
 */
package com.example.niuniuwaihu.Frag

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.example.niuniuwaihu.Other.Api
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.SupervisorJob
import com.drake.net.request.kType
import com.drake.net.NetConfig
import com.drake.net.request.converter
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import com.hjq.toast.Toaster
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class DaihuClearCoroutine(private val daihu: Daihu) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run(scope: CoroutineScope) {
        // NetDeferred is awaited at once, so run suspends until the body is ready. An exception
        // thrown inside the block resurfaces at await, and then neither the toast nor init runs.
        val s = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            coroutineContext.ensureActive()
            val params = BodyRequest()
            params.setPath(Api.clear)
            params.method = Method.POST
            params.setGroup(coroutineContext[CoroutineExceptionHandler])
            params.tag(null)
            // request body of the clear call
            params.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            // The global interceptor, if one is set, runs after session_id is added, so it sees
            // and can change that param.
            NetConfig.requestInterceptor?.interceptor(params)
            params.okHttpRequest.kType = typeOf<String>()
            val request = params.buildRequest()
            // execute blocks the calling thread, which is why the block runs on Dispatchers.IO.
            val response = params.okHttpClient.newCall(request).execute()
            try {
                response.request.converter()
                    .onConvert<String>(
                        typeOf<String>().javaType,
                        response
                    ) as String
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                // Any conversion failure other than cancellation or a NetException is wrapped in a
                // ConvertException that carries the response.
                throw ConvertException(response, cause = e)
            }
        }).await()
        // 直接 await 响应，失败抛异常
        Toaster.show(JSONObject(s).getString("msg"))
        // The body is parsed again here, and getString throws if code is missing. Only the string
        // "200" leads to init.
        if (JSONObject(s).getString("code") == "200") {
            daihu.init()
        }
    }

}
