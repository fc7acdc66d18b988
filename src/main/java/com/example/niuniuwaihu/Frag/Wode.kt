/*
 * Shows the signed-in user's profile page and routes its buttons to other screens or dialogs. Each
 * time the fragment resumes, init posts the session id stored in the default MMKV to the user
 * endpoint and fills the labels from the response's data object. onViewCreated registers this
 * fragment as the click listener for every button and fetches the desktop URL once through
 * diannan. onClick reads three fields that the network callbacks fill in, so it acts on empty
 * strings until those responses arrive. Changing the caller number posts the update and then calls
 * init again to redraw the page.
 */
package com.example.niuniuwaihu.Frag

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Activity.Bangd
import com.example.niuniuwaihu.Activity.GerenTJ
import com.example.niuniuwaihu.Activity.GerenXinxi
import com.example.niuniuwaihu.Activity.Jiaocheng
import com.example.niuniuwaihu.Activity.Lianxi
import com.example.niuniuwaihu.Activity.QiyeTj
import com.example.niuniuwaihu.Activity.Shezhi
import com.example.niuniuwaihu.Activity.Shiming
import com.example.niuniuwaihu.Activity.Taocan
import com.example.niuniuwaihu.Base.BaseFragment
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.JsonFormat
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.FragmentWodeBinding

import com.tencent.mmkv.MMKV

import me.jessyan.autosize.internal.CustomAdapt

import org.json.JSONObject

