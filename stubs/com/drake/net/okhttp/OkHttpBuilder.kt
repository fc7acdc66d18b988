// Stand-in for drake Net (com.github.liangjingkanji:Net): OkHttpClient.Builder.setConverter
package com.drake.net.okhttp

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

/** The converter set here is the one every request uses (see [com.drake.net.request.converter]). */
fun OkHttpClient.Builder.setConverter(converter: NetConverter): OkHttpClient.Builder = apply {
    NetConfig.converter = converter
}
