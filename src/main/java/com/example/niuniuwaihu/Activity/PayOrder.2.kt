package com.example.niuniuwaihu.Activity

import com.drake.net.Post
import com.example.niuniuwaihu.Other.Api
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import com.hjq.toast.Toaster

/**
 * Sends the stored session id and this package's datameal_id; the response is parsed as a JSON
 * object.
 */
suspend fun Taocan.payOrder() {
    val json = coroutineScope {
        Post<String>(Api.wp) {
            param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            param("datameal_id", datameal_id)
        }.await()
    }
    val jo = JSONObject(json)
    // optString also matches a numeric 200; any other or missing code shows the response's msg
    // instead.
    if (jo.optString("code") == "200") {
        // Hand the WeChat pay request off the coroutine
        Thread {
            val req = PayReq()
            // Each field is read from the response's data object; a missing key yields an empty
            // string.
            req.appId = jo.optJSONObject("data")!!.optString("appid")
            req.nonceStr = jo.optJSONObject("data")!!.optString("noncestr")
            req.packageValue = jo.optJSONObject("data")!!.optString("package")
            req.partnerId = jo.optJSONObject("data")!!.optString("partnerid")
            req.prepayId = jo.optJSONObject("data")!!.optString("prepayid")
            req.timeStamp = jo.optJSONObject("data")!!.optString("timestamp")
            req.sign = jo.optJSONObject("data")!!.optString("sign")
            api.sendReq(req)
        }.start()
    } else {
        Toaster.show(jo.optString("msg"))
    }

}
