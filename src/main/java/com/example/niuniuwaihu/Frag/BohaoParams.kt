/*
 * Fills a request body with the stored session id, daihu's czphone and the title of the mylist
 * entry at posi.
 */
package com.example.niuniuwaihu.Frag

import com.tencent.mmkv.MMKV
import com.drake.net.request.BodyRequest

class BohaoParams(private val daihu: Daihu) : (BodyRequest) -> Unit
{

    override fun invoke(p: BodyRequest)
    {

        p.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        p.param("phone", daihu.czphone)
        // posi must be a valid index into mylist when this runs.
        p.param("title", daihu.mylist[daihu.posi].title)


    }

}
