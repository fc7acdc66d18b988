/*
 * Adds the stored session_id and the given img string to a BodyRequest as its form params.
 */
package com.example.niuniuwaihu.Frag

import com.tencent.mmkv.MMKV
import com.drake.net.request.BodyRequest

internal class ImageParamsBlock(private val img: String) : (BodyRequest) -> Unit {
    override fun invoke(params: BodyRequest) {
        params.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        params.param("img", img)
    }

}
