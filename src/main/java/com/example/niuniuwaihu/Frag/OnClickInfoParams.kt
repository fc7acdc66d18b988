package com.example.niuniuwaihu.Frag

import com.tencent.mmkv.MMKV
import unnamed.RequestParams

object OnClickInfoParams : (RequestParams) -> Unit
{

    override fun invoke(p: RequestParams)
    {

        // Only session_id is sent; nothing else is added to the request.
        p.addParam("session_id", MMKV.defaultMMKV().decodeString("session_id"))

    }

}
