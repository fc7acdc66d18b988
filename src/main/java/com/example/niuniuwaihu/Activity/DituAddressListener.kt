package com.example.niuniuwaihu.Activity

import unnamed.AddressLoadListener
import unnamed.County
import unnamed.Province

/**
 * 创建监听
 */
class DituAddressListener : AddressLoadListener {
    override fun onAddressLoadStarted() {
    }

    /**
     * Puts a "全部" county with an empty code first in every city's list, changing the loaded data
     * in place.
     */
    override fun onAddressLoadFinished(data: List<Province>) {
        val cene: ArrayList<County> = ArrayList()
        for (province in data) {
            for (city in province.cityList) {
                val county = County()
                county.code = ""
                county.name = "全部"
                city.countyList.add(0, county)
                cene.addAll(city.countyList)
            }
        }
    }
}
