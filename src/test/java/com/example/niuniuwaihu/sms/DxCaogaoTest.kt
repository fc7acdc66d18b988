/*
 * Tests the draft list DxCaogao and the draft editor DxCaogaoAdd against the test backend. Drafts
 * are created through Sms.draft or the editor, and drafts() reads page 1 back from the server
 * independently of any screen. Each list row is flattened with texts(), so [0] is the signature
 * line and [1] the content. The list pages ten at a time, newest first; pull-to-refresh reloads
 * page 1 and pull-up appends the next page.
 */
package com.example.niuniuwaihu.sms

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.example.niuniuwaihu.Activity.DxCaogao
import com.example.niuniuwaihu.Activity.DxCaogaoAdd
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.sms.Sms.open
import com.example.niuniuwaihu.sms.Sms.rows
import com.example.niuniuwaihu.sms.Sms.texts
import com.example.niuniuwaihu.sms.Sms.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** DxCaogao (the draft list) and DxCaogaoAdd (a new draft). */
@RunWith(RobolectricTestRunner::class)
class DxCaogaoTest {
    private lateinit var session: String

    @Before
    fun setUp() {
        Backend.server.reset()
        // Drafts need no SMS credit, so the user is created without the paid package.
        session = Sms.user(credit = false)
    }

    private fun drafts() = Backend.post("/niuniuapp/sendsms/sketchList", "session_id" to session, "page" to "1").getJSONArray("data")

    private fun shown(a: DxCaogao) = a.binding.list.rows().map { it.texts() }

    @Test
    fun listsDrafts() {
        Sms.draft(session, "牛牛", "周末特惠")
        val a = open(DxCaogao::class.java)
        Backend.waitFor { a.binding.list.adapter != null }
        // The list shows the signature with the "签名：" prefix and the content as it was saved.
        assertEquals("签名：牛牛", shown(a)[0][0])
        assertEquals("周末特惠", shown(a)[0][1])
    }

    @Test
    fun refreshAndLoadMore() {
        (1..11).forEach { Sms.draft(session, "牛牛", "草稿$it") }
        val a = open(DxCaogao::class.java)
        // A second screen is needed because Sms.pull works only once per refresh layout.
        val b = open(DxCaogao::class.java)
        Backend.waitFor { a.binding.list.adapter != null && b.binding.list.adapter != null }
        assertEquals(10, shown(a).size)
        Sms.pull(a.binding.refreshLayout, up = true)
        // Pulling up loads page 2 onto the same list: 10 + 1 = 11.
        Backend.waitFor { a.List.size == 11 }
        Sms.draft(session, "牛牛", "草稿12")
        Sms.pull(b.binding.refreshLayout, up = false)
        // Refresh replaces the list with page 1 again, ten rows, the newest draft, 草稿12, first.
        Backend.waitFor { b.List.size == 10 && b.List[0].content == "草稿12" }
    }

    @Test
    fun swipeMenuDeletesADraft() {
        Sms.draft(session, "牛牛", "旧草稿")
        Sms.draft(session, "牛牛", "新草稿")
        val a = open(DxCaogao::class.java)
        Backend.waitFor { a.binding.list.adapter != null }
        (a.binding.list.rows()[0].withText("删除")!!.parent as View).performClick()
        Backend.waitFor { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // Row 0 is the newest draft, 新草稿, so deleting it leaves only 旧草稿 on the server, and the
        // screen drops its row too.
        assertEquals(listOf("旧草稿"), (0 until drafts().length()).map { drafts().getJSONObject(it).getString("content") })
        assertEquals(1, shown(a).size)
    }

    @Test
    fun newDraftOpensDxCaogaoAddAndNothingPickedIsRefused() {
        val a = open(DxCaogao::class.java)
        // With no drafts the llEnpty view is shown, which marks the end of the load.
        Backend.waitFor { a.binding.llEnpty.visibility == View.VISIBLE }
        a.binding.caogao.performClick()
        assertEquals(DxCaogaoAdd::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // Confirming with no draft selected is refused with a toast and the screen stays open.
        a.binding.tijiao.performClick()
        assertEquals("请先选择草稿", ShadowToast.getTextOfLatestToast())
        assertTrue(!a.isFinishing)
    }

    @Test
    fun savesADraftWithItsImage() {
        val a = open(DxCaogaoAdd::class.java)
        a.binding.imgadd.performClick()
        val picker = shadowOf(a).nextStartedActivityForResult.intent
        // Answers the image picker with a file Uri; the upload that follows fills zhizhao, which
        // the save then sends as proof.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(Sms.png("承诺书"))))
        Backend.waitFor { a.zhizhao.isNotEmpty() }
        a.binding.qianm.setText("牛牛")
        a.binding.neirong.setText("周末特惠")
        // The preview wraps the signature in brackets and appends " 拒收请回复R", but the saved content
        // is the bare text.
        assertEquals("[牛牛]周末特惠 拒收请回复R", a.binding.yulan.text.toString())
        a.binding.fasong.performClick()
        Backend.waitFor { ShadowToast.getTextOfLatestToast() == "添加成功" }
        val d = drafts().getJSONObject(0)
        assertEquals("周末特惠", d.getString("content"))
        assertEquals(a.zhizhao, d.getString("proof"))
        // The editor closes after a delay, so the clock is moved 800 ms before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertTrue(a.isFinishing)
    }

    @Test
    fun saveChecksContentThenSignature() {
        // Save checks content before signature: with only a signature the content message comes
        // first.
        val a = open(DxCaogaoAdd::class.java)
        a.binding.qianm.setText("牛牛")
        a.binding.fasong.performClick()
        assertEquals("请先填写短信内容", ShadowToast.getTextOfLatestToast())
        a.binding.qianm.setText("")
        a.binding.neirong.setText("周末特惠")
        a.binding.fasong.performClick()
        assertEquals("请先填写短信签名", ShadowToast.getTextOfLatestToast())
        assertEquals(0, drafts().length())
    }
}
