// Stand-in for drake Net (com.github.liangjingkanji:Net): UrlRequest, a request without a body (Get)
package com.drake.net.request

import okhttp3.Request

open class UrlRequest : BaseRequest() {
    override fun buildRequest(): Request = okHttpRequest.method(method.name, null).url(fullUrl).build()
}
