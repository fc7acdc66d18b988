/*
 * Drives the app under Robolectric from its main screen on, and reads or changes the server
 * directly, so tests share one way to wait, tap and check. Nearly every UI helper acts and then
 * idles the main looper, so work the app posted has run before the test looks. `until` is the
 * polling loop the waits share: each round moves the looper's clock 100 ms, and it fails after 20
 * s naming the latest toast. The server helpers post through Backend with a session from `user`,
 * so `user` comes first. `answered` is the only state kept between calls: it lets `answer` skip a
 * permission request it already handled.
 */
package com.example.niuniuwaihu.calling

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.niuniuwaihu.Activity.MainActivity
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yanzhenjie.recyclerview.SwipeMenuView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.json.JSONObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The app from its main screen on (where Login leaves a signed-in user), and the test's own look at the server. */
object Ui {
    /**
     * The number `user` signs in as; `call` also ends its calls on the server under this number.
     */
    const val ME = "13900000001"
    /**
     * Bottom navigation item ids indexed by tab position; a position outside 0..2 throws before
     * anything waits.
     */
    private val tabs = intArrayOf(R.id.navigation_bohao, R.id.navigation_daihu, R.id.navigation_jilu)
    /**
     * A getter, not a stored value, so it always reads the application of the running test.
     */
    val app: Context get() = RuntimeEnvironment.getApplication()

    /** Signed in as [ME]; [qualified]: real name approved and a calling package paid. Answers the session. */
    fun user(qualified: Boolean = true): String = Backend.login(ME).also { if (qualified) Backend.qualify(ME, it) }

    /** MainActivity switched by its bottom navigation to tab [position] (0 dial pad, 1 to-call, 2 records). */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> tab(position: Int): Pair<MainActivity, F> {
        // setup() takes the activity through create, start and resume before the tab is switched.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId runs the navigation listener just as a tap would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = tabs[position]
        var f: Fragment? = null
        // For position 1 the lookup is by tag "f1"; the fragment counts as ready only once it is
        // resumed.
        until { f = activity.supportFragmentManager.findFragmentByTag("f$position"); f?.isResumed == true }
        // The cast is unchecked, so a wrong F only fails where the caller uses the fragment.
        return activity to f as F
    }

