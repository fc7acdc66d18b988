/*
 * Tests DxFasong, the SMS compose screen, through its import popup, pickers, draft chooser and
 * submit button. Recipients from every import are appended to binding.phone after a comma, and
 * submit sends them with content, signature, the proof URL held in zhizhao and the time picked.
 * Helpers mirror the taps: daoru picks a popup row (0 typed, 1 contacts, 2 photo), pick answers
 * the gallery or camera intent, and fill sets the fields directly. Submitted tasks are read back
 * through smsList to check what the server stored.
 */
package com.example.niuniuwaihu.sms

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.ListView
import com.example.niuniuwaihu.Activity.DxCaogao
import com.example.niuniuwaihu.Activity.DxFasong
import com.example.niuniuwaihu.Activity.Shib
import com.example.niuniuwaihu.Activity.Tongxunlu
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.sms.Sms.open
import com.example.niuniuwaihu.sms.Sms.rows
import com.example.niuniuwaihu.sms.Sms.withText
import com.github.gzuliyujiang.wheelpicker.DatimePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** DxFasong: recipients (typed, contacts, photo OCR), proof image, send time, preview, drafts, submit. */
@RunWith(RobolectricTestRunner::class)
class DxFasongTest {
    private lateinit var session: String

    @Before
    fun setUp() {
        Backend.server.reset()
        Backend.forgetFileRoots()
        session = Sms.user()
    }

    private fun daoru(a: DxFasong, position: Int) {
        a.binding.daoru.performClick()
        // The import choices are a ListView in the latest popup window, and the item is clicked by
        // position.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        list.performItemClick(list, position, position.toLong())
    }

