/*
 * Shows the account's remaining SMS count and links to the SMS screens. init runs from every
 * onResume, so the count refreshes whenever the screen comes back; it posts the stored session_id
 * to Api.getUser and reads data.sms_num. Each of the four buttons opens one activity, with Taocan
 * given key "3".
 */
package com.example.niuniuwaihu.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.databinding.ActivityDuanxinBinding
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import com.hjq.toast.Toaster

class Duanxin : BaseActivity<ActivityDuanxinBinding>() {
    private fun init(){
        scopeNetLife {
            val userInfo=Post<String>(Api.getUser) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            }
            val s=userInfo.await()
            val code= JSONObject(s).getString("code")
            // Code "200" fills the number, "203" is handed to utils.quanju, and any other code
            // shows the reply's msg; the !! throws if a 200 reply has no data object.
            if (code=="200"){
                binding.number.text=JSONObject(s).optJSONObject("data")!!.optString("sms_num")
            }else if (code=="203"){
                utils.quanju(this@Duanxin)
            }else{
                Toaster.showShort(JSONObject(s).getString("msg"))
            }
        }
    }
    override fun onClick(view: View) {
        when (view) {
            binding.chongzhi -> {
                startActivity(Intent(this,Taocan::class.java).putExtra("key", "3"))
            }
            binding.fasong->{
                startActivity(Intent(this,DxFasong::class.java))
            }
            binding.mingsi->{
                startActivity(Intent(this,DxMsList::class.java))
            }
            binding.liushui->{
                startActivity(Intent(this,DxLiushui::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.chongzhi.setOnClickListener(this)
        binding.fasong.setOnClickListener(this)
        binding.mingsi.setOnClickListener(this)
        binding.liushui.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        init()
    }
}
