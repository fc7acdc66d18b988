/*
 * A settings screen that sends taps on its bound views to onClick. Logout and account closing
 * first ask for confirmation in a MaterialDialog, then post the stored session_id. On success they
 * clear it, call ActivityCollector.finishAll and open Login. Other taps open Yijian, Webview,
 * Zhuche or an external browser. onCreate wires the listeners, shows the app's versionName and
 * calls init, which fetches config and fills beianhao, with each request run in scopeNetLife.
 */
package com.example.niuniuwaihu.Activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.ActivityCollector
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityShezhiBinding
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.toast.Toaster

class Shezhi : BaseActivity<ActivityShezhiBinding>() {
    /**
     * Every listener set with this in onCreate lands here, and views are told apart by equality
     * with binding fields. A view matching none of them does nothing.
     */
    override fun onClick(view: View) {
        if(view==binding.login){
            MaterialDialog.Builder(this)
                .content("确定要退出登录吗？")
                .contentColorRes(R.color.black)
                .positiveText("确定")
                .negativeText("取消")
                .negativeColorRes(R.color.colorAn)
                .onPositive { dialog, action ->
                    // lifecycle-bound coroutine scope
                    scopeNetLife {
                        // The quit reply is never read, so once await returns the session is
                        // cleared and Login opened whatever the server answered. If await throws,
                        // the remaining lines of the block do not run.
                        val json = Post<String>(Api.quit) {
                            param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                        }.await()
                        // The order here is: drop session_id, then call finishAll, then start
                        // Login from this activity.
                        MMKV.defaultMMKV().removeValueForKey("session_id")
                        ActivityCollector.finishAll()
                        val intent = Intent(this@Shezhi, Login::class.java)
                        startActivity(intent)
                    }
                }
                .show()
        }else if(view==binding.fankui){
            startActivity(Intent(this,Yijian::class.java))
        }else if(view==binding.beian){
            // This relies on some installed app handling ACTION_VIEW for the address, otherwise
            // startActivity throws ActivityNotFoundException.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://beian.miit.gov.cn")
            startActivity(intent)
        }else if(view==binding.xieyi){
            // xieyi and yinsi both open Webview and differ only in the key extra, "1" here and "2"
            // below.
            startActivity(Intent(this,Webview::class.java).putExtra("key", "1"))
        }else if(view==binding.yinsi){
            startActivity(Intent(this,Webview::class.java).putExtra("key", "2"))
        }else if(view==binding.mima){
            // Zhuche is started with both key and phone set to "2".
            startActivity(Intent(this, Zhuche::class.java).putExtra("key", "2").putExtra("phone", "2"))
        }else if(view==binding.zhuxiao){
            MaterialDialog.Builder(this)
                .content("确定要注销账号吗？")
                .contentColorRes(R.color.black)
                .positiveText("确定")
                .negativeText("取消")
                .negativeColorRes(R.color.common_accent_color)
                .positiveColorRes(R.color.colorAn)
                .onPositive { dialog, action ->
                    scopeNetLife {
                        val json = Post<String>(Api.closeU) {
                            param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                        }.await()
                        // Unlike logout, this signs the user out only when the reply's code reads
                        // as "200". getString also returns a numeric 200 as "200", so that matches
                        // too. Any other code toasts msg and keeps the session. A reply without
                        // code throws JSONException.
                        if (JSONObject(json).getString("code")=="200"){
                            MMKV.defaultMMKV().removeValueForKey("session_id")
                            ActivityCollector.finishAll()
                            val intent = Intent(this@Shezhi, Login::class.java)
                            startActivity(intent)
                        }else{
                            Toaster.show(JSONObject(json).getString("msg"))
                        }
                    }
                }
                .show()
        }
    }

    private fun init(){
        scopeNetLife {
            // If data is absent, or has no app_icp_no, beianhao keeps its layout text.
            val json = Post<String>(Api.getConfig) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            }.await()
            val data= JSONObject(json).optJSONObject("data")
            if (data!=null){
                if (data.has("app_icp_no")){
                    data.getString("app_icp_no")
                    // The label becomes "ICP备案号：" followed by the value, which is read again from
                    // a second parse of json.
                    binding.beianhao.setText("ICP备案号："+JSONObject(json).getJSONObject("data").getString("app_icp_no"))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener {
            this@Shezhi.onBackPressed()
        }
        binding.login.setOnClickListener(this)
        binding.xieyi.setOnClickListener(this)
        binding.yinsi.setOnClickListener(this)
        binding.mima.setOnClickListener(this)
        binding.fankui.setOnClickListener(this)
        binding.zhuxiao.setOnClickListener(this)
        binding.beian.setOnClickListener(this)
        val pInfo: PackageInfo = this.packageManager.getPackageInfo(this.getPackageName(), 0)
        binding.banbenhao.setText(pInfo.versionName)
        // init runs after the listeners are set, so taps work while the config request is still
        // pending.
        init()
    }

}
