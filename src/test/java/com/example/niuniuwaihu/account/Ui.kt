/*
 * Shared Robolectric helpers. start() builds an activity through setup() and then drains the main
 * looper so that work the activity posted has run. next() and follow() read and restart what an
 * activity launched, and dialog() and press() act on the latest AlertDialog.
 */
package com.example.niuniuwaihu.account

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.xuexiang.xui.widget.actionbar.TitleBar
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Starts [cls] with [intent] (the app's own extras) and runs what it posted. */
fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent()): T {
    val a = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return a
}

/** The next activity [a] started, its class name and the intent. */
fun next(a: Activity): Intent = shadowOf(a).nextStartedActivity

/** Restarts the next activity [a] started, as the platform would. */
fun <T : Activity> follow(a: Activity, cls: Class<T>): T {
    val i = next(a)
    org.junit.Assert.assertEquals(cls.name, i.component!!.className)
    // The intent is reused as it was started, so its extras reach the new activity.
    return start(cls, i)
}

fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

/** Presses the latest dialog's button ([which] = AlertDialog.BUTTON_POSITIVE …) and runs what it posted. */
fun press(which: Int = AlertDialog.BUTTON_POSITIVE) {
    dialog().getButton(which).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Reads the title from the TitleBar's second child, which must be a TextView.
 */
val TitleBar.title: String get() = (getChildAt(1) as TextView).text.toString()
