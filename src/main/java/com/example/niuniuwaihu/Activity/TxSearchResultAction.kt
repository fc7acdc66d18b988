/*
 * Processes one page of Tencent location search results in the same way. Each entry with a
 * non-empty tel that DtList does not already hold gets one number chosen from its
 * semicolon-separated list. It is then counted in Txtongji, shown in a toast, added to nameList
 * and DtList and marked on the map. The camera jumps to each marker, then the thread pauses 300
 * ms, and afterwards TxSearchQuery is called for the next page unless zanting ended the loop.
 */
package com.example.niuniuwaihu.Activity

import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R
import com.tencent.lbssearch.`object`.result.SearchResultObject
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

class TxSearchResultAction(
    private val obj: SearchResultObject,
    private var ispand: Boolean,
    private val activity: DituSJ
) : () -> Unit {

    override fun invoke() {
        for (index in obj.data.indices) {
            val phones = obj.data[index].tel.toString()
            val phoneParts = phones.split(";".toRegex()).toTypedArray()
            // split always returns at least one element; an empty tel gives a single empty part
            // and the entry is skipped.
            // 同名且地址相同（高德的地址带省市区前缀）的商家已采集过，不再重复添加
            if (phoneParts[0] != "" && activity.DtList.none { it.name == obj.data[index].title && it.addr.endsWith(obj.data[index].address) }) {
                ispand = true
                val detailAddress = obj.data[index].address
                // Txtongji is incremented before the UI runnable below is posted, so the label and
                // the total read the updated count.
                activity.Txtongji++
                val phoneNums = obj.data[index].tel.toString().split(";".toRegex()).toTypedArray()
                var permanentNum: String? = null
                // The first part accepted by utils.isPhoneNum wins; if none is accepted the first
                // part is used, so permanentNum is never null at the !! below.
                for (phone in phoneNums) {
                    if (utils.isPhoneNum(phone)) {
                        permanentNum = phone
                        break
                    }
                }
                if (permanentNum == null && phoneNums.isNotEmpty()) {
                    permanentNum = phoneNums[0]
                }
                utils.showToast(activity, obj.data[index].title + "-" + permanentNum)
                DituSJ.name(obj.data[index].title, permanentNum!!).let { activity.runOnUiThread { activity.nameList.add(it) } }
                // This runs after the name-adding runnable posted just above, so the inserted
                // position nameList.size - 1 points at the new name.
                activity.runOnUiThread {
                    val total = activity.tongji + activity.Bdtongji + activity.Txtongji
                    activity.binding.tiao.text = total.toString()
                    activity.binding.rbtxMap.text = "腾讯(${activity.Txtongji})"
                    activity.binding.list.adapter?.notifyItemInserted(activity.nameList.size - 1)
                    activity.binding.list.scrollToPosition(activity.MyAdapter().itemCount - 1)
                }
                // The entry is stored at once on this thread so the duplicate test matches it for
                // the rest of this page and later pages.
                activity.DtList.add(
                    DituSJ.ditu(
                        obj.data[index].title,
                        permanentNum,
                        detailAddress,
                        false, true, false
                    )
                )
                val pos: com.tencent.tencentmap.mapsdk.maps.model.LatLng = com.tencent.tencentmap.mapsdk.maps.model.LatLng(
                    obj.data[index].latLng.latitude, obj.data[index]
                        .latLng.longitude
                )
                // CameraPosition(pos, 14f, 0f, 0f) centres on the marker at zoom 14 with no tilt
                // or rotation, and moveCamera applies it without animation.
                val cameraUpdate: CameraUpdate =
                    CameraUpdateFactory.newCameraPosition(CameraPosition(pos, 14f, 0f, 0f))
                activity.tencentMap!!.addMarker(
                    MarkerOptions().position(pos)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei))
                )
                activity.tencentMap!!.moveCamera(cameraUpdate)
                Thread.sleep(300)
                // Returning here also skips the paging step, so TxSearchQuery is not called again.
                if (activity.zanting) return@invoke
            }
        }
        // Goes on to the next page whenever this page had any results, and also on an empty page
        // if ispand is still false.
        if (!ispand || obj.data.size > 0) {
            activity.currentPage++
            activity.TxSearchQuery()
        }
    }
}
