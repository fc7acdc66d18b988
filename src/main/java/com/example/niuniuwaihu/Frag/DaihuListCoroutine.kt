/*
 * Loads the next page of the Daihu list for the current keyword and appends it to the fragment's
 * data. run first bumps daihu.page. It then posts session_id, page and keyword to the list
 * endpoint on the IO dispatcher and suspends until the raw body arrives. A code of "200" is parsed
 * with Gson into Daihu.daihu: rows go into mylist, the adapter is notified and the refresh
 * indicator is closed. Either an empty page or another code decrements page again, so page stays
 * at the last page that returned rows.
 */
package com.example.niuniuwaihu.Frag

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.example.niuniuwaihu.Other.Api
import com.google.gson.Gson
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

internal class DaihuListCoroutine(private val daihu: Daihu) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run(scope: CoroutineScope) {
        // The page is bumped before the request so it asks for the next page, e.g. page 3 requests
        // 4. A code other than 200 rolls it back, as an empty page does.
        daihu.page++
        val s = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            coroutineContext.ensureActive()
            val params = BodyRequest()
            params.setPath(Api.getdaihuList)
            params.method = Method.POST
            params.setGroup(coroutineContext[CoroutineExceptionHandler])
            params.tag(null)
            params.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            // page is read inside the async block after the increment above, so the request
            // carries the bumped value.
            params.param("page", daihu.page.toString())
            params.param("keyword", daihu.keyword)
            NetConfig.requestInterceptor?.interceptor(params)
            params.okHttpRequest.kType = typeOf<String>()
            val request = params.buildRequest()
            // execute blocks the thread, which is why this block runs on Dispatchers.IO rather
            // than the caller's dispatcher.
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
                throw ConvertException(response, cause = e)
            }
        }).await()
        // 直接 await 响应，失败抛异常
        if (JSONObject(s).getString("code") == "200") {
            // The same string is parsed a second time, now into the typed result; only its data
            // list is used below.
            val result = Gson().fromJson(s, Daihu.daihu::class.java)
            if (result.data.isNotEmpty()) {
                daihu.mylist.addAll(result.data)
                // The whole adapter is redrawn, not just the appended range.
                daihu.binding.recyclerView.adapter?.notifyDataSetChanged()
                // The refresh indicator is finished with a 700 ms delay after the new rows are
                // added.
                daihu.binding.refreshLayout.finishRefresh(700)
            } else {
                daihu.page--
                daihu.binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            // The server's msg is shown below so the user sees why no page was added.
            daihu.page--
            Toaster.show(JSONObject(s).getString("msg"))
        }
    }
}
