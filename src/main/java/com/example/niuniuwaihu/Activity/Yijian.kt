/*
 * Lets the user send feedback text with the session id stored in MMKV. The submit button checks
 * that the text is not empty, then posts it while a loading dialog is shown. It closes the screen
 * when the JSON reply has code "200" and otherwise shows the reply's msg.
 */
package com.example.niuniuwaihu.Activity

import android.os.Bundle
import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.databinding.ActivityYijianBinding
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import com.hjq.toast.Toaster

class Yijian:BaseActivity<ActivityYijianBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is the listener, so taps on tijiao go to onClick below.
        binding.tijiao.setOnClickListener(this)
        binding.back.setOnClickListener { this.onBackPressed() }
    }

    override fun onClick(view: View) {
        when (view) {
            binding.tijiao->{

                // Only a zero-length entry is blocked, so text of just spaces is still sent.
                if (binding.yijian.text.toString().isEmpty()){
                    Toaster.show("请先输入反馈的内容")
                    return
                }
                // Submits the feedback behind a non-cancelable loading dialog
                scopeDialog(null, false, Dispatchers.Main) {

                    val fankui = Post<String>(Api.fankui) {
                        param("session_id",MMKV.defaultMMKV().decodeString("session_id"))
                        param("content",binding.yijian.text.toString())

                    }.await()
                    // The reply is parsed again in the else branch to read msg.
                    if (JSONObject(fankui).getString("code")=="200"){
                        Toaster.show("提交成功")
                        onBackPressed()
                    }else{
                        Toaster.show(JSONObject(fankui).getString("msg"))

                    }
                }

                }

            }

        }

}
