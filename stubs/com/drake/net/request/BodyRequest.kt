// Stand-in for drake Net (com.github.liangjingkanji:Net): BodyRequest, a form post (multipart once a file is added)
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLConnection

open class BodyRequest : BaseRequest() {
    private val fields = mutableListOf<Pair<String, Any>>()

    init {
        method = Method.POST
    }

    fun param(name: String, value: String?) {
        if (value != null) fields += name to value
    }

    fun param(name: String, value: Number?) = param(name, value?.toString())

    fun param(name: String, value: Boolean?) = param(name, value?.toString())

    fun param(name: String, value: File?) {
        if (value != null) fields += name to value
    }

    override fun buildRequest(): Request {
        val body = if (fields.any { it.second is File }) {
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                for ((name, value) in fields) {
                    if (value is File) {
                        val type = URLConnection.guessContentTypeFromName(value.name) ?: "application/octet-stream"
                        addFormDataPart(name, value.name, value.asRequestBody(type.toMediaTypeOrNull()))
                    } else addFormDataPart(name, value as String)
                }
            }.build()
        } else {
            FormBody.Builder().apply { for ((name, value) in fields) add(name, value as String) }.build()
        }
        return okHttpRequest.method(method.name, body).url(fullUrl).build()
    }
}
