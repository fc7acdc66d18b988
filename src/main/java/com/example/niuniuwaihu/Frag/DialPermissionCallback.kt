/*
 * Handles the result of a phone-call permission request and closes the given dialog whatever the
 * outcome. Dialing through daihu.bohao() happens only when every requested permission was granted.
 * Otherwise the user gets a toast, and a permanent denial also opens the system permission page.
 */
package com.example.niuniuwaihu.Frag

import android.app.Dialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster

class DialPermissionCallback(private val daihu: Daihu, private val dialog: Dialog) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        dialog.dismiss()

        // 判断请求是否成功
        if (!allGranted) {
            Toaster.show("请先授予拨打电话权限")
            return
        }

        daihu.bohao()
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        dialog.dismiss()

        if (doNotAskAgain) {
            Toaster.show("被永久拒绝授权，请手动授予拨打电话权限")
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(daihu.requireContext(), permissions)
        } else {
            Toaster.show("获取拨打电话权限失败")
        }
    }
}
