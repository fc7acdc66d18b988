/*
 * Tests Shezhi and the screens around it against the reset test server. It covers the links and
 * intents Shezhi starts, and logging out and closing the account through a confirming dialog. It
 * also covers the Yijian, Lianxi, Jiaocheng and Bangd screens. Server state is read back through
 * plain posts, such as code(), which returns the response code getU gives for a session. On form
 * screens each empty field yields its own toast at once, and only complete input reaches the
 * server, whose answer the test waits for.
 */
package com.example.niuniuwaihu.account

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.niuniuwaihu.Activity.Bangd
import com.example.niuniuwaihu.Activity.Jiaocheng
import com.example.niuniuwaihu.Activity.Lianxi
import com.example.niuniuwaihu.Activity.Login
import com.example.niuniuwaihu.Activity.Shezhi
import com.example.niuniuwaihu.Activity.Webview
import com.example.niuniuwaihu.Activity.Yijian
import com.example.niuniuwaihu.Activity.Zhuche
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Shezhi and the screens it and Wode open: Yijian, Lianxi, Jiaocheng (→ Webview "3"), Bangd. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before fun reset() = Backend.server.reset()

    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun code(s: String) = Backend.post("/niuniuapp/appuser/getU", "session_id" to s).getString("code")

    @Test
    fun versionIcpAndLinks() {
        Backend.login("13800000001")
        val a = start(Shezhi::class.java)
        // The ICP text comes from the server while the version number is the app's own, so the
        // test waits only for the first.
        Backend.waitFor { a.binding.beianhao.text.toString() == "ICP备案号：京ICP备00000000号-1A" }
        assertEquals("1.0", a.binding.banbenhao.text.toString())
        a.binding.beian.performClick()
        // The ICP row opens a plain view intent for the filing lookup site.
        next(a).let { assertEquals(Intent.ACTION_VIEW to "https://beian.miit.gov.cn", it.action to it.dataString) }
        a.binding.xieyi.performClick()
        assertEquals(Webview::class.java.name to "1", next(a).let { it.component!!.className to it.getStringExtra("key") })
        a.binding.yinsi.performClick()
        assertEquals("2", next(a).getStringExtra("key"))
        a.binding.mima.performClick()
        // The password row opens Zhuche in mode "2", the reset mode, and passes a phone extra.
        next(a).let { assertEquals(listOf(Zhuche::class.java.name, "2", "2"), listOf(it.component!!.className, it.getStringExtra("key"), it.getStringExtra("phone"))) }
        a.binding.fankui.performClick()
        assertEquals(Yijian::class.java.name, next(a).component!!.className)
    }

    @Test
    fun logOut() {
        val s = Backend.login("13800000001")
        val a = start(Shezhi::class.java)
        a.binding.login.performClick()
        // The logout button asks first, and pressing the positive button performs the logout.
        press()
        Backend.waitFor { a.isFinishing }
        assertNull(MMKV.defaultMMKV().decodeString("session_id"))
        assertEquals(Login::class.java.name, next(a).component!!.className)
        // After logout the server refuses the old session with "203", the code that means a
        // session has ended.
        assertEquals("203", code(s))
    }

    @Test
    fun closeAccount() {
        val s = Backend.login("13800000001")
        val a = start(Shezhi::class.java)
        a.binding.zhuxiao.performClick()
        press()
        Backend.waitFor { a.isFinishing }
        assertNull(MMKV.defaultMMKV().decodeString("session_id"))
        assertEquals(Login::class.java.name, next(a).component!!.className)
        // The account is gone on the server: checkPhone reports the number as not existing.
        assertEquals("0", Backend.post("/niuniuapp/appuser/checkPhone", "phone" to "13800000001").getJSONObject("data").getString("is_exist"))
    }

    @Test
    fun feedback() {
        Backend.login("13800000001")
        val a = start(Yijian::class.java)
        a.binding.tijiao.performClick()
        // An empty text is refused before any request is made.
        assertEquals("请先输入反馈的内容", toast())
        a.binding.yijian.setText("希望增加功能")
        a.binding.tijiao.performClick()
        Backend.waitFor { a.isFinishing }
        assertEquals("提交成功", toast())
        // The server keeps the submitted texts for each phone, and here there is exactly one.
        assertEquals(listOf("希望增加功能"), Backend.server.feedback("13800000001"))
    }

    @Test
    fun contactSupport() {
        Backend.login("13800000001")
        // With CALL_PHONE already granted, the call button dials at once with ACTION_CALL and
        // shows no explanation dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val a = start(Lianxi::class.java)
        Backend.waitFor { a.binding.dianhua.text.toString() == "4000000000" }
        assertEquals("kefu_weixin", a.binding.weixin.text.toString())
        a.binding.boda.performClick()
        next(a).let { assertEquals(Intent.ACTION_CALL to "tel:4000000000", it.action to it.dataString) }
        a.binding.fuzhi.performClick()
        val clip = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts the weixin text on the clipboard as the first clip item.
        assertEquals("kefu_weixin", clip.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun callSupportAsksForThePermission() {
        Backend.login("13800000001")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.denyPermissions(Manifest.permission.CALL_PHONE)
        val perms = arrayOf(Manifest.permission.CALL_PHONE)
        // Each call of ask starts a fresh Lianxi, waits for the number, presses the call button
        // and checks the explanation dialog's title. It then answers the permission request with
        // grant, reusing the request code Robolectric recorded. When grant says granted, the
        // permission is also granted in the app first, so the later call succeeds.
        val ask = { grant: Int ->
            start(Lianxi::class.java).also { a ->
                Backend.waitFor { a.binding.dianhua.text.toString() == "4000000000" }
                a.binding.boda.performClick()
                assertEquals("拨号权限使用说明", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title).text.toString())
                if (grant == PackageManager.PERMISSION_GRANTED) app.grantPermissions(*perms)
                a.onRequestPermissionsResult(shadowOf(a).lastRequestedPermission.requestCode, perms, intArrayOf(grant))
            }
        }
        // denied for good: the app's settings page
        val denied = ask(PackageManager.PERMISSION_DENIED)
        // A denial after the explanation is reported as permanent and leads to the app's details
        // page in system settings.
        assertEquals("被永久拒绝授权，请手动授予拨打电话权限", toast())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(denied).action)
        // With the permission granted, the same path dials the number.
        assertEquals("tel:4000000000", next(ask(PackageManager.PERMISSION_GRANTED)).dataString)
    }

    @Test
    fun tutorials() {
        Backend.login("13800000001")
        val a = start(Jiaocheng::class.java)
        val list: RecyclerView = a.binding.recyclerView
        Backend.waitFor { list.adapter?.itemCount == 3 }
        // The list is measured and laid out by hand so that view holders exist, because
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Position 1 is the second tutorial, and tapping its click view opens Webview.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.click).performClick()
        val w = follow(a, Webview::class.java)
        Backend.waitFor { w.binding.back.title == "如何导入待呼号码" }
        // The Webview shows the tutorial's content as loaded data rather than a URL, and both the
        // title and the body come from the chosen item.
        assertTrue(shadowOf(w.binding.webView).lastLoadData.data.contains("待呼"))
    }

    @Test
    fun bindCompany() {
        val s = Backend.login("13800000001")
        Backend.server.addCompany("corp", "pw", "某公司")
        val a = start(Bangd::class.java)
        a.binding.tijiao.performClick()
        assertEquals("请输入企业账号", toast())
        a.binding.name.setText("corp")
        a.binding.tijiao.performClick()
        assertEquals("请输入企业账号的登录密码", toast())
        a.binding.pwd.setText("wrong")
        a.binding.tijiao.performClick()
        // A wrong password gets the server's refusal, and the screen stays open.
        Backend.waitFor { toast() == "企业账号或密码错误" }
        assertFalse(a.isFinishing)
        a.binding.pwd.setText("pw")
        a.binding.tijiao.performClick()
        Backend.waitFor { a.isFinishing }
        assertEquals("提交成功", toast())
        // Binding has succeeded when the profile carries a non-empty company id.
        assertTrue(Backend.post("/niuniuapp/appuser/getU", "session_id" to s).getJSONObject("data").getString("bind_company_id").isNotEmpty())
    }
}
