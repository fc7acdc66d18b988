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

internal class DaihuListCoroutine(private val daihu: Daihu) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run(scope: CoroutineScope) {
        // The page is bumped before the request so it asks for the next page, e.g. page 3 requests
        // 4.
        daihu.page++
        val getdaihuList = Api.getdaihuList
        val s = ly0(scope.async(Dispatchers.IO + gp1.b(null, 1, null)) {
            coroutineContext.ensureActive()
            val params = ed()
            params.j(getdaihuList)
            params.i(xu0.POST)
            params.g(coroutineContext[tn.b0])
            params.k(null)
            params.r("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            params.r("page", daihu.page.toString())
            params.r("keyword", daihu.keyword)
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
                // Catch order matters: the Throwable branch is last so cancellation and network
                // errors keep their type.
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }).await()
        // 直接 await 响应，失败抛异常
        if (JSONObject(s).getString("code") == "200") {
            val result = Gson().fromJson(s, Daihu.daihu::class.java)
            if (result.data.isNotEmpty()) {
                // Rows are appended, not replaced, and the whole adapter is redrawn.
                daihu.mylist.addAll(result.data)
                daihu.binding.recyclerView.adapter?.notifyDataSetChanged()
                // Ends the refresh indicator after a 700 ms delay.
                daihu.binding.refreshLayout.finishRefresh(700)
            } else {
                // An empty page rolls the counter back, so the next load-more asks for the same
                // page again (4 back to 3).
                daihu.page--
                daihu.binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            Toaster.show(JSONObject(s).getString("msg"))
        }
    }
}
