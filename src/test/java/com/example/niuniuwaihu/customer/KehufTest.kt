/*
 * Checks the customer tab of the main screen against a fake backend. Each test starts with a reset
 * server and a fresh login, and the session is kept for seeding customers. openTab builds
 * MainActivity, selects the customer item in the bottom navigation and captures the Kehuf
 * fragment's binding. click presses a view, drains the main looper and returns the next started
 * intent, which lets each test check where a tile leads. answerLocation plays the location
 * permission exchange that the map button starts.
 */
package com.example.niuniuwaihu.customer

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.example.niuniuwaihu.Activity.DituSJ
import com.example.niuniuwaihu.Activity.Duanxin
import com.example.niuniuwaihu.Activity.Kehu
import com.example.niuniuwaihu.Activity.Kehuadd
import com.example.niuniuwaihu.Activity.MainActivity
import com.example.niuniuwaihu.Activity.Taocan
import com.example.niuniuwaihu.Activity.Yijian
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.Frag.Kehuf
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityMainBinding
import com.example.niuniuwaihu.databinding.FragmentKehufBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The customer tab: statistics and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class KehufTest {
    /**
     * Session from the login in reset; the statistics test seeds customers with it.
     */
    private lateinit var session: String
    private lateinit var main: MainActivity
    /**
     * Binding of the Kehuf fragment found by openTab; it is only valid after openTab.
     */
    private lateinit var b: FragmentKehufBinding

    /**
     * Clearing the server first keeps customers from earlier tests out of the counts.
     */
    @Before fun reset() {
        Backend.server.reset()
        session = Backend.login("13800000001")
    }

    /** Starts the app's main screen and switches to the customer tab with the bottom navigation. */
    private fun openTab() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.binding as ActivityMainBinding).bottomNavigation.selectedItemId = R.id.navigation_kehu
        // The tab switch posts its fragment work to the main looper, so the looper must be drained
        // before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        b = (main.supportFragmentManager.fragments.first { it is Kehuf } as Kehuf).binding
    }

    /**
     * Takes the started intent off the shadow queue, so a second call returns only intents started
     * later, or null if nothing new was started.
     */
    private fun click(v: View): android.content.Intent? {
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun statistics() {
        addCustomer(session, "张三", "13900000001", "1")
        val id = addCustomer(session, "李四", "13900000002", "2")
        // Moves the second customer from status 2 to 5 with a follow-up, which gives the counts of
        // one follow-up today and one deal today.
        Backend.post("/niuniuapp/customer/up", "session_id" to session, "customer_id" to id, "content" to "成交", "status" to "5")
        openTab()
        // The figures load asynchronously, so the test waits for the total to read 2 before it
        // checks the other texts.
        Backend.waitFor { b.zongshu.text.toString() == "2" }
        assertEquals("今日更进：1", b.rigengjin.text.toString())
        assertEquals("今日成交：1", b.richengjiao.text.toString())
        // After the update, one customer is left in the first bucket and one is in the fifth, so
        // the counts read 1, 0, 0, 1.
        assertEquals(listOf("1个", "0个", "0个", "1个"), listOf(b.dgj, b.gjz, b.yyx, b.ycj).map { it.text.toString() })
    }

    @Test
    fun tilesOpenStatusLists() {
        openTab()
        val keys = listOf(b.daigen, b.genjinz, b.youyix, b.yichengj).map { tile ->
            click(tile)!!.also { assertEquals(Kehu::class.java.name, it.component!!.className) }.getStringExtra("key")
        }
        // The four tiles open Kehu with keys 1, 2, 4 and 5, which are the same status values the
        // server counts use.
        assertEquals(listOf("1", "2", "4", "5"), keys)
    }

    @Test
    fun addOpensKehuaddWithoutExtras() {
        openTab()
        val intent = click(b.add)!!
        assertEquals(Kehuadd::class.java.name, intent.component!!.className)
        assertNull(intent.extras)
    }

    /** Presses "ditu" without the location permission and answers the request with [grant]. */
    private fun answerLocation(grant: Boolean) {
        // The request is started and answered for fine location only.
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        click(b.ditu)
        // A dialog has to be showing before the permission answer arrives, and it has to close
        // after the answer.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The shadow application is granted the permission first, so later checks in the same test
        // find it already held.
        if (grant) shadowOf(main.application).grantPermissions(*perms)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The request code is read back from the last request so that the activity matches this
        // answer to its own request.
        main.onRequestPermissionsResult(shadowOf(main).lastRequestedPermission.requestCode, perms, intArrayOf(result))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun mapsAskLocationThenOpenDituSJ() {
        openTab()
        answerLocation(true)
        assertEquals(DituSJ::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // granted already: straight on
        assertEquals(DituSJ::class.java.name, click(b.ditu)!!.component!!.className)
    }

    @Test
    fun mapsLocationDenied() {
        openTab()
        // With rationale true, a denial counts as a one-off: a toast appears and nothing is
        // started.
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        answerLocation(false)
        assertEquals("获取定位权限失败", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
        // denied for good: the settings page
        openTab()
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false)
        answerLocation(false)
        assertEquals("被永久拒绝授权，请手动授予定位权限", ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun dataPackageOpensTaocanKey2() {
        openTab()
        val intent = click(b.taocan)!!
        assertEquals(Taocan::class.java.name, intent.component!!.className)
        assertEquals("2", intent.getStringExtra("key"))
    }

    @Test
    fun bulkSmsOpensDuanxin() {
        openTab()
        assertEquals(Duanxin::class.java.name, click(b.duanxin)!!.component!!.className)
    }

    @Test
    fun feedbackOpensYijian() {
        openTab()
        assertEquals(Yijian::class.java.name, click(b.fankui)!!.component!!.className)
    }
}
