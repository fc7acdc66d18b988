/*
 * Runs the app's main screen, which pages among five screens with a bottom navigation bar and
 * checks for updates at startup. On create, the bar's listener and the ViewPager2 adapter are
 * wired, and swiping is turned off, so only the bar changes pages. gengxin then reads the update
 * config. It either starts an XUpdate prompt or calls init, which posts the stored session_id and
 * passes the activity to utils.quanju when the reply code is "203".
 */
package com.example.niuniuwaihu.Activity

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.ViewPagerAdapter
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityMainBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import com.xuexiang.xui.utils.ThemeUtils
import com.xuexiang.xupdate.XUpdate
import com.afollestad.materialdialogs.MaterialDialog

class MainActivity: BaseActivity<ActivityMainBinding>() {
    /**
     * Both lateinit fields are assigned in onCreate. The navigation listener reads viewPager, so
     * the field must be set before any item can be tapped.
     */
    private lateinit var viewPager: androidx.viewpager2.widget.ViewPager2
    private lateinit var adapter: ViewPagerAdapter


    override fun onClick(v: View) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Set the listener for bottom navigation
        binding.bottomNavigation.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)


        // Initialize ViewPager2 and Adapter
        viewPager = binding.viewPager
        adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)

        // Link ViewPager2 to Adapter
        viewPager.adapter = adapter
        // With swiping off, the pager cannot drift away from the bar's selected item, because
        // pages change only through the listener.
        viewPager.isUserInputEnabled = false

        // Set the initial fragment
        viewPager.setCurrentItem(0, false)
        // A null tint list makes the bar draw each icon with its own colours instead of tinting it
        // by selection state.
        binding.bottomNavigation.itemIconTintList=null
        gengxin()


}
    /**
     * Maps the five item ids, in order, to page indexes 0 to 4, with no scroll animation. It
     * returns true for every id, unknown ones included, so the tapped item is always shown as
     * selected.
     */
    private val onNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_bohao -> {
                viewPager.setCurrentItem(0, false)
            }
            R.id.navigation_daihu -> {
                viewPager.setCurrentItem(1, false)
            }
            R.id.navigation_jilu -> {
                viewPager.setCurrentItem(2, false)
            }
            R.id.navigation_kehu -> {
                viewPager.setCurrentItem(3, false)
            }
            R.id.navigation_wode -> {
                viewPager.setCurrentItem(4, false)
            }
        }
        true
    }

    // Reads the update config; a newer version code starts the update, otherwise the session is checked
    private fun gengxin() {
        scopeNet {

            // XUpdate fetches the config again itself, so it needs the full URL, not a path
            val url=Api.url+Api.getandroid
            val get = Get<String>(url) {}.await()
            // An UpdateStatus of "0" returns early, which also skips init, so no session check
            // runs in that case. getString throws if the key is missing.
            if (JSONObject(get).getString("UpdateStatus")=="0"){
                return@scopeNet
            }
            val versionCode = JSONObject(get).getString("VersionCode")
            // For example, installed code 5 with "6" gives true and leads to XUpdate, while "5"
            // gives false and leads to init.
            val compareVersionCode = compareVersionCode(versionCode)
            if (compareVersionCode){
                XUpdate.newBuild(this@MainActivity, url)
                    .isAutoMode(false)
                    .promptThemeColor(ThemeUtils.getMainThemeColor(this@MainActivity))
                    .update()
            }else{
                init()
            }



        }
    }
    private fun init() {
        scopeNetLife {

            val url=Api.getInfo
            val get = Post<String>(url) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            }.await()
            val s = JSONObject(get).getString("code")
            // Any other code leaves the screen unchanged.
            if (s == "203") {
                utils.quanju(this@MainActivity)
            }

        }
    }



    private fun compareVersionCode(versionCode: String): Boolean {
        val packageManager = applicationContext.packageManager
        val packageInfo =
            packageManager.getPackageInfo(applicationContext.packageName, 0)
        // Integer.parseInt throws NumberFormatException on a non-numeric VersionCode, which ends
        // the gengxin coroutine before either branch runs.
        return packageInfo.versionCode < Integer.parseInt(versionCode)
    }

    private fun xufei() {
        scopeNetLife {
            val url = Api.getInfo
            val get = Post<String>(url) { param("session_id", MMKV.defaultMMKV().decodeString("session_id")) }.await()
            val s = JSONObject(get).getString("code")


             // The dialog appears whatever code the request returned. Because it is cancelable, a
             // back press dismisses it as well.
             MaterialDialog.Builder(this@MainActivity)
                .title("相册拍照权限使用说明")
                .content("APP更换头像需要授予访问设备上的照片和拍照权限")
                .contentColorRes(R.color.black)
                .cancelable(true)
                .positiveText("去续费")
                .negativeText("取消")
                .negativeColorRes(R.color.colorAn)
                .onPositive { dialog, which ->  }
                 .onNegative { dialog, which ->
                 }
                .show()
        }
    }

}
