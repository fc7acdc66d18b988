/*
 * Receives the loaded province data for the wheel address picker and puts an entry named 全部 with
 * an empty code at the front of every city's county list, so each city offers that choice first.
 */
package com.example.niuniuwaihu.Activity

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressLoadListener
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity

/**
 * 创建监听
 */
class DituAddressListener : OnAddressLoadListener {
    override fun onAddressLoadStarted() {
    }

    override fun onAddressLoadFinished(data: List<ProvinceEntity>) {
        val cene: ArrayList<CountyEntity> = ArrayList()
        for (province in data) {
            for (city in province.cityList) {
                val county = CountyEntity()
                county.code = ""
                county.name = "全部"
                city.countyList.add(0, county)
                cene.addAll(city.countyList)
            }
        }
    }
}
