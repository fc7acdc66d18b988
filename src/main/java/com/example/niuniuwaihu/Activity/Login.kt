/*
 * Runs the login screen, which can reach a session in two ways: a password form posted to
 * Api.login, or a NetEase Yidun one-tap login whose token is exchanged at Api.oneClick. Both ways
 * share MMKV storage. A stored session_id skips the screen. On success each way writes session_id,
 * uploads the cached JPush ID if one exists, then opens MainActivity and finishes. One-tap login
 * starts only after prefetchMobileNumber succeeds, which sets prefetchResult and then calls
 * yidun().
 */
package com.example.niuniuwaihu.Activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import cn.jpush.android.api.JPushInterface
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.YidunConfigs
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityLoginBinding
import com.google.gson.Gson
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import me.jessyan.autosize.internal.CustomAdapt
import org.json.JSONObject
import com.hjq.toast.Toaster

/**
 * Implements CustomAdapt so AndroidAutoSize scales this screen by the values returned at the end
 * of the class instead of the global setting.
 */
class Login : BaseActivity<ActivityLoginBinding>(), CustomAdapt {


    /**
     * Receives the Data part of every password-login response, appended before the code is
     * checked, so rejected attempts are added too.
     */
    val list = mutableListOf<Data>()
    /**
     * Set only in the prefetch success callback; yidun() will not start one-tap login while it is
     * false.
     */
    private var prefetchResult: Boolean = false//预取号结果，用于一键登录
    private val quickLogin: QuickLogin = QuickLogin.getInstance()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //极光
        val rid = JPushInterface.getRegistrationID(this)
        // The registration ID can be empty before JPush has registered, so only a non-empty one is
        // cached under jiguang for both login routes to upload.
        if (!rid.isEmpty()) {
            MMKV.defaultMMKV().encode("jiguang", rid)
        }

        //一键登录
        quickLogin.init(this, "YOUR_YIDUN_BUSINESS_ID")
        //授权页配置
        quickLogin.setUnifyUiConfig(
            YidunConfigs.getDialogConfig(
                context = this,
                listener = {
                        context,view->
                    quickLogin.quitActivity()
                }
            )
        )
        quickLogin.setDebugMode(false)
        quickLogin.setPrivacyState(false)


