/*
 * Requests a WeChat Pay order for the package and hands it to the WeChat SDK. The post goes
 * through scope.post to Api.wxP with mealBlock's parameters and is awaited here, so the function
 * returns once the response is checked and the sending thread is started. The seven PayReq fields
 * are copied by name from the response's data object, then sent with api.sendReq.
 */
package com.example.niuniuwaihu.Activity

import com.example.niuniuwaihu.Other.Api
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import com.hjq.toast.Toaster

suspend fun Taocan.mealWechatPay(scope: CoroutineScope){
    val post = scope.post(Api.wxP, block = mealBlock()).await()
    // A body that is not a JSON object throws here, before either branch runs.
    val jsonObject = JSONObject(post)

    // optString also turns a numeric 200 into "200", so either form of code takes the pay path.
    if (jsonObject.optString("code") == "200"){


        "打印${jsonObject.optJSONObject("data")!!.optString("appid")} ${jsonObject.optJSONObject("data")!!.optString("noncestr")}"
        // sendReq is called on a new thread, outside the calling coroutine.
        Thread {
            val request = PayReq()

            // A key missing from "data" yields an empty string, but a missing "data" object makes
            // the !! throw.
            request.appId = jsonObject.optJSONObject("data")!!.optString("appid")
            request.nonceStr = jsonObject.optJSONObject("data")!!.optString("noncestr")
            request.packageValue = jsonObject.optJSONObject("data")!!.optString("package")
            request.partnerId =jsonObject.optJSONObject("data")!!.optString("partnerid")
            request.prepayId =  jsonObject.optJSONObject("data")!!.optString("prepayid")
            request.timeStamp = jsonObject.optJSONObject("data")!!.optString("timestamp")
            request.sign = jsonObject.optJSONObject("data")!!.optString("sign")// 将请求发送到微信

                api.sendReq(request)
        }.start()


    }else{
        // Any other code skips payment and passes the server's msg to Toaster.show.
        Toaster.show(jsonObject.optString("msg"))
    }



}
