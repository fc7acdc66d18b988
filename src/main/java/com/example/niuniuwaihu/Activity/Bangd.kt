/*
 * Binds the signed-in user to a company account. The screen checks that the account and password
 * fields are filled in, then posts them with the stored session_id. If the server replies with
 * code "200", the screen closes; any other code shows the server's msg. onCreate connects the back
 * control directly and sends the submit button through onClick.
 */
package com.example.niuniuwaihu.Activity

import android.os.Bundle
import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.JsonFormat
import com.example.niuniuwaihu.databinding.ActivityBangdBinding
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import com.hjq.toast.Toaster

/**
 * 绑定企业账号
 */
class Bangd : BaseActivity<ActivityBangdBinding>() {
    override fun onClick(view: View) {
        when(view){
            binding.tijiao ->{
                // Each check returns before any request is made, so an empty field never reaches
                // the server. The password is only checked once the account name is non-empty.
                if (binding.name.text.toString().isEmpty()){
                    Toaster.show("请输入企业账号")
                    return
                }
                if (binding.pwd.text.toString().isEmpty()){
                    Toaster.show("请输入企业账号的登录密码")
                    return
                }
                // The post runs in the coroutine scope from scopeNetLife, so await suspends inside
                // that scope instead of blocking the click handler.
                scopeNetLife {
                    val jsbangd=
                        Post<String>(Api.bindCompany) {
                            param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                            param("login_name", binding.name.text.toString())
                            param("password", binding.pwd.text.toString())
                        }.await()
                    // The result of format is discarded; the raw string jsbangd is parsed again
                    // below.
                    JsonFormat.format(jsbangd)
                    // org.json's getString throws if the body lacks "code" on this path or "msg"
                    // on the else path, so the reply must carry both keys.
                    if (JSONObject(jsbangd).getString("code")=="200"){
                        Toaster.show("提交成功")
                        onBackPressed()

                    }else{
                        Toaster.show(JSONObject(jsbangd).getString("msg"))
                    }
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.tijiao.setOnClickListener(this)
    }

}
