// Stand-in for drake Net (com.github.liangjingkanji:Net): BaseRequest, the part shared by Get and Post requests
package com.drake.net.request

import com.drake.net.NetConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

abstract class BaseRequest {
    protected var fullUrl: String = ""
    var method: Method = Method.GET
    var groupId: Any? = null
    var okHttpRequest: Request.Builder = Request.Builder()
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    /** A relative path is joined to [NetConfig.host]. */
    fun setPath(path: String?) {
        val p = path.orEmpty()
        // This stub adds or drops a slash between host and path; drake Net joins them as written.
        fullUrl = if (p.startsWith("http://") || p.startsWith("https://")) p
        else NetConfig.host.trimEnd('/') + "/" + p.trimStart('/')
    }

    fun setUrl(url: String) {
        fullUrl = url
    }

    fun setGroup(id: Any?) {
        groupId = id
    }

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    abstract fun buildRequest(): Request

    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified R> execute(): R {
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.kType = typeOf<R>()
        return okHttpClient.newCall(buildRequest()).execute().convert(typeOf<R>().javaType)
    }
}
