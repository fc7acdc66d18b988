/*
 * onCreate has the SDK parse the launching intent and call back onResp. onResp turns a PayResp
 * into an app-scoped PAY_RESULT broadcast, then closes the screen.
 */
package com.example.niuniuwaihu.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付结果回调：微信支付完成后打开此页，结果以 PAY_RESULT 广播交给 Taocan
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is PayResp) {
            // setPackage limits the broadcast to receivers inside this app.
            val intent = Intent("com.example.niuniuwaihu.PAY_RESULT").setPackage(packageName)
            // Only errCode 0 counts as success; every non-zero code becomes fail with a message.
            if (resp.errCode == 0) {
                intent.putExtra("code", "success")
            } else {
                intent.putExtra("code", "fail").putExtra("msg", "支付失败")
            }
            sendBroadcast(intent)
        }
        // finish runs for every response type, so the screen closes even when nothing was
        // broadcast.
        finish()
    }
}
