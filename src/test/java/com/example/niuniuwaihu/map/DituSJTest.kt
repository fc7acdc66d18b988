/*
 * Exercises DituSJ, which collects businesses that match a keyword from three map sources, shows
 * them with counters, and hands the result to Jieguo through a key saved in MMKV. Each test seeds
 * a POI file with MapKit.poi, logs in with MapKit.login (paid or not) and opens the screen once
 * the region from the fixed location is shown. Collection runs in the background, so the tests
 * wait on texts or on the next started activity. finished reads the saved rows back from the key
 * that Jieguo is given. The flag zanting marks collection as stopped, and stop sets it after every
 * test.
 */
package com.example.niuniuwaihu.map

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.niuniuwaihu.Activity.CjJilu
import com.example.niuniuwaihu.Activity.DituSJ
import com.example.niuniuwaihu.Activity.Jieguo
import com.example.niuniuwaihu.Backend
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DituSJTest {
    /**
     * Last screen opened, so that stop can reach it.
     */
    private var screen: DituSJ? = null

    /** Rows matching "咖啡" in 西湖区: AMap (20 a page) takes 甲@1号 and, on page 2, 乙@文二路; Baidu (10 a page,
     *  from page 0) takes the same names at other addresses, 甲@2号 on page 0 and 乙@文一路 on page 2; Tencent
     *  (10 a page) only 丁, which only it knows, on page 3. */
    private fun cafes() = MapKit.poi(
        "咖啡甲|文三路1号|13800000001|西湖区", "咖啡甲|文三路2号|0571-88880000|西湖区",
        *Array(18) { "咖啡无号$it|文三路${it + 10}号||西湖区" },
        "咖啡乙|文二路5号|057188881111;13900000002|西湖区", "咖啡乙|文一路6号|13700000003|西湖区",
        "咖啡丙|江南大道1号|13600000004|滨江区", "茶馆|文三路3号|13500000005|西湖区",
        "咖啡丁|文三路7号|13600000008|西湖区|t")

    /**
     * The region text comes from the fixed location, so seeing it means the screen is ready to
     * collect.
     */
    private fun open(paid: Boolean = false): DituSJ {
        MapKit.login(paid)
        val a = Robolectric.buildActivity(DituSJ::class.java).setup().get()
        screen = a
        Backend.waitFor { a.binding.diqu.text.toString() == "地区：浙江省杭州市西湖区" }
        return a
    }

    private fun collect(a: DituSJ, keyword: String = "咖啡") {
        a.binding.inputEdittext.setText(keyword)
        a.binding.caiji.performClick()
    }

    /**
     * Collection ends by starting Jieguo; its "id" extra is the MMKV key that holds the rows as
     * JSON.
     */
    private fun finished(a: DituSJ): List<DituSJ.ditu> {
        Backend.waitFor { shadowOf(a).peekNextStartedActivity() != null }
        val next = shadowOf(a).nextStartedActivity
        assertEquals(Jieguo::class.java.name, next.component!!.className)
        val json = MMKV.defaultMMKV().decodeString(next.getStringExtra("id"))
        return Gson().fromJson(json, Array<DituSJ.ditu>::class.java).toList()
    }

    /** The phone text each row of the screen's list binds. */
    private fun shownPhones(a: DituSJ): List<String> {
        val ad = a.binding.list.adapter as DituSJ.MyAdapter
        // A new holder is built and bound for each position, so every row's text is read,
        // including rows that are off screen.
        return (0 until ad.itemCount).map { i -> ad.createViewHolder(a.binding.list, 0).also { ad.bindViewHolder(it, i) }.bind.phone.text.toString() }
    }

    @After
    fun stop() {
        // Marks the screen as stopped, then sleeps 400 ms before the next test begins.
        screen?.zanting = true
        Thread.sleep(400)
    }

    @Test
    fun locatesAndCentresTheThreeMaps() {
        MapKit.poi()
        val a = open()
        // All three maps centre on the MapKit.HERE point; AMap is checked to a looser 1e-4.
        assertEquals(30.2741, a.aMap.cameraPosition.target.latitude, 1e-4)
        assertEquals(120.1551, a.mBaidumap!!.mapStatus.target.longitude, 1e-6)
        assertEquals(30.2741, a.tencentMap!!.cameraPosition.target.latitude, 1e-6)
    }

    @Test
    fun collectsEveryPageOfEachSourceOnceWithCounters() {
        cafes()
        val a = open()
        var inserted = 0
        a.binding.list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += itemCount }
        })
        collect(a)
        assertEquals("采集中...(点击停止)", a.binding.caiji.text.toString())
        // Tencent is the last source, so once its counter reads 1 the other sources are done.
        Backend.waitFor { a.binding.rbtxMap.text == "腾讯(1)" }
        // the list on screen is told of each row
        assertEquals(5, inserted)
        assertEquals(listOf("高德(2)", "百度(2)", "5"), listOf(a.binding.rbgdMap, a.binding.rbbdMap, a.binding.tiao).map { it.text.toString() })
        // Without a data package, the four characters after the first three are masked. For
        // example, 0571-88880000 becomes 057****880000. A row with two numbers keeps its mobile
        // number.
        assertEquals(listOf("138****0001", "139****0002", "057****880000", "137****0003", "136****0008"), shownPhones(a))
        val rows = finished(a)
        assertEquals(listOf("咖啡甲" to "13800000001", "咖啡乙" to "13900000002", "咖啡甲" to "0571-88880000",
            "咖啡乙" to "13700000003", "咖啡丁" to "13600000008"), rows.map { it.name to it.phone })
        assertEquals("开始采集", a.binding.caiji.text.toString())
        // Once the run ends, the button label is restored and every counter goes back to zero.
        assertEquals(listOf("高德(0)", "百度(0)", "腾讯(0)", "0"),
            listOf(a.binding.rbgdMap, a.binding.rbbdMap, a.binding.rbtxMap, a.binding.tiao).map { it.text.toString() })
        assertTrue(Backend.server.notices.any { it.second == "searchNotify" && it.third == "咖啡" })
        // A second run on the same screen starts from zero and finds only 丁.
        collect(a, "咖啡丁")
        Backend.waitFor { a.binding.rbtxMap.text == "腾讯(1)" }
        assertEquals(listOf("咖啡丁"), finished(a).map { it.name })
    }

    @Test
    fun validDataPackageShowsFullNumbers() {
        cafes()
        val a = open(paid = true)
        collect(a)
        Backend.waitFor { a.binding.rbbdMap.text == "百度(2)" }
        // With the data package paid, the full numbers are shown. The test waits only for Baidu,
        // so four rows are listed.
        assertEquals(listOf("13800000001", "13900000002", "0571-88880000", "13700000003"), shownPhones(a))
        finished(a)
    }

    @Test
    fun wholeCityPickSearchesEveryDistrict() {
        cafes()
        val a = open()
        a.binding.shengshi.performClick()
        val picker = ShadowDialog.getLatestDialog() as AddressPicker
        assertEquals("全部", picker.thirdWheelView.getItemAtPosition(0))
        // Choosing the first district entry drops the district filter, so 丙 in 滨江区 joins the five
        // rows and makes 6.
        picker.thirdWheelView.performItemClick(null, 0, 0)
        picker.okView.performClick()
        assertEquals("地区：浙江省杭州市全部", a.binding.diqu.text.toString())
        collect(a)
        assertEquals(6, finished(a).size)
    }

    @Test
    fun stopOrLeaveWhileCollectingAsksThenSaves() {
        cafes()
        val a = open()
        collect(a)
        Backend.waitFor { a.DtList.isNotEmpty() }
        val had = a.DtList.map { it.name to it.addr }
        // Pressing the button while collecting asks for confirmation. Confirming saves exactly
        // what was gathered so far and opens Jieguo.
        a.binding.caiji.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("数据采集中，确认离开吗?", shadowOf(dialog).message.toString())
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(had, finished(a).map { it.name to it.addr })
        assertTrue(a.zanting)

        val b = Robolectric.buildActivity(DituSJ::class.java).setup().get()
        screen = b
        Backend.waitFor { b.binding.diqu.text.toString().endsWith("西湖区") }
        collect(b, "咖啡甲")
        Backend.waitFor { b.DtList.isNotEmpty() }
        // Back asks for confirmation as well, and the screen does not finish until the answer is
        // confirmed.
        b.onBackPressed()
        assertFalse(b.isFinishing)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(b.isFinishing)
        // Each stopped collection has saved its own key, so two keys are found.
        assertEquals(2, MMKV.defaultMMKV().allKeys()!!.count { it.startsWith("ditu,") })
    }

    @Test
    fun switchesMapsAndListOpensHistoryAndNeedsAKeyword() {
        MapKit.poi()
        val a = open()
        val b = a.binding
        b.rbbdMap.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(b.mapView, b.bmapView, b.tencentMap).map { it.visibility })
        b.rbtxMap.performClick()
        assertEquals(View.VISIBLE, b.tencentMap.visibility)
        b.sbFindSwitch.isChecked = true
        // The switch shows the list in place of the map, and choosing AMap again brings the map
        // back.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.list, b.mapView).map { it.visibility })
        b.rbgdMap.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.list, b.mapView).map { it.visibility })
        b.jilu.performClick()
        assertEquals(CjJilu::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        collect(a, "")
        // An empty keyword only shows a toast: nothing is started and the screen stays stopped.
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
        assertTrue(a.zanting)
    }
}
