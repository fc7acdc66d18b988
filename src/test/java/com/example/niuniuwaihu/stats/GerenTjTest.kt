/*
 * Checks the personal call statistics screen against the test backend in China time. setUp clears
 * the server and switches the JVM's default zone, and tearDown restores it. Calls are recorded
 * with Stats.call and can be backdated. The screen is opened with an appuser_id, either from own()
 * or from Wode's click, and every check waits with Backend.waitFor because views fill from
 * asynchronous replies. own() reads the session from MMKV, so it must run after Stats.caller has
 * logged in and before any second login ends that session.
 */
package com.example.niuniuwaihu.stats

import android.content.Intent
import android.view.View
import com.example.niuniuwaihu.Activity.GerenTJ
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.R
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.util.TimeZone

/** GerenTJ, the personal call statistics: profile, totals per period, per-day rows for a picked range. */
@RunWith(RobolectricTestRunner::class)
class GerenTjTest {
    private val phone = "13800000001"
    /**
     * The default zone the JVM had before chinaTime replaced it.
     */
    private lateinit var zone: TimeZone

    @Before
    fun setUp() {
        Backend.server.reset()
        zone = Stats.chinaTime()
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    /**
     * setup() runs create, start and resume, so the screen has already sent its requests when this
     * returns.
     */
    private fun open(intent: Intent): GerenTJ =
        Robolectric.buildActivity(GerenTJ::class.java, intent).setup().get()

    /** The intent Wode sends for oneself: the appuser_id getU gives. */
    private fun own(): Intent = Intent(RuntimeEnvironment.getApplication(), GerenTJ::class.java).putExtra("appuser_id",
        Backend.post("/niuniuapp/appuser/getU", "session_id" to MMKV.defaultMMKV().decodeString("session_id")!!)
            .getJSONObject("data").getString("appuser_id"))

    /**
     * Calls made, connected calls and total seconds, in that order, matching what expect builds.
     */
    private fun figures(a: GerenTJ) = listOf(a.binding.hujiao, a.binding.jietong, a.binding.zongshichang).map { it.text.toString() }

    @Test
    fun profileFromWode() {
        val session = Stats.caller(phone)
        val (main, wode) = Stats.wode(phone)
        // The geren entry on Wode starts GerenTJ from MainActivity, so the intent is read from
        // main.
        wode.findViewById<View>(R.id.geren).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(GerenTJ::class.java.name, intent.component!!.className)

        val a = open(intent)
        // "--" is the name until getU answers.
        Backend.waitFor { a.binding.name.text.toString() != "--" }
        val me = Backend.post("/niuniuapp/appuser/getU", "session_id" to session).getJSONObject("data")
        // The backend's default name for 13800000001.
        assertEquals("用户0001", a.binding.name.text.toString())
        assertEquals(phone, a.binding.phone.text.toString())
        assertEquals("剩余分钟数 : " + me.getInt("yu_time"), a.binding.fenzhong.text.toString())
        assertEquals("套餐到期时间 : " + me.getString("end_time"), a.binding.time.text.toString())
    }

    /** benriw / benzhouw / benyuew: today, since Monday, since the 1st; older calls count in none. */
    @Test
    fun totalsPerPeriod() {
        val session = Stats.caller(phone)
        val today = Stats.today()
        // Worked case on a Wednesday the 15th: today gives [2, 1, 30], the week adds Monday's 25
        // for [3, 2, 55], and the month adds the 1st's 10 for [4, 3, 65]. The 40-day-old call
        // falls before every period. On a Monday or the 1st those calls fall on today, which
        // expect handles by filtering by date.
        val calls = listOf(today to 30, today to 0, today.with(DayOfWeek.MONDAY) to 25,
            today.withDayOfMonth(1) to 10, today.minusDays(40) to 50)
        // Each call gets its own called number, since backdating finds a call by caller and called
        // number.
        calls.forEachIndexed { i, (day, s) -> Stats.call(phone, session, "1390000000$i", s, day) }
        fun expect(from: java.time.LocalDate) = calls.filter { it.first >= from }.let { c ->
            listOf(c.size, c.count { it.second > 0 }, c.sumOf { it.second }).map { it.toString() } }

        val a = open(own())
        // The day totals show first, without any tab tapped.
        Backend.waitFor { figures(a) == expect(today) }
        val shown = a.binding.run { listOf(hujiao, jietong, zongshichang) }
        Stats.period(a.binding.benzhouw, shown, expect(today.with(DayOfWeek.MONDAY)))
        // After its tab is tapped, benzhou is shown; after switching back to the day tab, benyue
        // is hidden.
        assertEquals(View.VISIBLE, a.binding.benzhou.visibility)
        Stats.period(a.binding.benyuew, shown, expect(today.withDayOfMonth(1)))
        Stats.period(a.binding.benriw, shown, expect(today))
        assertEquals(View.GONE, a.binding.benyue.visibility)
    }

    /** The list starts on today alone; the picker's range (3 days each side until one is picked) gives a row a day. */
    @Test
    fun perDayRowsForPickedRange() {
        val session = Stats.caller(phone)
        val today = Stats.today()
        // Worked data: today one 30 s call; two days ago a 25 s call and an unanswered one.
        Stats.call(phone, session, "13900000001", 30)
        Stats.call(phone, session, "13900000002", 25, today.minusDays(2))
        Stats.call(phone, session, "13900000003", 0, today.minusDays(2))
        val a = open(own())
        val list = a.binding.recyclerView
        val cols = intArrayOf(R.id.time, R.id.hujiao, R.id.jietong, R.id.tongguolv, R.id.zongshichang, R.id.juntonghua, R.id.youxiao)
        Backend.waitFor { list.adapter != null }
        Backend.waitFor { a.binding.hujiao.text.toString() == "1" }
        // Worked: rate 1 connected / 1 call = 100.00%, average 30 / 1 = 30, and one call is over
        // 20 s.
        assertEquals(listOf("100.00%", "30", "1"), listOf(a.binding.jietonglv, a.binding.junshichang, a.binding.youxiao).map { it.text.toString() })
        // The range starts as today to today, giving a single row.
        assertEquals("${today}至${today}", a.binding.riqitext.text.toString())
        assertEquals(listOf(listOf("$today", "呼出量：1", "接通量：1", "接通率：100.00%", "通话总时长：30", "平均通话时长：30", "有效通话(>20秒)：1")), Stats.rows(list, *cols))

        a.binding.riqi.performClick()
        val picker = ShadowDialog.getLatestDialog() as CalendarPicker
        // The screen installs a new adapter after a range is picked, so the old one is kept to
        // spot the change.
        val old = list.adapter
        picker.okView.performClick()
        Backend.waitFor { list.adapter !== old }
        assertEquals("${today.minusDays(3)}至${today.plusDays(3)}", a.binding.riqitext.text.toString())
        val rows = Stats.rows(list, *cols)
        assertEquals((-3L..3L).map { today.plusDays(it).toString() }, rows.map { it[0] })
        // Worked: two days back there are 2 calls, 1 connected, so 50.00%. The average is 25 / 1
        // connected, not 25 / 2 calls, and 25 > 20 makes one valid call.
        assertEquals(listOf("${today.minusDays(2)}", "呼出量：2", "接通量：1", "接通率：50.00%", "通话总时长：25", "平均通话时长：25",
            "有效通话(>20秒)：1"), rows[1])
        // A day without calls still gets a row, with zeros.
        assertEquals("呼出量：0", rows[2][1])
    }

    /** A session ended elsewhere: the totals call answers 203 and the screen forces the user offline. */
    @Test
    fun endedSessionForcesOffline() {
        Stats.caller(phone)
        val intent = own()
        // This second login ends the session own() has just used, so the screen's next request is
        // refused.
        Backend.post("/niuniuapp/appuser/login", "phone" to phone, "password" to "123456")
        open(intent)
        Backend.waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("您的账号已在别处登录，如不是您本人操作，请及时修改密码",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // Forcing the user offline removes session_id from MMKV.
        assertNull(MMKV.defaultMMKV().decodeString("session_id"))
    }
}
