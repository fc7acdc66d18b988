/*
 * Checks the forced-offline path. Once the server ends this phone's session, a screen's next
 * session-checked request shows a dialog that cannot be dismissed. Pressing its button clears the
 * stored session and password, finishes every open screen and opens Login.
 */
package com.example.niuniuwaihu.account

import com.example.niuniuwaihu.Activity.GerenXinxi
import com.example.niuniuwaihu.Activity.Login
import com.example.niuniuwaihu.Activity.Shezhi
import com.example.niuniuwaihu.Backend
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** Force offline: a "203" on a session-checked call ends every screen and returns to Login. */
@RunWith(RobolectricTestRunner::class)
class OfflineTest {
    @Before fun reset() = Backend.server.reset()

    @Test
    fun loginElsewhereSendsBackToLogin() {
        Backend.login("13800000001")
        MMKV.defaultMMKV().encode("pwd", "123456")
        // Shezhi is built and paused so that it stays open behind GerenXinxi, and it must finish
        // as well.
        val settings = Robolectric.buildActivity(Shezhi::class.java).setup().pause()
        // the same account logs in on another phone: this phone's session ends
        Backend.post("/niuniuapp/appuser/login", "phone" to "13800000001", "password" to "123456")
        val a = start(GerenXinxi::class.java)
        Backend.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("您的账号已在别处登录，如不是您本人操作，请及时修改密码", shadowMessage())
        // The screen is not closed and the dialog is not cancellable yet, so only the button can
        // end it.
        assertFalse(a.isFinishing || org.robolectric.Shadows.shadowOf(dialog()).isCancelable)
        press()
        assertNull(MMKV.defaultMMKV().decodeString("session_id"))
        // The stored password, set above for this check, is removed too.
        assertNull(MMKV.defaultMMKV().decodeString("pwd"))
        assertTrue(a.isFinishing && settings.get().isFinishing)
        assertEquals(Login::class.java.name, next(a).component!!.className)
    }

    private fun shadowMessage() = org.robolectric.Shadows.shadowOf(dialog()).message.toString()
}
