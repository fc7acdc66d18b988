/*
 * Tests Kehubiaoq, the tag picker, whose tags are kept as a JSON list of name and xuanzhong
 * (selected) in MMKV "dataList". Each test writes the list before opening and reads it back with
 * saved(). Plain mode picks chips in the flow layout and confirms; manage mode shows a checkbox
 * list with select-all, delete and done.
 */
package com.example.niuniuwaihu.customer

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import com.example.niuniuwaihu.Activity.Kehubiaoq
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.databinding.ItemBiaoqBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.tencent.mmkv.MMKV
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The tag picker: choosing, adding and managing tags kept in MMKV "dataList". */
@RunWith(RobolectricTestRunner::class)
class KehubiaoqTest {
    @Before fun reset() = Backend.server.reset()

    private fun open(vararg tags: Pair<String, Boolean>): Kehubiaoq {
        // Written before the build, since the screen reads the list while it is being created.
        MMKV.defaultMMKV().encode("dataList", JSONArray(tags.map { mapOf("name" to it.first, "xuanzhong" to it.second) }).toString())
        return Robolectric.buildActivity(Kehubiaoq::class.java).setup().get()
    }

    private fun saved() = JSONArray(MMKV.defaultMMKV().decodeString("dataList")!!).let { a ->
        (0 until a.length()).map { a.getJSONObject(it).getString("name") to a.getJSONObject(it).getBoolean("xuanzhong") }
    }

    @Test
    fun chooseTags() {
        val a = open("VIP" to false, "老客户" to false, "同行" to false)
        a.binding.queding.performClick()
        // Confirming with nothing picked is refused and the screen stays open.
        assertEquals("请先勾选标签", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.binding.mFlowLayout.getChildAt(0).performClick()
        a.binding.mFlowLayout.getChildAt(2).performClick()
        a.binding.queding.performClick()
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val result = JSONArray(shadowOf(a).resultIntent.getStringExtra("result"))
        assertEquals(listOf("VIP", "同行"), (0 until result.length()).map { result.getJSONObject(it).getString("name") })
        // After confirming, dataList holds only the chosen tags, each marked as selected.
        assertEquals(listOf("VIP" to true, "同行" to true), saved())
    }

    @Test
    fun addTag() {
        val a = open()
        assertEquals(View.VISIBLE, a.binding.llEnpty.visibility)
        a.binding.add.performClick()
        var dialog = ShadowAlertDialog.getLatestAlertDialog() as MaterialDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming an empty input adds no tag.
        assertEquals(0, a.binding.mFlowLayout.childCount)
        a.binding.add.performClick()
        dialog = ShadowAlertDialog.getLatestAlertDialog() as MaterialDialog
        dialog.inputEditText.setText("新客")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, a.binding.mFlowLayout.childCount)
        assertEquals(View.GONE, a.binding.llEnpty.visibility)
        // A new tag is added already selected, and the empty view goes away.
        assertEquals(listOf("新客" to true), saved())
    }

    @Test
    fun manageSelectAllDeleteDone() {
        val a = open("VIP" to true, "老客户" to false, "同行" to false)
        val b = a.binding
        b.guanli.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, b.recyclerView.visibility)
        // The count starts from the tags already selected in dataList: only VIP.
        assertEquals("全选(1)", b.quanx.text.toString())
        assertFalse(b.button1.isChecked)
        b.button1.performClick()
        assertTrue(b.button1.isChecked)
        assertEquals("全选(3)", b.quanx.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        // Unticking one row clears the select-all box and drops the count to 2.
        ItemBiaoqBinding.bind(b.recyclerView.getChildAt(1)).chek.performClick()
        assertFalse(b.button1.isChecked)
        assertEquals("全选(2)", b.quanx.text.toString())
        b.delete.performClick()
        // Delete removes the ticked tags, VIP and 同行, and saves at once, leaving 老客户 unticked.
        assertEquals(listOf("老客户" to false), saved())
        assertEquals("全选(0)", b.quanx.text.toString())
        b.wancheng.performClick()
        assertEquals(View.VISIBLE, b.mFlowLayout.visibility)
        assertEquals(View.VISIBLE, b.queding.visibility)
        assertEquals(1, b.mFlowLayout.childCount)
    }

    @Test
    fun backKeepsSelection() {
        val a = open("VIP" to false)
        a.binding.mFlowLayout.getChildAt(0).performClick()
        // Going back without confirming still saves the chip just selected.
        a.binding.fanhui.performClick()
        assertEquals(listOf("VIP" to true), saved())
    }
}
