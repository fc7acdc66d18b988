/*
 * Robolectric tests that start Tongxunlu, Zhant and Shib directly with Ui.start. The key extra
 * decides the outcome. When it is null, the chosen numbers are imported into the signed-in user's
 * to-call list and checked on the server through Ui.waits. When it is "1", the numbers are handed
 * back as a comma-joined result extra, and no user is needed. The tests also fix how numbers are
 * picked out of contacts, clipboard text and recognised lists.
 */
package com.example.niuniuwaihu.calling

import android.Manifest.permission.READ_CONTACTS
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import com.example.niuniuwaihu.Activity.Shib
import com.example.niuniuwaihu.Activity.Tongxunlu
import com.example.niuniuwaihu.Activity.Zhant
import com.example.niuniuwaihu.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The import screens the to-call list and the SMS screen open: contacts, paste, recognised numbers. */
@RunWith(RobolectricTestRunner::class)
class ImportTest {
    @Before
    fun setUp() {
        Backend.server.reset()
    }

    private fun tongxunlu(key: String?): Tongxunlu {
        // Seeds three contacts: one with two formatted numbers, one with a plain number and one
        // with none. It then grants READ_CONTACTS and starts Tongxunlu with the given key.
        Ui.contacts("李四" to listOf("138 0013 8000", "+86 139-0013-9000"), "王五" to listOf("13700137000"), "无号码" to emptyList())
        shadowOf(Ui.app as Application).grantPermissions(READ_CONTACTS)
        return Ui.start(Tongxunlu::class.java, Intent(Ui.app, Tongxunlu::class.java).putExtra("key", key))
    }

    private fun Tongxunlu.tick(i: Int) = Ui.row<Tongxunlu.MyViewHolder>(binding.recyclerView, i).bind.checkBox.performClick()

    @Test
    fun contactsImportedToCallList() {
        val s = Ui.user(false)
        val t = tongxunlu(null)
        Ui.rows(t.binding.recyclerView, 3)
        // Every contact starts selected, so the count reads 3. Unticking row 2 drops the count to
        // 2, with a space in that label, and clears the select-all box.
        assertEquals("全选(3)", t.binding.zongshu.text.toString())
        t.tick(2)
        assertEquals("全选 (2)", t.binding.zongshu.text.toString())
        assertFalse(t.binding.checkBox.isChecked)
        t.binding.daoru.performClick()
        // Both of 李四's numbers are added with spaces, dashes and the +86 prefix stripped. The
        // contact with no number adds nothing, so the count is 2.
        Ui.toast("导入成功，新增2个号码")
        assertEquals(Activity.RESULT_OK, shadowOf(t).resultCode)
        assertEquals(listOf("13800138000 李四", "13900139000 李四"), Ui.waits(s))
    }

    @Test
    fun contactsHandedBackOrNoneSelected() {
        val t = tongxunlu("1")
        Ui.rows(t.binding.recyclerView, 3)
        // Unticking select-all clears every row, so the import that follows only shows a toast.
        t.binding.checkBox.performClick()
        assertEquals("全选(0)", t.binding.zongshu.text.toString())
        t.binding.daoru.performClick()
        Ui.toast("请先选择联系人再导入")
        t.tick(0)
        t.tick(2)
        t.binding.daoru.performClick()
        // Handed-back numbers keep the form stored in the contact, "138 0013 8000" here. Each
        // ticked row gives a single number, so 李四 contributes only its first.
        assertEquals("138 0013 8000,13700137000", shadowOf(t).resultIntent.getStringExtra("result"))
    }

    @Test
    fun contactWithoutANameIsListed() {
        // A contact with a null name still gets a row, and its number is still handed back.
        Ui.contacts(null to listOf("13600136000"))
        shadowOf(Ui.app as Application).grantPermissions(READ_CONTACTS)
        val t = Ui.start(Tongxunlu::class.java, Intent(Ui.app, Tongxunlu::class.java).putExtra("key", "1"))
        Ui.rows(t.binding.recyclerView, 1)
        t.binding.daoru.performClick()
        assertEquals("13600136000", shadowOf(t).resultIntent.getStringExtra("result"))
    }

