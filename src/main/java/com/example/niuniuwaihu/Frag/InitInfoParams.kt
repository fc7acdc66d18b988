/*
 * Puts only the session id from the default MMKV store into a request body.
 */
package com.example.niuniuwaihu.Frag

import com.tencent.mmkv.MMKV
import com.drake.net.request.BodyRequest

object InitInfoParams : (BodyRequest) -> Unit
{

    override fun invoke(p: BodyRequest)
    {

        p.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))

    }

}
