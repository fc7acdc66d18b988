/*
 * Runs AppSession through JUnit from a main method, so the app can be started under Robolectric
 * and inspected from the command line. AppSession touches Backend.server to start the backend,
 * launches Qidong and lets the main looper settle. It then prints the visible view tree of the
 * screen and of the latest alert dialog, if any.
 */
package com.example.niuniuwaihu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.niuniuwaihu.Activity.Qidong
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric: the replacement backend ([Backend]) and the launcher
 * `Activity.Qidong`, then prints what the screen shows. `mvn -q test-compile exec:exec@run-app`
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(AppSession::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        // The exit code follows the test result, so a failing session makes the command fail.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Not picked up by Surefire: the name does not end in Test. */
@RunWith(RobolectricTestRunner::class)
class AppSession {
    @Test
    fun run() {
        println("backend: " + Backend.server.baseUrl)
        val activity = Robolectric.buildActivity(Qidong::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("== screen ${activity.javaClass.simpleName}")
        dump(activity.window.decorView, 0)
        ShadowAlertDialog.getLatestAlertDialog()?.let {
            println("== dialog")
            dump(it.window!!.decorView, 0)
        }
    }

    private fun dump(v: View, depth: Int) {
        // Invisible and gone views return before printing, which also hides their whole subtree.
        if (v.visibility != View.VISIBLE) return
        // Only ids above the 0x7f000000 threshold are named; any other id, including View.NO_ID,
        // prints no # part.
        val id = if (v.id > 0x7f000000) " #" + v.resources.getResourceEntryName(v.id) else ""
        val text = if (v is TextView && v.text.isNotEmpty()) " \"" + v.text + "\"" else ""
        println("  ".repeat(depth) + v.javaClass.simpleName + id + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
