package com.example.niuniuwaihu.Frag

import com.tencent.mmkv.MMKV
import unnamed.RequestParams

object UserInfoParams : (RequestParams) -> Unit
{

    override fun invoke(p: RequestParams)
    {

        // Adds only the session_id field, read from MMKV.
        p.addParam("session_id", MMKV.defaultMMKV().decodeString("session_id"))

    }

}
