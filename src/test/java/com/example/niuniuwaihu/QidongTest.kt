/*
 * Drives the Qidong launcher under Robolectric through its first-start flag in the NB_FIRST_START
 * preferences. Accepting the dialog clears the flag and starts Login, declining leaves it set and
 * starts nothing, and a cleared flag skips the dialog.
 */
package com.example.niuniuwaihu

import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.example.niuniuwaihu.Activity.Login
import com.example.niuniuwaihu.Activity.Qidong
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The start: privacy consent on first run, straight on to Login afterwards. */
@RunWith(RobolectricTestRunner::class)
class QidongTest {
    private fun prefs(ctx: Context) = ctx.getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE)

    @Test
    fun firstStartAcceptOpensLogin() {
        val activity = Robolectric.buildActivity(Qidong::class.java).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.but_ok).performClick()
        // The default true passed to getBoolean makes the assert fail if the key was never
        // written.
        assertFalse(prefs(activity).getBoolean("FIRST_START", true))
        assertEquals(Login::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstStartDeclineFinishes() {
        val activity = Robolectric.buildActivity(Qidong::class.java).setup().get()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.but_return).performClick()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Still true whether the key is unwritten or was kept true, so declining records no
        // consent.
        assertTrue(prefs(activity).getBoolean("FIRST_START", true))
    }

    @Test
    fun laterStartGoesToLoginWithoutDialog() {
        val ctx = org.robolectric.RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the flag is in place before the activity reads it.
        prefs(ctx).edit().putBoolean("FIRST_START", false).commit()
        val activity = Robolectric.buildActivity(Qidong::class.java).setup().get()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // The clock is advanced 600 ms because here Login is not started within setup itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(Login::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
