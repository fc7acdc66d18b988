package com.example.niuniuwaihu.Activity

import android.os.Message
import com.alipay.sdk.app.PayTask
import com.example.niuniuwaihu.Other.Api
import org.json.JSONObject
import unnamed.CoroutineBuilder
import unnamed.CoroutineScope
import unnamed.DeferredCoroutine
import unnamed.Dispatchers
import unnamed.JobFactory
import com.hjq.toast.Toaster

suspend fun CoroutineScope.payOrder(taocan: Taocan) {
    val ap=Api.ap
    //得到支付宝订单
    val alipayData = DeferredCoroutine(
        CoroutineBuilder.async(this, Dispatchers.IO + JobFactory.supervisorJob()) {
            payPost(url = ap, setting = PayParams(taocan = taocan))
        }
    ).await()

    // Only code "200" goes on to payment. Any other code shows the server's msg as a toast.
    if (JSONObject(alipayData).getString("code") == "200") {
        val data = JSONObject(alipayData).getString("data")
        "支付返回$data"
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
