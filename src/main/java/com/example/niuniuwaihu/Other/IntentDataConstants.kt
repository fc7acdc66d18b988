package com.example.niuniuwaihu.Other

class IntentDataConstants {
    companion object {
        // 每次调用都返回新的空列表
        @JvmStatic
        fun getMapModel(): ArrayList<MapModel> {
            return ArrayList()
        }
    }

}
