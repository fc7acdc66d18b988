/*
 * Shows the service WeChat id and phone number and lets the user copy the first and call the
 * second. onCreate loads both from the config endpoint and routes the copy and dial views to
 * onClick. Dialing calls at once if CALL_PHONE is already granted. Otherwise it shows an
 * explanation dialog pinned under the status bar and requests the permission, dismissing the
 * dialog in both outcomes. The number dialed is whatever text the phone view holds at that moment,
 * so a tap before the config reply arrives uses the layout's own text.
 */
package com.example.niuniuwaihu.Activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.databinding.ActivityLianxiBinding
import com.example.niuniuwaihu.databinding.DialogTopBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import com.hjq.toast.Toaster

class Lianxi:BaseActivity<ActivityLianxiBinding>() {

    private fun init() {
        // Load the service contact details
        scopeNetLife {
            val res: String = Post<String>(Api.getConfig) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            }.await()
            val json = JSONObject(res)
            // The reply's code is not checked, and a reply without a "data" object throws here,
            // leaving both views unchanged.
            val data = json.getJSONObject("data")
            binding.weixin.text = data.getString("service_wechat")
            binding.dianhua.text = data.getString("service_phone")

        }
    }

    override fun onClick(view: View) {
        if (view == binding.boda){
            if (XXPermissions.isGranted(this,Permission.CALL_PHONE)){
                // ACTION_CALL places the call directly instead of opening the dialer, which is why
                // CALL_PHONE is required first.
                val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:"+binding.dianhua.text))
                startActivity(intent)
            }else{
                // This height becomes the dialog's y offset, so the explanation appears just below
                // the status bar rather than behind it.
                val h = utils.getStatusBarHeight(this)
                val bind = DialogTopBinding.inflate(layoutInflater)
                val root = bind.root
                // 创建一个默认的对话框，并设置对话框的样式
                val dialog = Dialog(this)
                bind.title.text = "拨号权限使用说明"
                bind.cont.text = "帮助您通过APP拨打电话"
                // 关闭对话框的标题栏
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(root)
                // 获取对话框的窗口
                val window = dialog.window
                // 获取窗口上的布局参数
                val params: WindowManager.LayoutParams? = window?.attributes
                // 设置窗口上的重力，使其显示在顶部
                params?.gravity = Gravity.TOP;
                // 设置窗口上的宽度，使其填满整个屏幕
                params?.width = WindowManager.LayoutParams.MATCH_PARENT;
                // 设置窗口上的高度，使其包裹内容
                params?.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // 设置窗口上的y轴偏移量
                params?.y = h
                // 将布局参数应用于窗口
                window?.attributes = params
                // 显示对话框
                dialog.show()
                // The request runs while the explanation dialog stays visible, and each callback
                // dismisses it.
                XXPermissions.with(this)
                    // 申请单个权限
                    .permission(Permission.CALL_PHONE)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            dialog.dismiss()
                            // A partial grant places no call and shows no message.
                            if (!allGranted) {
                                return
                            }

                            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:"+binding.dianhua.text))
                            startActivity(intent)
                        }

                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            dialog.dismiss()
                            if (doNotAskAgain) {
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                Toaster.show("被永久拒绝授权，请手动授予拨打电话权限")
                                // Opens the app's system permission settings for the denied
                                // permissions, since the system no longer prompts for them.
                                XXPermissions.startPermissionActivity(this@Lianxi, permissions)
                            } else {
                                Toaster.show("获取拨打电话权限失败")
                            }
                        }
                    })
            }

        }else if (view == binding.fuzhi){
            // Copies the WeChat id exactly as displayed, including the layout's own text if the
            // config has not loaded yet.
            utils.copyText(this,binding.weixin.text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener { onBackPressed() }
        init()
        binding.fuzhi.setOnClickListener(this)
        binding.boda.setOnClickListener(this)
    }
}
