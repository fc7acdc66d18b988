// Stand-in for drake Net (com.github.liangjingkanji:Net): NetConverter, turns a response into the requested type
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {
    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    /** Raw types only: String, ByteArray or the Response itself. */
    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? = when (succeed) {
            // File and ByteString types hit the throwing else; drake Net's DEFAULT handles both.
            String::class.java -> response.body?.string() as R?
            ByteArray::class.java -> response.body?.bytes() as R?
            Response::class.java -> response as R
            else -> throw ConvertException(response, "No converter for $succeed")
        }
    }
}
