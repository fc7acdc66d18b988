/*
 * Checks the company statistics screen with a company niuniu (password pw) added in setUp and the
 * JVM in China time. Members are users bound to that company through Stats.member. team() adds
 * leader links with Backend.server.setLeader and leaves the app holding 13800000001's session. The
 * screen shows company totals, a tree of leaders with their team totals, and a flat member list.
 * Each test waits on Backend.waitFor for the asynchronous replies and reads lists through
 * Stats.rows, which lays them out first.
 */
package com.example.niuniuwaihu.stats

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.example.niuniuwaihu.Activity.Bangd
import com.example.niuniuwaihu.Activity.GerenTJ
import com.example.niuniuwaihu.Activity.QiyeTj
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.R
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.DayOfWeek
import java.util.TimeZone

/** QiyeTj, the company statistics: header, totals, the leader tree, member rows, binding (→ Bangd). */
@RunWith(RobolectricTestRunner::class)
class QiyeTjTest {
    /**
     * The member whose session the app holds.
     */
    private val me = "13800000001"
    /**
     * Member columns: name, calls, connected calls and seconds.
     */
    private val cols = intArrayOf(R.id.name, R.id.hujiao, R.id.jietong, R.id.zongshichang)
    private lateinit var zone: TimeZone

    @Before
    fun setUp() {
        Backend.server.reset()
        zone = Stats.chinaTime()
        // Stats.member binds with password "pw", so it must match the password given here.
        Backend.server.addCompany("niuniu", "pw", "牛牛科技")
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private fun <T : android.app.Activity> open(intent: Intent, type: Class<T>): T {
        // Fails early if a click started some other screen than the one expected.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun qiye(): QiyeTj = Robolectric.buildActivity(QiyeTj::class.java).setup().get()

    /** Me (leading 0002, 0003) and 0004 (leading 0005), each with calls today; the app holds my session. */
    private fun team(): Map<String, String> {
        // Worked team: 0001 [30], 0002 [20, 0], 0003 with no calls, 0004 [40], 0005 [15, 25],
        // keyed by phone 1380000000 plus index + 1.
        val sessions = listOf(intArrayOf(30), intArrayOf(20, 0), intArrayOf(), intArrayOf(40), intArrayOf(15, 25))
            .mapIndexed { i, s -> "1380000000${i + 1}".let { it to Stats.member(it, "niuniu", *s) } }.toMap()
        // Pairs are member to leader: 0002 and 0003 under 0001, 0005 under 0004.
        listOf("2" to "1", "3" to "1", "5" to "4").forEach { Backend.server.setLeader("1380000000" + it.first, "1380000000" + it.second) }
        // Written after all five logins, so the app acts as 0001 rather than the last member
        // logged in.
        MMKV.defaultMMKV().encode("session_id", sessions[me])
        return sessions
    }

    private fun totals(a: QiyeTj) = listOf(a.binding.hujiao, a.binding.jietong, a.binding.zongshichang).map { it.text.toString() }

    @Test
    fun headerFromWode() {
        Stats.member("13800000002", "niuniu")
        val session = Stats.member(me, "niuniu", 30)
        val (main, wode) = Stats.wode(me)
        wode.findViewById<View>(R.id.qiye).performClick()
        val a = open(shadowOf(main).nextStartedActivity, QiyeTj::class.java)
        Backend.waitFor { a.binding.name.text.toString() == "牛牛科技" }
        assertEquals("用户数量 : 2", a.binding.yonghu.text.toString())
        val minutes = Backend.post("/niuniuapp/appuser/getU", "session_id" to session).getJSONObject("data").getInt("yu_time")
        assertEquals("剩余分钟数 : $minutes", a.binding.shengyu.text.toString())
    }

    @Test
    fun totalsTreeAndMemberRows() {
        team()
        val a = qiye()
        Backend.waitFor { a.binding.list.adapter != null }
        // Worked: calls 1+2+0+1+2 = 6; connected 5, as the 0 s call doesn't count; seconds
        // 30+20+40+15+25 = 130.
        assertEquals(listOf("6", "5", "130"), totals(a))
        // 5 / 6 = 83.33%, then 130 / 5 connected = 26, and three calls (30, 40, 25) last over 20
        // s.
        assertEquals("83.33%", a.binding.jietonglv.text.toString())
        assertEquals("26", a.binding.junshichang.text.toString())
        assertEquals("3", a.binding.youxiao.text.toString())
        assertEquals(View.VISIBLE, a.binding.zhedie.visibility)
        // Collapsed, the tree shows only leaders with team totals: 0001 with 0002 and 0003 makes 3
        // calls, 2 connected, 50 s. 0004 with 0005 makes 3 calls, 3 connected, 80 s.
        assertEquals(listOf(listOf("用户0001", "3", "2", "50"), listOf("用户0004", "3", "3", "80")),
            Stats.rows(a.binding.recyclerView, *cols))
        assertEquals(listOf(listOf("用户0001", "1", "1", "30"), listOf("用户0002", "2", "1", "20"), listOf("用户0003", "0", "0", "0"),
            listOf("用户0004", "1", "1", "40"), listOf("用户0005", "2", "2", "40")), Stats.rows(a.binding.list, *cols))
    }

    @Test
    fun memberRowOpensTheirStatistics() {
        // The expected appuser_id is read first; team() has already put 0001's session back in
        // MMKV.
        val d = Backend.post("/niuniuapp/appuser/getU", "session_id" to team()["13800000005"]!!).getJSONObject("data")
        val a = qiye()
        Backend.waitFor { a.binding.list.adapter != null }
        // Called only for its layout, so row() below finds a view holder at position 4.
        Stats.rows(a.binding.list, *cols)
        // Position 4 of the flat list is 0005.
        Stats.row(a.binding.list, 4).findViewById<View>(R.id.dianji).performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(d.getString("appuser_id"), intent.getStringExtra("appuser_id"))
        val g = open(intent, GerenTJ::class.java)
        // 0005's own figures: 2 calls totalling 40 s.
        Backend.waitFor { g.binding.name.text.toString() == "用户0005" && g.binding.hujiao.text.toString() == "2" }
        assertEquals("13800000005", g.binding.phone.text.toString())
        assertEquals("40", g.binding.zongshichang.text.toString())
    }

    /** Unbound, Wode offers Bangd; a wrong password is refused; bound, QiyeTj's bangding rebinds to another company. */
    @Test
    fun bindAndRebind() {
        Backend.server.addCompany("erhao", "pw2", "二号公司")
        Backend.login(me)
        val (main, wode) = Stats.wode(me)
        wode.findViewById<View>(R.id.qiye).performClick()
        // An unbound user tapping qiye gets this prompt instead of the company screen.
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("您还未绑定企业账号，请先绑定企业账号", shadowOf(prompt).message.toString())
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Backend.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        fun bind(b: Bangd, name: String, pwd: String, toast: String) {
            b.findViewById<EditText>(R.id.name).setText(name)
            b.findViewById<EditText>(R.id.pwd).setText(pwd)
            // Reset so the wait sees this submit's toast, not an earlier one with the same text.
            ShadowToast.reset()
            b.findViewById<View>(R.id.tijiao).performClick()
            Backend.waitFor { ShadowToast.getTextOfLatestToast() == toast }
        }
        val b = open(shadowOf(main).nextStartedActivity, Bangd::class.java)
        // A wrong password leaves the user unbound, so the next bind can still succeed.
        bind(b, "niuniu", "x", "企业账号或密码错误")
        bind(b, "niuniu", "pw", "提交成功")

        val a = qiye()
        Backend.waitFor { a.binding.name.text.toString() == "牛牛科技" }
        a.binding.bangding.performClick()
        // bangding opens Bangd again, now to bind the second company.
        bind(open(shadowOf(a).nextStartedActivity, Bangd::class.java), "erhao", "pw2", "提交成功")
        // A fresh screen shows the new binding; the already open one is not checked.
        val again = qiye()
        Backend.waitFor { again.binding.name.text.toString() == "二号公司" }
    }

    /** A session ended elsewhere: getbaseC answers 203 and the screen forces the user offline. */
    @Test
    fun endedSessionForcesOffline() {
        Stats.member(me, "niuniu")
        // Logging in again elsewhere ends the session the app holds.
        Backend.post("/niuniuapp/appuser/login", "phone" to me, "password" to "123456")
        qiye()
        Backend.waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("您的账号已在别处登录，如不是您本人操作，请及时修改密码",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(null, MMKV.defaultMMKV().decodeString("session_id"))
    }

    /** Each leader's row expands to that leader's own team, whichever leader it is. */
    @Test
    fun treeGroupsEachLeadersTeam() {
        team()
        val a = qiye()
        val tree = a.binding.recyclerView
        Backend.waitFor { tree.adapter != null }
        Stats.rows(tree, *cols)
        // Row 1 is leader 0004; expanding it inserts 0005 under it.
        Stats.row(tree, 1).performClick()
        assertEquals(listOf("用户0001", "用户0004", "用户0005"), Stats.rows(tree, R.id.name).map { it[0] })
        // Expanding 0001 as well adds 0002 and 0003 under it, while 0004 stays open.
        Stats.row(tree, 0).performClick()
        assertEquals(listOf("用户0001", "用户0002", "用户0003", "用户0004", "用户0005"), Stats.rows(tree, R.id.name).map { it[0] })
        // Row 3 is now 0004; tapping it again hides only its own member, 0005.
        Stats.row(tree, 3).performClick()
        assertEquals(listOf("用户0001", "用户0002", "用户0003", "用户0004"), Stats.rows(tree, R.id.name).map { it[0] })
    }

    /** benriw / benzhouw / benyuew: company totals and member rows for today, since Monday, since the 1st; no leaders, no tree. */
    @Test
    fun totalsPerPeriodWithoutLeaders() {
        val session = Stats.member(me, "niuniu")
        // Qualified by hand, because member() qualifies only users given calls.
        Backend.qualify(me, session)
        Stats.member("13800000002", "niuniu", 20)
        MMKV.defaultMMKV().encode("session_id", session)
        val today = Stats.today()
        val calls = listOf(today.with(DayOfWeek.MONDAY) to 25, today.withDayOfMonth(1) to 10, today.minusDays(40) to 50)
        calls.forEachIndexed { i, (day, s) -> Stats.call(me, session, "1370000000$i", s, day) }
        // Every period also counts 0002's 20 s call, made today.
        fun expect(from: java.time.LocalDate) = (calls.filter { it.first >= from } + (today to 20)).let { c ->
            listOf(c.size, c.count { it.second > 0 }, c.sumOf { it.second }).map { it.toString() } }

        val a = qiye()
        Backend.waitFor { a.binding.list.adapter != null }
        assertEquals(expect(today), totals(a))
        // With no leader links the fold control is hidden.
        assertEquals(View.GONE, a.binding.zhedie.visibility)
        val shown = a.binding.run { listOf(hujiao, jietong, zongshichang) }
        Stats.period(a.binding.benzhouw, shown, expect(today.with(DayOfWeek.MONDAY)))
        Stats.period(a.binding.benyuew, shown, expect(today.withDayOfMonth(1)))
        val mine = calls.filter { it.first >= today.withDayOfMonth(1) }
        // Read after the month tab: all of 0001's calls since the 1st last over 0 s, so the call
        // and connected counts are equal.
        assertEquals(listOf("用户0001", "${mine.size}", "${mine.size}", "${mine.sumOf { it.second }}"), Stats.rows(a.binding.list, *cols)[0])
        Stats.period(a.binding.benriw, shown, expect(today))
    }
}
