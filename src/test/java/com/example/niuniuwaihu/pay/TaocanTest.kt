/*
 * Drives the Taocan package screen under Robolectric against the test backend. Each test logs a
 * phone in, opens the screen with a "key" extra that picks the list, waits for the rows, and pays
 * through the sheet. No payment completes on the device, so a test credits an order itself with
 * Backend.server.markPaid and reads the account back through getU. The helpers must run in order:
 * open, then rows, which waits for the adapter and lays the list out so view holders exist, then
 * pay. setUp clears the server, the stored session and toasts, so one test's orders and toasts
 * never reach the next.
 */
package com.example.niuniuwaihu.pay

import android.content.Intent
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.niuniuwaihu.Activity.Taocan
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneId

/** Taocan: the package lists (keys "1", "2", "3"), the payment sheet and the orders. */
@RunWith(RobolectricTestRunner::class)
class TaocanTest {
    /**
     * Every login and every lastOrder lookup in this class uses this one phone, so lastOrder finds
     * exactly the orders these tests create.
     */
    private val phone = "13800000009"

    @Before
    fun setUp() {
        Backend.server.reset()
        MMKV.defaultMMKV().removeValueForKey("session_id")
        ShadowToast.reset()
    }

    /**
     * setup() takes the activity through create, start and resume, so the list request has already
     * been sent when this returns.
     */
    private fun open(key: String): Taocan {
        val intent = Intent(RuntimeEnvironment.getApplication(), Taocan::class.java).putExtra("key", key)
        return Robolectric.buildActivity(Taocan::class.java, intent).setup().get()
    }

