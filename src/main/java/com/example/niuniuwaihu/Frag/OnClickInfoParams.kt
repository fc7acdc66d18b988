/*
 * Puts only the stored session id into a request body, read from default MMKV.
 */
package com.example.niuniuwaihu.Frag

import com.tencent.mmkv.MMKV
import com.drake.net.request.BodyRequest

object OnClickInfoParams : (BodyRequest) -> Unit
{

    override fun invoke(p: BodyRequest)
    {

        p.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))

    }

}
