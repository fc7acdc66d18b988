/*
 * Robolectric tests for Jilu, opened as tab 2, which lists the user's call records. The records
 * are seeded with Ui.call, each with a duration in seconds. Three easyindicator children filter
 * the list, a search view filters it by number, a pull-up loads a second page, and each row can
 * copy its number or add it as a customer. The newest record comes first: the call made last is
 * row 0, and the first of twelve calls ends up last.
 */
package com.example.niuniuwaihu.calling

import android.graphics.Color
import android.view.View
import com.example.niuniuwaihu.Activity.Kehuadd
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.Frag.Jilu
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JiluTest {
    @Before
    fun setUp() {
        Backend.server.reset()
    }

    private fun Jilu.shown(n: Int) = Ui.rows(binding.recyclerView, n)
    private fun Jilu.row(i: Int) = Ui.row<Jilu.MyViewHolder>(binding.recyclerView, i).bind

    @Test
    fun recordsByTab() {
        val s = Ui.user()
        Ui.call(s, "13800000001", 30)
        Ui.call(s, "13800000002", 0)
        val (_, f) = Ui.tab<Jilu>(2)
        f.shown(2)
        assertEquals("13800000002", f.row(0).number.text.toString())
        // Child 1 lists only the 30-second call. Child 2 lists the call with a duration of 0,
        // labelled 未接通 in red, and child 0 shows both again.
        f.binding.easyindicator.getChildAt(1).performClick()
        f.shown(1)
        assertEquals("13800000001 30秒", f.row(0).number.text.toString() + " " + f.row(0).huchu.text)
        f.binding.easyindicator.getChildAt(2).performClick()
        Ui.until { f.mylist.singleOrNull()?.callednumber == "13800000002" }
        f.shown(1)
        assertEquals("未接通", f.row(0).huchu.text.toString())
        assertEquals(Color.RED, f.row(0).huchu.currentTextColor)
        f.binding.easyindicator.getChildAt(0).performClick()
        f.shown(2)
    }

    @Test
    fun searchByNumberThenClear() {
        val s = Ui.user()
        Ui.call(s, "13800000001", 30)
        Ui.call(s, "13900000009", 30)
        val (_, f) = Ui.tab<Jilu>(2)
        f.shown(2)
        // Submitting "139" leaves only the number that contains it. Clearing the query without
        // submitting still brings both rows back.
        f.binding.searchView.setQuery("139", true)
        Ui.until { f.mylist.singleOrNull()?.callednumber == "13900000009" }
        f.binding.searchView.setQuery("", false)
        f.shown(2)
    }

    @Test
    fun loadMore() {
        val s = Ui.user()
        // The twelve records, 13800000000 to 13800000011, fill a first page of 10 and a second
        // page of 2.
        repeat(12) { Ui.call(s, "1380000%04d".format(it), 10) }
        val (_, f) = Ui.tab<Jilu>(2)
        f.shown(10)
        // refused (the session ended elsewhere): the page stays at 1
        MMKV.defaultMMKV().encode("session_id", "stale")
        Ui.pullUp(f.binding.refreshLayout)
        Ui.toast("登录已失效，请重新登录")
        assertEquals(1, f.page)
        MMKV.defaultMMKV().encode("session_id", s)
        Ui.pullUp(f.binding.refreshLayout)
        f.shown(12)
        // The first call made is the oldest, so it is last once both pages have loaded.
        assertEquals("13800000000", f.mylist.last().callednumber)
        // a tab's reload starts again at the first page
        f.binding.easyindicator.getChildAt(1).performClick()
        Ui.until { f.page == 1 && f.mylist.size == 10 }
    }

    @Test
    fun copyAndAddAsCustomer() {
        val s = Ui.user()
        Ui.call(s, "13800000001", 30)
        val (a, f) = Ui.tab<Jilu>(2)
        f.shown(1)
        f.row(0).fuzhi.performClick()
        Ui.toast("复制成功")
        assertEquals("13800000001", Ui.clipboard)
        // kehu is visible for this row and opens Kehuadd with the number in the phone extra.
        assertEquals(View.VISIBLE, f.row(0).kehu.visibility)
        f.row(0).kehu.performClick()
        val add = Ui.next(a)
        assertEquals(Kehuadd::class.java.name + " 13800000001", add.component!!.className + " " + add.getStringExtra("phone"))
    }
}
