/*
 * Tests MainActivity's bottom navigation and the version check made at start. Each test resets the
 * server, clears the recorded update URL and removes the stored session. settle drains the main
 * looper forty times with short sleeps, so that background replies can land. The version test
 * builds the activity three times under different server configs, and the stale session shows
 * whether the session check ran.
 */
package com.example.niuniuwaihu.pay

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.example.niuniuwaihu.Activity.MainActivity
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.Frag.Daihu
import com.example.niuniuwaihu.Frag.Jilu
import com.example.niuniuwaihu.Frag.Kehuf
import com.example.niuniuwaihu.Frag.Shouye
import com.example.niuniuwaihu.Frag.Wode
import com.example.niuniuwaihu.R
import com.tencent.mmkv.MMKV
import com.xuexiang.xupdate.UpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** MainActivity: the five tabs and the start's version check (update, else the session check). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() {
        Backend.server.reset()
        UpdateManager.lastUpdateUrl = null
        MMKV.defaultMMKV().removeValueForKey("session_id")
    }

    /**
     * Forty rounds of 25 ms sleeps give background calls about a second to post back before
     * asserts.
     */
    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    @Test
    fun bottomNavigationSwitchesTabs() {
        Backend.login("13800000019")
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = a.findViewById<ViewPager2>(R.id.view_pager)
        val tabs = listOf(R.id.navigation_daihu to Daihu::class.java, R.id.navigation_jilu to Jilu::class.java,
            R.id.navigation_kehu to Kehuf::class.java, R.id.navigation_wode to Wode::class.java, R.id.navigation_bohao to Shouye::class.java)
        for ((i, tab) in tabs.withIndex()) {
            a.findViewById<View>(tab.first).performClick()
            settle()
            // Clicking the tabs in this order moves the pager to pages 1, 2, 3, 4 and then 0, so
            // the last tab is page 0.
            assertEquals((i + 1) % 5, pager.currentItem)
            assertTrue(a.supportFragmentManager.fragments.any { tab.second.isInstance(it) && it.isResumed })
        }
    }

    /** A newer VersionCode starts the update (and skips the session check); the same one checks the session; UpdateStatus 0 does neither. */
    @Test
    fun versionConfigDecidesUpdateOrSessionCheck() {
        MMKV.defaultMMKV().encode("session_id", "stale")
        Backend.server.setAndroidVersion(1, 2, "1.1")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Backend.waitFor { UpdateManager.lastUpdateUrl != null }
        assertEquals(Backend.server.baseUrl + "/niuniuapp/config/android", UpdateManager.lastUpdateUrl)
        settle()
        // The session is unchanged, which shows that the update path skipped the session check.
        assertEquals("stale", MMKV.defaultMMKV().decodeString("session_id"))

        UpdateManager.lastUpdateUrl = null
        // The first value 0 starts no update and no session check.
        Backend.server.setAndroidVersion(0, 2, "1.1")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        assertNull(UpdateManager.lastUpdateUrl)
        assertEquals("stale", MMKV.defaultMMKV().decodeString("session_id"))

        Backend.server.setAndroidVersion(1, 1, "1.0")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The session check runs in the background, so the test waits for it to clear the stale
        // session. The prompt is read only after the looper has been drained.
        Backend.waitFor { MMKV.defaultMMKV().decodeString("session_id") == null }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(UpdateManager.lastUpdateUrl)
        assertEquals("您的账号已在别处登录，如不是您本人操作，请及时修改密码",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
