/*
 * Adds the stored session_id and the compressed image File as the img param of a BodyRequest.
 */
package com.example.niuniuwaihu.Frag

import com.tencent.mmkv.MMKV
import com.drake.net.request.BodyRequest
import java.io.File

internal class PhotoUploadBlock(private val compressFile: File) : (BodyRequest) -> Unit {
    override fun invoke(params: BodyRequest) {
        params.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        params.param("img", compressFile)
    }

}
