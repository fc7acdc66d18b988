/*
 * Robolectric tests for Shouye, opened as tab 0: a dial pad that builds a number in neirong, dials
 * it, and then offers to add it as a customer. Long presses paste from the clipboard, copy the
 * number, or clear it. Before a call goes out, the fragment checks CALL_PHONE, then the real-name
 * state, then the call package, and each check that fails has its own dialog, toast or screen.
 */
package com.example.niuniuwaihu.calling

import android.Manifest.permission.CALL_PHONE
import android.app.Application
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import com.example.niuniuwaihu.Activity.Kehuadd
import com.example.niuniuwaihu.Activity.Shiming
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.Frag.Shouye
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.calling.Ui.press
import com.example.niuniuwaihu.calling.Ui.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShouyeTest {
    @Before
    fun setUp() {
        Backend.server.reset()
    }

    @Test
    fun typeAndCallThenAddAsCustomer() {
        Ui.user()
        shadowOf(Ui.app as Application).grantPermissions(CALL_PHONE)
        val (activity, f) = Ui.tab<Shouye>(0)
        val b = f.binding
        // The twelve digits end in 9, and one shanchu click removes that last digit, leaving the
        // eleven-digit 13800138000.
        listOf(b.yi, b.san, b.ba, b.ling, b.ling, b.yi, b.san, b.ba, b.ling, b.ling, b.ling, b.jiu).forEach { it.performClick() }
        b.shanchu.performClick()
        assertEquals("13800138000", b.neirong.text.toString())
        b.bohao.performClick()
        val call = Ui.next(activity)
        assertEquals("${Intent.ACTION_CALL} tel:13800138000", "${call.action} ${call.dataString}")
        // Accepting opens Kehuadd with the dialled number, and neirong is cleared afterwards.
        Ui.dialog().apply { assertEquals("是否要将该号码添加到客户", text) }.press(BUTTON_POSITIVE)
        val add = Ui.next(activity)
        assertEquals(Kehuadd::class.java.name + " 13800138000", add.component!!.className + " " + add.getStringExtra("phone"))
        assertEquals("", b.neirong.text.toString())
    }

    @Test
    fun editCopyAndPasteRules() {
        Ui.user()
        val (_, f) = Ui.tab<Shouye>(0)
        val b = f.binding
        b.bohao.performClick()
        Ui.toast("请先输入号码")
        b.changan.performLongClick()
        Ui.toast("无法读取剪切板数据")
        // The pasted text loses its spaces and the trailing 12, leaving 13800138000.
        Ui.clipboard = "138 0013 8000 12"
        b.changan.performLongClick()
        assertEquals("13800138000", b.neirong.text.toString())
        // Emptying the clipboard first means whatever it holds afterwards can only have come from
        // the copy.
        Ui.clipboard = ""
        b.neirong.performLongClick()
        Ui.toast("复制成功")
        assertEquals("13800138000", Ui.clipboard)
        // A long press on shanchu clears the whole number, unlike the click, which removes one
        // digit.
        b.shanchu.performLongClick()
        assertEquals("", b.neirong.text.toString())
    }

    @Test
    fun callPermissionDenied() {
        Ui.user()
        val (a, f) = Ui.tab<Shouye>(0)
        f.binding.ling.performClick()
        f.binding.bohao.performClick()
        val explanation = ShadowDialog.getLatestDialog()
        assertEquals("拨号权限使用说明", explanation.findViewById<TextView>(R.id.title).text.toString())
        shadowOf(a.packageManager).setShouldShowRequestPermissionRationale(CALL_PHONE, true)
        Ui.answer(a, false)
        Ui.toast("获取拨打电话权限失败")
        // the explanation goes once the prompt is answered
        assertFalse(explanation.isShowing)
        f.binding.bohao.performClick()
        shadowOf(a.packageManager).setShouldShowRequestPermissionRationale(CALL_PHONE, false)
        Ui.answer(a, false)
        // The permanent-denial toast here differs from the one in Daihu, and the settings screen
        // opens here too.
        Ui.toast("获取拨打电话权限失败，请手动授予拨打电话权限")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Ui.next(a).action)
        f.binding.bohao.performClick()
        Ui.answer(a, true)
        // With the permission granted, the single ling digit is dialled as tel:0.
        assertEquals("tel:0", Ui.next(a).dataString)
    }

    @Test
    fun realNameGateAndUnpaidPackage() {
        val s = Ui.user(false)
        shadowOf(Ui.app as Application).grantPermissions(CALL_PHONE)
        val (a, f) = Ui.tab<Shouye>(0)
        f.binding.ling.performClick()
        // gate clicks bohao, checks the dialog message, accepts the dialog and expects Shiming to
        // start.
        fun gate(message: String) {
            f.binding.bohao.performClick()
            Ui.dialog().apply { assertEquals(message, text) }.press(BUTTON_POSITIVE)
            assertEquals(Shiming::class.java.name, Ui.next(a).component!!.className)
        }
        gate("您还未进行实名，请实名后再进行操作")
        Backend.post("/niuniuapp/appuser/submitCer", "session_id" to s, "true_name" to "张三",
            "card_no" to "110101199001011234", "industry" to "教育", "open_speech" to "您好")
        // After submitCer the record is pending, and after rejectCer it is rejected; each state
        // has its own message.
        gate("您的实名还在审核中，请通过后再进行操作")
        Backend.server.rejectCer(Ui.ME)
        gate("您的实名已被拒绝，请重新提交后再进行操作")
        Backend.post("/niuniuapp/appuser/submitCer", "session_id" to s, "true_name" to "张三",
            "card_no" to "110101199001011234", "industry" to "教育", "open_speech" to "您好")
        // Approval passes the real-name check, leaving the missing call package to stop the call
        // with a toast.
        Backend.server.approveCer(Ui.ME)
        f.binding.bohao.performClick()
        Ui.toast("您还未购买通话套餐")
        assertNull(shadowOf(a).nextStartedActivity)
    }
}
