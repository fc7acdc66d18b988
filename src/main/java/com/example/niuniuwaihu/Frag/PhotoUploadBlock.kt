package com.example.niuniuwaihu.Frag

import com.tencent.mmkv.MMKV
import unnamed.ed
import java.io.File

/**
 * Adds the session id and compressFile under the "img" key.
 */
internal class PhotoUploadBlock(private val compressFile: File) : (ed) -> Unit {
    override fun invoke(params: ed) {
        params.r("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        params.p("img", compressFile)
    }

}
