package com.example.niuniuwaihu.Activity

import com.drake.net.Post
import com.example.niuniuwaihu.Other.Api
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import com.hjq.toast.Toaster

/**
 * Returns a coroutine block that requests a WeChat Pay order for an SMS package from Api.duanxwp,
 * using smsMealBlock's session_id and smsmeal_id. On "200", a new thread copies the data fields
 * into a PayReq and calls api.sendReq; otherwise the server msg is shown. Nothing is sent until
 * the caller launches the block.
 */
fun Taocan.smsWechatPay(): suspend CoroutineScope.() -> Unit = {
        val pay = Post<String>(Api.duanxwp, block = smsMealBlock()).await()
        JSONObject(pay).let {
            // The code must equal the string "200"; a missing code reads as empty and goes to the
            // msg branch.
            if (it.optString("code")=="200") {
                Thread(Runnable {
                    val req = PayReq()
                    // A missing data object throws inside this thread, outside the coroutine.
                    req.appId = it.optJSONObject("data")!!.optString("appid")
                    req.nonceStr=it.optJSONObject("data")!!.optString("noncestr")
                    req.packageValue=it.optJSONObject("data")!!.optString("package")
                    req.partnerId=it.optJSONObject("data")!!.optString("partnerid")
                    req.prepayId=it.optJSONObject("data")!!.optString("prepayid")
                    req.timeStamp=it.optJSONObject("data")!!.optString("timestamp")
                    req.sign=it.optJSONObject("data")!!.optString("sign")
                    api.sendReq(req)
                }).start()
            }else{
                // An absent msg is passed on as an empty string.
                Toaster.show(it.optString("msg"))
            }
        }
    }
