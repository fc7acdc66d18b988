/*
 * Processes one page of Baidu point-of-interest results. Each entry with a non-empty phone field
 * that DtList does not already hold gets one phone number chosen, is shown in a toast, is added to
 * nameList and DtList, is counted in Bdtongji and is marked on the map. UI changes go through
 * runOnUiThread, while the map calls and a 300 ms pause per entry run on the invoking thread.
 * Afterwards BdSearchQuery is called for the next page unless zanting ended the loop.
 */
package com.example.niuniuwaihu.Activity

import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R

class BdPoiResultAction(
    private val poiItems: List<PoiInfo>,
    private var ispand: Boolean,
    private val activity: DituSJ
) : () -> Unit {

    override fun invoke() {
        for (index in poiItems.indices) {
            val phones = poiItems[index].phoneNum.toString()
            val phoneParts = phones.split(",".toRegex()).toTypedArray()
            // split always returns at least one element, so index 0 exists; an empty phone string
            // gives a single empty part and the entry is skipped.
            // 同名且地址相同（高德的地址带省市区前缀）的商家已采集过，不再重复添加
            if (phoneParts[0] != "" && activity.DtList.none { it.name == poiItems[index].name && it.addr.endsWith(poiItems[index].address) }) {
                ispand = true
                val detailAddress = poiItems[index].address
                val phoneNums = poiItems[index].phoneNum.toString().split(",".toRegex()).toTypedArray()
                var permanentNum: String? = null
                // The first part that utils.isPhoneNum accepts is kept; with parts A and B where
                // only B passes, B is chosen.
                for (phone in phoneNums) {
                    if (utils.isPhoneNum(phone)) {
                        permanentNum = phone
                        break
                    }
                }
                // With no accepted part the first one is used, and split always yields at least
                // one part, so permanentNum is non-null at the !! below.
                if (permanentNum == null && phoneNums.isNotEmpty()) {
                    permanentNum = phoneNums[0]
                }
                val notificationAddress = "只要第一个手机号" + poiItems[index].name + "-" + permanentNum!!
                utils.showToast(activity, poiItems[index].name + "-" + permanentNum)
                // This is posted before the counter runnable, so nameList already holds the new
                // name when notifyItemInserted uses nameList.size - 1 as the position.
                activity.runOnUiThread { activity.nameList.add(DituSJ.name(poiItems[index].name, permanentNum)) }
                activity.Bdtongji++
                activity.runOnUiThread {
                    val total = activity.tongji + activity.Bdtongji
                    activity.binding.tiao.text = total.toString()
                    activity.binding.rbbdMap.text = "百度(${activity.Bdtongji})"
                    activity.binding.list.adapter?.notifyItemInserted(activity.nameList.size - 1)
                    activity.binding.list.scrollToPosition(activity.MyAdapter().itemCount - 1)
                }
                // The entry is stored at once on this thread so the duplicate test above matches
                // it for later entries and later pages.
                activity.DtList.add(
                    DituSJ.ditu(
                        poiItems[index].name,
                        permanentNum,
                        detailAddress,
                        false, true, false
                    )
                )
                val pos: LatLng =
                    LatLng(poiItems[index].location.latitude, poiItems[index].location.longitude)
                val bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.dingwei)

                val marker: OverlayOptions = MarkerOptions()
                    .position(pos)
                    .icon(bitmapDescriptor)
                    .draggable(true)
                    .flat(true)
                activity.mBaidumap!!.addOverlay(marker)
                val update: MapStatusUpdate =
                    MapStatusUpdateFactory.newLatLng(
                        LatLng(
                            pos.latitude,
                            pos.longitude
                        )
                    )
                // Animates the map to centre on the marker just added, before the pause.
                activity.mBaidumap!!.animateMapStatus(update)
                Thread.sleep(300)
                // Returning here also skips the paging step below, so no next page is requested.
                if (activity.zanting) return@invoke
            }
        }
        // Goes on to the next page whenever this page had any results, and also on an empty page
        // if ispand is still false.
        if (!ispand || poiItems.size > 0) {
            activity.currentPage++
            activity.BdSearchQuery()
        }
    }
}
