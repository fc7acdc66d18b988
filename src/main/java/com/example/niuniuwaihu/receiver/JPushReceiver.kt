/*
 * Handles push-service callbacks and stores the registration id when the device registers. When a
 * notification arrives whose extras have type "1", it fetches the user's certification status from
 * the server. It then dials the phone number from the extras, but only if call permission is
 * already granted. The other callbacks do nothing.
 */
package com.example.niuniuwaihu.receiver

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.utils
import com.tencent.mmkv.MMKV
import org.json.JSONException
import org.json.JSONObject
import com.hjq.toast.Toaster
import androidx.core.content.ContextCompat

class JPushReceiver : JPushMessageService() {


    companion object {
        private val TAG = JPushReceiver::class.java.simpleName
    }

    private val REQUEST_CALL_PERMISSION = 100

    override fun onConnected(context: Context, isConnected: Boolean) {
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
    }

    override fun onNotifyMessageArrived(context: Context, notificationMessage: NotificationMessage) {
        try {
            //解析极光推送附加extra的json数据
            val json = JSONObject(notificationMessage.notificationExtras)
            // 拿到json解析后的数据
            val type = json.getString("type")

            // Only type "1" is acted on, and any other value leaves the notification untouched.
            if (type == "1") {
                val phone = json.getString("phone")
                // The block runs later inside a network coroutine scope, so exceptions raised in
                // it are outside the surrounding try. These include a missing data or cer_status
                // field.
                scopeNet {
                    // 查询用户认证状态
                    val info = Post<String>(Api.getUser) {
                        // The stored session_id is sent as the request parameter, and decodeString
                        // yields null if it was never saved.
                        param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                    }.await()
                    val infoJson = JSONObject(info)
                    val data = infoJson.getJSONObject("data")
                    val cerStatus = data.getString("cer_status")
                    // A service cannot show a permission request, so without permission the user
                    // only gets a toast asking them to place a call in the app first.
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.CALL_PHONE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // cer_status arrives as a string and must be numeric, or toInt() throws
                        // NumberFormatException.
                        utils.dialByCerStatus(
                            cerStatus.toInt(),
                            context,
                            phone
                        )
                    } else {
                       Toaster.show("首次使用请先在APP上拨打，授予拨打电话权限")
                    }

                }
            }


        } catch (e: JSONException) {
            // 可能json数据格式有误才导致的解析异常
            e.printStackTrace()
        }
    }


    override fun onNotifyMessageDismiss(context: Context, notificationMessage: NotificationMessage) {
    }

    override fun onNotifyMessageOpened(context: Context, notificationMessage: NotificationMessage) {
    }

    override fun onRegister(context: Context, registrationId: String) {
        // Saves the id under the key "jiguang" in the default MMKV store, replacing any earlier
        // value.
        MMKV.defaultMMKV().encode("jiguang", registrationId)
    }


}
