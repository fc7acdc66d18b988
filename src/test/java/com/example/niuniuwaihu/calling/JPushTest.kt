/*
 * Robolectric tests that feed a notification's extras JSON straight into JPushReceiver, created as
 * a service, and check what gets started on the application context. A push of type "1" with a
 * phone number dials that number once CALL_PHONE is granted and the user passes the real-name
 * check. Every other case ends in a toast, in the Shiming screen, or in nothing at all.
 */
package com.example.niuniuwaihu.calling

import android.Manifest.permission.CALL_PHONE
import android.app.Application
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import cn.jpush.android.api.NotificationMessage
import com.example.niuniuwaihu.Activity.Shiming
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.calling.Ui.press
import com.example.niuniuwaihu.calling.Ui.text
import com.example.niuniuwaihu.receiver.JPushReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A push {"type":"1","phone":…} dials that number, as the push service delivers it to the app's receiver. */
@RunWith(RobolectricTestRunner::class)
class JPushTest {
    private val app get() = Ui.app as Application

    @Before
    fun setUp() {
        Backend.server.reset()
    }

    private fun push(extras: String) {
        // setupService builds and creates the receiver, and the receiver is also passed as the
        // context argument of onNotifyMessageArrived.
        val service = Robolectric.setupService(JPushReceiver::class.java)
        service.onNotifyMessageArrived(service, NotificationMessage().apply { notificationExtras = extras })
    }

    @Test
    fun pushedNumberIsDialled() {
        Ui.user()
        shadowOf(app).grantPermissions(CALL_PHONE)
        push("{\"type\":\"1\",\"phone\":\"13800138000\"}")
        var call: Intent? = null
        // The block stores each started activity it takes in call and is true once one exists.
        Ui.until { call = shadowOf(app).nextStartedActivity; call != null }
        assertEquals("${Intent.ACTION_CALL} tel:13800138000", "${call!!.action} ${call!!.dataString}")
        // The call is started from the application rather than from an activity, which is why
        // FLAG_ACTIVITY_NEW_TASK has to be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, call!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun gateWithoutPermissionOrRealName() {
        Ui.user(false)
        push("{\"type\":\"1\",\"phone\":\"13800138000\"}")
        Ui.toast("首次使用请先在APP上拨打，授予拨打电话权限")
        shadowOf(app).grantPermissions(CALL_PHONE)
        // A push of type "2" shows nothing: the final checks find just one toast and one started
        // activity in the whole test.
        push("{\"type\":\"2\",\"phone\":\"13800138000\"}")
        push("{\"type\":\"1\",\"phone\":\"13800138000\"}")
        Ui.dialog().apply { assertEquals("您还未进行实名，请实名后再进行操作", text) }.press(BUTTON_POSITIVE)
        assertEquals(Shiming::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
