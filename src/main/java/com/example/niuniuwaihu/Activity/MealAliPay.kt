/*
 * Returns a coroutine block that requests an Alipay order from Api.aliP with mealBlock's
 * parameters, then runs payV2 on its own thread with the order string from data. Nothing is sent
 * until the caller launches the block, and the pay result reaches mHandler rather than the block.
 */
package com.example.niuniuwaihu.Activity

import android.os.Message
import com.alipay.sdk.app.PayTask
import com.drake.net.Post
import com.example.niuniuwaihu.Other.Api
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import com.hjq.toast.Toaster

/**
 * getString throws if code, data or msg is absent, unlike optString in the WeChat path.
 */
fun Taocan.mealAliPay(): suspend CoroutineScope.() -> Unit = {
        val info = Post<String>(Api.aliP, block = mealBlock()).await()
        if (JSONObject(info).getString("code") == "200") {
            val orderData = JSONObject(info).getString("data")
            // payV2 blocks, so it runs on its own thread; the result returns through mHandler
            // tagged SDK_PAY_FLAG.
            Thread {
                val alipay = PayTask(this@mealAliPay)
                val result = alipay.payV2(orderData, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }.start()
        }else{
            Toaster.show(JSONObject(info).getString("msg"))
        }
    }
