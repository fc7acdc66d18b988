/*
 * Copies the two keys out of payV2's map; a missing key becomes an empty string, never null.
 */
package com.example.niuniuwaihu.Other

/**
 * 支付宝支付结果：PayTask.payV2 返回的 Map 里的 resultStatus（"9000" 为成功）和 result
 */
class PayResult(rawResult: Map<String?, String?>) {
    val resultStatus: String = rawResult["resultStatus"] ?: ""
    val result: String = rawResult["result"] ?: ""
}
