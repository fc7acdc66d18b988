/*
 * Drives the entry screens under Robolectric against a test server that is reset before every
 * test. It covers Qidong's dialog links and Login's automatic paths, a stored session and a
 * prefetched one-click number. It also covers Login's manual password form. Each test starts an
 * activity with start(), reads what it launched with next() or follow(), and checks what ended up
 * in MMKV and on the server. JPush and QuickLogin values are set through their static setters
 * before the activity starts, because Login reads them while it starts.
 */
package com.example.niuniuwaihu.account

import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.example.niuniuwaihu.Activity.Login
import com.example.niuniuwaihu.Activity.MainActivity
import com.example.niuniuwaihu.Activity.Qidong
import com.example.niuniuwaihu.Activity.Webview
import com.example.niuniuwaihu.Activity.Zhuche
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.R
import com.netease.nis.quicklogin.QuickLogin
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Qidong's documents, Login: stored session, password and one-click login, the links. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before fun reset() = Backend.server.reset()
    /**
     * Both static values outlive a test, so they are cleared afterwards. Otherwise a later Login
     * start would find a prefetched number and try one-click login on its own, and
     * checksInOrderThenFailedLoginThenLinks relies on that not happening.
     */
    @After fun clear() { QuickLogin.setUpNumber(null, null, null); JPushInterface.setRegistrationID(null) }

    @Test
    fun qidongOpensAgreementAndPrivacy() {
        val q = start(Qidong::class.java)
        // Each pair is a link id in Qidong's dialog and the title that the opened Webview must
        // show. follow() checks that Webview was the started class before starting it with the
        // same intent.
        for ((link, title) in listOf(R.id.YongHu to "用户协议", R.id.YinSi to "隐私政策")) {
            dialog().findViewById<TextView>(link).performClick()
            val w = follow(q, Webview::class.java)
            Backend.waitFor { w.binding.back.title == title }
        }
    }

    @Test
    fun storedSessionEntersMain() {
        MMKV.defaultMMKV().encode("session_id", "s")
        // With a session already stored, Login forwards to MainActivity without any input.
        assertEquals(MainActivity::class.java.name, next(start(Login::class.java)).component!!.className)
    }

    @Test
    fun passwordLoginStoresSessionAndSendsJPushId() {
        Backend.server.addUser("13800000001", "pw1234")
        JPushInterface.setRegistrationID("rid-1")
        val a = start(Login::class.java)
        // Login copies the JPush registration id into MMKV under "jiguang" while it starts, before
        // any login takes place.
        assertEquals("rid-1", MMKV.defaultMMKV().decodeString("jiguang"))
        a.binding.etUsername.setText("13800000001"); a.binding.etPassword.setText("pw1234")
        a.binding.checkBox.isChecked = true
        a.binding.login.performClick()
        Backend.waitFor { a.isFinishing }
        assertEquals(MainActivity::class.java.name, next(a).component!!.className)
        // The server received the same id with the login and keeps it under the phone.
        assertEquals("rid-1", Backend.server.jpushId("13800000001"))
        // the password is not kept on the phone
        assertNull(MMKV.defaultMMKV().decodeString("pwd"))
    }

    @Test
    fun oneClickLogin() {
        Backend.server.mapToken("yd-token", "13800000002")
        // A masked number, a token and a third value are handed to QuickLogin, and Login uses them
        // on start. The server maps the token to 13800000002 (set just above), so no input is
        // needed.
        QuickLogin.setUpNumber("138****0002", "yd-token", "acc")
        val a = start(Login::class.java)
        Backend.waitFor { a.isFinishing }
        assertEquals(MainActivity::class.java.name, next(a).component!!.className)
        val s = MMKV.defaultMMKV().decodeString("session_id")!!
        // The stored session belongs to the number the token maps to, not to the masked one.
        assertEquals("13800000002", Backend.post("/niuniuapp/appuser/getU", "session_id" to s).getJSONObject("data").getString("phone"))
    }

    @Test
    fun unknownOneClickTokenShowsMessage() {
        QuickLogin.setUpNumber("138****0003", "", "acc")
        val a = start(Login::class.java)
        Backend.waitFor { ShadowToast.getTextOfLatestToast() == "一键登录失败，请使用其他方式登录" }
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun checksInOrderThenFailedLoginThenLinks() {
        val a = start(Login::class.java)
        assertNull(shadowOf(a).nextStartedActivity) // no number could be prefetched: no one-click login
        val b = a.binding
        // Checks run in a fixed order and stop at the first failure: empty account, then empty
        // password, then the unticked agreement, and only then the server. Each step fills in just
        // the field that the previous toast named.
        b.login.performClick()
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast())
        // An empty account also sets an animation on the account field.
        assertNotNull(b.etUsername.animation)
        b.etUsername.setText("13800000009")
        b.login.performClick()
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast())
        b.etPassword.setText("x")
        b.checkBox.isChecked = false
        b.login.performClick()
        assertEquals("请先阅读并勾选协议", ShadowToast.getTextOfLatestToast())
        b.checkBox.isChecked = true
        b.login.performClick()
        // The not-registered answer comes from the server, so the test waits for it, and no
        // session is stored after it.
        Backend.waitFor { ShadowToast.getTextOfLatestToast() == "该手机号未注册" }
        assertNull(MMKV.defaultMMKV().decodeString("session_id"))
        b.zhuce.performClick()
        assertEquals("1", next(a).getStringExtra("key"))
        b.textView.performClick()
        val reset = next(a)
        // textView opens Zhuche with key "2", the password-reset mode, while zhuce uses key "1".
        assertEquals(Zhuche::class.java.name to "2", reset.component!!.className to reset.getStringExtra("key"))
        b.xieyi.performClick()
        assertEquals("1", next(a).getStringExtra("key"))
        b.yinsi.performClick()
        assertEquals("2", next(a).getStringExtra("key"))
    }
}