import com.hjq.toast.Toaster
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class Wode : BaseFragment<FragmentWodeBinding>(), CustomAdapt {

    /**
     * Filled only by diannan; until that request finishes, the desktop-URL dialog shows and copies
     * an empty string.
     */
    private var pc_url = ""

    /**
     * Set by init; onClick treats an empty value as "no company bound" and offers the binding
     * screen instead of QiyeTj.
     */
    private var bind_company_id = ""
    /**
     * Kept as the string form of the id so that onClick can pass it to GerenTJ; it stays empty
     * until init gets a 200 response.
     */
    private var appuser_id = ""
    /**
     * Loads the config with the stored session id and keeps only pc_url; the response code is not
     * checked.
     */
    private fun diannan() {
        scopeNetLife {
            val diannan = Post<String>(Api.getConfig) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            }.await()

            // getJSONObject and getString throw if "data" or "pc_url" is missing, so a failed
            // request leaves pc_url at its previous value.
            val data = JSONObject(diannan).getJSONObject("data")
            pc_url = data.getString("pc_url")
        }
    }


    /**
     * The response code is compared as a string: "200" fills the page, "203" is handed to
     * utils.quanju, and any other code shows the server's msg as a toast.
     */
    @SuppressLint("SetTextI18n")
    fun init() {
        scopeNetLife {

            val user = Post<String>(Api.getUser) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            }.await()
            JsonFormat.format(user)
            val code = JSONObject(user).getString("code")
            if (code == "200") {
                // The !! throws if a 200 response has no data object; the later lines parse the
                // response again and rely on the same object.
                val data = JSONObject(user).optJSONObject("data")!!
                val logoImg = data.optString("logo_img")
                Glide.with(requireActivity()).load(logoImg).centerCrop().into(binding.imageView2)
                binding.denglu.text = "登录号码:" + JSONObject(user).optJSONObject("data")!!.optString("phone")
                binding.zhujiao.text = "主叫号码:" +  JSONObject(user).optJSONObject("data")!!.optString("call_phone")
                // Shown as connected over placed calls, for example d_conn 12 and d_call 30 give
                // "12/30"; optString gives "" for a missing key, so the label becomes "/".
                binding.jinri.text = JSONObject(user).optJSONObject("data")!!.optString("d_conn") + "/" + JSONObject(user).optJSONObject("data")!!.optString("d_call")
                binding.benyue.text = JSONObject(user).optJSONObject("data")!!.optString("m_conn") + "/" + JSONObject(user).optJSONObject("data")!!.optString("m_call")
                binding.shengyu.text = JSONObject(user).optJSONObject("data")!!.optString("yu_time")

                appuser_id = JSONObject(user).optJSONObject("data")!!.optString("appuser_id")

                bind_company_id = JSONObject(user).optJSONObject("data")!!.optString("bind_company_id")

                val endTime = JSONObject(user).optJSONObject("data")!!.optString("end_time")

                // An empty or missing end_time is shown as not purchased rather than as a blank
                // date.
                if (endTime.isNotEmpty()){
                    binding.taocan.text = "套餐到期时间:"  + endTime
                }else{
                    binding.taocan.text = "套餐到期时间：未购买"
                }


            }else if (code == "203") {
                utils.quanju(requireContext())
            } else {
                Toaster.show(JSONObject(user).getString("msg"))
            }


        }
    }

    /**
     * AutoSize scales this screen against a design height of 812 dp, because isBaseOnWidth returns
     * false.
     */
    override fun getSizeInDp(): Float = 812f

    override fun isBaseOnWidth(): Boolean = false

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun onClick(v: View) {
        // Buttons are matched by identity against the binding's views; a view that is not
        // registered in onViewCreated falls through and does nothing.
        if (v == binding.diannan) {
            MaterialDialog.Builder(requireContext()).title("电脑端网址")
                .content(pc_url)
                .contentColorRes(R.color.colorPrimaryDark)
                .positiveText("复制链接")
                .negativeText("取消")
                .onPositive { dialog: MaterialDialog?, which: DialogAction? ->
                    utils.copyText(requireActivity(),pc_url)}
                .positiveColorRes(R.color.colorPrimaryDark)
                .negativeColorRes(R.color.colorAn)
                .show()
        }else if (v == binding.xinxi) {
            startActivity(Intent(requireContext(), GerenXinxi::class.java))
        }else if (v == binding.imageView2) {
            startActivity(Intent(requireContext(), GerenXinxi::class.java))
        }else if (v == binding.shiming) {
            startActivity(Intent(requireContext(), Shiming::class.java))
        }else if (v == binding.shezhi) {
            startActivity(Intent(requireContext(), Shezhi::class.java))
        }else if (v == binding.jiaocheng) {
            startActivity(Intent(requireContext(), Jiaocheng::class.java))
        }else if (v == binding.lianxi) {
            startActivity(Intent(requireContext(), Lianxi::class.java))
        }else if (v == binding.geren) {
            // Passes appuser_id as a string extra; if init has not succeeded yet, the extra is "".
            startActivity(Intent(requireContext(), GerenTJ::class.java).putExtra("appuser_id",appuser_id))
        }else if (v == binding.qiye) {

            // Only a non-empty bind_company_id from the last init opens the company statistics
            // screen.
            if (bind_company_id.isNotEmpty()){
                startActivity(Intent(requireContext(), QiyeTj::class.java))
            }else{
               MaterialDialog.Builder(requireActivity()).content("您还未绑定企业账号，请先绑定企业账号").contentColorRes(R.color.black).positiveText("去绑定账号").negativeText("取消")
                   .negativeColorRes(R.color.colorAn).onPositive { dialog: MaterialDialog?, which: DialogAction? ->
                       startActivity(Intent(requireContext(), Bangd::class.java))
                   }.show()
            }
        }else if (v == binding.goumai) {
            // goumai and buy both open Taocan with the same "1" extra.
            startActivity(Intent(requireContext(), Taocan::class.java).putExtra("key","1"))
        }else if (v == binding.buy) {
            startActivity(Intent(requireContext(), Taocan::class.java).putExtra("key","1"))
        } else if (v == binding.qiehuan) {
            // The input callback is empty; the entered number is read from the edit text in
            // onPositive, and empty text sends no request.
            MaterialDialog.Builder(requireActivity()).title("更改主叫号码")
                .input("请输入号码", "", false){materialDialog: MaterialDialog?, charSequence: CharSequence? ->
                }.inputType(InputType.TYPE_CLASS_NUMBER)
                .positiveText("确定").negativeText("取消").negativeColorRes(R.color.colorAn)
                .onPositive { dialog, which ->
                //获取EditView中的输入内容
                if (dialog.inputEditText?.text.toString().isNotEmpty()){

                    val content: String = dialog.inputEditText?.text.toString()
                    // The server's msg is toasted for every code, and only a "200" code reloads
                    // the profile so that the new caller number appears.
                    scopeNetLife {
                        val updateCallPhone = Post<String>(Api.updateCallPhone) {
                            param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                            param("call_phone",content)
                        }.await()
                        Toaster.show(JSONObject(updateCallPhone).getString("msg"))
                        if (JSONObject(updateCallPhone).getString("code") == "200") {
                           init()
                        }

                    }
                }
            }
                .cancelable(false)
                .show()
        }
    }

    /**
     * Reloading here refreshes the page after returning from any screen opened by onClick, such as
     * Shezhi or Taocan.
     */
    override fun onResume() {
        super.onResume()
        init()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.xinxi.setOnClickListener(this)
        binding.shiming.setOnClickListener(this)
        binding.jiaocheng.setOnClickListener(this)
        binding.lianxi.setOnClickListener(this)
        binding.shezhi.setOnClickListener(this)
        binding.geren.setOnClickListener(this)
        binding.qiye.setOnClickListener(this)
        binding.goumai.setOnClickListener(this)
        binding.qiehuan.setOnClickListener(this)
        binding.imageView2.setOnClickListener(this)
        binding.buy.setOnClickListener(this)
        binding.diannan.setOnClickListener(this)
        // Pads the top of the name view by the status bar height so that the header starts below
        // the status bar.
        var statusBarHeight = utils.getStatusBarHeight(requireActivity())
        binding.name.setPadding(0,statusBarHeight,0,0)
        // Unlike init, the config is requested only when the view is created, not on every resume.
        diannan()

    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWodeBinding {
        return  FragmentWodeBinding.inflate(inflater,container,false)
    }

    /**
     * Describes the user response shape, with code, data and msg matching the keys init reads by
     * hand.
     */
    data class wode(
        val code: Int,
        val `data`: Data,
        val msg: String
    )

    /**
     * The field names match the JSON keys of the user data object; init reads only some of them
     * through JSONObject, not through this class.
     */
    data class Data(
        val appuser_id: Int,
        val call_phone: String,
        val card_no: String,
        val cer_apply_time: String,
        val cer_status: String,
        val create_time: String,
        val d_call: String,
        val d_conn: String,
        val industry: String,
        val is_open: String,
        val is_open_black: String,
        val last_login_time: String,
        val login_device: String,
        val logo_img: String,
        val m_call: String,
        val m_conn: String,
        val nickname: String,
        val open_price: Double,
        val open_speech: String,
        val phone: String,
        val session_id: String,
        val status: String,
        val true_name: String,
        val yu_money: Double,
        val end_time: String,
        val is_again_apply: String,
        val bind_company_id: String,
        val yu_time: Int
    )
}
