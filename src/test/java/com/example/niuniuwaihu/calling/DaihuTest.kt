/*
 * Robolectric tests that open Daihu as tab 1 and drive its to-call list. They cover paging with
 * pull-to-refresh and load more, calling a row and the dialog that follows, swipe and clear-all
 * deletion, the four import routes reached through the daoru popup, the swipe hint, and the
 * permission, real-name, package and session checks that come before a call. Each test signs up
 * with Ui.user, seeds rows with Ui.addWaits, and then checks both the widgets and what the server
 * holds, read back through Ui.waits or Backend.post. The MMKV key session_id is shared state that
 * a test overwrites to make the server refuse requests, so it must be restored before any later
 * step that expects success.
 */
package com.example.niuniuwaihu.calling

import android.Manifest.permission.CALL_PHONE
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.niuniuwaihu.Activity.Kehuadd
import com.example.niuniuwaihu.Activity.Shib
import com.example.niuniuwaihu.Activity.Shiming
import com.example.niuniuwaihu.Activity.Tongxunlu
import com.example.niuniuwaihu.Activity.Zhant
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.Frag.Daihu
import com.example.niuniuwaihu.calling.Ui.press
import com.example.niuniuwaihu.calling.Ui.text
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.example.niuniuwaihu.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class DaihuTest {
    @Before
    fun setUp() {
        // Runs before every test, so each test starts from the server's reset state instead of the
        // rows, records and accounts an earlier test left behind.
        Backend.server.reset()
        Backend.forgetFileRoots()
    }

    /**
     * Reflective handle on SmartRefreshLayout's private mFooterNoMoreData flag, made accessible so
     * that loading can be waited on until the footer has switched to its no-more-data state.
     */
    private val noMore = SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }
    /**
     * These shorthands hand the fragment's recyclerView to Ui.rows and Ui.row, and row returns the
     * holder's bind so a test can reach its views directly.
     */
    private fun Daihu.shown(n: Int) = Ui.rows(binding.recyclerView, n)
    private fun Daihu.row(i: Int) = Ui.row<Daihu.MyViewHolder>(binding.recyclerView, i).bind

    @Test
    fun listPullToRefreshAndLoadMore() {
        val s = Ui.user(false)
        Ui.addWaits(s, "客户0" to "13800000000")
        val (a, f) = Ui.tab<Daihu>(1)
        f.shown(1)
        // Eleven more rows, numbered 13800000001 to 13800000011 by the %04d format, arrive after
        // the first load, so the list holds them only after a refresh. With the first row that
        // makes 12: a full first page of 10 and a second page of 2.
        Ui.addWaits(s, *Array(11) { "客户${it + 1}" to "1380000%04d".format(it + 1) })
        Ui.until { f.binding.refreshLayout.autoRefresh() }
        f.shown(10)
        // Row 0 is the row seeded first, 客户0, with the smallest number.
        assertEquals("13800000000", f.row(0).number.text.toString())
        assertEquals("客户0", f.row(0).name.text.toString())
        assertEquals("号码归属地", f.row(0).guishu.text.toString())
        // refused (the session ended elsewhere): the page stays at 1
        MMKV.defaultMMKV().encode("session_id", "stale")
        Ui.pullUp(f.binding.refreshLayout)
        Ui.toast("登录已失效，请重新登录")
        assertEquals(1, f.page)
        MMKV.defaultMMKV().encode("session_id", s)
        Ui.pullUp(f.binding.refreshLayout)
        f.shown(12)
        assertEquals(2, f.page)
        // A third pull-up finds nothing beyond row 12, so the footer switches to no-more-data and
        // page stays at 2; an empty page does not advance the counter.
        Ui.pullUp(f.binding.refreshLayout)
        Ui.until { noMore.getBoolean(f.binding.refreshLayout) }
        assertEquals(2, f.page)
        assertEquals(12, f.mylist.size)
        // back on the tab (resumed), the list reloads from the first page
        val nav = a.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Switching the bottom navigation away and waiting until the fragment is no longer resumed
        // makes sure that returning to navigation_daihu goes through a real resume.
        nav.selectedItemId = R.id.navigation_jilu
        Ui.until { !f.isResumed }
        nav.selectedItemId = R.id.navigation_daihu
        // The reload drops the second page: the list goes from 12 rows back to the first 10, and
        // page is reset to 1.
        Ui.until { f.page == 1 && f.mylist.size == 10 }
    }

    @Test
    fun callRowThenAddAsCustomer() {
        // In these tests Ui.user() with no argument lets the call go out, while Ui.user(false)
        // meets the real-name dialog seen in callRowPermissionDeniedThenGate.
        val s = Ui.user()
        Ui.addWaits(s, "王五" to "13800138000")
        // Granting CALL_PHONE up front skips the explanation dialog and the permission prompt that
        // callRowPermissionDeniedThenGate goes through.
        shadowOf(Ui.app as android.app.Application).grantPermissions(CALL_PHONE)
        val (a, f) = Ui.tab<Daihu>(1)
        f.shown(1)
        f.row(0).boda.performClick()
        val call = Ui.next(a)
        assertEquals("${Intent.ACTION_CALL} tel:13800138000", "${call.action} ${call.dataString}")
        // Masking with FLAG_ACTIVITY_NEW_TASK checks only that bit, so any other flags on the call
        // intent do not affect the assertion.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, call.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        Ui.dialog().apply { assertEquals("是否要将该号码添加到客户", text) }.press(BUTTON_POSITIVE)
        val add = Ui.next(a)
        assertEquals(Kehuadd::class.java.name + " 13800138000", add.component!!.className + " " + add.getStringExtra("phone"))
        // Accepting the dialog also removes the called row, both on the server and from the
        // fragment's mylist, so the list empties once its only row is dialled.
        Ui.until { Ui.waits(s).isEmpty() && f.mylist.isEmpty() }
        // the call went out with the row's title
        val rec = Backend.post("/niuniuapp/record/list", "session_id" to s, "page" to "1").getJSONArray("data").getJSONObject(0)
        assertEquals("13800138000 王五", rec.getString("callednumber") + " " + rec.getString("title"))
    }

    @Test
    fun callRowThenDeleteIt() {
        val s = Ui.user()
        Ui.addWaits(s, "A" to "13800138000", "B" to "13800138001")
        shadowOf(Ui.app as android.app.Application).grantPermissions(CALL_PHONE)
        val (a, f) = Ui.tab<Daihu>(1)
        f.shown(2)
        // B, the second row, is called and the dialog is answered negative; only B is removed, and
        // A stays on the server. Ui.waits lists each row as its number followed by its name.
        f.row(1).boda.performClick()
        assertEquals("tel:13800138001", Ui.next(a).dataString)
        Ui.dialog().press(BUTTON_NEGATIVE)
        Ui.until { f.mylist.size == 1 }
        assertEquals(listOf("13800138000 A"), Ui.waits(s))
    }

    @Test
    fun swipeMenuDeletesRow() {
        val s = Ui.user(false)
        Ui.addWaits(s, "A" to "13800138000", "B" to "13800138001")
        val (_, f) = Ui.tab<Daihu>(1)
        f.shown(2)
        // Swiping row 0 removes A, the row seeded first, so the server keeps only B.
        Ui.swipeDelete(f.binding.recyclerView, 0)
        Ui.until { f.mylist.size == 1 }
        assertEquals(listOf("13800138001 B"), Ui.waits(s))
    }

    @Test
    fun clearAllAfterConfirm() {
        val s = Ui.user(false)
        Ui.addWaits(s, "A" to "13800138000", "B" to "13800138001")
        val (_, f) = Ui.tab<Daihu>(1)
        f.shown(2)
        // Clearing needs the confirm dialog's positive button. Afterwards the toast shows, mylist
        // empties, llEnpty becomes visible and the server holds no rows.
        f.binding.qingkong.performClick()
        Ui.dialog().apply { assertEquals("清空后数据不可恢复，确定要清空全部待呼名单吗？", text) }.press(BUTTON_POSITIVE)
        Ui.toast("清空成功")
        Ui.until { f.binding.llEnpty.visibility == View.VISIBLE && f.mylist.isEmpty() }
        assertEquals(emptyList<String>(), Ui.waits(s))
    }

    @Test
    fun importFromContacts() {
        val s = Ui.user(false)
        Ui.contacts("李四" to listOf("13800138000"))
        // READ_CONTACTS is granted so that Tongxunlu can read the single seeded contact.
        shadowOf(Ui.app as android.app.Application).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val (a, f) = Ui.tab<Daihu>(1)
        f.binding.daoru.performClick()
        Ui.popup(0)
        val open = Ui.next(a)
        assertEquals(Tongxunlu::class.java.name, open.component!!.className)
        // Robolectric does not run the activity it was asked to start, so the test builds
        // Tongxunlu itself from the same intent and imports from it there.
        val t = Ui.start(Tongxunlu::class.java, open)
        t.binding.daoru.performClick()
        Ui.until { t.isFinishing }
        // receiveResult hands Tongxunlu's result code and intent to the activity that started it,
        // after which the fragment lists the imported contact.
        shadowOf(a).receiveResult(open, shadowOf(t).resultCode, shadowOf(t).resultIntent)
        f.shown(1)
        assertEquals("李四", f.row(0).name.text.toString())
    }

    @Test
    fun pcExcelAddressIsCopied() {
        Ui.user(false)
        val (_, f) = Ui.tab<Daihu>(1)
        // Waiting for the empty view makes sure the first, empty load has finished before the
        // popup is used.
        Ui.until { f.binding.llEnpty.visibility == View.VISIBLE }
        f.binding.daoru.performClick()
        // Popup entry 1 shows the server's baseUrl plus /pc in a dialog, and the dialog's positive
        // button puts that same text on the clipboard.
        Ui.popup(1)
        Ui.dialog().apply { assertEquals(Backend.server.baseUrl + "/pc", text) }.press(BUTTON_POSITIVE)
        assertEquals(Backend.server.baseUrl + "/pc", Ui.clipboard)
    }

    @Test
    fun pasteImport() {
        val s = Ui.user(false)
        val (a, f) = Ui.tab<Daihu>(1)
        f.binding.daoru.performClick()
        Ui.popup(2)
        val open = Ui.next(a)
        assertEquals(Zhant::class.java.name, open.component!!.className)
        // The clipboard is filled before Zhant starts, and a long press on changan pastes from it.
        Ui.clipboard = "张三 13800138000"
        val z = Ui.start(Zhant::class.java, open)
        z.binding.changan.performLongClick()
        z.binding.daoru.performClick()
        Ui.until { z.isFinishing }
        shadowOf(a).receiveResult(open, shadowOf(z).resultCode, shadowOf(z).resultIntent)
        f.shown(1)
        // Only the number survives the paste: the stored row is 13800138000 with the number also
        // used as its name, and the text beside it is dropped.
        assertEquals(listOf("13800138000 13800138000"), Ui.waits(s))
    }

    /** A picture of [text], as a phone's camera or gallery would hold it. */
    private fun picture(text: String): File {
        // Headless mode lets AWT draw into an image on a machine that has no display.
        System.setProperty("java.awt.headless", "true")
        // The picture is a 900 by 200 white canvas with the text drawn in 64-point black at x 40,
        // baseline 130, so the characters fill most of the height.
        val img = BufferedImage(900, 200, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply {
            color = java.awt.Color.WHITE; fillRect(0, 0, 900, 200)
            color = java.awt.Color.BLACK; font = Font(Font.SANS_SERIF, Font.PLAIN, 64); drawString(text, 40, 130)
            dispose()
        }
        // Putting nanoTime in the file name keeps pictures from separate calls from overwriting
        // each other in cacheDir.
        return File(Ui.app.cacheDir, "pic${System.nanoTime()}.png").also { ImageIO.write(img, "png", it) }
    }

    /**
     * Opens popup entry 3 and accepts the dialog about photo and camera permission. It then clicks
     * child number item of the latest dialog's first content view, which is 0 for the album and 1
     * for the camera in the tests below. It returns only once an activity start is pending, so the
     * caller can take that start with Ui.next.
     */
    private fun openPhotoSheet(a: Activity, f: Daihu, item: Int) {
        f.binding.daoru.performClick()
        Ui.popup(3)
        Ui.dialog().apply { assertEquals("拍照导入需要授予访问设备上照片和拍照权限", text) }.press(BUTTON_POSITIVE)
        val sheet = ShadowDialog.getLatestDialog()
        ((sheet.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) as ViewGroup).getChildAt(item).performClick()
        Ui.until { shadowOf(a).peekNextStartedActivity() != null }
    }

    @Test
    fun photoImportFromAlbum() {
        val s = Ui.user(false)
        val (a, f) = Ui.tab<Daihu>(1)
        openPhotoSheet(a, f, 0)
        val pick = Ui.next(a)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // The picked image comes back as a file uri. The digits drawn in it reach Shib as a JSON
        // array in the dataList extra.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture("13812345678"))))
        val shib = Ui.next(a)
        assertEquals(Shib::class.java.name, shib.component!!.className)
        assertEquals("[\"13812345678\"]", shib.getStringExtra("dataList"))
        // Importing from Shib stores the recognised number as both the number and the name.
        Ui.start(Shib::class.java, shib).binding.daoru.performClick()
        Ui.until { Ui.waits(s) == listOf("13812345678 13812345678") }
    }

    @Test
    fun photoFromCameraWithoutNumberIsNotImported() {
        Ui.user(false)
        val (a, f) = Ui.tab<Daihu>(1)
        openPhotoSheet(a, f, 1)
        val shot = Ui.next(a)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.action)
        val out = shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // the camera writes the shot into the file behind the uri it was handed
        picture("HELLO").copyTo(File(Ui.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.lastPathSegment!!))
        // The result carries no data intent, because the shot is read from the file behind
        // EXTRA_OUTPUT.
        shadowOf(a).receiveResult(shot, Activity.RESULT_OK, null)
        // A picture with no phone number in it ends in a toast, and Shib is not opened.
        Ui.toast("未识别到手机号码")
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun swipeHintStaysDismissed() {
        Ui.user(false)
        val (_, f) = Ui.tab<Daihu>(1)
        assertEquals(View.VISIBLE, f.binding.zuohua.visibility)
        // Clicking shanchu hides zuohua and stores "1" under the MMKV key shanchu. A freshly
        // opened tab reads that key and keeps the hint hidden.
        f.binding.shanchu.performClick()
        assertEquals(View.GONE, f.binding.zuohua.visibility)
        assertEquals("1", MMKV.defaultMMKV().decodeString("shanchu"))
        assertEquals(View.GONE, Ui.tab<Daihu>(1).second.binding.zuohua.visibility)
    }

    @Test
    fun callRowPermissionDeniedThenGate() {
        val s = Ui.user(false)
        Ui.addWaits(s, "A" to "13800138000")
        val (a, f) = Ui.tab<Daihu>(1)
        f.shown(1)
        f.row(0).boda.performClick()
        // Without a CALL_PHONE grant, the first click shows the permission explanation dialog
        // before any prompt appears.
        val top = ShadowDialog.getLatestDialog()
        assertEquals("拨号权限使用说明", top.findViewById<TextView>(R.id.title).text.toString())
        // With the rationale flag true, a denial counts as a plain refusal and only shows a toast.
        shadowOf(a.packageManager).setShouldShowRequestPermissionRationale(CALL_PHONE, true)
        Ui.answer(a, false)
        Ui.toast("获取拨打电话权限失败")
        f.row(0).boda.performClick()
        // With the rationale flag false, a second denial counts as permanent: a different toast
        // appears and the app's details settings screen opens.
        shadowOf(a.packageManager).setShouldShowRequestPermissionRationale(CALL_PHONE, false)
        Ui.answer(a, false)
        Ui.toast("被永久拒绝授权，请手动授予拨打电话权限")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Ui.next(a).action)
        f.row(0).boda.performClick()
        // Even once the permission is granted, the call is stopped by the real-name dialog, whose
        // positive button opens Shiming.
        Ui.answer(a, true)
        Ui.dialog().apply { assertEquals("您还未进行实名，请实名后再进行操作", text) }.press(BUTTON_POSITIVE)
        assertEquals(Shiming::class.java.name, Ui.next(a).component!!.className)
    }

    @Test
    fun unpaidCallIsRefusedAndLostSessionGoesOffline() {
        val s = Ui.user(false)
        Backend.post("/niuniuapp/appuser/submitCer", "session_id" to s, "true_name" to "张三",
            "card_no" to "110101199001011234", "industry" to "教育", "open_speech" to "您好")
        // Submitting and approving a real-name record for Ui.ME clears the real-name check, so the
        // refusal that follows comes from the missing call package: a toast, and no call intent.
        Backend.server.approveCer(Ui.ME)
        Ui.addWaits(s, "A" to "13800138000")
        shadowOf(Ui.app as android.app.Application).grantPermissions(CALL_PHONE)
        val (a, f) = Ui.tab<Daihu>(1)
        f.shown(1)
        f.row(0).boda.performClick()
        Ui.toast("您还未购买通话套餐")
        assertNull(shadowOf(a).nextStartedActivity)
        // signed in elsewhere: the list answers 203
        Backend.post("/niuniuapp/appuser/login", "phone" to Ui.ME, "password" to "123456", "login_device" to "5")
        // After that login, the refresh removes session_id from MMKV and shows a dialog whose text
        // starts with the signed-in-elsewhere notice.
        f.binding.refreshLayout.autoRefresh()
        Ui.until { MMKV.defaultMMKV().decodeString("session_id") == null }
        assertTrue(Ui.dialog().text.startsWith("您的账号已在别处登录"))
    }
}
