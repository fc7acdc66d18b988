/*
 * Holds one static, mutable MapModel list shared across the app.
 */
package com.example.niuniuwaihu.Other

class IntentDataConstants {
    companion object {
        // Biaoge 导出时写入的共享列表
        @JvmStatic
        val mapModel: ArrayList<MapModel> = ArrayList()
    }

}