    private fun typeNumber(a: DxFasong, phone: String) {
        daoru(a, 0)
        // The cast to MaterialDialog gives access to its input field and positive button.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as com.afollestad.materialdialogs.MaterialDialog
        dialog.inputEditText.setText(phone)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The number is appended on a posted callback, so the looper is run before the field is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks [file] in the picker the screen just opened (gallery or camera) and answers it. */
    private fun pick(a: Activity, file: File) {
        val started = shadowOf(a).nextStartedActivityForResult.intent
        // A camera intent expects the image at its EXTRA_OUTPUT Uri and returns no data, so the
        // file is copied under that Uri's last path segment in the app's pictures folder and the
        // result carries null; a gallery result carries the file Uri instead.
        if (started.action == MediaStore.ACTION_IMAGE_CAPTURE) {
            val out = started.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
            file.copyTo(File(a.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), out))
            shadowOf(a).receiveResult(started, Activity.RESULT_OK, null)
        } else {
            shadowOf(a).receiveResult(started, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }

    private fun photo(a: DxFasong, source: String, file: File) {
        daoru(a, 2)
        // The chooser dialog's rows are found by their text, 相册 or 拍照.
        ShadowDialog.getLatestDialog().window!!.decorView.withText(source)!!.performClick()
        pick(a, file)
    }

    private fun fill(a: DxFasong, phones: String, content: String, header: String) {
        // The phone field is set directly, skipping the imports.
        a.binding.phone.text = phones
        a.binding.neirong.setText(content)
        a.binding.qianm.setText(header)
    }

    @Test
    fun typedNumberIsAppendedAfterAComma() {
        val a = open(DxFasong::class.java)
        typeNumber(a, "13900000001")
        // The number is appended after a comma even to an empty field, hence the leading comma.
        assertEquals(",13900000001", a.binding.phone.text.toString())
    }

    @Test
    fun contactsReturnTheirNumbers() {
        val a = open(DxFasong::class.java)
        daoru(a, 1)
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(Tongxunlu::class.java.name, started.intent.component!!.className)
        // The contacts screen is started for a result with key "1", and the numbers it returns are
        // appended after a comma.
        assertEquals("1", started.intent.getStringExtra("key"))
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("result", "13900000002,13900000003"))
        assertEquals(",13900000002,13900000003", a.binding.phone.text.toString())
    }

    @Test
    fun albumPhotoIsRecognisedAndReviewedInShib() {
        val a = open(DxFasong::class.java)
        photo(a, "相册", Sms.png("13912345678"))
        // Recognising the image can take a long time, so this wait allows 60 seconds.
        Backend.waitFor(60_000) { ShadowToast.getTextOfLatestToast() == "识别成功" }
        val shib = shadowOf(a).nextStartedActivity
        assertEquals(Shib::class.java.name, shib.component!!.className)
        assertEquals("1", shib.getStringExtra("key"))
        // The recognised numbers go to Shib as a JSON array in dataList, and the numbers Shib
        // returns are appended to the field.
        assertEquals("[\"13912345678\"]", shib.getStringExtra("dataList"))
        shadowOf(a).receiveResult(shib, Activity.RESULT_OK, Intent().putExtra("result", "13912345678"))
        assertEquals(",13912345678", a.binding.phone.text.toString())
    }

    @Test
    fun cameraPhotoWithoutNumbersShowsTheServerMessage() {
        val a = open(DxFasong::class.java)
        photo(a, "拍照", Sms.png("HELLO WORLD"))
        // A photo with no number in it ends with the server's message, and no Shib screen is
        // started.
        Backend.waitFor(60_000) { ShadowToast.getTextOfLatestToast() == "未识别到手机号码" }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).nextStartedActivity.action)
    }

    @Test
    fun commitmentImageIsUploaded() {
        val a = open(DxFasong::class.java)
        a.binding.imgadd.performClick()
        pick(a, Sms.png("承诺书"))
        // Once uploaded, zhizhao holds a URL under the server's /files/ path.
        Backend.waitFor { a.zhizhao.startsWith(Backend.server.baseUrl + "/files/") }
    }

    @Test
    fun sendTimeIsPickedInTheFutureAndSent() {
        val a = open(DxFasong::class.java)
        a.binding.time.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatimePicker
        // Moves the year wheel to its second entry, which the next assertion expects to be the
        // current year plus one.
        picker.wheelLayout.yearWheelView.setDefaultPosition(1)
        picker.okView.performClick()
        // a.time holds the picked time as yyyy-MM-dd HH:mm:ss, the form sent to the server.
        val t = LocalDateTime.parse(a.time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        assertEquals(LocalDateTime.now().year + 1, t.year)
        // The label has no zero padding: a time of 9:05 is shown as 9:5.
        assertEquals("${t.year}年${t.monthValue}月${t.dayOfMonth}日${t.hour}:${t.minute}", a.binding.shijian.text.toString())
        fill(a, "13900000001", "您好", "牛牛")
        // A proof URL is set directly so the test needs no upload.
        a.zhizhao = "${Backend.server.baseUrl}/files/abc/p.png"
        a.binding.fasong.performClick()
        Backend.waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" }
        val row = Backend.post("/niuniuapp/sendsms/smsList", "session_id" to session, "page" to "1").getJSONArray("data").getJSONObject(0)
        // The server stores send_time exactly as the screen's time string.
        assertEquals(a.time, row.getString("send_time"))
    }

    @Test
    fun previewAndCountFollowBothFields() {
        val a = open(DxFasong::class.java)
        a.binding.neirong.setText("您好")
        // An empty signature still gives "[]"; the count goes from 8 to 12 when the 4-character
        // signature is added, one per character.
        assertEquals("[]您好 拒收请回复R", a.binding.yulan.text.toString())
        assertEquals("字数：8", a.binding.zishu.text.toString())
        a.binding.qianm.setText("牛牛外呼")
        assertEquals("[牛牛外呼]您好 拒收请回复R", a.binding.yulan.text.toString())
        assertEquals("字数：12", a.binding.zishu.text.toString())
    }

    @Test
    fun draftChosenInDxCaogaoFillsTheForm() {
        Sms.draft(session, "牛牛", "周末特惠", "${Backend.server.baseUrl}/files/abc/p.png")
        val a = open(DxFasong::class.java)
        a.binding.caogao.performClick()
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(DxCaogao::class.java.name, started.intent.component!!.className)
        // Opening DxCaogao with the very intent DxFasong started makes it behave as a picker that
        // returns a result.
        val list = open(DxCaogao::class.java, started.intent)
        Backend.waitFor { list.binding.list.adapter != null }
        (list.binding.list.rows()[0].withText("签名：牛牛")!!.parent.parent as android.view.View).performClick()
        list.binding.tijiao.performClick()
        assertTrue(list.isFinishing)
        // Robolectric does not deliver results between activities, so the list's result code and
        // intent are handed back by hand.
        shadowOf(a).receiveResult(started.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        assertEquals("牛牛", a.binding.qianm.text.toString())
        assertEquals("周末特惠", a.binding.neirong.text.toString())
        assertEquals("${Backend.server.baseUrl}/files/abc/p.png", a.zhizhao)
    }

    @Test
    fun submittedTaskAwaitsReview() {
        val a = open(DxFasong::class.java)
        fill(a, "13900000001,13900000002", "周末特惠", "牛牛")
        a.zhizhao = "${Backend.server.baseUrl}/files/abc/p.png"
        a.binding.fasong.performClick()
        Backend.waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" }
        val row = Backend.post("/niuniuapp/sendsms/smsList", "session_id" to session, "page" to "1").getJSONArray("data").getJSONObject(0)
        assertEquals("[牛牛]周末特惠 拒收请回复R", row.getString("content"))
        // A new task is stored with status "1", and size is the number of recipients, here 2.
        assertEquals("1", row.getString("status"))
        assertEquals(2, row.getInt("size"))
        // The screen closes after a delay, so the clock is moved a second before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(a.isFinishing)
    }

    @Test
    fun sendChecksRunInOrder() {
        val a = open(DxFasong::class.java)
        // Each pair is the message the next tap must show and the change that lets the tap reach
        // the following check, so the list order is the order the screen checks in.
        val checks = listOf("请选输入短信接收号码" to { a.binding.phone.text = "13900000001" },
            "请先填写短信内容" to { a.binding.neirong.setText("您好") },
            "请先上传承诺图片" to { a.zhizhao = "${Backend.server.baseUrl}/files/abc/p.png" },
            "请先填写短信签名" to { a.binding.qianm.setText("牛牛") })
        for ((message, mend) in checks) {
            a.binding.fasong.performClick()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            mend()
        }
        // Resetting the server and logging in without credit means that, once every field passes,
        // the request itself fails on balance.
        Backend.server.reset()
        session = Sms.user(credit = false)
        a.binding.fasong.performClick()
        // Only the start of the message is fixed, so startsWith is used.
        Backend.waitFor { ShadowToast.getTextOfLatestToast().startsWith("短信余额不足") }
        assertTrue(!a.isFinishing)
    }

    @Test
    fun recipientsFromEveryImportJoinIntoOneList() {
        val a = open(DxFasong::class.java)
        typeNumber(a, "13900000001")
        daoru(a, 1)
        val contacts = shadowOf(a).nextStartedActivityForResult.intent
        shadowOf(a).receiveResult(contacts, Activity.RESULT_OK, Intent().putExtra("result", "13900000002,13900000003"))
        typeNumber(a, "13900000004")
        // Three imports join into one string: typed, then two contacts, then typed again, each
        // after a comma.
        assertEquals(",13900000001,13900000002,13900000003,13900000004", a.binding.phone.text.toString())
        fill(a, a.binding.phone.text.toString(), "您好", "牛牛")
        a.zhizhao = "${Backend.server.baseUrl}/files/abc/p.png"
        a.binding.fasong.performClick()
        Backend.waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" }
        val row = Backend.post("/niuniuapp/sendsms/smsList", "session_id" to session, "page" to "1").getJSONArray("data").getJSONObject(0)
        // The leading comma adds no recipient: the four numbers give a size of 4.
        assertEquals(4, row.getInt("size"))
    }
}
