/*
 * Tests KehuXiangq, the details of one customer opened by its "id" extra. Before each test the
 * server is reset, the test signs in and one customer is created with two tags; open() then builds
 * the screen and waits until the name shows. The ActivityController is kept so a test can pause
 * and resume the same screen. The calling tests differ only in how far the user has got:
 * unqualified, given the phone permission or not, real name approved but no package, or fully
 * qualified through Backend.qualify.
 */
package com.example.niuniuwaihu.customer

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.example.niuniuwaihu.Activity.KehuXiangq
import com.example.niuniuwaihu.Activity.Kehuadd
import com.example.niuniuwaihu.Activity.Kehugenjin
import com.example.niuniuwaihu.Activity.Shiming
import com.example.niuniuwaihu.Backend
import com.example.niuniuwaihu.databinding.ItemBiaoqBinding
import com.example.niuniuwaihu.databinding.ItemXiangqlistBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** A customer's details: tags, follow-ups, calling, copying, editing. */
@RunWith(RobolectricTestRunner::class)
class KehuXiangqTest {
    /**
     * The signed-in user's number, which qualify and approveCer also take.
     */
    private val phone = "13800000001"
    private lateinit var session: String
    private lateinit var id: String
    private lateinit var screen: ActivityController<KehuXiangq>
    private val activity get() = screen.get()

    @Before fun reset() {
        Backend.server.reset()
        session = Backend.login(phone)
        // The label "VIP,老客户" is split at the comma into two tag chips.
        id = addCustomer(session, "张三", "13900000001", "1", "VIP,老客户")
    }

    private fun open() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), KehuXiangq::class.java).putExtra("id", id)
        screen = Robolectric.buildActivity(KehuXiangq::class.java, intent).setup()
        // The name showing means the details reply has been applied.
        Backend.waitFor { activity.binding.trueName.text.toString() == "张三" }
    }

    @Test
    fun detailWithTagsAndTimeline() {
        // Two follow-ups: the details show the last status, "4", and the timeline lists the newest
        // entry first.
        Backend.post("/niuniuapp/customer/up", "session_id" to session, "customer_id" to id, "content" to "初次联系", "status" to "2")
        Backend.post("/niuniuapp/customer/up", "session_id" to session, "customer_id" to id, "content" to "有兴趣", "status" to "4")
        open()
        val b = activity.binding
        assertEquals("电话: 13900000001", b.phone.text.toString())
        assertEquals("跟进状态: 有意向", b.genjin.text.toString())
        assertEquals("是否已添加微信: 否", b.weix.text.toString())
        // Both lists fill in after the details, so each waits for its own two rows.
        Backend.waitFor { b.biaoqRecyclerView.childCount == 2 && b.recyclerView.childCount == 2 }
        assertEquals(listOf("VIP", "老客户"), (0..1).map { ItemBiaoqBinding.bind(b.biaoqRecyclerView.getChildAt(it)).name.text.toString() })
        val first = ItemXiangqlistBinding.bind(b.recyclerView.getChildAt(0))
        assertEquals("有兴趣", first.cont.text.toString())
        assertEquals("有意向", first.genjin.text.toString())
    }

    @Test
    fun callCustomer() {
        Backend.qualify(phone, session)
        open()
        // Granted before the tap, so no permission prompt comes before the call.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CALL_PHONE)
        activity.binding.bohao.performClick()
        // peek does not take the intent off the queue; the next line does.
        Backend.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:13900000001", call.dataString)
        // The call is recorded on the server with the customer's name as its title.
        val records = Backend.post("/niuniuapp/record/list", "session_id" to session, "page" to "1", "status" to "", "callednumber" to "")
            .getJSONArray("data")
        assertEquals("张三", records.getJSONObject(0).getString("title"))
    }

    @Test
    fun callPermissionDenied() {
        open()
        val perms = arrayOf(Manifest.permission.CALL_PHONE)
        // With a rationale to show, the denial is answered with a toast rather than silently.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(perms[0], true)
        activity.binding.bohao.performClick()
        // The denial is delivered directly, with the request code the app used.
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, perms, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("获取拨打电话权限失败", ShadowToast.getTextOfLatestToast())
        // The only activity started is the permission request itself; after it, the queue is
        // empty.
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun callRealNameGateThenServerRefusal() {
        // Not qualified, so the tap meets the real-name gate before any call.
        open()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CALL_PHONE)
        activity.binding.bohao.performClick()
        Backend.waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val gate = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("您还未进行实名，请实名后再进行操作", shadowOf(gate).message.toString())
        // OK on the gate opens Shiming.
        gate.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(Shiming::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // real name approved but no calling package: the server's message, no call
        Backend.post("/niuniuapp/appuser/submitCer", "session_id" to session, "true_name" to "张三",
            "card_no" to "110101199001011234", "industry" to "教育", "open_speech" to "您好")
        // Real name is now approved but no package has been bought, so the server's refusal is
        // what stops the call.
        Backend.server.approveCer(phone)
        activity.binding.bohao.performClick()
        Backend.waitFor { ShadowToast.getTextOfLatestToast() == "您还未购买通话套餐" }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun copyPhone() {
        // the details are refused (no such customer): nothing to copy
        val missing = Robolectric.buildActivity(KehuXiangq::class.java,
            Intent(ApplicationProvider.getApplicationContext(), KehuXiangq::class.java).putExtra("id", "0")).setup().get()
        Backend.waitFor { ShadowToast.getTextOfLatestToast() == "客户不存在" }
        missing.binding.fuzhi.performClick()
        // The toast is still the refusal: the copy produced no "复制成功" because there was no phone
        // to copy.
        assertEquals("客户不存在", ShadowToast.getTextOfLatestToast())
        open()
        activity.binding.fuzhi.performClick()
        val clip = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("13900000001", clip.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun editOpensKehuaddWithIdAndTheDetailsReload() {
        open()
        // Waiting for the tags first means the later wait for zero chips shows a real change.
        Backend.waitFor { activity.binding.biaoqRecyclerView.childCount == 2 }
        activity.binding.bianji.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Kehuadd::class.java.name, next.component!!.className)
        assertEquals(id, next.getStringExtra("id"))
        // the edit renamed the customer and removed every tag; back on the details, no tag is left
        Backend.post("/niuniuapp/customer/editcus", "session_id" to session, "customer_id" to id, "true_name" to "张三丰",
            "phone" to "13900000001", "label" to "", "is_add_wechat" to "0")
        // Pausing and resuming runs onResume again, which reloads the details with the edited
        // data.
        screen.pause().resume()
        Backend.waitFor { activity.binding.trueName.text.toString() == "张三丰" }
        // Waits with the clock moving until the tag list has emptied.
        waitTicking { activity.binding.biaoqRecyclerView.childCount == 0 }
    }

    @Test
    fun writeFollowUpOpensKehugenjinWithId() {
        open()
        activity.binding.xiegenjin.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Kehugenjin::class.java.name, next.component!!.className)
        assertEquals(id, next.getStringExtra("id"))
    }
}
