// Stand-in for drake Net (com.github.liangjingkanji:Net): JSONConvert(success, code, message) with the parseBody hook
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.ResponseException
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

abstract class JSONConvert(
    val success: String = "0",
    val code: String = "code",
    val message: String = "msg"
) : NetConverter {

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        // Raw types come back as they are; the caller reads "code" itself.
        if (succeed == String::class.java || succeed == ByteArray::class.java || succeed == Response::class.java) {
            return NetConverter.DEFAULT.onConvert(succeed, response)
        }
        // The HTTP status goes unchecked here; drake Net's JSONConvert parses only 2xx bodies and
        // throws for 4xx and 5xx.
        val body = response.body?.string() ?: throw ConvertException(response, "Empty body")
        val json = try {
            JSONObject(body)
        } catch (e: JSONException) {
            throw ConvertException(response, "Body is not JSON", e)
        }
        if (json.optString(code) != success) {
            throw ResponseException(response, json.optString(message), tag = json.opt(code))
        }
        return body.parseBody(succeed)
    }

    abstract fun <R> String.parseBody(succeed: Type): R?
}
