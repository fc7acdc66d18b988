/*
 * Starts payment for a Taocan package in one of two ways. dataAliPay posts the package's PayParams
 * to Api.ap through postForString on the IO dispatcher, and on code "200" runs Alipay's payV2 on a
 * new thread, which sends the result map to taocan.mHandler. dataWechatPay posts session_id and
 * datameal_id to Api.wp and, on "200", fills a PayReq from the response's data object and sends it
 * through the Taocan's api. Neither function waits for the payment itself: each returns once its
 * thread is started or a toast is shown.
 */
package com.example.niuniuwaihu.Activity

import android.os.Message
import com.alipay.sdk.app.PayTask
import com.example.niuniuwaihu.Other.Api
import org.json.JSONObject
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.hjq.toast.Toaster
import com.drake.net.Post
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.coroutineScope

suspend fun CoroutineScope.dataAliPay(taocan: Taocan) {
    //得到支付宝订单
    val alipayData = NetDeferred(
        async(Dispatchers.IO + SupervisorJob()) {
            // await suspends until postForString returns the whole body as a String, which is then
            // parsed as JSON.
            postForString(url = Api.ap, setting = PayParams(taocan = taocan))
        }
    ).await()

    // Only code "200" goes on to payment. Any other code shows the server's msg as a toast.
    if (JSONObject(alipayData).getString("code") == "200") {
        // The body is parsed again here, and its data string becomes payV2's order info unchanged.
        val data = JSONObject(alipayData).getString("data")
        // payV2 blocks, so it runs on a new thread. The result reaches taocan.mHandler tagged with
        // SDK_PAY_FLAG.
        val payRunnable = Runnable {
            val alipay = PayTask(taocan)
            val result = alipay.payV2(data, true)
            val msg = Message()
            msg.what = taocan.SDK_PAY_FLAG
            msg.obj = result
            taocan.mHandler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }else{
        Toaster.show(JSONObject(alipayData).getString("msg"))
    }
}

/**
 * Sends the stored session id and this package's datameal_id; the response is parsed as a JSON
 * object.
 */
suspend fun Taocan.dataWechatPay() {
    val json = coroutineScope {
        Post<String>(Api.wp) {
            param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            param("datameal_id", datameal_id)
        }.await()
    }
    // A body that is not a JSON object makes this constructor throw, so the call ends before any
    // toast or payment.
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
