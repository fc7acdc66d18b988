package com.example.niuniuwaihu.Activity

import com.tencent.mmkv.MMKV
import unnamed.RequestParams

//支付参数
class PayParams(private val taocan: Taocan) : (RequestParams) -> Unit {
    /**
     * Adds session_id and the datameal_id of the given Taocan.
     */
    override fun invoke(params: RequestParams) {
        params.put("session_id", MMKV.defaultMMKV().decodeString("session_id"))
        params.put("datameal_id", taocan.datameal_id)
    }
}
