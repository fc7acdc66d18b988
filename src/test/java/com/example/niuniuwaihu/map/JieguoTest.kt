/*
 * Covers the result screen Jieguo and the history screen CjJilu that opens it, working on
 * collections that MapKit.saved stores in MMKV. result logs in with or without a data package,
 * saves three rows and opens Jieguo with the extras the other screens pass, then waits until the
 * list adapter is set. rows binds every list position in turn, so the assertions read what each
 * row shows. The tests cover masking, the filters and the selection count, importing into the
 * to-call list, exporting to contacts through FakeContacts, Excel export and sharing, and clearing
 * a collection.
 */
package com.example.niuniuwaihu.map

import android.Manifest
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.example.niuniuwaihu.Activity.Biaoge
import com.example.niuniuwaihu.Activity.CjJilu
import com.example.niuniuwaihu.Activity.DituSJ
import com.example.niuniuwaihu.Activity.Jieguo
import com.example.niuniuwaihu.Activity.Taocan
import com.example.niuniuwaihu.Backend
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import jxl.Workbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JieguoTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * MMKV key of the collection made by result; tests read it back or expect it gone.
     */
    private lateinit var key: String

    /** A saved collection of three rows, then its result screen as DituSJ and CjJilu open it. */
    private fun result(paid: Boolean): Jieguo {
        MapKit.login(paid)
        key = MapKit.saved("2024-06-01 09:00:00", "咖啡", MapKit.row("咖啡甲", "13800000001"),
            MapKit.row("咖啡乙", "0571-88880000"), MapKit.row("咖啡丙", "13900000002"))
        val a = Robolectric.buildActivity(Jieguo::class.java, Intent(app, Jieguo::class.java)
            .putExtra("id", key).putExtra("type", "1").putExtra("title", "咖啡")).setup().get()
        // The adapter is set once the collection has loaded, so the rows can be read only after
        // this point.
        Backend.waitFor { a.binding.list.adapter != null }
        return a
    }

    /** The holders a list binds, row by row (its views as the user sees them). */
    private fun <H : RecyclerView.ViewHolder> rows(list: RecyclerView): List<H> {
        @Suppress("UNCHECKED_CAST") val ad = list.adapter as RecyclerView.Adapter<H>
        return (0 until ad.itemCount).map { i -> ad.createViewHolder(list, 0).also { ad.bindViewHolder(it, i) } }
    }

    private fun phones(a: Jieguo) = rows<Jieguo.MyViewHolder>(a.binding.list).map { it.bind.phone.text.toString() }

    private fun confirm() {
        // The main looper is drained so that work posted by the positive button finishes before
        // the test checks anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Clicks an entry of the latest popup window, which the clear button shows.
     */
    private fun popupItem(pos: Int) =
        (shadowOf(app).latestPopupWindow.contentView as ListView).performItemClick(null, pos, pos.toLong())

    private fun grantContacts() =
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

    @Test
    fun historyListsNewestFirstAndOpensOne() {
        MapKit.login(false)
        MapKit.saved("2024-05-01 09:00:00", "茶馆", MapKit.row("茶馆", "13800000001"))
        val newest = MapKit.saved("2024-06-01 09:00:00", "咖啡", MapKit.row("咖啡甲", "13800000001"), MapKit.row("咖啡乙", "13900000002"))
        val a = Robolectric.buildActivity(CjJilu::class.java).setup().get()
        val shown = rows<CjJilu.MyViewHolder>(a.binding.list)
        // Collections are listed newest first by time, each titled with its keyword and row count.
        assertEquals(listOf("咖啡( 2条)", "茶馆( 1条)"), shown.map { it.bind.title.text.toString() })
        shown[0].bind.jilu.performClick()
        val next = shadowOf(a).nextStartedActivity
        // The history entry passes the same key, title and type "1" that result uses.
        assertEquals(listOf(Jieguo::class.java.name, newest, "咖啡", "1"),
            listOf(next.component!!.className, next.getStringExtra("id"), next.getStringExtra("title"), next.getStringExtra("type")))
        val b = Robolectric.buildActivity(Jieguo::class.java, next).setup().get()
        Backend.waitFor { b.binding.list.adapter != null }
        assertEquals(listOf("咖啡甲", "咖啡乙"), rows<Jieguo.MyViewHolder>(b.binding.list).map { it.bind.name.text.toString() })
        assertEquals("全选(2)条", b.binding.quanx.text.toString())
    }

    @Test
    fun withoutDataPackageNumbersAreMaskedAndEveryExportAsksForOne() {
        val a = result(paid = false)
        assertEquals(listOf("138****0001", "057****880000", "139****0002"), phones(a))
        grantContacts()
        for (button in listOf(a.binding.daoru2, a.binding.daoru1, a.binding.daoru3)) {
            // The reset makes the latest dialog the one this button opened.
            ShadowAlertDialog.reset()
            button.performClick()
            assertEquals("导入数据需要开通数据套餐，您还未开通套餐，请先开通套餐",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        }
        // Confirming the last prompt opens Taocan with key "2", and nothing reaches the to-call
        // list.
        confirm()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(Taocan::class.java.name to "2", next.component!!.className to next.getStringExtra("key"))
        assertTrue(Backend.post("/niuniuapp/waitroster/list", "session_id" to MMKV.defaultMMKV().decodeString("session_id")!!,
            "page" to "1").getJSONArray("data").length() == 0)
    }

    @Test
    fun filtersSelectsAndImportsToTheToCallList() {
        val a = result(paid = true)
        assertEquals(listOf("13800000001", "0571-88880000", "13900000002"), phones(a))
        a.binding.isPhone.isChecked = true
        // The phone filter drops 0571-88880000, which leaves 2 of the 3 rows in the select-all
        // count.
        assertEquals("全选(2)条", a.binding.quanx.text.toString())
        // In the filtered list, row 1 is 咖啡丙. Unchecking it leaves only 13800000001 to import.
        rows<Jieguo.MyViewHolder>(a.binding.list)[1].bind.chek1.performClick()
        assertEquals("全选(1)条", a.binding.quanx.text.toString())
        a.binding.daoru2.performClick()
        Backend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("导入成功", ShadowToast.getTextOfLatestToast())
        val waits = Backend.post("/niuniuapp/waitroster/list", "session_id" to MMKV.defaultMMKV().decodeString("session_id")!!,
            "page" to "1").getJSONArray("data")
        assertEquals(1 to "13800000001", waits.length() to waits.getJSONObject(0).getString("tel"))
        a.binding.isPhone.isChecked = false
        a.binding.isDaihu.isChecked = true
        // The second filter hides rows that have already been imported, leaving 乙 and 丙. The
        // imported row's daochu flag is also saved back under the key.
        assertEquals(listOf("咖啡乙", "咖啡丙"), rows<Jieguo.MyViewHolder>(a.binding.list).map { it.bind.name.text.toString() })
        assertTrue(Gson().fromJson(MMKV.defaultMMKV().decodeString(key), Array<DituSJ.ditu>::class.java)[0].daochu)

        // After two presses, none of the rows is selected.
        repeat(2) { a.binding.button.performClick() }
        assertEquals("全选(0)条", a.binding.quanx.text.toString())
        grantContacts()
        for ((button, msg) in listOf(a.binding.daoru2 to "请先选择联系人再导入", a.binding.daoru1 to "请先选择联系人再导入",
                a.binding.daoru3 to "请先选择联系人再导出")) {
            ShadowToast.reset()
            button.performClick()
            assertEquals(msg, ShadowToast.getTextOfLatestToast())
        }
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun exportsToContactsDeletesOnlyThoseAndClearsTheCollection() {
        val contacts = Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
        // A contact that the app did not create, which the later delete has to leave in place.
        val own = app.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI,
            ContentValues().apply { putNull(ContactsContract.RawContacts.ACCOUNT_NAME) })!!
        app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, own.lastPathSegment)
            put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
            put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, "张三")
        })
        grantContacts()
        val a = result(paid = true)
        a.binding.daoru3.performClick()
        assertEquals("成功导出通讯录", ShadowToast.getTextOfLatestToast())
        // Exported names are wrapped as A<name>-NNWH and follow the existing contact.
        assertEquals(listOf("张三", "A咖啡甲-NNWH", "A咖啡乙-NNWH", "A咖啡丙-NNWH"), contacts.names())

        a.binding.qingkong.performClick()
        // Popup entry 1 removes only the exported contacts.
        popupItem(1)
        assertEquals("成功删除导出的通讯录联系人", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("张三"), contacts.names())

        a.binding.qingkong.performClick()
        // Popup entry 0, once confirmed, deletes the collection key and closes the screen.
        popupItem(0)
        confirm()
        assertNull(MMKV.defaultMMKV().decodeString(key))
        assertTrue(a.isFinishing)
    }

    @Test
    fun exportsTheSelectionToExcelAndSharesIt() {
        val a = result(paid = true)
        // Unchecking 咖啡乙 leaves 甲 and 丙 for the sheet.
        rows<Jieguo.MyViewHolder>(a.binding.list)[1].bind.chek1.performClick()
        a.binding.daoru1.performClick()
        // Permission is granted before Biaoge is built from the intent Jieguo started.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val b = Robolectric.buildActivity(Biaoge::class.java, shadowOf(a).nextStartedActivity).setup().get()
        assertEquals(listOf("咖啡甲" to "13800000001", "咖啡丙" to "13900000002"),
            rows<Biaoge.MyViewHolder>(b.binding.list).map { it.bind.nameView.text.toString() to it.bind.phoneView.text.toString() })
        b.binding.fenx.performClick()
        Backend.waitFor { shadowOf(b).peekNextStartedActivity() != null }
        val chooser = shadowOf(b).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.example.niuniuwaihu.fileprovider", uri.authority)
        // The shared URI names a file under AndroidExcelDemo in the external cache, which is where
        // the workbook is read from.
        val file = File(b.externalCacheDir, "AndroidExcelDemo/" + File(uri.path!!).name)
        val sheet = Workbook.getWorkbook(file).getSheet(0)
        // The sheet has a header row and then one row per selected entry. The address is the "文三路"
        // that MapKit.row sets.
        assertEquals(listOf(listOf("名称", "联系方式", "地址"), listOf("咖啡甲", "13800000001", "文三路"), listOf("咖啡丙", "13900000002", "文三路")),
            (0 until sheet.rows).map { r -> (0 until 3).map { sheet.getCell(it, r).contents } })
    }
}
