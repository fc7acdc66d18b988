package com.example.niuniuwaihu.Frag

import com.tencent.mmkv.MMKV
import unnamed.RequestParams

class DeleteParams(private val daihu: Daihu, private val position: Int) : (RequestParams) -> Unit
{

    override fun invoke(p: RequestParams)
    {

        p.addParam("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        // position is fixed at construction, so mylist must not reorder before invoke.
        p.addParam("waitroster_id", daihu.mylist[position].waitroster_id)

    }

}
