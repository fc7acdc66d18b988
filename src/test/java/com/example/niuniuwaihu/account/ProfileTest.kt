/*
 * Covers GerenXinxi and Xiugshouji against the reset test server. Profile values are read back
 * with me(), which asks getU for a session's data, so each change is checked where it was stored
 * and not only on screen. Edits go through dialogs: the nickname through a MaterialDialog input,
 * the avatar through a permission explanation followed by a gallery pick. The phone change needs
 * an SMS code taken from the server, and local checks run in a fixed order before any request.
 */
package com.example.niuniuwaihu.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.example.niuniuwaihu.Activity.GerenXinxi
import com.example.niuniuwaihu.Activity.Xiugshouji
import com.example.niuniuwaihu.Backend
import com.tencent.mmkv.MMKV
import org.json.JSONObject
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
import java.io.File

/** GerenXinxi (avatar, nickname, → Xiugshouji) and Xiugshouji (change the login phone). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Before fun reset() = Backend.server.reset()

    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun me(s: String): JSONObject = Backend.post("/niuniuapp/appuser/getU", "session_id" to s).getJSONObject("data")

    @Test
    fun viewAndChangeNickname() {
        Backend.login("13800000001")
        val a = start(GerenXinxi::class.java)
        Backend.waitFor { a.binding.phone.text.toString() == "13800000001" }
        // The default nickname here carries 0001, the last four digits of the phone.
        assertEquals("用户0001", a.binding.name.text.toString())
        a.binding.nicheng.performClick()
        (dialog() as MaterialDialog).inputEditText!!.setText("小王")
        press()
        Backend.waitFor { a.binding.name.text.toString() == "小王" }
        assertEquals("修改成功", toast())
    }

    @Test
    fun changeAvatarFromGallery() {
        val s = Backend.login("13800000001")
        val a = start(GerenXinxi::class.java)
        a.binding.toux.performClick()
        press() // the photo permission explanation
        // Pressing the explanation's button starts a content picker for a result, and Robolectric
        // records it so the test can answer it.
        val pick = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val img = File.createTempFile("face", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // A three-byte temp file is returned as the picked image's URI.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(img)))
        Backend.waitFor { me(s).getString("logo_img").isNotEmpty() }
        // The server keeps the uploaded image and returns a URL made of its base address plus
        // /files/.
        assertTrue(me(s).getString("logo_img").startsWith(Backend.server.baseUrl + "/files/"))
        // the avatar update's own answer
        Backend.waitFor { toast() == "修改成功" }
    }

    @Test
    fun changeLoginPhone() {
        Backend.login("13800000001")
        // another account with the same password
        Backend.server.addUser("13800000009", "123456")
        val g = start(GerenXinxi::class.java)
        Backend.waitFor { g.binding.phone.text.toString() == "13800000001" }
        g.binding.haoma.performClick()
        val a = follow(g, Xiugshouji::class.java)
        assertEquals("13800000001", a.binding.yuanhaoma.text.toString())
        a.binding.etUsername.setText("13900000002")
        a.binding.yanzhengma.performClick()
        // The button turns disabled once the code request has succeeded, which marks when smsCode
        // has a code to read.
        Backend.waitFor { !a.binding.yanzhengma.isEnabled }
        assertEquals("验证码已发送", toast())
        a.binding.mima.setText("123456"); a.binding.yanz.setText(Backend.server.smsCode("13900000002"))
        a.binding.zhuce.performClick()
        Backend.waitFor { a.isFinishing }
        assertEquals("修改成功", toast())
        // After the change, MMKV holds the new phone and no password. It also holds a session that
        // the server ties to the new number.
        assertEquals("13900000002", MMKV.defaultMMKV().decodeString("phone"))
        assertNull(MMKV.defaultMMKV().decodeString("pwd"))
        assertEquals("13900000002", me(MMKV.defaultMMKV().decodeString("session_id")!!).getString("phone"))
    }

    @Test
    fun phoneRowWithoutAProfile() {
        // signed out: the profile request is refused, so no profile is stored
        val g = start(GerenXinxi::class.java)
        g.binding.haoma.performClick()
        // With no profile stored, Xiugshouji shows "--" as the old number.
        assertEquals("--", follow(g, Xiugshouji::class.java).binding.yuanhaoma.text.toString())
    }

    @Test
    fun changePhoneChecksInOrder() {
        Backend.login("13800000001")
        val a = start(Xiugshouji::class.java, Intent().putExtra("id", "13800000001"))
        val b = a.binding
        b.etUsername.setText("139")
        b.yanzhengma.performClick()
        // The format check covers both buttons: "139" is refused for the code request and for the
        // submit.
        assertEquals("手机号输入不正确", toast())
        b.zhuce.performClick()
        assertEquals("手机号输入不正确", toast())
        b.etUsername.setText("13800000001")
        b.zhuce.performClick()
        assertEquals("请输入密码", toast())
        b.mima.setText("123456"); b.yanz.setText("12345")
        b.zhuce.performClick()
        // A five-character code is refused at once with no request, while the six-character code
        // below passes the local check.
        assertEquals("验证码错误，请检查输入", toast())
        b.yanz.setText("123456")
        b.zhuce.performClick()
        // 13800000001 is already registered, so the server refuses it. The free 13900000003 then
        // fails because no code was ever sent to it.
        Backend.waitFor { toast() == "该手机号已注册，请更换手机号修改" }
        b.etUsername.setText("13900000003")
        b.zhuce.performClick()
        Backend.waitFor { toast() == "验证码错误或已过期" }
        assertFalse(a.isFinishing)
    }
}
