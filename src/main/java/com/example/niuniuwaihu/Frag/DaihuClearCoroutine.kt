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
import unnamed.ed
import unnamed.gp1
import unnamed.hd1
import unnamed.iy0
import unnamed.ld1
import unnamed.ly0
import unnamed.tn
import com.hjq.toast.Toaster
import unnamed.xu0
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Posts the clear request for the stored session and reloads the screen only when the server
 * answers code "200".
 */
internal class DaihuClearCoroutine(private val daihu: Daihu) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run(scope: CoroutineScope) {
        val clear = Api.clear
        val s = ly0(scope.async(Dispatchers.IO + gp1.b(null, 1, null)) {
            // Skips building the request if the scope is already cancelled.
            coroutineContext.ensureActive()
            val params = ed()
            params.j(clear)
            params.i(xu0.POST)
            params.g(coroutineContext[tn.b0])
            params.k(null)
            // request body of the clear call
            params.r("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            iy0.a.i()
            hd1.c(params.f(), typeOf<String>())
            val request = params.a()
            val response = params.e().newCall(request).execute()
            try {
                ld1.a(response.request)
                    .onConvert<String>(
                        typeOf<String>().javaType,
                        response
                    ) as String
            } catch (e: CancellationException) {
                // Cancellation and network errors pass through unchanged; anything else, including
                // a failed String cast, is wrapped with the response.
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }).await()
        // 直接 await 响应，失败抛异常
        Toaster.show(JSONObject(s).getString("msg"))
        // getString throws when "code" is absent, so such a body fails run instead of skipping
        // init.
        if (JSONObject(s).getString("code") == "200") {
            daihu.init()
        }
    }

}
