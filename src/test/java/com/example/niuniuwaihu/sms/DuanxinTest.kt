/*
 * Checks Duanxin, the SMS hub: the remaining count in binding.number loads asynchronously and
 * reloads when the screen resumes. The tests change the account on the server behind the screen,
 * with a task that spends messages or a paid order that adds them, and then cycle pause and resume
 * to see the new count. Sms.user starts every account at 1000 messages. The rest checks that each
 * button starts the right screen and that a login from another device forces the user offline.
 */
package com.example.niuniuwaihu.sms

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.niuniuwaihu.R
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import com.example.niuniuwaihu.Activity.Duanxin
import com.example.niuniuwaihu.Activity.DxFasong
import com.example.niuniuwaihu.Activity.DxLiushui
import com.example.niuniuwaihu.Activity.DxMsList
import com.example.niuniuwaihu.Activity.Taocan
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.sms.Sms.open
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Duanxin, the SMS hub: the remaining count and the four ways on. */
@RunWith(RobolectricTestRunner::class)
class DuanxinTest {
    @Before
    fun setUp() {
        Backend.server.reset()
    }

    @Test
    fun showsRemainingSmsAndRefreshesOnResume() {
        val session = Sms.user()
        val controller = Robolectric.buildActivity(Duanxin::class.java).setup()
        val a = controller.get()
        Backend.waitFor { a.binding.number.text.toString() == "1000" }
        // A task to three numbers costs three messages, 1000 − 3 = 997, and the screen shows it
        // only after resume.
        Sms.task(session, Sms.phones(3))
        controller.pause().resume()
        Backend.waitFor { a.binding.number.text.toString() == "997" }
    }

    @Test
    fun buyingAnSmsPackageRaisesTheCount() {
        Sms.user()
        val controller = Robolectric.buildActivity(Duanxin::class.java).setup()
        val a = controller.get()
        Backend.waitFor { a.binding.number.text.toString() == "1000" }
        a.binding.chongzhi.performClick()
        // chongzhi starts Taocan with key "3", the SMS package list, and that intent is replayed
        // as-is to build the Taocan screen.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(Taocan::class.java.name, next.component!!.className)
        assertEquals("3", next.getStringExtra("key"))
        val taocan = Robolectric.buildActivity(Taocan::class.java, next).setup().get()
        val packages = taocan.findViewById<RecyclerView>(R.id.recyclerView)
        Backend.waitFor { (packages.adapter?.itemCount ?: 0) > 0 }
        taocan.findViewById<View>(R.id.zhifu).performClick()
        // This is the order Sms.user bought and already credited; the wait below watches for a
        // different one.
        val credited = Backend.server.lastOrder(Sms.PHONE)
        // 立即支付 with no row tapped: the new order stays unpaid, so the count is still 1000 right
        // after.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dianji).performClick()
        Backend.waitFor { Backend.server.lastOrder(Sms.PHONE) != credited }
        assertEquals("1000", a.binding.number.text.toString())
        // Paying the first SMS package adds 1000, so the count after resume is 2000.
        Backend.server.markPaid(Backend.server.lastOrder(Sms.PHONE)!!)
        controller.pause().resume()
        Backend.waitFor { a.binding.number.text.toString() == "2000" }
    }

    @Test
    fun composeTasksAndFlowOpenTheirScreens() {
        Sms.user()
        val a = open(Duanxin::class.java)
        for ((button, screen) in listOf(a.binding.fasong to DxFasong::class.java, a.binding.mingsi to DxMsList::class.java,
                a.binding.liushui to DxLiushui::class.java)) {
            button.performClick()
            assertEquals(screen.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun endedSessionForcesOffline() {
        Sms.user()
        // A second login for the same phone from another login_device ends the session Sms.user
        // stored, so Duanxin's first request is refused.
        Backend.post("/niuniuapp/appuser/login", "phone" to Sms.PHONE, "password" to "123456", "login_device" to "5")
        open(Duanxin::class.java)
        Backend.waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("您的账号已在别处登录，如不是您本人操作，请及时修改密码", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertNull(MMKV.defaultMMKV().decodeString("session_id"))
    }
}
