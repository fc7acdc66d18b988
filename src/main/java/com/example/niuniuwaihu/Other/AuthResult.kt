/*
 * Reads an Alipay auth result map into two strings. For example, result
 * success=true&result_code="200" with removeQuotes gives resultCode 200; a result with no
 * result_code part gives null.
 */
package com.example.niuniuwaihu.Other

/**
 * 支付宝授权结果：resultStatus 取自结果 Map，resultCode 取自 result 串（a=b&c=d）里的 result_code，
 * removeQuotes 为 true 时去掉值两边的引号
 */
class AuthResult(rawResult: Map<String?, String?>, removeQuotes: Boolean) {
    val resultStatus: String = rawResult["resultStatus"] ?: ""
    val resultCode: String? = rawResult["result"]?.split("&")
        ?.firstOrNull { it.startsWith("result_code=") }?.substringAfter("=")
        ?.let { if (removeQuotes) it.trim('"') else it }

    override fun toString() = "resultStatus={$resultStatus};resultCode={$resultCode}"
}
