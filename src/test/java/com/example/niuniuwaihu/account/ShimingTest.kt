/*
 * Tests Shiming, which loads a notice and the user's real-name record and shows one panel per
 * record state. open() starts the screen and waits until the record has arrived, checked by
 * reading the private mylist through reflection, since the panels depend on it. shown() turns
 * views into a list of visibility flags so that a whole panel state is compared in one assert. A
 * submission passes four local checks in order before it reaches the server.
 */
package com.example.niuniuwaihu.account

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.example.niuniuwaihu.Activity.Shiming
import com.example.niuniuwaihu.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Shiming: the banned-industry notice, the status panels, submitting real-name data. */
@RunWith(RobolectricTestRunner::class)
class ShimingTest {
    @Before fun reset() = Backend.server.reset()

    private fun toast() = ShadowToast.getTextOfLatestToast()
    /** Shiming once both its answers are in: the notice, then the user's record (kept in `mylist`; for "0" it shows the layout's own panels). */
    private fun open(): Shiming = start(Shiming::class.java).also { a ->
        Backend.waitFor { (Shiming::class.java.getDeclaredField("mylist").apply { isAccessible = true }.get(a) as List<*>).isNotEmpty() }
    }
    private fun shown(vararg v: View) = v.map { it.visibility == View.VISIBLE }

    @Test
    fun submitThenUnderReview() {
        Backend.login("13800000001")
        val a = open()
        val notice = a.binding.jinyong.text as Spanned
        // single() also asserts that the notice has exactly one coloured span.
        val red = notice.getSpans(0, notice.length, ForegroundColorSpan::class.java).single()
        assertEquals("注：", notice.substring(notice.getSpanStart(red), notice.getSpanEnd(red)))
        // A user without a record sees only weishi.
        assertEquals(listOf(true, false, false, false, false), a.binding.run { shown(weishi, shenhe, tonguo, jujie, yishi) })
        a.binding.name.setText("张三"); a.binding.number.setText("110101199001011234")
        a.binding.hangye.setText("教育"); a.binding.huashu.setText("您好")
        a.binding.tijiao.performClick()
        Backend.waitFor { a.isFinishing }
        assertEquals("提交成功", toast())
        // The screen is opened again because the submitting one finished. The new screen shows
        // yishi with the under-review panel shenhe and the submitted name.
        val b = open().binding
        Backend.waitFor { b.yishi.visibility == View.VISIBLE }
        assertEquals(listOf(true, false, false, false), b.run { shown(shenhe, tonguo, jujie, weishi) })
        assertEquals("张三", b.xingm.text.toString())
    }

    @Test
    fun approvedAndRejected() {
        val s = Backend.login("13800000001")
        // Backend.qualify leaves this account approved, so tonguo shows.
        Backend.qualify("13800000001", s)
        val b = open().binding
        Backend.waitFor { b.tonguo.visibility == View.VISIBLE }
        assertEquals(listOf(false, false, false, true), b.run { shown(shenhe, jujie, weishi, yishi) })
        val s2 = Backend.login("13800000002")
        // A second account submits directly through the API, and the server then rejects that
        // record.
        Backend.post("/niuniuapp/appuser/submitCer", "session_id" to s2, "true_name" to "李四", "card_no" to "1",
            "industry" to "教育", "open_speech" to "您好")
        Backend.server.rejectCer("13800000002")
        val r = open().binding
        Backend.waitFor { r.jujie.visibility == View.VISIBLE }
        // A rejected record shows jujie together with the weishi and zaiti views, and the form is
        // filled again with the submitted name.
        assertEquals(listOf(false, false, true, false, true), r.run { shown(shenhe, tonguo, weishi, yishi, zaiti) })
        assertEquals("李四", r.name.text.toString())
    }

    @Test
    fun submitChecksInOrder() {
        Backend.login("13800000001")
        val a = open()
        val b = a.binding
        b.tijiao.performClick()
        assertEquals("请输入您的真实姓名", toast())
        b.name.setText("张三")
        b.tijiao.performClick()
        // The ID number is checked once the name is present, and an empty one is refused as not
        // correct.
        assertEquals("请输入正确的身份证号码", toast())
        b.number.setText("110101199001011234")
        b.tijiao.performClick()
        assertEquals("请输入您从事的行业", toast())
        b.hangye.setText("教育")
        b.tijiao.performClick()
        assertEquals("请输入您的开场话术", toast())
        assertFalse(a.isFinishing)
    }
}
