/*
 * Stores any object in the default MMKV instance as a Gson JSON string and reads it back as a
 * typed object or list.
 */
package com.example.niuniuwaihu.Other

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV

object MMKVUtils {
    /**
     * 数据统一以json字符串保存，读取时再转换为对应的对象
     */
    inline fun <reified T> get(key: String): T = MMKV.defaultMMKV().decodeString(key).let {
        // T::class.java drops generic type arguments, so get suits plain objects, while lists go
        // through getList.
        Gson().fromJson(it, T::class.java)
    }

    inline fun <reified T> getList(key: String): List<T> = MMKV.defaultMMKV().decodeString(key).let {
        getObjectList(it, T::class.java)
    }

    fun <T> getObjectList(json: String?, ob: Class<T>?): List<T> {
        val datalist: MutableList<T> = ArrayList()
        // Any parse failure is caught; elements added before it are kept and the rest are dropped.
        try {
            val gson = Gson()
            val jsonArray = JsonParser.parseString(json).asJsonArray
            for (element in jsonArray) {
                datalist.add(gson.fromJson(element, ob))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return datalist
    }

    fun put(key: String, obj: Any) {
        MMKV.defaultMMKV().encode(key, Gson().toJson(obj))
    }

}
