package com.example.niuniuwaihu.Frag

import com.tencent.mmkv.MMKV
import unnamed.RequestParams

class BohaoParams(private val daihu: Daihu) : (RequestParams) -> Unit
{

    override fun invoke(p: RequestParams)
    {

        p.addParam("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        p.addParam("phone", daihu.czphone)
        // posi must still point at the intended entry of mylist here.
        p.addParam("title", daihu.mylist[daihu.posi].title)


    }

}
