/*
 * Tests Zhuche in its two modes, chosen by the "key" extra: "1" registers and opens MainActivity,
 * and "2" resets the password and returns to Login. code() performs the user's code request and
 * reads the code the server sent to that phone. It waits for the send button to turn disabled,
 * which happens once the request has succeeded. Local checks run in a fixed order and stop at the
 * first failure, and only then does the server answer, which the test waits for.
 */
package com.example.niuniuwaihu.account

import android.content.Intent
import android.os.Looper
import com.example.niuniuwaihu.Activity.Login
import com.example.niuniuwaihu.Activity.MainActivity
import com.example.niuniuwaihu.Activity.Shezhi
import com.example.niuniuwaihu.Activity.Zhuche
import com.example.niuniuwaihu.Backend
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Zhuche: SMS code, registration (key "1"), password reset (key "2", also from Shezhi). */
@RunWith(RobolectricTestRunner::class)
class ZhucheTest {
    @Before fun reset() = Backend.server.reset()

    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun zhuche(key: String) = start(Zhuche::class.java, Intent().putExtra("key", key))

    /** Asks for a code as the user would and answers the code the SMS carries. */
    private fun code(a: Zhuche, phone: String): String {
        a.binding.etUsername.setText(phone)
        a.binding.yanzhengma.performClick()
        Backend.waitFor { !a.binding.yanzhengma.isEnabled }
        // smsCode gives the code sent to that phone, and !! fails the test when none was sent.
        return Backend.server.smsCode(phone)!!
    }

    @Test
    fun smsCodeCountdown() {
        val a = zhuche("1")
        // Ten digits are one short of a phone number, so the code request is refused at once.
        a.binding.etUsername.setText("1380000000")
        a.binding.yanzhengma.performClick()
        assertEquals("手机号输入不正确", toast())
        code(a, "13800000001")
        assertEquals("验证码已发送", toast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After two seconds the button counts down in seconds. A range is accepted so that the
        // check does not depend on the exact tick.
        assertTrue(a.binding.yanzhengma.text.toString().toInt() in 56..58)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        // Sixty more seconds end the countdown, and the button is enabled again with its normal
        // label.
        assertTrue(a.binding.yanzhengma.isEnabled)
        assertEquals("获取验证码", a.binding.yanzhengma.text.toString())
    }

    @Test
    fun register() {
        val a = zhuche("1")
        assertEquals("注册", a.binding.back.title)
        val c = code(a, "13800000001")
        a.binding.yanz.setText(c); a.binding.etPassword.setText("pw1"); a.binding.qrPassword.setText("pw1")
        a.binding.checkBox.isChecked = true
        a.binding.zhuce.performClick()
        Backend.waitFor { a.isFinishing }
        assertEquals(MainActivity::class.java.name, next(a).component!!.className)
        assertEquals("13800000001", MMKV.defaultMMKV().decodeString("phone"))
        // After registering, the phone number is kept on the device but the password is not.
        assertNull(MMKV.defaultMMKV().decodeString("pwd"))
        val me = Backend.post("/niuniuapp/appuser/getU", "session_id" to MMKV.defaultMMKV().decodeString("session_id")!!)
        assertEquals("13800000001", me.getJSONObject("data").getString("phone"))
    }

    @Test
    fun registerChecksInOrder() {
        Backend.server.addUser("13800000002", "old")
        val a = zhuche("1")
        val b = a.binding
        b.etUsername.setText("1380000000")
        b.zhuce.performClick()
        assertEquals("手机号输入不正确", toast())
        b.etUsername.setText("13800000002"); b.etPassword.setText("pw1")
        b.zhuce.performClick()
        // With the password set but the confirmation still empty, the missing-password toast still
        // appears.
        assertEquals("请输入密码", toast())
        b.qrPassword.setText("pw2")
        b.zhuce.performClick()
        // An empty code is refused before the two passwords are compared.
        assertEquals("验证码错误，请检查输入", toast())
        b.yanz.setText("123456")
        b.zhuce.performClick()
        // With a code in place, "pw1" against "pw2" fails the comparison.
        assertEquals("两次密码输入不一致，请重新输入", toast())
        b.qrPassword.setText("pw1"); b.checkBox.isChecked = false
        b.zhuce.performClick()
        assertEquals("请先阅读并勾选协议", toast())
        b.checkBox.isChecked = true
        b.zhuce.performClick()
        // 13800000002 exists, so the server refuses registration. With 13800000003 the server
        // refuses the code instead, since none was sent.
        Backend.waitFor { toast() == "手机号已注册，请返回登录或修改密码" }
        b.etUsername.setText("13800000003")
        b.zhuce.performClick()
        Backend.waitFor { toast() == "验证码错误或已过期" }
        assertNull(MMKV.defaultMMKV().decodeString("session_id"))
        assertFalse(a.isFinishing)
    }

    @Test
    fun resetPassword() {
        Backend.server.addUser("13800000004", "old")
        MMKV.defaultMMKV().encode("pwd", "old")
        val a = zhuche("2")
        assertEquals("修改密码", a.binding.back.title)
        a.binding.etUsername.setText("13800000005")
        a.binding.etPassword.setText("new"); a.binding.qrPassword.setText("new"); a.binding.yanz.setText("1")
        a.binding.zhuce.performClick()
        // For an unregistered phone, the server's refusal arrives before any code has been
        // requested.
        Backend.waitFor { toast() == "手机号还未注册，请先返回注册才修改密码" }
        val c = code(a, "13800000004")
        a.binding.yanz.setText(c)
        a.binding.zhuce.performClick()
        Backend.waitFor { a.isFinishing }
        // A reset finishes the screen and sends the user to Login to sign in again.
        assertEquals("密码修改成功，请重新登录", toast())
        assertEquals(Login::class.java.name, next(a).component!!.className)
        // The old stored password is removed.
        assertNull(MMKV.defaultMMKV().decodeString("pwd"))
        // The server now accepts the new password: a login with it answers "200".
        assertEquals("200", Backend.post("/niuniuapp/appuser/login", "phone" to "13800000004", "password" to "new").getString("code"))
    }

    @Test
    fun resetFromShezhiPrefillsPhone() {
        Backend.login("13800000006")
        val s = start(Shezhi::class.java)
        s.binding.mima.performClick()
        val a = follow(s, Zhuche::class.java)
        // When opened from Shezhi, the form is filled with the signed-in phone once that phone is
        // known.
        Backend.waitFor { a.binding.etUsername.text.toString() == "13800000006" }
        assertEquals("修改密码", a.binding.back.title)
    }
}
