/*
 * Drives one screen that either registers a new phone-number account or resets the password of an
 * existing one. The mode comes from the "key" extra, which onCreate reads into id. onCreate sets
 * the title and agreement row for that mode, may prefill the phone from the server, builds a
 * 60-second countdown and routes button clicks to onClick. onClick requests a signed SMS code, or
 * on submit validates the fields, asks the server whether the phone exists and then calls either
 * the register or the password-update endpoint. MMKV holds the session_id, phone and push id that
 * the rest of the app shares.
 */
package com.example.niuniuwaihu.Activity

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.CountdownUtil
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityZhucheBinding
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import java.util.Date
import com.hjq.toast.Toaster

class Zhuche: BaseActivity<ActivityZhucheBinding>() {

    /**
     * Mode flag: "1" means registration and "2" means password change. It is sent as message_type
     * and included in the signature, so onCreate must set it from the intent before any click.
     */
    private  var id="1"
    private val list: MutableSet<Data> = mutableSetOf<Data>()

    /**
     * Fetches the current user with the stored session_id. When code is "200" it fills the phone
     * field from data.phone, and for any other code it shows the server msg. scopeNetLife ties the
     * request to the activity lifecycle.
     */
    private fun init() {
        scopeNetLife {
            val initializeUser = Post<String>(Api.getUser){
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            }.await()
            if (JSONObject(initializeUser).getString("code")=="200"){
                binding.etUsername.setText( JSONObject(initializeUser).getJSONObject("data").getString("phone"))
            }else{
                Toaster.showShort(JSONObject(initializeUser).getString("msg"))
            }

        }

    }

