/*
 * Initialises shared libraries once per process, before any activity runs: MMKV storage, toasts,
 * XUI, permission checking, the Net HTTP client, Bugly crash reporting and AutoSize screen
 * scaling. It also registers lifecycle callbacks that keep the most recently reported activity in
 * app_activity. The Net client gets 10-second timeouts and a converter that reads "code"/"msg"
 * bodies with Gson.
 */
package com.example.niuniuwaihu

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.drake.net.NetConfig
import com.drake.net.convert.JSONConvert
import com.drake.net.okhttp.setConverter
import com.example.niuniuwaihu.Other.Api
import com.google.gson.GsonBuilder
import com.hjq.permissions.XXPermissions
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import com.xuexiang.xui.XUI
import com.hjq.toast.Toaster

class App : Application() {
    /**
     * Overwritten by six of the seven lifecycle callbacks, including onActivityDestroyed, so it
     * can refer to an activity that has already finished.
     */
    private var app_activity: Activity? = null
    override fun onCreate() {
        super.onCreate()
        initGlobeActivity()
        // Must run before any MMKV.defaultMMKV() call, such as the session_id read in Bangd.
        MMKV.initialize(this)
        Toaster.init(this)
        XUI.init(this)
        XXPermissions.setCheckMode(false)

        NetConfig.initialize(Api.url, this) {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            // The arguments name the success value "200", the field holding the code ("code") and
            // the field holding the message ("msg"). This is the same reply shape Bangd checks by
            // hand.
            setConverter(object : JSONConvert("200", "code", "msg") {
                // Deserialises the whole body into the requested type. gson is declared below this
                // method, but it is a property set during construction, so it exists before any
                // body is parsed.
                override fun <R> String.parseBody(succeed: Type): R? {
                    return gson.fromJson(this, succeed)
                }
                private val gson = GsonBuilder().serializeNulls().create()
            })
        }

        //腾讯 Bugly 崩溃信息采集
        CrashReport.initCrashReport(
            applicationContext,
            "YOUR_BUGLY_APP_ID"
            ,
            false
        );
        initAutoSize()
    }

    /**
     * 初始化AutoSize
     */
    private fun initAutoSize() {
        AutoSize.initCompatMultiProcess(this)
        AutoSizeConfig.getInstance()
            .setCustomFragment(true)
            .setLog(false)//去除默认日志打印
            .setExcludeFontScale(true)//禁止字体大小适配
            .setBaseOnWidth(false)//按照高度适配
    }

    /**
     * 注册 Activity 生命周期，记录最近回调的 Activity
     */
    private fun initGlobeActivity() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The toString() result is discarded, so each callback effectively only records
                // the activity.
                app_activity = activity
                activity.toString()
            }

            override fun onActivityDestroyed(activity: Activity) {
                app_activity = activity
                activity.toString()
            }

            override fun onActivityPaused(activity: Activity) {
                app_activity = activity
                activity.toString()
            }

            override fun onActivityResumed(activity: Activity) {
                app_activity = activity
                activity.toString()
            }

            // The only callback that leaves app_activity unchanged.
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStarted(activity: Activity) {
                app_activity = activity
                activity.toString()
            }

            override fun onActivityStopped(activity: Activity) {
                app_activity = activity
                activity.toString()
            }
        })
    }
}
