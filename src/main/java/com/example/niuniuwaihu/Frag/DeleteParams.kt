/*
 * Fills a request body with the stored session id and the waitroster_id of the mylist entry at the
 * given position.
 */
package com.example.niuniuwaihu.Frag

import com.tencent.mmkv.MMKV
import com.drake.net.request.BodyRequest

class DeleteParams(private val daihu: Daihu, private val position: Int) : (BodyRequest) -> Unit
{

    override fun invoke(p: BodyRequest)
    {

        p.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        // The position is captured at construction, but mylist is read only when the request is
        // built.
        p.param("waitroster_id", daihu.mylist[position].waitroster_id)

    }

}
