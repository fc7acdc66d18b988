/*
 * Shows the real-name certification screen: it loads a notice text and the user's certification
 * record from the server, then picks which panels are visible from the record's status.
 * Certification status is set in init(): `mylist` holds the parsed record and `cerStatus` holds
 * its status code. onCreate wires the back and submit buttons before init() starts the requests.
 * Submitting checks four form fields, posts them with the stored session id, and closes the screen
 * when the server answers success.
 */
package com.example.niuniuwaihu.Activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Frag.Wode
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.databinding.ActivityShimingBinding
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import com.hjq.toast.Toaster

class Shiming : BaseActivity<ActivityShimingBinding>() {

    /**
     * Gets one entry appended per init() run, and only first() is read, so the first loaded record
     * is the one that drives the screen.
     */
    private var mylist = mutableListOf<Wode.Data>()
    /**
     * Starts at "0", the unverified state, until the server record overwrites it.
     */
    private var cerStatus: String = "0"
    private var again: String = ""
    private fun init() {

        // The two requests run one after the other because each await() suspends until its
        // response arrives, so the notice is set before the user record is fetched.
        scopeNetLife {
            var disableIndustry =
                Post<String>(Api.getDisableIndustry) { param("session_id", MMKV.defaultMMKV().decodeString("session_id")) }.await()
            // Both views show the same notice, and both are reassigned below with the highlighted
            // version.
            binding.jinyong.text = JSONObject(disableIndustry).getJSONObject("data").getString("content")
            binding.jinyong1.text = JSONObject(disableIndustry).getJSONObject("data").getString("content")
            val str1 = binding.jinyong.text.toString()
            val spannableString = SpannableString(str1)
            // The red span covers two characters from this index; for text "注：勿从事…" the index is
            // 0, so characters 0 and 1 turn red.
            val indexOf =
                str1.indexOf("注：") //将“注：”两个字标为红色
            spannableString.setSpan(
                ForegroundColorSpan(0xFFff0000.toInt()),
                indexOf,
                indexOf + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // The same SpannableString instance is handed to both text views.
            binding.jinyong.text = spannableString;
            binding.jinyong1.text = spannableString;

            var userInfo =
                Post<String>(Api.getUser) { param("session_id", MMKV.defaultMMKV().decodeString("session_id")) }.await()
            // Code "200" means success, "203" is passed to utils.quanju, and any other code shows
            // the server's msg.
            if (JSONObject(userInfo).getString("code") == "200") {
                // The response's single data object is wrapped in a one-item list before being
                // stored.
                val barlist = Gson().fromJson(userInfo, Wode.wode::class.java)
                mylist.addAll(listOf(barlist.data))


                // Status "0" shows only the entry form (weishi); a value outside "0" to "3" leaves
                // every panel's visibility as the layout set it.
                cerStatus = mylist.first().cer_status
                //1审核中2已通过  3已驳回
                if (cerStatus == "0"){
                    binding.tonguo.visibility = View.GONE
                    binding.shenhe.visibility = View.GONE
                    binding.jujie.visibility = View.GONE
                    binding.weishi.visibility = View.VISIBLE
                    binding.yishi.visibility = View.GONE
                }else if (cerStatus == "1"){
                    binding.shenhe.visibility = View.VISIBLE
                    binding.tonguo.visibility = View.GONE
                    binding.jujie.visibility = View.GONE
                    binding.weishi.visibility = View.GONE
                    binding.yishi.visibility = View.VISIBLE

                    // Statuses 1 and 2 copy the record into the xingm/haoma/hangy/huas views of
                    // the yishi panel, not into the form fields.
                    binding.xingm.setText(mylist.first().true_name)
                    binding.haoma.setText(mylist.first().card_no)
                    binding.hangy.setText(mylist.first().industry)
                    binding.huas.setText(mylist.first().open_speech)

                }else if (cerStatus == "2"){
                    binding.shenhe.visibility = View.GONE
                    binding.tonguo.visibility = View.VISIBLE
                    binding.jujie.visibility = View.GONE
                    binding.weishi.visibility = View.GONE
                    binding.yishi.visibility = View.VISIBLE

                    binding.xingm.setText(mylist.first().true_name)
                    binding.haoma.setText(mylist.first().card_no)
                    binding.hangy.setText(mylist.first().industry)
                    binding.huas.setText(mylist.first().open_speech)

                }else if (cerStatus == "3"){
                    binding.shenhe.visibility = View.GONE
                    binding.tonguo.visibility = View.GONE
                    binding.jujie.visibility = View.VISIBLE
                    binding.weishi.visibility = View.VISIBLE
                    binding.yishi.visibility = View.GONE


                    // On rejection the record is copied into the form fields that onClick reads,
                    // so the user can edit and resubmit; the entry form and the rejection notice
                    // are both shown.
                    binding.name.setText(mylist.first().true_name)
                    binding.number.setText(mylist.first().card_no)
                    binding.hangye.setText(mylist.first().industry)
                    binding.huashu.setText(mylist.first().open_speech)

                    // zaiti changes only when is_again_apply is present: "1" shows it, any other
                    // value hides it, and null keeps the layout's default.
                    if (mylist.first().is_again_apply != null) {
                        if (mylist.first().is_again_apply == "1") {
                            binding.zaiti.visibility = View.VISIBLE
                        } else {
                            binding.zaiti.visibility = View.GONE
                        }
                    }

                }

            } else if (JSONObject(userInfo).getString("code") == "203") {
                utils.quanju(this@Shiming)
            } else {
                Toaster.show(JSONObject(userInfo).getString("msg"))
            }

        }
    }


    /**
     * Only the submit button is routed here; the back button has its own listener.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onClick(v: View) {
        when (v) {
            binding.tijiao -> {
                // Checks run in order and stop at the first empty field with its prompt; only
                // emptiness is checked, not format.
                if (binding.name.text.toString().isEmpty()) {
                    Toaster.show("请输入您的真实姓名")
                    return
                } else if (binding.number.text.toString().isEmpty()) {
                    Toaster.show("请输入正确的身份证号码")
                    return
                } else if (binding.hangye.text.toString().isEmpty()) {
                    Toaster.show("请输入您从事的行业")
                    return
                } else if (binding.huashu.text.toString().isEmpty()) {
                    Toaster.show("请输入您的开场话术")
                    return
                }

                // Sends the session id with the four form values exactly as typed.
                scopeNetLife {
                    var cerUpdate =
                        Post<String>(Api.updateCer)
                            { param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                                param("true_name", binding.name.text.toString())
                                param("card_no", binding.number.text.toString())
                                param("industry", binding.hangye.text.toString())
                                param("open_speech", binding.huashu.text.toString())

                            }.await()
                    // Only code "200" closes the screen; on any other code the user stays on the
                    // form with the server's message.
                    if (JSONObject(cerUpdate).getString("code") == "200") {
                        Toaster.show("提交成功")
                        onBackPressed()
                    } else {
                        Toaster.show(JSONObject(cerUpdate).getString("msg"))
                    }
                }

            }

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are set before init() so the buttons respond while the requests are still
        // running.
        binding.back.setOnClickListener { onBackPressed() }
        binding.tijiao.setOnClickListener(this)


        init()
    }


}
