/*
 * Acts as the launch screen, choosing between a first-run privacy dialog and a direct start based
 * on a flag in the "NB_FIRST_START" preferences. If the user accepts in the dialog, the flag is
 * saved, the push and map SDKs are initialized, and the app moves to Login. If the user declines,
 * the activity closes and the flag stays unset. On later launches the same SDK setup runs at once
 * and Login opens after a short delay. The back key is swallowed throughout, so the user can only
 * leave through these paths.
 */
package com.example.niuniuwaihu.Activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.baidu.mapapi.SDKInitializer
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityQidongBinding
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer

@Suppress("DEPRECATION")
class Qidong : BaseActivity<ActivityQidongBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFirstStart()
    }
    private fun isFirstStart() {
        val prefs = getSharedPreferences("NB_FIRST_START", MODE_PRIVATE)
        // The default is true, so a missing key counts as a first run, and the key is only written
        // as false once this path or the accept button runs.
        val isFirstRun = prefs.getBoolean("FIRST_START", true)

        // On this branch no push or map SDK is initialized until the user presses accept.
        if (isFirstRun) {
            JCollectionAuth.setAuth(this, false)//关闭sdk自启动
            val builder = AlertDialog.Builder(this)
            val inflater = LayoutInflater.from(this)
            val inflate = inflater.inflate(R.layout.dialog_privacy_show,null)
            builder.setView(inflate)
            //Prevent canceled
            builder.setCancelable(false)
            builder.create()
            val dialog = builder.show()
            //Remove the background
            dialog.window!!.decorView.background = null

            // These views come from the inflated dialog layout, not from the activity binding, so
            // they are looked up by id here.
            val butOk: TextView = inflate.findViewById(R.id.but_ok)
            val butReturn: TextView = inflate.findViewById(R.id.but_return)
            val yongHu: TextView = inflate.findViewById(R.id.YongHu)
            // Assigning flags replaces every existing paint flag with just the underline, which is
            // why anti-aliasing is switched back on right after.
            yongHu.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            yongHu.paint.isAntiAlias = true
            val yinSi: TextView = inflate.findViewById(R.id.YinSi)
            yinSi.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            yinSi.paint.isAntiAlias = true

            butOk.setOnClickListener {
                // The flag is written before SDK setup, so the next launch takes the direct path.
                prefs.edit().putBoolean("FIRST_START", false).apply()
                dialog.dismiss()
                // This setup sequence is repeated in the non-first-run branch, and both copies
                // must be kept in the same order when either changes.
                JPushInterface.setDebugMode(false)
                JPushInterface.init(this)
                JCollectionAuth.setAuth(this, true)//开启sdk自启动
                SDKInitializer.initialize(application)
                TencentMapInitializer.setAgreePrivacy(true);
                val intent = Intent(this, Login::class.java)
                startActivity(intent)
                finish()
            }
            butReturn.setOnClickListener {
                dialog.dismiss()
                // Declining saves nothing, so the dialog shows again on the next launch, and
                // collection stays disabled.
                JCollectionAuth.setAuth(this, false)
                finish()
            }
            // Both links open the same Webview activity and differ only in the "key" extra they
            // pass.
            yongHu.setOnClickListener {
                val intent = Intent(this, Webview::class.java)
                intent.putExtra("key","1")
                startActivity(intent)
            }
            yinSi.setOnClickListener {
                val intent = Intent(this, Webview::class.java)
                intent.putExtra("key","2")
                startActivity(intent)
            }

        } else {
            prefs.edit().putBoolean("FIRST_START", false).apply()
            JPushInterface.setDebugMode(false)
            JPushInterface.init(this)
            JCollectionAuth.setAuth(this, true)//开启sdk自启动
            SDKInitializer.initialize(application)
            TencentMapInitializer.setAgreePrivacy(true);
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread here; it is deprecated, hence the class-level suppression.
            val handler = Handler()
            handler.postDelayed(Runnable {
                val intent = Intent(this, Login::class.java)
                startActivity(intent)
                // Finishing removes the launch screen from the back stack, so pressing back from
                // Login does not return here.
                finish()
            }, 500)
        }
    }


    private fun loadCertFromAssets(context: Context): String {
        return context.assets.open("com.example.niuniuwaihu.cert.pem")
            .bufferedReader()
            .use { it.readText() }
    }
    /**
     * This is required by the base class; no view in this screen registers it, so it stays empty.
     */
    override fun onClick(view: View) {

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only back is consumed, returning true so the dialog or the 500 ms wait cannot be
        // skipped; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true
        }else{
            return super.onKeyDown(keyCode, event)
        }
    }

}
