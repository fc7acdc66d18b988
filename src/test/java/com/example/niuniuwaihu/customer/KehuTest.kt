/*
 * Tests Kehu, the list of customers whose status is the "key" extra. Before each test the server
 * is reset and the test signs in; customers are then added by direct posts, Kehu is opened, and
 * the test waits on the adapter's count or on laid-out rows. Paging and refresh are driven by real
 * touch drags on the refresh layout. A refused session is simulated by writing another session_id
 * into MMKV, which the app reads for its next request.
 */
package com.example.niuniuwaihu.customer

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.example.niuniuwaihu.Activity.Kehu
import com.example.niuniuwaihu.Activity.KehuXiangq
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.databinding.ActivityKehuBinding
import com.example.niuniuwaihu.databinding.ItemKehulistBinding
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The customer list of one status. */
@RunWith(RobolectricTestRunner::class)
class KehuTest {
    private lateinit var session: String

    /**
     * A fresh server per test, so customers from one test never show up in another.
     */
    @Before fun reset() {
        Backend.server.reset()
        session = Backend.login("13800000001")
    }

    private fun open(key: String): Pair<Kehu, ActivityKehuBinding> {
        // "key" filters by status: open("2") lists only customers added with status "2".
        val intent = Intent(ApplicationProvider.getApplicationContext(), Kehu::class.java).putExtra("key", key)
        val activity = Robolectric.buildActivity(Kehu::class.java, intent).setup().get()
        return activity to activity.binding
    }

    /**
     * getChildAt(i) is the i-th laid-out row, which matches adapter position i only while the list
     * is not scrolled.
     */
    private fun row(b: ActivityKehuBinding, i: Int) = ItemKehulistBinding.bind(b.recyclerView.getChildAt(i))
    /**
     * -1 while no adapter is set, so a wait for 0 cannot pass before the first load.
     */
    private fun count(b: ActivityKehuBinding) = b.recyclerView.adapter?.itemCount ?: -1

    @Test
    fun listShowsStatusCustomersWithTodayBadge() {
        addCustomer(session, "张三", "13900000001", "2")
        addCustomer(session, "李四", "13900000002", "1")
        val (_, b) = open("2")
        // Both the data and the laid-out row are needed before row(b, 0) can bind it.
        Backend.waitFor { count(b) == 1 && b.recyclerView.childCount == 1 }
        val row = row(b, 0)
        assertEquals("张三", row.name.text.toString())
        assertEquals("13900000001", row.number.text.toString())
        assertEquals(View.VISIBLE, row.rigengjin.visibility)
        assertEquals(View.GONE, b.llEnpty.visibility)
    }

    @Test
    fun searchByKeyword() {
        addCustomer(session, "张三", "13900000001")
        addCustomer(session, "张四", "13900000002")
        addCustomer(session, "李五", "13900000003")
        val (_, b) = open("1")
        Backend.waitFor { count(b) == 3 }
        // submit = true runs the submit listener; "张" matches two of the three names.
        b.searchView.setQuery("张", true)
        Backend.waitFor { count(b) == 2 }
        // a blank submission is not searched
        b.searchView.setQuery(" ", true)
        // Nothing is expected to arrive, so an idle followed by a plain check stands in for a
        // wait.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, count(b))
        // clearing the box reloads without the keyword
        b.searchView.setQuery("", false)
        Backend.waitFor { count(b) == 3 }
    }

    /** A finger drag over the list by [dy] pixels (up when negative). */
    private fun drag(b: ActivityKehuBinding, dy: Float) {
        val v = b.refreshLayout
        val x = v.width / 2f
        val y = v.height / 2f
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves 16 ms apart, each a tenth of dy: with dy = -300 the finger ends 300 px above
        // where it started.
        for (i in 1..10) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0))
    }

    @Test
    fun loadMoreAndRefresh() {
        (1..12).forEach { addCustomer(session, "客户$it", "139000000%02d".format(it)) }
        val (activity, b) = open("1")
        Backend.waitFor { count(b) == 10 }
        // scrolled to the end, the list is pulled up: page 2 is added
        b.recyclerView.scrollToPosition(9)
        shadowOf(Looper.getMainLooper()).idle()
        // refused (the session ended elsewhere): the page is stepped back and the footer let go
        MMKV.defaultMMKV().encode("session_id", "stale")
        drag(b, -300f)
        waitTicking { ShadowToast.getTextOfLatestToast() == "登录已失效，请重新登录" }
        // The failed load leaves page at 1, so the next pull asks for page 2 again.
        assertEquals(1, activity.page)
        MMKV.defaultMMKV().encode("session_id", session)
        // The next drag starts only once the footer has gone back to idle.
        waitTicking { b.refreshLayout.state == RefreshState.None }
        drag(b, -300f)
        waitTicking { count(b) == 12 }
        assertEquals(2, activity.page)
        // a name typed and deleted again: page 1 without the keyword
        b.searchView.setQuery("客户1", false)
        b.searchView.setQuery("", false)
        Backend.waitFor { count(b) == 10 }
        assertEquals(1, activity.page)
        // pulled down: page 1 again, with what the server has now
        addCustomer(session, "新1", "13700000001", "2")
        val (second, b2) = open("2")
        Backend.waitFor { count(b2) == 1 }
        addCustomer(session, "新2", "13700000002", "2")
        // 新2 was added after that load, so only the pull-down refresh can bring it in.
        drag(b2, 300f)
        waitTicking { count(b2) == 2 }
        assertEquals(1, second.page)
    }

    @Test
    fun rowOpensDetail() {
        val id = addCustomer(session, "张三", "13900000001")
        val (activity, b) = open("1")
        Backend.waitFor { b.recyclerView.childCount == 1 }
        row(b, 0).click.performClick()
        // Row taps start activities through the shadow's queue, so the intent can be read at once.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(KehuXiangq::class.java.name, next.component!!.className)
        assertEquals(id, next.getStringExtra("id"))
    }

    @Test
    fun staleSessionForcesOffline() {
        addCustomer(session, "张三", "13900000001")
        val (_, b) = open("1")
        Backend.waitFor { b.recyclerView.childCount == 1 }
        // the session ended elsewhere: pulled down, the reload is refused and its row goes
        MMKV.defaultMMKV().encode("session_id", "stale")
        drag(b, 300f)
        Backend.waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        // Being refused removed the stored session.
        assertNull(MMKV.defaultMMKV().decodeString("session_id"))
        waitTicking { b.recyclerView.childCount == 0 }
    }

    @Test
    fun emptyStatusShowsEmptyView() {
        // Nobody was added with status "5".
        val (_, b) = open("5")
        Backend.waitFor { b.llEnpty.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.recyclerView.visibility)
        // An empty list is not reported as an error.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
