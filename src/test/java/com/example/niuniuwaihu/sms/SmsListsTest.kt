/*
 * Drives the SMS list screens under Robolectric against the in-process test backend. setUp clears
 * Backend.server and logs a fresh user in. Each test creates tasks through the Sms helpers, opens
 * a screen with Sms.open, waits until its adapter is set, then reads row texts. Pass, reject and
 * reply calls on Backend.server change state only on the server, so an already open screen shows
 * them only after a pull to refresh. Where one test needs both load more and refresh, it opens two
 * instances of the same screen so each keeps its own list.
 */
package com.example.niuniuwaihu.sms

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.niuniuwaihu.Activity.DxLiushui
import com.example.niuniuwaihu.Activity.DxMsList
import com.example.niuniuwaihu.Activity.DxRenwuMs
import com.example.niuniuwaihu.Activity.Dxhuifu
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.sms.Sms.open
import com.example.niuniuwaihu.sms.Sms.rows
import com.example.niuniuwaihu.sms.Sms.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** DxMsList (tasks), DxRenwuMs (per recipient), Dxhuifu (replies), DxLiushui (balance flow). */
@RunWith(RobolectricTestRunner::class)
class SmsListsTest {
    /**
     * Session of the user made in setUp; every task in this class is sent under it.
     */
    private lateinit var session: String

    @Before
    fun setUp() {
        // Clearing the shared backend first keeps tasks, replies and balances from leaking between
        // tests.
        Backend.server.reset()
        session = Sms.user()
    }