    @Test
    fun pasteReviewAndImport() {
        val s = Ui.user(false)
        val z = Ui.start(Zhant::class.java, Intent(Ui.app, Zhant::class.java))
        // The spaced number normalises to the same 13800138000 as the last one, so three numbers
        // give two rows and the duplicate is dropped. After row 0 is swiped away, only 13900139000
        // is imported, with the number as its name.
        Ui.clipboard = "客户：138 0013 8000，13900139000；再次 13800138000"
        z.binding.changan.performLongClick()
        Ui.rows(z.binding.recyclerView, 2)
        Ui.swipeDelete(z.binding.recyclerView, 0)
        Ui.rows(z.binding.recyclerView, 1)
        z.binding.daoru.performClick()
        Ui.until { z.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(z).resultCode)
        assertEquals(listOf("13900139000 13900139000"), Ui.waits(s))
    }

    @Test
    fun pasteRules() {
        val z = Ui.start(Zhant::class.java, Intent(Ui.app, Zhant::class.java))
        z.binding.daoru.performClick()
        Ui.toast("请先粘贴导入的号码")
        Ui.clipboard = ""
        z.binding.changan.performLongClick()
        Ui.toast("剪切板为空")
        // "12345678901" has eleven digits but is still rejected, so recyclerView stays GONE. The
        // add button parses the clipboard the same way the long press does.
        Ui.clipboard = "电话 12345678901"
        z.binding.add.performClick()
        Ui.toast("剪切板中没有手机号码")
        assertEquals(View.GONE, z.binding.recyclerView.visibility)
        // The ten-digit 1590015900 is skipped and the dashed number is normalised. The rows keep
        // the order in which the numbers appear in the text.
        Ui.clipboard = "1590015900 13600136001 18600186003；138-0013-8000"
        z.binding.add.performClick()
        Ui.rows(z.binding.recyclerView, 3)
        assertEquals(listOf("13600136001", "18600186003", "13800138000"),
            (0..2).map { Ui.row<Zhant.MyViewHolder>(z.binding.recyclerView, it).bind.number.text.toString() })
    }

    /**
     * Builds dataList as a JSON array of quoted strings, for example
     * ["13800138000","13900139000"], or [] when no numbers are given.
     */
    private fun shib(key: String?, vararg numbers: String) = Ui.start(Shib::class.java, Intent(Ui.app, Shib::class.java)
        .putExtra("key", key).putExtra("dataList", numbers.joinToString(",", "[", "]") { "\"$it\"" }))

    @Test
    fun recognisedNumbersReviewedAndImported() {
        val s = Ui.user(false)
        val r = shib(null, "13800138000", "13900139000")
        Ui.rows(r.binding.list, 2)
        // Swiping row 1 away leaves one number, so the import toast counts 1.
        Ui.swipeDelete(r.binding.list, 1)
        Ui.rows(r.binding.list, 1)
        r.binding.daoru.performClick()
        Ui.toast("导入成功，新增1个号码")
        Ui.until { r.isFinishing }
        assertEquals(listOf("13800138000 13800138000"), Ui.waits(s))
    }

    @Test
    fun recognisedNumbersHandedBackOrEmpty() {
        val back = shib("1", "13800138000", "13900139000")
        back.binding.daoru.performClick()
        assertEquals("13800138000,13900139000", shadowOf(back).resultIntent.getStringExtra("result"))
        val empty = shib("1")
        // An empty dataList shows the enpty view, and importing only shows a toast and keeps the
        // screen open.
        assertEquals(View.VISIBLE, empty.binding.enpty.visibility)
        empty.binding.daoru.performClick()
        Ui.toast("请先粘贴导入的号码")
        assertFalse(empty.isFinishing)
    }
}
