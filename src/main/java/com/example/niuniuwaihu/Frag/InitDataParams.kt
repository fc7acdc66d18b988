/*
 * Fills the list-loading request body with the stored session id and daihu's current page and
 * keyword.
 */
package com.example.niuniuwaihu.Frag

import com.tencent.mmkv.MMKV
import com.drake.net.request.BodyRequest

class InitDataParams(private val daihu: Daihu) : (BodyRequest) -> Unit
{

    override fun invoke(p: BodyRequest)
    {

        p.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        // The page value is read when the request is built, so paging must update it first.
        p.param("page", daihu.page.toString())
        p.param("keyword", daihu.keyword)

    }

}
