/*
 * Pays for an SMS package with Alipay: it posts session_id and smsmeal_id to Api.duanxap and, on
 * code "200", runs payV2 with the returned data on a new thread. The function returns as soon as
 * that thread starts, and the payment outcome arrives later through mHandler.
 */
package com.example.niuniuwaihu.Activity

import android.os.Message
import com.alipay.sdk.app.PayTask
import com.drake.net.Post
import com.example.niuniuwaihu.Other.Api
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import com.hjq.toast.Toaster

suspend fun Taocan.smsAliPay() {
    // coroutineScope makes the function suspend until the post completes, and a failed request
    // propagates to the caller.
    val json = coroutineScope {
        Post<String>(Api.duanxap) {
            param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            param("smsmeal_id", smsmeal_id)
        }.await()
    }
    // getString throws JSONException when code or msg is missing, so such a response ends the call
    // with an exception.
    if (JSONObject(json).getString("code") == "200") {
        // The data string is handed unchanged to Alipay as the order info.
        val data = JSONObject(json).getString("data")
        // Alipay's payV2 blocks, so it runs on its own thread and reports back via the handler
        val payRunnable = Runnable {
            val alipay = PayTask(this)
            // The true argument shows Alipay's loading UI; the result map reaches mHandler tagged
            // SDK_PAY_FLAG.
            val result: MutableMap<String, String> = alipay.payV2(data, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    } else {
        Toaster.show(JSONObject(json).getString("msg"))
    }
}
