/*
 * Helpers shared by the statistics tests for making users and calls on the test backend and for
 * reading laid-out lists. Users come from Backend.login. call() posts a phonecall, then has the
 * server backdate it if needed and finish it with a duration. List reading goes through rows(),
 * which must run before row(), since only laid-out positions have view holders.
 */
package com.example.niuniuwaihu.stats

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.niuniuwaihu.Activity.MainActivity
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.Frag.Wode
import com.example.niuniuwaihu.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.TimeZone

/** Setup shared by the statistics tests. */
internal object Stats {
    val ZONE: ZoneId = ZoneId.of("Asia/Shanghai")
    /**
     * Today in the backend's zone, so it names the same day the server stamps on new calls.
     */
    fun today(): LocalDate = LocalDate.now(ZONE)

    /** The phone runs on the backend's clock zone (a phone in China), so "today" is the same day on both sides. */
    fun chinaTime(): TimeZone = TimeZone.getDefault().also { TimeZone.setDefault(TimeZone.getTimeZone(ZONE)) }

    /** A logged-in user who may dial (the session is the app's). */
    fun caller(phone: String): String = Backend.login(phone).also { Backend.qualify(phone, it) }

    /** A call of [phone]'s own post to record/phonecall, made on [day], that lasted [seconds] (0 = not connected). */
    fun call(phone: String, session: String, called: String, seconds: Int, day: LocalDate = today()) {
        Backend.post("/niuniuapp/record/phonecall", "session_id" to session, "phone" to called)
        // A call is found by caller and called number, so calls in one test need distinct called
        // numbers to be backdated one by one.
        if (day != today()) Backend.server.backdateCall(phone, called, day.toString())
        // 0 seconds makes a call that was not connected.
        Backend.server.finishCall(phone, called, seconds)
    }

    /** A user of company [login] (password "pw") making calls of [seconds] today; answers the session. */
    fun member(phone: String, login: String, vararg seconds: Int): String = Backend.login(phone).also { s ->
        Backend.post("/niuniuapp/appuser/bindingcompany", "session_id" to s, "login_name" to login, "password" to "pw")
        // Only a member who will call is qualified to dial.
        if (seconds.isNotEmpty()) Backend.qualify(phone, s)
        // Called numbers run 13900000000, 13900000001 and so on per member.
        seconds.forEachIndexed { i, t -> call(phone, s, "1390000000$i", t) }
    }

    /** Lays the list out tall enough for all its rows (after any row animation) and answers each row's texts by view id. */
    fun rows(list: RecyclerView, vararg ids: Int): List<List<String>> {
        // Two passes: rows added or animated during the first idle get laid out and bound on the
        // second.
        repeat(2) {
            // An exact 4000 px height gives room for all rows the tests create; rows below it
            // would get no holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Every adapter position is read, so one the layout skipped makes row() fail.
        return (0 until list.adapter!!.itemCount).map { i -> ids.map { text(row(list, i), it) } }
    }

    /**
     * Taps the period [tab] and waits for [figures] (the screen's calls, connected and seconds) to read [expected];
     * they are blanked first, as on a Monday or the 1st two periods can agree.
     */
    fun period(tab: View, figures: List<TextView>, expected: List<String>) {
        figures.forEach { it.text = "" }
        tab.performClick()
        Backend.waitFor { figures.map { it.text.toString() } == expected }
    }

    /** The row view at adapter position [i] (after [rows] laid the list out). */
    fun row(list: RecyclerView, i: Int): View = list.findViewHolderForAdapterPosition(i)!!.itemView

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    /** MainActivity switched to the Wode tab by its bottom navigation, Wode's getU for [phone] shown; answers Wode's view. */
    fun wode(phone: String): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_wode
        // Looked up again on each call, because the fragment and its view appear only after the
        // tab switch is processed.
        val wode = { main.supportFragmentManager.fragments.firstOrNull { it is Wode }?.view }
        // The login line ends with the phone only once Wode's getU has answered.
        Backend.waitFor { wode()?.let { text(it, R.id.denglu).endsWith(phone) } == true }
        return main to wode()!!
    }
}
