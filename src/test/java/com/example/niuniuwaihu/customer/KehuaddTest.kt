/*
 * Tests Kehuadd, which adds a customer or, when given an "id" extra, edits one. A "phone" extra
 * fills in the number. Submitting checks name, then phone, then status, showing one toast per
 * missing field; on success the screen finishes and the result is read back from the server.
 * Status and WeChat choices go through the wheel picker via pick(). Tags come from Kehubiaoq,
 * reached with startActivityForResult; its result is handed back by hand.
 */
package com.example.niuniuwaihu.customer

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.example.niuniuwaihu.Activity.Kehuadd
import com.example.niuniuwaihu.Activity.Kehubiaoq
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.databinding.ItemBiaoqBinding
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Adding and editing a customer. */
@RunWith(RobolectricTestRunner::class)
class KehuaddTest {
    private lateinit var session: String

    @Before fun reset() {
        Backend.server.reset()
        session = Backend.login("13800000001")
    }

    /**
     * Each pair becomes a string extra: "phone" fills in the number, "id" opens the edit mode.
     */
    private fun open(vararg extras: Pair<String, String>): Kehuadd {
        val intent = Intent(ApplicationProvider.getApplicationContext(), Kehuadd::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(Kehuadd::class.java, intent).setup().get()
    }

    @Test
    fun addCustomerChecksInOrder() {
        val a = open("phone" to "13900000009")
        val b = a.binding
        assertEquals("13900000009", b.number.text.toString())
        // The checks stop at the first missing field, so each tap shows one toast only.
        b.tijiao.performClick()
        assertEquals("请输入客户名称", ShadowToast.getTextOfLatestToast())
        b.name.setText("王五")
        b.number.setText("")
        b.tijiao.performClick()
        assertEquals("请输入客户联系电话号码", ShadowToast.getTextOfLatestToast())
        b.number.setText("13900000009")
        b.tijiao.performClick()
        assertEquals("请选择跟进状态", ShadowToast.getTextOfLatestToast())
        b.zhuangt.performClick()
        // Picker position 3 shows "有意向" and is saved as status "4", as the list query below
        // confirms; position 0 is saved as "1".
        pick(3)
        assertEquals("有意向", b.zhuangtai.text.toString())
        b.isweix.performClick()
        // Position 1 is "是", saved as is_add_wechat "1".
        pick(1)
        assertEquals("是", b.isadd.text.toString())
        b.tijiao.performClick()
        // The screen finishes only after the server has accepted the customer.
        Backend.waitFor { a.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val row = Backend.post("/niuniuapp/customer/list", "session_id" to session, "status" to "4", "page" to "1", "keyword" to "")
            .getJSONArray("data").getJSONObject(0)
        assertEquals("王五", row.getString("true_name"))
        assertEquals("1", desc(session, row.getString("customer_id")).getString("is_add_wechat"))
    }

    @Test
    fun addRefusedByServerShowsMsg() {
        // The phone is already taken, so the server refuses the add with its own message and the
        // screen stays open.
        addCustomer(session, "张三", "13900000001")
        val a = open("phone" to "13900000001")
        a.binding.name.setText("张三")
        a.binding.zhuangt.performClick()
        pick(0)
        a.binding.tijiao.performClick()
        Backend.waitFor { ShadowToast.getTextOfLatestToast() == "该客户已存在" }
        assertFalse(a.isFinishing)
    }

    @Test
    fun editPrefilledFromDesc() {
        val id = addCustomer(session, "张三", "13900000001", "2", "VIP,老客户")
        // Sets the industry and the WeChat flag that addCustomer does not send, so the prefill can
        // be checked.
        Backend.post("/niuniuapp/customer/editcus", "session_id" to session, "customer_id" to id, "true_name" to "张三",
            "phone" to "13900000001", "label" to "VIP,老客户", "industry" to "教育", "is_add_wechat" to "1")
        val a = open("id" to id)
        val b = a.binding
        Backend.waitFor { b.name.text.toString() == "张三" }
        // In edit mode the status field is hidden and the 修改 button replaces the submit button.
        assertEquals(View.GONE, b.genjin.visibility)
        assertEquals(View.VISIBLE, b.xiugai.visibility)
        assertEquals("13900000001", b.number.text.toString())
        assertEquals("教育", b.hangye.text.toString())
        b.name.setText("")
        b.xiugai.performClick()
        assertEquals("请输入客户名称", ShadowToast.getTextOfLatestToast())
        b.name.setText("张三丰")
        b.xiugai.performClick()
        Backend.waitFor { a.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        val d = desc(session, id)
        assertEquals("张三丰", d.getString("true_name"))
        // Label and status were not touched, so they go back to the server unchanged.
        assertEquals("VIP,老客户", d.getString("label"))
        assertEquals("2", d.getString("follow_status"))
        // the WeChat flag, not picked again, is sent back as it was
        assertEquals("1", d.getString("is_add_wechat"))
    }

    @Test
    fun pickTagsInKehubiaoq() {
        // Tags are read from MMKV, so two unselected ones are written before the screen opens.
        MMKV.defaultMMKV().encode("dataList", """[{"name":"VIP","xuanzhong":false},{"name":"老客户","xuanzhong":false}]""")
        val a = open()
        a.binding.biaoqi.performClick()
        // Started for a result, so it is found in the for-result queue, not the plain one.
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(Kehubiaoq::class.java.name, request.intent.component!!.className)
        // Built from the very intent Kehuadd sent.
        val tags = Robolectric.buildActivity(Kehubiaoq::class.java, request.intent).setup().get()
        // The second chip is 老客户.
        tags.binding.mFlowLayout.getChildAt(1).performClick()
        tags.binding.queding.performClick()
        // Kehubiaoq's code and intent are passed to Kehuadd as if the platform returned them.
        shadowOf(a).receiveResult(request.intent, shadowOf(tags).resultCode, shadowOf(tags).resultIntent)
        Backend.waitFor { a.binding.recyclerView.childCount == 1 }
        assertEquals("老客户", ItemBiaoqBinding.bind(a.binding.recyclerView.getChildAt(0)).name.text.toString())
        a.binding.name.setText("王五")
        a.binding.number.setText("13900000009")
        a.binding.zhuangt.performClick()
        pick(0)
        a.binding.tijiao.performClick()
        Backend.waitFor { a.isFinishing }
        val row = Backend.post("/niuniuapp/customer/list", "session_id" to session, "status" to "1", "page" to "1", "keyword" to "")
            .getJSONArray("data").getJSONObject(0)
        // Only the picked tag is saved as the label.
        assertEquals("老客户", row.getString("label"))
        assertEquals(Activity.RESULT_OK, shadowOf(tags).resultCode)
    }
}