        // 已登录则直接进入主页，否则预取号
        if (MMKV.defaultMMKV().decodeString("session_id") != null) {
            // Any stored session_id counts as logged in; finishing removes this screen from the
            // back stack.
            startActivity(
                Intent(
                    this@Login,
                    MainActivity::class.java
                ))
            finish()
        } else {
            // On prefetch success the one-tap authorization page opens at once; on error nothing
            // happens and the password form stays usable.
            quickLogin.prefetchMobileNumber(object : QuickLoginPreMobileListener {
                override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String?) {
                    prefetchResult = true
                    yidun()
                }

                override fun onGetMobileNumberError(YDToken: String, msg: String?) {

                }
            })
        }

        // Checks run in order username, password, agreement box; the first failure shakes its
        // view, shows one toast and stops the click.
        binding.login.setOnClickListener {
            if (binding.etUsername.text.toString().isEmpty()) {
                Toaster.show("账号不能为空")
                binding.etUsername.startAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.shake_anim)
                )
                return@setOnClickListener
            }
            if (binding.etPassword.text.toString().isEmpty()) {
                Toaster.show("密码不能为空")
                binding.etPassword.startAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.shake_anim)
                )
                return@setOnClickListener
            }
            if (!binding.checkBox.isChecked) {
                binding.tongyi.startAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.shake_anim)
                )
                Toaster.show("请先阅读并勾选协议")
                return@setOnClickListener
            }
            // Runs the request in Net's dialog scope on the main dispatcher, with cancelable set
            // to false.
            scopeDialog(null, false, Dispatchers.Main) {
                //用户登陆
                val response = Post<String>(Api.login) {
                    param("phone", binding.etUsername.text.toString())
                    param("password", binding.etPassword.text.toString())
                    param("login_device", "5")
                }.await()
                // Parsing happens before the code check, so list grows even when the server
                // rejects the login.
                val data = Gson().fromJson(response, login::class.java)
                this@Login.list.add(data.data)

                // getString converts a numeric code to text, so both 200 and "200" pass; any other
                // code shows the server msg and leaves the user on the form.
                if (JSONObject(response).getString("code") != "200") {
                    Toaster.show(JSONObject(response).getString("msg"))
                    return@scopeDialog
                } else {
                    MMKV.defaultMMKV().encode("session_id", JSONObject(response).getJSONObject("data").getString("session_id"))
                    MMKV.defaultMMKV().encode("phone", binding.etUsername.text.toString())
                    // Clearing pwd after a successful login means the prefill further down no
                    // longer finds a password next time.
                    MMKV.defaultMMKV().removeValueForKey("pwd")
                    //上传极光推送
                    if (MMKV.defaultMMKV().decodeString("jiguang")!=null){
                        // The upload is awaited before navigation, so MainActivity opens only
                        // after it returns; its response is not examined.
                        Post<String>(Api.updateJPushId) {
                        param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                        param("jiguang_id", MMKV.defaultMMKV().decodeString("jiguang"))
                    }.await()}

                    startActivity(
                        Intent(
                            this@Login,
                            MainActivity::class.java
                        )
                    )
                    finish()
                }
            }

        }
        //协议
        binding.xieyi.setOnClickListener {
            // The key extra tells Webview apart the agreement (1) from the privacy page (2,
            // below).
            startActivity(Intent(this, Webview::class.java)
                .putExtra("key", "1"))
        }
        //隐私
        binding.yinsi.setOnClickListener {
            startActivity(Intent(this, Webview::class.java)
                .putExtra("key", "2"))
        }
        //注册账号
        binding.zhuce.setOnClickListener {
            // Zhuche is opened with key 1 from the register link and key 2 from textView, so one
            // screen serves both entries.
            startActivity(Intent(this, Zhuche::class.java)
                .putExtra("key", "1"))
        }
        binding.textView.setOnClickListener {
            startActivity(Intent(this, Zhuche::class.java)
                .putExtra("key", "2"))
        }

        // This prefill runs before the watcher below is attached, so setting a stored phone does
        // not move focus.
        if (MMKV.defaultMMKV().decodeString("phone") != null) {
            binding.etUsername.setText(MMKV.defaultMMKV().decodeString("phone"))
        }
        if (MMKV.defaultMMKV().decodeString("pwd") != null) {
            binding.etPassword.setText(MMKV.defaultMMKV().decodeString("pwd"))
        }



        binding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Triggers only at exactly 11 characters: typing the 11th moves focus to the
                    // password, and deleting from 12 back to 11 does too.
                    if (s.length == 11) {
                        binding.etPassword.requestFocus()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


    }

    private fun yidun() {
        // Guards against starting one-tap login before a prefetch has succeeded.
        if (prefetchResult) {
            quickLogin.onePass(object : QuickLoginTokenListener {
                override fun onGetTokenSuccess(YDToken: String?, accessCode: String?) {
                    // 获取 token 成功，关闭授权页
                    quickLogin.quitActivity()
                    // scopeLife ties the token exchange to the activity lifecycle, so leaving the
                    // screen cancels it; no progress dialog is shown on this route.
                    scopeLife {
                        val response =
                            Post<String>(Api.oneClick) {
                                param("token", YDToken)
                                param("accessToken", accessCode)
                                param("login_device", "5")
                                // oaid is sent only when it was stored earlier, so the request
                                // never carries a null value.
                                if (MMKV.defaultMMKV().decodeString("oaid")!=null){
                                    param("oaid", MMKV.defaultMMKV().decodeString("oaid"))
                                }
                            }.await()

                        val res = JSONObject(response)
                        // optString does not throw, so a missing code also fails this check and
                        // shows msg.
                        if (res.optString("code") != "200") {
                            Toaster.show(res.optString("msg"))
                            return@scopeLife
                        }
                        res.optJSONObject("data").optString("session_id")

                        // Only session_id is saved here; unlike the password route, phone is not
                        // stored and pwd is not cleared.
                        MMKV.defaultMMKV().encode("session_id", res.optJSONObject("data").optString("session_id"))

                        if (MMKV.defaultMMKV().decodeString("jiguang")!=null){
                            Post<String>(Api.updateJPushId) {
                                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                                param("jiguang_id", MMKV.defaultMMKV().decodeString("jiguang"))
                            }.await()}


                        startActivity(
                            Intent(
                                this@Login,
                                MainActivity::class.java
                            )
                        )
                        finish()
                    }
                }

                // On failure the authorization page closes and the user falls back to the password
                // form.
                override fun onGetTokenError(YDToken: String?, msg: String?) {
                    quickLogin.quitActivity()
                }
            })

        } else {
            Toaster.show("获取手机号失败")
        }
    }

    /**
     * Overrides BaseActivity's click hook with no action; every button here has its own listener
     * set in onCreate.
     */
    override fun onClick(view: View) {

    }

    /**
     * With isBaseOnWidth returning false, AutoSize scales this screen against a design height of
     * 812 dp.
     */
    override fun getSizeInDp(): Float = 812f
    override fun isBaseOnWidth(): Boolean = false


    /**
     * Gson target for the password-login response; only data is read from it.
     */
    data class login(
        val code: Int,
        val `data`: Data,
        val msg: String
    )

    /**
     * Field names match the server's JSON keys exactly, because Gson maps them by name and no
     * annotations are present.
     */
    data class Data(
        val appuser_id: Int,

        val binding_phone: String,

        val call_phone: String,

        val cer_status: String,

        val create_time: String,

        val is_open: String,

        val is_open_black: String,

        val last_login_time: String,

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

}
