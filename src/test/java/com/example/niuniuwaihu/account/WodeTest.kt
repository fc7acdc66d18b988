/*
 * Tests the Wode tab inside MainActivity against the reset test server. openTab() builds
 * MainActivity, selects the tab and drains the main looper so the fragment transaction runs. It
 * then waits until the login number has replaced its placeholder, which marks that the profile has
 * arrived. The controller is kept in a field so that a test can pause and resume the activity and
 * watch the tab refresh. Values the fragment keeps privately, such as pc_url, are read through
 * reflection.
 */
package com.example.niuniuwaihu.account

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import com.example.niuniuwaihu.Activity.Bangd
import com.example.niuniuwaihu.Activity.GerenTJ
import com.example.niuniuwaihu.Activity.GerenXinxi
import com.example.niuniuwaihu.Activity.Jiaocheng
import com.example.niuniuwaihu.Activity.Lianxi
import com.example.niuniuwaihu.Activity.MainActivity
import com.example.niuniuwaihu.Activity.QiyeTj
import com.example.niuniuwaihu.Activity.Shezhi
import com.example.niuniuwaihu.Activity.Shiming
import com.example.niuniuwaihu.Activity.Taocan
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.Frag.Wode
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityMainBinding
import com.example.niuniuwaihu.databinding.FragmentWodeBinding
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** The Wode tab: profile and usage, PC address, caller number, the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class WodeTest {
    @Before fun reset() = Backend.server.reset()

    private lateinit var controller: ActivityController<MainActivity>

    private fun openTab(): Pair<MainActivity, FragmentWodeBinding> {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        (main.binding as ActivityMainBinding).bottomNavigation.selectedItemId = R.id.navigation_wode
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is looked up by type among those the activity's manager holds, and its
        // binding is read directly.
        val b = (main.supportFragmentManager.fragments.first { it is Wode } as Wode).binding
        Backend.waitFor { b.denglu.text.toString() != "登录号码:--" }
        return main to b
    }

    @Test
    fun profileAndUsage() {
        val s = Backend.login("13800000001")
        val (_, b) = openTab()
        assertEquals("登录号码:13800000001", b.denglu.text.toString())
        // A fresh account shows 0/0 for today's use, 0 remaining and no package.
        assertEquals("0/0", b.jinri.text.toString())
        assertEquals("0", b.shengyu.text.toString())
        assertEquals("套餐到期时间：未购买", b.taocan.text.toString())
        // a package bought meanwhile shows on the next resume
        Backend.qualify("13800000001", s)
        val me = Backend.post("/niuniuapp/appuser/getU", "session_id" to s).getJSONObject("data")
        // Pausing and resuming makes the tab ask again, so a package bought after the first load
        // now shows its end_time and yu_time.
        controller.pause().resume()
        Backend.waitFor { b.taocan.text.toString() == "套餐到期时间:" + me.getString("end_time") }
        assertEquals(me.getString("yu_time"), b.shengyu.text.toString())
    }

    @Test
    fun pcAddressShownAndCopied() {
        Backend.login("13800000001")
        val (main, b) = openTab()
        // the address comes with the config, which may answer after the profile
        val wode = main.supportFragmentManager.fragments.first { it is Wode }
        // pc_url is filled from the config answer, which can arrive after the profile, so waiting
        // on the login number alone would be too early.
        Backend.waitFor { ReflectionHelpers.getField<String>(wode, "pc_url").isNotEmpty() }
        b.diannan.performClick()
        // The dialog shows the address, the base address plus /pc, and its button copies that
        // address.
        assertEquals(Backend.server.baseUrl + "/pc", shadowOf(dialog()).message.toString())
        press()
        val clip = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(Backend.server.baseUrl + "/pc", clip.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changeCallerNumber() {
        Backend.login("13800000001")
        val (_, b) = openTab()
        b.qiehuan.performClick()
        (dialog() as com.afollestad.materialdialogs.MaterialDialog).inputEditText!!.setText("02112345678")
        press()
        // The caller number is saved through the server and then shown with its label.
        Backend.waitFor { b.zhujiao.text.toString() == "主叫号码:02112345678" }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun opensItsScreens() {
        val id = Backend.post("/niuniuapp/appuser/getU", "session_id" to Backend.login("13800000001"))
            .getJSONObject("data").getString("appuser_id")
        val (main, b) = openTab()
        // Each view's click is read back as the class it started. geren must also pass the
        // account's appuser_id, taken from getU above.
        val opened = listOf(b.xinxi, b.imageView2, b.shiming, b.shezhi, b.jiaocheng, b.lianxi, b.geren, b.goumai, b.buy).map {
            it.performClick()
            next(main).also { i -> if (it == b.geren) assertEquals(id, i.getStringExtra("appuser_id")) }.component!!.className
        }
        // Two views lead to GerenXinxi and two lead to Taocan, so the list is compared in click
        // order.
        assertEquals(listOf(GerenXinxi::class, GerenXinxi::class, Shiming::class, Shezhi::class, Jiaocheng::class,
            Lianxi::class, GerenTJ::class, Taocan::class, Taocan::class).map { it.java.name }, opened)
        // not bound to a company: the prompt leads to Bangd
        b.qiye.performClick()
        press()
        assertEquals(Bangd::class.java.name, next(main).component!!.className)
    }

    @Test
    fun companyStatisticsWhenBound() {
        val s = Backend.login("13800000001")
        Backend.server.addCompany("corp", "pw", "某公司")
        // Binding through the API before the tab opens makes the same row open QiyeTj directly.
        Backend.post("/niuniuapp/appuser/bindingcompany", "session_id" to s, "login_name" to "corp", "password" to "pw")
        val (main, b) = openTab()
        b.qiye.performClick()
        assertEquals(QiyeTj::class.java.name, next(main).component!!.className)
    }
}
