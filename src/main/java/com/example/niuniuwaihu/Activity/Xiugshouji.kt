/*
 * Lets the user change the account's phone number: a verification code is requested first, then
 * the new number, password and code are submitted together. Requesting a code sends a signed
 * request, and on success it disables the code button and starts a 60-second countdown that later
 * re-enables it. Submitting validates the fields, asks the server whether the number already
 * exists, and only then posts the update with the stored session_id. countdownUtil is created in
 * onCreate before the click listeners are attached, so clicks and onDestroy can rely on it.
 */
package com.example.niuniuwaihu.Activity

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.CountdownUtil
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityXiugshoujiBinding
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import java.util.Date
import com.hjq.toast.Toaster
import androidx.core.content.ContextCompat

class Xiugshouji : BaseActivity<ActivityXiugshoujiBinding>() {
    /**
     * Assigned in onCreate; reading it before then throws, which is why listeners are registered
     * after it is built.
     */
    private lateinit var countdownUtil: CountdownUtil
    @SuppressLint("SuspiciousIndentation")
    override fun onClick(view: View) {
        when(view){
            binding.yanzhengma->{
                // Only the length is checked: exactly 11 characters, with no digit check.
                if(binding.etUsername.text.toString().length !=11){
                    Toaster.show("手机号输入不正确")
                    return
                }
                val dateTime = utils.getCurrentDateTime()
                // The sign is the MD5 of salt + phone + "1" + dateTime + salt, where "1" is the
                // same message_type sent below.
                val sign= utils.md5Encrypt("SIGN_SALT_PLACEHOLDER"+binding.etUsername.text+"1"+dateTime+"SIGN_SALT_PLACEHOLDER")
                scopeNetLife {
                    val obtainVerificationCode = Post<String>(Api.getYzm){
                        param("phone",binding.etUsername.text.toString())
                        param("message_type","1")
                        param("send_time",String.format(dateTime, Date()))
                        param("sign",sign)
                    }.await()

                    // The server's msg is shown on every response; only code "200" locks the
                    // button and starts the countdown.
                    Toaster.show(JSONObject(obtainVerificationCode).getString("msg"))
                    if( JSONObject(obtainVerificationCode).getString("code")=="200"){
                        binding.yanzhengma.isEnabled=false
                        binding.yanzhengma.backgroundTintList  = ColorStateList.valueOf(ContextCompat.getColor(this@Xiugshouji,R.color.colorAn))
                        countdownUtil.startCountdown()
                    }
                }
            }
            binding.zhuce->{

                if(binding.etUsername.text.toString().length !=11){
                    Toaster.show("手机号输入不正确")
                    binding.etUsername.startAnimation( AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    return
                }
                if(binding.mima.text.toString().isEmpty()){
                    Toaster.show("请输入密码")

                    return
                }
                // The code must be exactly 6 characters; its content is checked by the server.
                if(binding.yanz.text.toString().length !=6){
                    Toaster.show("验证码错误，请检查输入")
                    return
                }
                scopeNetLife {
                   val  isExistResult = Post<String>(Api.checkP){
                      param("phone",binding.etUsername.text.toString())
                  }.await()
                    // If is_exist is "1", the update request is never sent.
                    if (JSONObject(isExistResult).getJSONObject("data").getString("is_exist") == "1") {
                       Toaster.show("该手机号已注册，请更换手机号修改")
                        return@scopeNetLife // 返回而不执行后续代码

                    }
                    val phoneUpdate = Post<String>(Api.updatePhone){
                        // The session saved in the default MMKV store identifies whose number is
                        // changed.
                        param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                        param("phone",binding.etUsername.text.toString())
                        param("yzm",binding.yanz.text.toString())
                        param("password",binding.mima.text.toString())
                    }.await()

                    Toaster.show(JSONObject(phoneUpdate).getString("msg"))
                    if( JSONObject(phoneUpdate).getString("code")=="200"){
                        // On success the new phone is saved, the stored "pwd" entry is dropped,
                        // and the screen closes.
                        MMKV.defaultMMKV().encode("phone",binding.etUsername.text.toString())
                        MMKV.defaultMMKV().removeValueForKey("pwd")
                        this@Xiugshouji.onBackPressed()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener {
            this.onBackPressed()
        }
        // A missing extra gives null, and toString() turns it into "null", so the label keeps its
        // default text.
        if (  intent.getStringExtra("id").toString() !="null"){
            binding.yuanhaoma.text =   intent.getStringExtra("id").toString()
        }
        // 60000 ms total with 1000 ms ticks; a tick at 45000 ms left shows "45" on the button.
        countdownUtil = CountdownUtil(60000, 1000)
        countdownUtil.setOnTickListener({ millisUntilFinished ->
            binding.yanzhengma.text = (millisUntilFinished / 1000).toString()
        })
        // Restores the button's text, enabled state and red tint once the countdown ends.
        countdownUtil.setOnFinishListener {
            binding.yanzhengma.isEnabled=true
            binding.yanzhengma.text = "获取验证码"
            binding.yanzhengma.backgroundTintList  = ColorStateList.valueOf(ContextCompat.getColor(this@Xiugshouji,R.color.red))

        }
        binding.yanzhengma.setOnClickListener(this)
        binding.zhuce.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a countdown still running when the screen is destroyed.
        countdownUtil.cancelCountdown()
    }
}
