package com.example.niuniuwaihu.Frag

import com.tencent.mmkv.MMKV
import unnamed.ed

/**
 * Like PhotoUploadBlock, but "img" is sent as a string.
 */
internal class ImageParamsBlock(private val img: String) : (ed) -> Unit {
    override fun invoke(params: ed) {
        params.r("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        params.r("img", img)
    }

}
