package com.example.niuniuwaihu.Frag

import com.tencent.mmkv.MMKV
import unnamed.RequestParams

class InitDataParams(private val daihu: Daihu) : (RequestParams) -> Unit
{

    override fun invoke(p: RequestParams)
    {

        p.addParam("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        // page is sent as its decimal string, for example 2 becomes "2".
        p.addParam("page", daihu.page.toString())
        p.addParam("keyword", daihu.keyword)

    }

}