    private var dengl = "1"
    /**
     * Dispatches on the clicked view by identity. Each branch validates first and returns early
     * with a toast, so bad input never reaches the network.
     */
    override fun onClick(view: View) {
        if (view ==binding.yanzhengma){
            // Only an exact 11-character phone passes; a 10-digit entry, for example, stops here
            // before any signing or request.
            if (binding.etUsername.text.toString().count()!=11){
                Toaster.showShort("手机号输入不正确")
                return
            }
            val  sysInfo="手机型号${Build.BRAND}|${Build.MODEL} Android${Build.VERSION.RELEASE}"
            val  currentTime=utils.getCurrentDateTime()
            // The MD5 input joins the phone, id and currentTime between the two salt copies, in
            // that order. The same phone and id are sent unchanged below, so the fields read here
            // must not change between hashing and sending.
            val  sign: String =utils.md5Encrypt("YOUR_SIGN_SALT" + binding.etUsername.text.toString() +
                    id + currentTime + "YOUR_SIGN_SALT")
            // scopeDialog shows a non-cancelable loading dialog while the request runs on the main
            // dispatcher, so the binding can be touched directly after await.
            scopeDialog(null, false, Dispatchers.Main) {
                val obtainVerificationCode = Post<String>(Api.getYzm) {
                    param("phone", binding.etUsername.text.toString())
                    param("message_type", id)
                    param("send_time", String.format(currentTime,Date()))
                    param("sign", sign)
                    param("sys_info", sysInfo)
                }.await()
                // On success the button is disabled and greyed and the countdown starts. The
                // finish listener in onCreate re-enables it, so another code can be requested only
                // after 60 seconds.
                if (JSONObject(obtainVerificationCode).getString("code")=="200"){
                    Toaster.showShort(JSONObject(obtainVerificationCode).getString("data"))
                    binding.yanzhengma.isEnabled = false
                    binding.yanzhengma.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this@Zhuche, R.color.colorAn)))
                    countdownUtil.startCountdown()
                }else{
                    Toaster.showShort(JSONObject(obtainVerificationCode).getString("msg"))
                }
            }
        }else if (view==binding.xieyi){
            // Opens the web page with key "1"; the privacy branch below opens it with "2".
            startActivity(Intent(this,Webview::class.java).putExtra("key","1"))
        }else if (view ==binding.yinsi){
            startActivity(Intent(this,Webview::class.java).putExtra("key","2"))
        }else if (view==binding.zhuce){
            if (binding.etUsername.text.toString().count()!=11){
                Toaster.showShort("手机号输入不正确")
                binding.etUsername.startAnimation(AnimationUtils.loadAnimation(this,R.anim.shake_anim))
                return
            }
            if(binding.etUsername.text.toString().count()==0||binding.qrPassword.text.toString().count()==0){Toaster.showShort("请输入密码");return}
            if (binding.yanz.text.toString().count()==0) {Toaster.showShort("验证码错误，请检查输入");return}
            // Passwords are compared as exact strings, and a mismatch shakes both fields.
            if (binding.etPassword.text.toString()!=binding.qrPassword.text.toString()) {
                binding.etPassword.startAnimation(AnimationUtils.loadAnimation(this,R.anim.shake_anim))
                binding.qrPassword.startAnimation(AnimationUtils.loadAnimation(this,R.anim.shake_anim))
                Toaster.showShort("两次密码输入不一致，请重新输入");return
            }
            // Registration path: it requires the agreement checkbox, then confirms that the phone
            // is not yet registered before calling register.
            if (id=="1"){
                if (!binding.checkBox.isChecked) {
                    binding.tongyi.startAnimation(AnimationUtils.loadAnimation(this,R.anim.shake_anim));Toaster.showLong("请先阅读并勾选协议");return
                }
                scopeDialog(null, false, Dispatchers.Main) {
                    val phoneNumberVerification = Post<String>(Api.checkP) {
                        param("phone", binding.etUsername.text.toString())
                    }.await()
                        // An is_exist of "1" means the phone is taken, and return@scopeDialog
                        // leaves the coroutine without registering.
                        if (JSONObject(phoneNumberVerification).getJSONObject("data").getString("is_exist")=="1"){
                            Toaster.showShort("手机号已注册，请返回登录或修改密码")
                            return@scopeDialog
                        }
                    val cellRegistration = Post<String>(Api.register) {
                        param("phone", binding.etUsername.text.toString())
                        param("yzm", binding.yanz.text.toString())
                        param("password", binding.etPassword.text.toString())
                        param("login_device", "5")
                        // oaid is sent only when one was stored earlier.
                        if (MMKV.defaultMMKV().decodeString("oaid") != null) {
                            param("oaid", MMKV.defaultMMKV().decodeString("oaid"))
                        }
                    }.await()
                    if (JSONObject(cellRegistration).getString("code")!="200"){
                        Toaster.showShort(JSONObject(cellRegistration).getString("msg"))
                        return@scopeDialog
                    }
                    // The new session_id must be stored before the push-id upload, because that
                    // request reads it back from MMKV. Any saved pwd is removed.
                    MMKV.defaultMMKV().encode("session_id",JSONObject(cellRegistration).getJSONObject("data").getString("session_id"))
                    MMKV.defaultMMKV().encode("phone",binding.etUsername.text.toString())
                    MMKV.defaultMMKV().removeValueForKey("pwd")
                    // The push id is bound to the new session only when one is stored. Its
                    // response is not checked, and the screen moves on either way.
                    if (MMKV.defaultMMKV().decodeString("jiguang")!=null) {
                        Post<String>(Api.updateJPushId) {
                            param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                            param("jiguang_id", MMKV.defaultMMKV().decodeString("jiguang"))
                        }.await()
                    }
                    startActivity(Intent(this@Zhuche, MainActivity::class.java))
                    // finish removes this screen, so pressing back from MainActivity does not
                    // return to the form.
                    finish()
                }
            }else{
                // Password-change path: there is no agreement check, and it stops when is_exist is
                // "0".
                scopeDialog(null, false, Dispatchers.Main) {
                    val phoneNumberVerification = Post<String>(Api.checkP) {
                        param("phone", binding.etUsername.text.toString())

                    }.await()
                    if (JSONObject(phoneNumberVerification).getJSONObject("data").getString("is_exist")=="0"){
                        Toaster.showShort("手机号还未注册，请先返回注册才修改密码")
                        return@scopeDialog
                    }
                    val passwordUpdate = Post<String>(Api.updatePassword) {
                        param("phone", binding.etUsername.text.toString())
                        param("yzm", binding.yanz.text.toString())
                        param("password", binding.etPassword.text.toString())

                    }.await()

                    // The server msg is shown whatever the code. Only "200" clears the stored pwd
                    // and session_id, which sends the user to Login for a fresh sign-in.
                    Toaster.showShort(JSONObject(passwordUpdate).getString("msg"))
                    if (JSONObject(passwordUpdate).getString("code")=="200"){
                        MMKV.defaultMMKV().removeValueForKey("pwd")
                        MMKV.defaultMMKV().removeValueForKey("session_id")
                        startActivity(Intent(this@Zhuche,Login::class.java))
                        finish()
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a key extra, id stays "1" and the title and agreement visibility keep their
        // layout defaults.
        if (intent.getStringExtra("key")!=null){
            id= intent.getStringExtra("key").toString()
            if (id=="1") {
                binding.back.setTitle("注册")
                binding.tongyi.visibility = View.VISIBLE
            }else if (id=="2") {
                binding.back.setTitle("修改密码")
                binding.tongyi.visibility = View.GONE
            }
        }
         // The phone extra is only checked for presence; the number shown comes from the server in
         // init.
         if (intent.getStringExtra("phone")!=null){
             init()
         }

        // 创建一个CountdownUtil实例，初始化为60秒
        countdownUtil = CountdownUtil(60 * 1000L, 1000L)

        // 设置倒计时更新的监听器
        countdownUtil.setOnTickListener { millisUntilFinished ->
            binding.yanzhengma.text = ( millisUntilFinished / 1000).toString()
        }

        // 设置倒计时完成的监听器
        countdownUtil.setOnFinishListener {
            // 在倒计时完成后执行一些操作，例如启用按钮
            binding.yanzhengma. isEnabled = true
            binding.yanzhengma.text = "获取验证码"
            binding.yanzhengma.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.red)))
        }

        // All four views share onClick, which tells them apart by identity.
        binding.yanzhengma.setOnClickListener(this)
        binding.zhuce.setOnClickListener(this)
        binding.xieyi.setOnClickListener(this)
        binding.yinsi. setOnClickListener(this)
        binding. back.setOnClickListener { onBackPressed() }
    }
    //账号注册返回
    data class zhuce(
        val code: Int,
        val data: Data,
        val msg: String
    )
    /**
     * Field names match the JSON keys of the account object in the registration response.
     */
    data class Data(
        val appuser_id: Int,
        val call_phone: String,
        val cer_status: String,
        val create_time: String,
        val is_open: String,
        val is_open_black: String,
        val login_device: String,
        val logo_img: String,
        val nickname: String,
        val open_price: Double,
        val phone: String,
        val session_id: String,
        val status: String,
        val yu_money: Double,
        val yu_time: Int
    )
    /**
     * Created in onCreate and cancelled in onDestroy, so the tick and finish callbacks stop
     * updating the button once the activity is gone.
     */
    private lateinit var countdownUtil: CountdownUtil
    override fun onDestroy() {
        super.onDestroy()
        // 在Activity销毁时取消倒计时
        countdownUtil.cancelCountdown()
    }
}
