/*
 * Drives the Kehugenjin follow-up screen for a seeded customer and checks that submitting
 * validates in order. Empty content is caught first, then a missing status, and only after both
 * are set does the submit go through. The customer's detail is then read back from the server to
 * confirm the stored status and content.
 */
package com.example.niuniuwaihu.customer

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.example.niuniuwaihu.Activity.Kehugenjin
import com.example.niuniuwaihu.Backend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Writing a follow-up. */
@RunWith(RobolectricTestRunner::class)
class KehugenjinTest {
    @Before fun reset() = Backend.server.reset()

    @Test
    fun recordFollowUpChecksInOrder() {
        val session = Backend.login("13800000001")
        val id = addCustomer(session, "张三", "13900000001")
        val intent = Intent(ApplicationProvider.getApplicationContext(), Kehugenjin::class.java).putExtra("id", id)
        val a = Robolectric.buildActivity(Kehugenjin::class.java, intent).setup().get()
        val b = a.binding
        // Each failed submit shows one toast, and the checks only move on when the earlier field
        // is filled, so the order of the assertions follows the order of validation.
        b.tijiao.performClick()
        assertEquals("请输入跟进内容", ShadowToast.getTextOfLatestToast())
        b.xiangq.setText("已报价")
        b.tijiao.performClick()
        assertEquals("请选择跟进状态", ShadowToast.getTextOfLatestToast())
        b.zhuangt.performClick()
        // The fifth entry of the picker shows the deal label and is saved on the server as status
        // "5".
        pick(4)
        assertEquals("已成交", b.zhuangtai.text.toString())
        b.tijiao.performClick()
        // The submit is asynchronous, and the screen finishes only after the server has answered.
        Backend.waitFor { a.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val d = desc(session, id)
        assertEquals("5", d.getString("follow_status"))
        assertEquals("已报价", d.getJSONArray("upList").getJSONObject(0).getString("content"))
    }
}