    @Test
    fun tasksShowTheirReviewStatus() {
        // Tasks of 1, 2 and 3 recipients; the list puts the last one created first, so the rows
        // read 3, 2, 1 and each row's count shows which task it is.
        Sms.task(session, Sms.phones(1))
        val failed = Sms.task(session, Sms.phones(2))
        // The rejection remark is the text the failed row must show in check_remark.
        Backend.server.rejectSmsTask(failed, "签名不符")
        val sent = Sms.task(session, Sms.phones(3))
        Backend.server.passSmsTask(sent)
        val a = open(DxMsList::class.java)
        Backend.waitFor { a.binding.list.adapter != null }
        val rows = a.binding.list.rows()
        assertEquals(listOf("3 条", "已发送"), rows[0].texts().take(2))
        assertEquals(listOf("2 条", "审核失败"), rows[1].texts().take(2))
        assertEquals("签名不符", rows[1].findViewById<TextView>(R.id.check_remark).text.toString())
        assertEquals(a.getColor(R.color.red), rows[1].findViewById<TextView>(R.id.zhuangtai).currentTextColor)
        assertEquals(listOf("1 条", "待审核"), rows[2].texts().take(2))
        // the failed row's holder, reused for the sent row, keeps neither the red nor the remark
        @Suppress("UNCHECKED_CAST")
        (a.binding.list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(a.binding.list.getChildViewHolder(rows[1]), 0)
        // Rebinding position 0 into the failed row's holder shows that every bind resets remark
        // and colour; a recycled holder would otherwise carry both over.
        assertEquals("", rows[1].findViewById<TextView>(R.id.check_remark).text.toString())
        assertNotEquals(a.getColor(R.color.red), rows[1].findViewById<TextView>(R.id.zhuangtai).currentTextColor)
    }

    @Test
    fun tasksRefreshLoadMoreAndOpenOne() {
        // Eleven tasks make the first page come back short of the total, so load more must add
        // exactly the last one.
        repeat(11) { Sms.task(session, Sms.phones(1, it)) }
        val a = open(DxMsList::class.java)
        // A second instance b still holds only the first page when it is refreshed, while a grows
        // by loading more.
        val b = open(DxMsList::class.java)
        Backend.waitFor { a.binding.list.adapter != null && b.binding.list.adapter != null }
        assertEquals(10, a.binding.list.rows().size)
        // up = true is the pull-up load-more gesture; only that brings a's list from the first
        // page to all 11.
        Sms.pull(a.binding.refreshLayout, up = true)
        Backend.waitFor { a.List.size == 11 }
        val first = b.List[0]
        // Passing on the server changes nothing on b until the refresh below reloads page 1.
        Backend.server.passSmsTask(first.task_no)
        Sms.pull(b.binding.refreshLayout, up = false)
        // The task list keeps the raw status code; a passed task carries "4", which the row shows
        // as 已发送.
        Backend.waitFor { b.List[0].status == "4" }
        assertEquals("已发送", b.binding.list.rows()[0].findViewById<TextView>(R.id.zhuangtai).text.toString())
        // Tapping a row opens the recipient list, handing over both sendsms_id and task_no.
        b.binding.list.rows()[0].findViewById<android.view.View>(R.id.dianji).performClick()
        val next = shadowOf(b).nextStartedActivity
        assertEquals(DxRenwuMs::class.java.name, next.component!!.className)
        assertEquals(first.sendsms_id, next.getStringExtra("id"))
        assertEquals(first.task_no, next.getStringExtra("task_no"))
    }

    /**
     * Takes sendsms_id from the first task on page 1 of smsList. That is taskNo's id only while
     * taskNo is the newest task, which holds here since the caller created just one.
     */
    private fun renwu(taskNo: String): DxRenwuMs {
        val row = Backend.post("/niuniuapp/sendsms/smsList", "session_id" to session, "page" to "1").getJSONArray("data").getJSONObject(0)
        return open(DxRenwuMs::class.java, Intent().putExtra("id", row.getString("sendsms_id")).putExtra("task_no", taskNo))
    }

    @Test
    fun recipientsShowDeliveryAndLoadMore() {
        // Twelve recipients, more than the first page shows, so load more has rows to add.
        val no = Sms.task(session, Sms.phones(12))
        val a = renwu(no)
        val b = renwu(no)
        Backend.waitFor { a.binding.list.adapter != null && b.binding.list.adapter != null }
        val row = a.binding.list.rows()[0].texts()
        // Before review the recipient row reads 待审核.
        assertEquals(listOf("13900000000", "待审核"), row.take(2))
        assertEquals("【牛牛】 -", row[2])
        Sms.pull(a.binding.refreshLayout, up = true)
        Backend.waitFor { a.List.size == 12 }
        Backend.server.passSmsTask(no)
        Sms.pull(b.binding.refreshLayout, up = false)
        // Unlike the task list, recipient rows carry the status as display text, already 已发送.
        Backend.waitFor { b.List[0].status == "已发送" }
        // caogao opens the reply list for this task, passing only task_no.
        b.binding.caogao.performClick()
        val next = shadowOf(b).nextStartedActivity
        assertEquals(Dxhuifu::class.java.name, next.component!!.className)
        assertEquals(no, next.getStringExtra("task_no"))
    }

    @Test
    fun repliesListAndCopyAPhone() {
        val no = Sms.task(session, Sms.phones(2))
        Backend.server.passSmsTask(no)
        Backend.server.smsReply(no, "13900000001", "好的，请联系我")
        val a = open(Dxhuifu::class.java, Intent().putExtra("task_no", no))
        Backend.waitFor { a.binding.list.adapter != null }
        val row = a.binding.list.rows()[0]
        // Only the phone and reply lines are compared; the row's other texts are filtered out.
        assertEquals(listOf("13900000001", "回复内容：好的，请联系我"), row.texts().filter { it.startsWith("1") || it.startsWith("回复") })
        // copy puts the bare phone number, without any label, on the system clipboard and confirms
        // with a toast.
        row.findViewById<TextView>(R.id.copy).performClick()
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("13900000001", clip.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun flowShowsTopUpsAndDeductions() {
        // Worked case: the account starts with a +1000 top-up, and a task to 3 recipients deducts
        // 3. Newest first, the flow reads "-3" then "+1000".
        Sms.task(session, Sms.phones(3))
        val a = open(DxLiushui::class.java)
        Backend.waitFor { a.binding.list.adapter != null }
        val rows = a.binding.list.rows().map { it.findViewById<TextView>(R.id.number).text.toString() }
        assertEquals(listOf("-3", "+1000"), rows)
    }
}
