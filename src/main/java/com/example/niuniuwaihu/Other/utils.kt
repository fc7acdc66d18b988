/*
 * Gathers small Android helpers used across the app into one object. The central flow is
 * makePhoneCall: it asks for CALL_PHONE through XXPermissions, then inside scopeNet posts the
 * MMKV-stored session_id to fetch the user and reads data.cer_status. Depending on that status it
 * either shows a dialog that leads to Shiming, or posts again to get the number to dial with
 * ACTION_CALL. dialByCerStatus applies the same status rules when the caller already has the
 * status. The only mutable state is lastClickTime, which every caller of delayClickLogic shares;
 * the other helpers read Android services, MMKV or the clock on each call.
 */
package com.example.niuniuwaihu.Other

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.example.niuniuwaihu.Activity.Shiming
import com.example.niuniuwaihu.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import org.json.JSONObject
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.toast.Toaster

object utils {
    /**
     * Because the object is a singleton, this value is shared by all callers, so an accepted tap
     * on one screen also blocks a tap on another screen within the next second.
     */
    private var lastClickTime: Long = 0 // 用于记录上次点击的时间

    /**
     * Maps a status to UI: 0, 1 and 3 each show a two-button dialog whose positive button opens
     * Shiming, 2 dials phoneNum directly, and any other value does nothing. FLAG_ACTIVITY_NEW_TASK
     * lets context be a non-Activity context. Type 2 sends ACTION_CALL, so callers must already
     * hold CALL_PHONE.
     */
    fun dialByCerStatus(type: Int, context: Context,  phoneNum: String) {
        when (type) {
            0 -> {
                MaterialDialog.Builder(context)
                    .title("温馨提示")
                    .content("您还未进行实名，请实名后再进行操作")
                    .contentColorRes(R.color.black)
                    .positiveText("去实名")
                    .negativeText("取消")
                    .negativeColorRes(R.color.colorAn)
                    .onPositive { _, _ ->
                        context.startActivity(Intent(context, Shiming::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                    .show()
            }
            1 -> {
                MaterialDialog.Builder(context)
                    .title("温馨提示")
                    .content("您的实名还在审核中，请通过后再进行操作")
                    .contentColorRes(R.color.black)
                    .positiveText("去查看")
                    .negativeText("取消")
                    .negativeColorRes(R.color.colorAn)
                    .onPositive { _, _ ->
                        context.startActivity(Intent(context, Shiming::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                    .show()
            }
            3 -> {
                MaterialDialog.Builder(context)
                    .title("温馨提示")
                    .content("您的实名已被拒绝，请重新提交后再进行操作")
                    .contentColorRes(R.color.black)
                    .positiveText("去查看")
                    .negativeText("取消")
                    .negativeColorRes(R.color.colorAn)
                    .onPositive { _, _ ->
                        context.startActivity(Intent(context, Shiming::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                    .show()
            }

            2 -> {
                val intent = (Intent(Intent.ACTION_CALL))
                //Uri.parse("tel:" + phoneNum)：这一部分创建了一个Uri对象，它代表了要拨打的电话号码。
                // Uri.parse()方法将一个字符串解析为Uri。"tel:"是URI方案部分，
                // 它表明这个URI用于电话拨号。将其与电话号码连接起来，
                // 形成一个完整的电话拨号URI。这个URI将与Intent一起传递给系统，以触发拨号动作。
                intent.data = Uri.parse("tel:" + phoneNum)
                //这一行将Intent.FLAG_ACTIVITY_NEW_TASK标志添加到Intent中。
                // 标志是一种用于控制Activity的启动方式和行为的设置。在这里，
                // 我们添加了Intent.FLAG_ACTIVITY_NEW_TASK标志，它告诉系统要以一个新的任务
                //（也可以理解为一个新的应用程序窗口）来启动拨打电话的Activity。
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    /**
     * 复制内容到粘贴板
     *
     * @param context 上下文
     * @param text    内容
     */
    fun copyText(context: Context, text: CharSequence) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "Label" is only the clip's description; the text itself is what gets pasted.
        val clipData = ClipData.newPlainText("Label", text)
        clipboardManager.setPrimaryClip(clipData)
        Toaster.show("复制成功")
    }

    /**
     * 实际的点击事件逻辑，带有1000ms的延迟
     *
     * @param clickAction 真正的事件逻辑
     */
    fun delayClickLogic(clickAction: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        // This throttles rather than debounces: a call is accepted only when strictly more than
        // 1000 ms have passed since the last accepted one. For taps at t, t+600 and t+1200 ms, the
        // first and third run, and the t+600 tap is dropped without moving lastClickTime.
        if (currentTime - lastClickTime > 1000L) {
            lastClickTime = currentTime

            // Handler() binds to the calling thread's Looper, so this must be called from a thread
            // that has one (normally main), and the action later runs on that same thread, 1000 ms
            // after the accepted tap.
            Handler().postDelayed({
                clickAction()
            }, 1000L)
        }
    }

    /**
     * Uses Resources.getSystem() display metrics, so the result follows the device density: 16 dp
     * at density 3.0 gives 48f.
     */
    fun Number.dpToPx(context: Context? = null): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    )

    fun getCurrentDateTime(): String {
        // 使用东八区时间
        val currentTimestamp =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                // Fixing the zone to UTC+8 makes devices in other zones still report Shanghai
                // wall-clock time in the yyyy-MM-dd HH:mm:ss pattern.
                timeZone =
                    TimeZone.getTimeZone("Asia/Shanghai") // 设置为亚洲/上海时区（东八区）
            }.format(Calendar.getInstance().time)

        return currentTimestamp
    }

    /*
    *获取当前时间戳
  * Formats the current date and time as a string using a predefined date format.
  *
  * @return A formatted date and time string.
  */
    @SuppressLint("SimpleDateFormat")
    fun getCurrentTimestamp(): String {
        // Produces the same pattern and zone as getCurrentDateTime, so both methods return the
        // same string for the same instant.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("Asia/Shanghai") // 设置为亚洲/上海时区（东八区）
        }
        val calendar = Calendar.getInstance()
        return dateFormat.format(calendar.time)
    }

    /**
     * 获取系统电量条位置高度
     */
    fun getStatusBarHeight(context: Context): Int {
        val res = context.resources
        // 获取状态栏高度的资源id
        val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the framework dimen does not exist, and this check turns
        // that case into a height of 0 px instead of a resource lookup failure.
        return if (resourceId > 0) {
            res.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * 判断是否存在指定包名的应用
     */
    fun hasApplication(context: Context, packageName: String?): Boolean {
        val packageManager = context.packageManager
        // From API 23 only apps that have a launcher activity are seen, queried with MATCH_ALL;
        // below that, every installed package is scanned. Names compare case-insensitively, and a
        // null packageName never matches, so the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val resolveInfos =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
            for (i in resolveInfos.indices) {
                if (resolveInfos[i].activityInfo.applicationInfo.packageName.equals(
                        packageName,
                        true
                    )) {
                    return true
                }
            }
        } else {
            val installedPackages = packageManager.getInstalledPackages(0)
            for (i in installedPackages.indices) {
                if (installedPackages[i].packageName.equals(packageName, true)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 验证手机号码格式是否正确
     *
     * @param phone 手机号码字符串
     * @return true 格式正确 | false 格式错误
     */
    fun isPhoneNum(phone: String): Boolean {
        //使用java正则表达式判断字符串是不是移动电话
        val rule =
            "^(13|14|15|16|17|18|19)\\d{9}$" //rule是规则
        // The rule accepts exactly 11 digits that start with 13 to 19: 13812345678 passes, while
        // 12812345678, a 10-digit number, spaces or a +86 prefix all fail.
        val p = Pattern.compile(rule) //Pattern.complie()方法编译rule表达式，并会返回一个Pattern表达式的实例
        val m = p.matcher(phone) //m是p的匹配器，java正则表达式最终是使用Matcher对象对是否符合规则进行判断。
        return m.matches() //matches()判断是否符合规则
    }

    /**
     * 获取拨打电话权限
     */
    fun makePhoneCall(context: Context, phone: String) {

        // Nothing is sent to the server until CALL_PHONE is granted.
        XXPermissions.with(context)
            // 申请电话权限
            .permission(Permission.CALL_PHONE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                    // A partial grant is treated like a refusal and returns without any message.
                    if (!allGranted) {
                        return
                    }
                    scopeNet {
                        val user = Post<String>(Api.getUser) {
                            param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                        }
                        // await suspends until the response body arrives; the body must be JSON
                        // whose data object holds cer_status, and getJSONObject or getString throw
                        // JSONException if either key is missing.
                        val userget = user.await()
                        // 根据实名状态决定是否继续
                        val cer_statusget =
                            JSONObject(userget).getJSONObject("data").getString("cer_status")
                        // Only "0", "1" and "3" stop with a dialog. "2" or any other value goes on
                        // to the call, the same as type 2 in dialByCerStatus.
                        when (cer_statusget) {
                            "0" -> {
                                // Unlike dialByCerStatus, these dialogs start Shiming without
                                // FLAG_ACTIVITY_NEW_TASK, so context here should be an Activity.
                                MaterialDialog.Builder(context)
                                    .title("温馨提示")
                                    .content("您还未进行实名，请实名后再进行操作")
                                    .contentColorRes(R.color.black)
                                    .positiveText("去实名")
                                    .negativeText("取消")
                                    .negativeColorRes(R.color.colorAn)
                                    .onPositive { _, _ ->
                                        context.startActivity(Intent(context, Shiming::class.java))
                                    }
                                    .show()
                                return@scopeNet
                            }

                            "1" -> {
                                MaterialDialog.Builder(context)
                                    .title("温馨提示")
                                    .content("您的实名还在审核中，请通过后再进行操作")
                                    .contentColorRes(R.color.black)
                                    .positiveText("去查看")
                                    .negativeText("取消")
                                    .negativeColorRes(R.color.colorAn)
                                    .onPositive { _, _ ->
                                        context.startActivity(Intent(context, Shiming::class.java))
                                    }
                                    .show()
                                return@scopeNet
                            }

                            "3" -> {
                                MaterialDialog.Builder(context)
                                    .title("温馨提示")
                                    .content("您的实名已被拒绝，请重新提交后再进行操作")
                                    .contentColorRes(R.color.black)
                                    .positiveText("去查看")
                                    .negativeText("取消")
                                    .negativeColorRes(R.color.colorAn)
                                    .onPositive { _, _ ->
                                        context.startActivity(Intent(context, Shiming::class.java))
                                    }
                                    .show()
                                return@scopeNet
                            }
                        }
                        //获取要拨打的号码
                        val info = Post<String>(Api.phonecall) {
                            param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                            param("phone", phone)
                        }
                        val infoget = info.await()
                        // Only code "200" leads to a call. The number dialed is the server's data
                        // string, while the phone argument is only sent as a request parameter.
                        if (JSONObject(infoget).getString("code") == "200") {
                            val jsonObject = JSONObject(infoget)
                            val mobileget = jsonObject.getString("data")
                            val intent =
                                Intent(
                                    Intent.ACTION_CALL,
                                    Uri.parse("tel:" + mobileget)
                                )
                            context.startActivity(intent)
                        } else {
                            // On any other code the server's msg is shown and nothing is dialed.
                            Toaster.show(JSONObject(infoget).getString("msg"))
                            return@scopeNet
                        }
                    }
                }

                override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                    // doNotAskAgain means the system will not show the prompt again, so the user
                    // is sent to the app's permission settings instead.
                    if (doNotAskAgain) {
                        Toaster.show("被永久拒绝授权，请手动授予拨打电话权限")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(context, permissions)
                    } else {
                        Toaster.show("获取拨打电话权限失败")
                    }
                }
            })
    }

    //md5加密
    fun md5Encrypt(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val bytes = md.digest(input.toByteArray(Charsets.UTF_8))
        var result = ""
        for (i in bytes.indices) {
            // %02x turns each digest byte, including negative ones, into exactly two lowercase hex
            // characters, so the 16-byte MD5 digest always becomes a 32-character string.
            val hex = String.format("%02x", bytes[i])
            result += hex
        }
        return result
    }

    fun quanju(context: Context) {
        // Removing session_id first means any request made after this call finds no stored
        // session; the broadcast then carries the FORCE_OFFLINE action to any registered receiver.
        MMKV.defaultMMKV().removeValueForKey("session_id")
        val intent = Intent("com.example.broadcastbestpractice.FORCE_OFFLINE")
        context.sendBroadcast(intent)

    }

    fun showToast(context: Context, text: String) {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wm.defaultDisplay.getSize(point)
        // The toast sits at the bottom, raised by a third of the screen height: on a 2400 px tall
        // display the y offset is 800 px. Toaster.setGravity is a static setting, so later
        // Toaster.show calls elsewhere keep this position.
        Toaster.setGravity(Gravity.BOTTOM, 0, point.y / 3)
        Toaster.show(text)
    }

}