    /**
     * Like Backend.waitFor, but the main looper's clock runs too (the app's delayed dialogs); a timeout names the
     * latest toast, which tells what the app answered instead.
     */
    fun until(done: () -> Boolean) {
        // The deadline uses wall-clock time, so time the looper skips ahead does not use it up.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; latest toast: " + ShadowToast.getTextOfLatestToast())
            // idleFor moves the paused looper clock forward and runs whatever falls due, such as
            // postDelayed dialogs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The short real sleep lets other threads, such as server replies, make progress
            // between checks.
            Thread.sleep(20)
        }
    }

    /**
     * showedToast looks at every toast shown so far, not just the latest, so a later toast does
     * not hide this one.
     */
    fun toast(text: String) = until { ShadowToast.showedToast(text) }

    /** The dialog on top, once shown. */
    fun dialog(): AlertDialog {
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Read again after the wait, because the lambda only checks the dialog and does not keep
        // it.
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    val AlertDialog.text: String get() = shadowOf(this).message.toString()

    fun AlertDialog.press(which: Int) {
        // For example, AlertDialog.BUTTON_POSITIVE (-1) clicks OK; the idle then runs whatever the
        // listener posted.
        getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next activity started from [activity] (or the app), waiting for it; the platform's permission prompts aside. */
    fun next(activity: Activity): Intent {
        var i: Intent? = null
        // nextStartedActivity takes the intent off the queue, so each permission-request intent
        // seen here is dropped for good.
        until { i = shadowOf(activity).nextStartedActivity; i != null && i!!.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        return i!!
    }

    fun <A : Activity> start(type: Class<A>, intent: Intent): A = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * The last PermissionsRequest answered, compared by identity, so the same request is never
     * answered twice.
     */
    private var answered: Any? = null

    /** Answers a permission request the app made (after the test granted or denied it). */
    fun answer(activity: Activity, granted: Boolean) {
        // Waits for a request object other than the last one answered, i.e. one the app has made
        // since.
        until { shadowOf(activity).lastRequestedPermission.let { it != null && it !== answered } }
        val r = shadowOf(activity).lastRequestedPermission
        answered = r
        // Granted before the callback runs, so a permission check inside the callback already sees
        // the grant.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*r.requestedPermissions)
        // Every permission gets 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED), all the same.
        activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions,
            IntArray(r.requestedPermissions.size) { if (granted) 0 else -1 })
        // the platform's dispatch clears this (one request at a time); the direct call above does not
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps item [position] of the popup list on top (Daihu's 导入 menu). */
    fun popup(position: Int) {
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView).performItemClick(null, position, 0)
        // The popup's content is a ListView; performItemClick with no view and id 0 still calls
        // its item listener.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user pulls the list up: the layout hands its load-more listener (the app's) the layout. */
    fun pullUp(r: SmartRefreshLayout) {
        (ReflectionHelpers.getField<Any>(r, "mLoadMoreListener") as OnLoadMoreListener).onLoadMore(r)
        // Reflection skips the drag gesture: the listener runs at once, then the idle lets its
        // reply handling run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Both must hold at once: the adapter reports `count` rows and row 0 already has a view
     * holder, so the list has been laid out.
     */
    fun rows(rv: RecyclerView, count: Int) = until { rv.adapter?.itemCount == count && rv.findViewHolderForAdapterPosition(0) != null }

    fun <H> row(rv: RecyclerView, position: Int): H {
        // The cast to H is unchecked; a wrong holder type fails at the caller.
        until { rv.findViewHolderForAdapterPosition(position) != null }
        @Suppress("UNCHECKED_CAST")
        return rv.findViewHolderForAdapterPosition(position) as H
    }

    /** Taps the swipe menu's 删除 of row [position]. */
    fun swipeDelete(rv: RecyclerView, position: Int) {
        // Depth-first search of the row's views: the first SwipeMenuView that has children gives
        // its first child, the first menu button.
        fun item(v: View): View? = when {
            v is SwipeMenuView && v.childCount > 0 -> v.getChildAt(0)
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { item(v.getChildAt(it)) }
            else -> null
        }
        // The !! throws if the row is not bound or has no menu button.
        item(rv.findViewHolderForAdapterPosition(position)!!.itemView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the first item of the primary clip as text, or null when there is none; setting
     * replaces the clip with plain text labelled "t".
     */
    var clipboard: String?
        get() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()
        set(v) = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("t", v))

    /** Adds to-call rows (name to phone) with the test's own post. */
    fun addWaits(session: String, vararg rows: Pair<String, String>) = Backend.post("/niuniuapp/waitroster/batchwait",
        "session_id" to session, "pending_tel" to rows.joinToString(",", "[", "]") { "{name:\"${it.first}\",phone:\"${it.second}\"}" })

    /** The server's to-call list, first page: "tel title" each. */
    fun waits(session: String): List<String> = Backend.post("/niuniuapp/waitroster/list", "session_id" to session, "page" to "1")
        .getJSONArray("data").let { a -> (0 until a.length()).map { a.getJSONObject(it).run { getString("tel") + " " + getString("title") } } }

    /** A call of the test's own (record/phonecall), ended after [seconds] (0 = not connected). */
    fun call(session: String, phone: String, seconds: Int): JSONObject =
        Backend.post("/niuniuapp/record/phonecall", "session_id" to session, "phone" to phone)
            .also { Backend.server.finishCall(ME, phone, seconds) }

    /** The phone's contacts, as the contacts provider serves them: name to numbers. */
    fun contacts(vararg people: Pair<String?, List<String>>) {
        // Registers under the contacts authority, so the app's contact queries reach this
        // provider.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, where: String?, a: Array<String>?, o: String?) =
                if (uri.pathSegments[0] == "contacts") {
                    MatrixCursor(arrayOf("_id", "display_name", "has_phone_number")).apply {
                        people.forEachIndexed { i, (name, numbers) -> addRow(arrayOf(i + 1, name, numbers.size)) }
                    }
                } else {
                    MatrixCursor(arrayOf("data1")).apply {
                        // A phone query: the text after "=" in the selection is the contact _id,
                        // so "contact_id = 2" answers the second person's numbers; a null
                        // selection throws.
                        people[where!!.substringAfter("=").trim().toInt() - 1].second.forEach { addRow(arrayOf(it)) }
                    }
                }
            // The app only reads contacts, so the other operations do nothing and answer null or
            // 0.
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
    }
}
