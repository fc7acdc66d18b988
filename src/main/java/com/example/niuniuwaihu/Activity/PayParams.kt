/*
 * Adds the stored session id and the chosen package's meal id to a payment request body.
 */
package com.example.niuniuwaihu.Activity

import com.tencent.mmkv.MMKV
import com.drake.net.request.BodyRequest

//支付参数
class PayParams(private val taocan: Taocan) : (BodyRequest) -> Unit {
    override fun invoke(params: BodyRequest) {
        // MMKV returns null here when no session_id has been stored.
        params.param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        params.param("datameal_id", taocan.datameal_id)
    }
}
