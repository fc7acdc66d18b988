package com.example.niuniuwaihu.Activity

import com.drake.net.request.BodyRequest
import com.tencent.mmkv.MMKV

/**
 * Posts the stored session_id with meal_id, for both the Alipay and the WeChat order.
 */
fun Taocan.mealBlock(): BodyRequest.() -> Unit = {
    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
    param("meal_id", meal_id)
}
