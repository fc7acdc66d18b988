package com.example.niuniuwaihu.Frag

import com.tencent.mmkv.MMKV
import unnamed.RequestParams

object InitInfoParams : (RequestParams) -> Unit
{

    override fun invoke(p: RequestParams)
    {

        // The request carries only the stored session_id field.
        p.addParam("session_id", MMKV.defaultMMKV().decodeString("session_id"))

    }

}