    /** The rows once the list has loaded. */
    private fun rows(a: Taocan): RecyclerView {
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        // The list arrives asynchronously; while the adapter is still null the count is taken as 0
        // and the wait goes on.
        Backend.waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        // Without an explicit measure and layout the RecyclerView has no child views, and
        // findViewHolderForAdapterPosition would answer null; 1920 pixels is tall enough for all
        // three rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    /** Taps 支付, then in the sheet the payment row given (or none), and 立即支付; answers the price shown. */
    private fun pay(a: Taocan, row: Int?): String {
        a.findViewById<View>(R.id.zhifu).performClick()
        // The price is read before any payment row is tapped, so it shows the package selected on
        // the screen, not anything chosen in the sheet.
        val sheet = ShadowDialog.getLatestDialog()
        val price = sheet.findViewById<TextView>(R.id.money).text.toString()
        // A null row leaves the sheet's default payment method; the data-package test shows that
        // default ends in a WeChat order.
        row?.let { sheet.findViewById<View>(it).performClick() }
        sheet.findViewById<View>(R.id.dianji).performClick()
        return price
    }

    /**
     * Uses the session the screen itself stored; the !! fails the test at once if nobody is logged
     * in.
     */
    private fun user() = Backend.post("/niuniuapp/appuser/getU", "session_id" to MMKV.defaultMMKV().decodeString("session_id")!!)
        .getJSONObject("data")

    @Test
    fun callingPackageSelectedPaidByAlipayStaysUnpaid() {
        Backend.login(phone)
        val a = open("1")
        val rv = rows(a)
        assertEquals(3, rv.adapter!!.itemCount)
        // Position 1 is the second calling package; the sheet must then show its price, ￥279.0.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("￥279.0", pay(a, R.id.ll_alipay))
        // Alipay cannot complete here, so the attempt ends with the "支付失败" toast and the order
        // stays unpaid.
        Backend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        // the order is the one selected: paid on the server's side only, it credits 2000 minutes
        val before = user().getInt("yu_time")
        // Only this server-side mark credits the account: yu_time goes from before to before +
        // 2000.
        Backend.server.markPaid(Backend.server.lastOrder(phone)!!)
        assertEquals(before + 2000, user().getInt("yu_time"))
        // by WeChat (no WeChat on this phone): a second order, nothing shown
        wechatOrder(a)
    }

    /** Pays again by WeChat and waits for the new order. */
    private fun wechatOrder(a: Taocan) {
        // The previous order, or null if there is none, lets the wait below detect a new order by
        // inequality alone.
        val last = Backend.server.lastOrder(phone)
        // Clearing toasts first means the assertNull below sees only what this WeChat payment
        // showed.
        ShadowToast.reset()
        pay(a, R.id.ll_wechat)
        Backend.waitFor { Backend.server.lastOrder(phone) != last }
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dataPackageFirstPreselectedPaidByWechat() {
        Backend.login(phone)
        val a = open("2")
        assertEquals(3, rows(a).adapter!!.itemCount)
        // no row tapped, no payment row tapped: the first package, by WeChat (no WeChat on this phone)
        assertEquals("￥49.0", pay(a, null))
        // The WeChat path posts its order asynchronously, so the test waits for it before marking
        // it paid.
        Backend.waitFor { Backend.server.lastOrder(phone) != null }
        Backend.server.markPaid(Backend.server.lastOrder(phone)!!)
        // The data package sets data_end_time to today plus 30 days in Shanghai time, written by
        // LocalDate.toString as yyyy-MM-dd.
        assertEquals(LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(30).toString(), user().getString("data_end_time"))
        assertNull(ShadowToast.getTextOfLatestToast())
        // Alipay on the same screen afterwards still fails with the toast.
        pay(a, R.id.ll_alipay)
        Backend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun smsPackageSelectedPaidByAlipayStaysUnpaid() {
        Backend.login(phone)
        val a = open("3")
        // Position 2 is the third SMS package, ￥900.0; once paid it raises sms_num from "0" to
        // "20000".
        rows(a).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("￥900.0", pay(a, R.id.ll_alipay))
        Backend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        // A failed Alipay payment credits nothing, so the count is still "0" before markPaid.
        assertEquals("0", user().getString("sms_num"))
        Backend.server.markPaid(Backend.server.lastOrder(phone)!!)
        assertEquals("20000", user().getString("sms_num"))
        wechatOrder(a)
    }

    /** Alipay's resultStatus: "9000" only is success. */
    @Test
    fun paymentResults() {
        Backend.login(phone)
        val a = open("1")
        rows(a)
        for ((status, toast) in listOf("9000" to "支付成功", "4000" to "支付失败")) {
            // Sends the screen's own handler the message Alipay's callback would send, a map under
            // SDK_PAY_FLAG, so no SDK is involved.
            a.mHandler.sendMessage(Message.obtain(null, a.SDK_PAY_FLAG, mapOf("resultStatus" to status, "result" to "")))
            // The message is only handled once the main looper runs, so the toast is read after
            // idle().
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
    }

    /** WeChat's answer, handed to the pay entry as the WeChat app would, reaches Taocan; it never marks the order paid. */
    @Test
    fun wechatAnswerReachesTaocanThroughPayEntry() {
        Backend.login(phone)
        val a = open("1")
        rows(a)
        val minutes = user().getInt("yu_time")
        wechatOrder(a)
        for ((errCode, toast) in listOf(-2 to "支付失败,请重新支付", 0 to "支付成功")) {
            // A fresh entry activity is built for each answer because each answer finishes the one
            // that received it.
            val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            entry.onResp(PayResp().also { it.errCode = errCode })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertTrue(entry.isFinishing)
            // Only errCode 0 finishes Taocan; -2 comes first in the list, so Taocan is still open
            // when the -2 case is checked.
            assertEquals(errCode == 0, a.isFinishing)
            // Neither answer changes yu_time: a WeChat answer alone never credits minutes.
            assertEquals(minutes, user().getInt("yu_time"))
        }
    }

    /** An order the server refuses (the session ended after the list loaded) shows its msg, by either payment. */
    @Test
    fun refusedOrderShowsServerMessage() {
        val session = Backend.login(phone)
        val a = open("2")
        rows(a)
        // Logs the session out on the server after the list has loaded, so the screen's order
        // requests are refused.
        Backend.post("/niuniuapp/appuser/userout", "session_id" to session)
        for (row in listOf(R.id.ll_alipay, R.id.ll_wechat)) {
            ShadowToast.reset()
            pay(a, row)
            Backend.waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast())
        }
        // A refused request creates no order by either payment method.
        assertNull(Backend.server.lastOrder(phone))
    }

    /** Each list answered "203" (session unknown) forces offline: session dropped, the dialog shown. */
    @Test
    fun listAnswering203ForcesOffline() {
        for (key in listOf("1", "2", "3")) {
            // "stale" is a session the server does not know, so the list request is answered
            // "203".
            MMKV.defaultMMKV().encode("session_id", "stale")
            open(key)
            // The screen drops the session first; idle() then runs the posted dialog before it is
            // looked up.
            Backend.waitFor { MMKV.defaultMMKV().decodeString("session_id") == null }
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue(dialog.isShowing)
            assertEquals("您的账号已在别处登录，如不是您本人操作，请及时修改密码", shadowOf(dialog).message.toString())
            // Dismissing it means that if a later key showed no dialog, isShowing would fail
            // instead of passing on this one.
            dialog.dismiss()
        }
    }
}
