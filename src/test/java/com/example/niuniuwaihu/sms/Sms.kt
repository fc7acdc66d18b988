/*
 * Shared helpers for the SMS tests: setting up a user with credit, creating tasks and drafts
 * through the server API, and driving or reading Robolectric views. user() logs the fixed phone in
 * and, unless told not to, orders SMS package "1" and marks it paid, giving the 1000 messages the
 * other tests start from. task and draft post directly to the server, bypassing the screens, so a
 * screen under test sees them on its next load. The view helpers lay a RecyclerView out in full,
 * search view trees by text and fake a finger pull on a SmartRefreshLayout; png draws an image for
 * the OCR and upload tests.
 */
package com.example.niuniuwaihu.sms

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.niuniuwaihu.Backend
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.Robolectric
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Shared setup of the SMS tests: a user with SMS credit, tasks and drafts through the test's own calls. */
object Sms {
    /**
     * Every helper here orders, sends and looks up as this phone, so lastOrder and lastSmsTask
     * find the test's own records.
     */
    const val PHONE = "13800000001"

    /** Logs [PHONE] in; with [credit], buys the 1000-SMS package (an order of the test's own, marked paid). */
    fun user(credit: Boolean = true): String {
        val s = Backend.login(PHONE)
        if (credit) {
            // Orders SMS package "1" straight through the API; this order is paid only because
            // markPaid is called right after.
            Backend.post("/niuniuapp/sendsms/ap", "session_id" to s, "smsmeal_id" to "1")
            Backend.server.markPaid(Backend.server.lastOrder(PHONE)!!)
        }
        return s
    }

    fun task(session: String, phones: List<String>, content: String = "[牛牛]您好 拒收请回复R"): String {
        Backend.post("/niuniuapp/sendsms/send", "session_id" to session, "sms_header" to "牛牛", "content" to content,
            "proof" to "${Backend.server.baseUrl}/files/x/p.png", "phones" to phones.joinToString(","))
        // Answers the server's latest task for PHONE, the one just sent; the !! fails the test if
        // the send was refused.
        return Backend.server.lastSmsTask(PHONE)!!
    }

    fun draft(session: String, header: String, content: String, proof: String = "") =
        Backend.post("/niuniuapp/sendsms/savesketch", "session_id" to session, "sms_header" to header, "content" to content, "proof" to proof)

    /**
     * Each index is padded to four digits: phones(3) gives 13900000000, 13900000001 and
     * 13900000002, and from shifts the start.
     */
    fun phones(n: Int, from: Int = 0) = (from until from + n).map { "1390000%04d".format(it) }

    /**
     * A null intent becomes an empty Intent, since buildActivity needs one.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent()).setup().get()

    /**
     * Pulls the list up (load more) or down (refresh) with a finger, and lets the pull run. Once per screen: the
     * layouts give the refresh layout no header or footer, and without them it never leaves its first
     * Refreshing/Loading state.
     */
    fun pull(layout: SmartRefreshLayout, up: Boolean) {
        val x = layout.width / 2f
        // The finger starts 10 pixels from the bottom edge when pulling up and 10 from the top
        // when pulling down.
        val y0 = if (up) layout.height - 10f else 10f
        val t = android.os.SystemClock.uptimeMillis()
        // Each step is 16 ms and 40 pixels after the last, so twenty moves cover 800 pixels; every
        // event is recycled once dispatched.
        fun touch(action: Int, i: Int) = android.view.MotionEvent.obtain(t, t + i * 16L, action, x, y0 + (if (up) -1 else 1) * i * 40f, 0)
            .also { layout.dispatchTouchEvent(it); it.recycle() }
        touch(android.view.MotionEvent.ACTION_DOWN, 0)
        for (i in 1..20) touch(android.view.MotionEvent.ACTION_MOVE, i)
        touch(android.view.MotionEvent.ACTION_UP, 20)
        // Two seconds of main-looper time let the pull's animation finish and the load or refresh
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** The list's rows, laid out tall enough to hold them all. */
    fun RecyclerView.rows(): List<View> {
        // At 40000 pixels high every row is laid out as a child, not only those that would fit on
        // a screen.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 40000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** Every text shown in this view and its children, in order. */
    fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Searches depth first in child order and answers the first view whose text matches exactly,
     * or null.
     */
    fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** A PNG with [line] drawn large in black on white (what a photo of a number list would hold). */
    fun png(line: String): File {
        // Headless mode lets AWT draw the image with no display.
        System.setProperty("java.awt.headless", "true")
        val img = BufferedImage(900, 160, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 900, 160)
            color = Color.BLACK; font = Font(Font.SANS_SERIF, Font.PLAIN, 64)
            drawString(line, 40, 100)
            dispose()
        }
        // Each call writes a new temporary file, so tests never share an image.
        return File.createTempFile("numbers", ".png").also { ImageIO.write(img, "png", it) }
    }
}
