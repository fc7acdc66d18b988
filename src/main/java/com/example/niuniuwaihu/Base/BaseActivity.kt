/*
 * Base screen that inflates its ViewBinding by reflection, registers itself with
 * ActivityCollector, uses a dark status-bar font and stays in portrait. While the screen is
 * resumed it listens for a force-offline broadcast. On that broadcast it shows a dialog that
 * cannot be dismissed without confirming. Confirming clears the stored session and password,
 * finishes every collected activity and opens Login.
 */
package com.example.niuniuwaihu.Base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.niuniuwaihu.Activity.Login
import com.example.niuniuwaihu.Other.ActivityCollector
import com.example.niuniuwaihu.R
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV
import java.lang.reflect.ParameterizedType
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), View.OnClickListener {

    fun initStatusBarStyle() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //添加到Activity管理集合中
        ActivityCollector.addActivity(this)
        //通过反射调用泛型参数的inflate方法初始化ViewBinding
        val type = javaClass.genericSuperclass
        // Only a class whose direct superclass fixes T has a parameterized superclass. Otherwise
        // binding is never assigned, no content view is set, and reading binding throws.
        if (type is ParameterizedType) {
            val bindingClass = type.actualTypeArguments[0] as Class<*>
            // Each generated binding class has a static inflate(LayoutInflater), so it is invoked
            // with a null receiver.
            val inflated = bindingClass.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater)
            binding = inflated as T
            setContentView(binding.root)
        }
        //设置状态栏样式
        initStatusBarStyle()
        //设置竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }


    override fun onDestroy() {
        super.onDestroy()
        ActivityCollector.removeActivity(this)
    }

    override fun onPause() {
        super.onPause()
        // This undoes the registration made in onResume, so forced logout is handled only while
        // this screen is in the foreground.
        unregisterReceiver(receiver)
    }

    /**
     * This is assigned on every onResume before onPause unregisters it.
     */
    lateinit var receiver: ForceOfflineReceiver

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.example.broadcastbestpractice.FORCE_OFFLINE")
        receiver = ForceOfflineReceiver()
        // Because the receiver is not exported, broadcasts from other apps cannot reach it.
        ContextCompat.registerReceiver(
            this,
            receiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

    }

    inner class ForceOfflineReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            MaterialDialog.Builder(this@BaseActivity).title(getString(R.string.tishi))
                .content("您的账号已在别处登录，如不是您本人操作，请及时修改密码").positiveText("确定").cancelable(false)
                .onPositive { dialog: MaterialDialog, which: DialogAction ->
                    MMKV.defaultMMKV().removeValueForKey("session_id")
                    MMKV.defaultMMKV().removeValueForKey("pwd")
                    // Every other screen is closed before Login starts, so the back stack keeps no
                    // logged-in page.
                    ActivityCollector.finishAll()
                    Intent("com.example.broadcastbestpractice.FORCE_OFFLINE")
                    startActivity(
                        Intent(
                            this@BaseActivity,
                            Login::class.java
                        )
                    )
                }.show()
        }
    }
}
