package com.example.niuniuwaihu.Activity

import com.drake.net.request.BodyRequest
import com.tencent.mmkv.MMKV

/**
 * Posts the stored session_id with meal_id, the same fields as mealBlock.
 */
fun Taocan.aliPayInfoBlock(): BodyRequest.() -> Unit = {
    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
    param("meal_id", meal_id)
}
