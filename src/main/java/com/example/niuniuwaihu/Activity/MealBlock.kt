package com.example.niuniuwaihu.Activity

import com.drake.net.request.BodyRequest
import com.tencent.mmkv.MMKV

/**
 * Builds the same session_id and meal_id fields as aliPayInfoBlock.
 */
fun Taocan.mealBlock(): BodyRequest.() -> Unit = {
    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
    param("meal_id", meal_id)
}
