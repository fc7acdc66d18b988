/*
 * Turns one page of AMap POI results into DituSJ entries. A POI is kept when its first tel piece
 * is non-empty and its title is not yet in DtList; it is counted in tongji, added to DtList and
 * nameList, and marked on the map. A full pass bumps currentPage and calls doSearchQuery, whose
 * reply starts the next task.
 */
package com.example.niuniuwaihu.Activity

import android.graphics.BitmapFactory
import com.amap.api.maps2d.CameraUpdate
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.services.core.PoiItem
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R

/**
 * Handles one page of POI results. It sleeps 300 ms per entry, so running it on the main thread
 * would freeze the UI; view updates and the list's rows are posted through runOnUiThread.
 */
internal class PoiResultTask(private val dituSJ: DituSJ, private val poiItems: ArrayList<PoiItem>) :
    () -> Unit {
    override fun invoke() {
        for (i in poiItems.indices) {
            val regex= ";"
            val phones= poiItems[i].tel.toString()
            // Only the first ";" piece decides whether the POI is kept; an empty tel splits to one
            // empty piece, so that POI is skipped.
            val resultA = phones.split(regex.toRegex()).toTypedArray()[0]
            // 已采集过的同名商家不再重复添加
            if (resultA != "" && dituSJ.DtList.none { it.name == poiItems[i].title }) {
                val address=poiItems[i].provinceName+poiItems[i].cityName+poiItems[i].adName+poiItems[i].snippet
                dituSJ.tongji++
                val phone:String
                val tel= poiItems[i].tel.toString()
                val regex1= ";"
                var result1 = tel.split(regex1.toRegex()).toTypedArray()
                var temp: String? = null
                // Takes the first piece that utils.isPhoneNum accepts, else the first piece: with
                // tel "A;B" where only B passes, phone is B.
                for (str in result1) {
                    if (utils.isPhoneNum(str)) {
                        temp = str
                        break//若匹配，则直接跳出
                    }
                }
                if (temp == null && result1.size != 0) {//都不是，就取第一个
                    temp = result1[0]
                }
                phone=temp!!
                utils.showToast(dituSJ,poiItems[i].title+"-"+phone)
                // The nameList add is posted before the notify below, and the main thread runs
                // posts in order, so the new row exists when notifyItemInserted runs.
                DituSJ.name(poiItems[i].title,phone).let { dituSJ.runOnUiThread { dituSJ.nameList.add(it) } }
                dituSJ.runOnUiThread{
                    dituSJ.binding.tiao.text=dituSJ.tongji.toString()
                    dituSJ.binding.rbgdMap.text=("高德("+dituSJ.tongji+")")
                    dituSJ.binding.list.adapter?.notifyItemInserted(dituSJ.nameList.size - 1)
                    dituSJ.binding.list.scrollToPosition(dituSJ.MyAdapter().itemCount - 1)
                    }
                DituSJ.ditu(poiItems[i].title,phone,address,false,true,false).let { dituSJ.DtList.add(it) }
                val latLonText=poiItems[i].latLonPoint.toString()
                val latLon = latLonText.split(",".toRegex()).toTypedArray()
                dituSJ.aMap.addMarker(
                    MarkerOptions().position(LatLng(latLon[0].toDouble(), latLon[1].toDouble()))
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(dituSJ.getResources(), R.mipmap.dingwei)
                            )
                        ).title(poiItems[i].title).draggable(true)
                )
                val latLng = LatLng(latLon[0].toDouble(), latLon[1].toDouble())
                val update: CameraUpdate =
                    CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 11f, 0f, 30f))
                dituSJ.aMap.animateCamera(update)
                Thread.sleep(300)
                // The stop check runs only after an added entry and its 300 ms pause; returning
                // here also skips the page advance below.
                if (dituSJ.zanting)return
            }
        }
        if (poiItems.size > 0) {
            dituSJ.currentPage++;
            dituSJ.doSearchQuery();
        }
    }
}
