/*
 * Shows a phone keypad whose digits, * and # build up a number in the neirong field, playing a
 * short DTMF tone on the shared toneGenerator for each key. A long press on the hint view pastes a
 * number from the clipboard, a long press on the number copies it, and a long press on delete
 * clears it. The call button first makes sure CALL_PHONE is granted, showing a top banner that
 * explains the request while the system asks. Then bohao checks the user's real-name status on the
 * server and, only when it is approved, sends the typed number to the phonecall endpoint and dials
 * the number it returns. After a short delay it offers to save the typed number as a customer.
 * toneGenerator exists only between onViewCreated and onDestroyView, so every click handler
 * depends on that order.
 */
package com.example.niuniuwaihu.Frag

import android.Manifest.permission.CALL_PHONE
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout

import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.example.niuniuwaihu.Activity.Kehuadd
import com.example.niuniuwaihu.Activity.Shiming
import com.example.niuniuwaihu.Base.BaseFragment
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.DialogTopBinding
import com.example.niuniuwaihu.databinding.FragmentShouyeBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV

import me.jessyan.autosize.internal.CustomAdapt

import org.json.JSONObject

import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.toast.Toaster

/**
 * Implements AutoSize's CustomAdapt, so the two overrides at the end choose how this screen's
 * layout is scaled.
 */
class Shouye : BaseFragment<FragmentShouyeBinding>(), CustomAdapt {
    private var callEnded = false
    private var telephonyManager: TelephonyManager? = null
    /**
     * Keypad clicks and bohao call startTone on it, which depends on onViewCreated having assigned
     * it first.
     */
    private lateinit var toneGenerator: ToneGenerator
    /**
     * Holds the number that was typed when the last phonecall request returned. The delayed
     * add-to-customer prompt reads this field when its timer fires, not when the timer was posted.
     */
    private var czphone = ""



    //这块为实名认证的代码
    private fun bohao() {

        // Key B's tone gives audible feedback that the call button was accepted, before any
        // network wait.
        toneGenerator.startTone(ToneGenerator.TONE_DTMF_A, 100)
        scopeDialog(cancelable = false) {
            // 获取是否实名
            // 在后台线程执行网络请求
            val getUserJson = Post<String>(Api.getUser) {
                // The session id kept in the default MMKV store is what tells the server which
                // user is asking.
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            }.await()

            // 获取用户信息，判断是否已经实名
            val jsonObject = JSONObject(getUserJson)
            val data = jsonObject.getJSONObject("data")
            val cerStatus = data.getString("cer_status")

            // The status is compared as text. "0", "1" and "3" each show a dialog whose positive
            // button opens Shiming, "2" goes on to place the call, and any other value shows
            // nothing.
            when (cerStatus) {
                "0" -> {
                    // 未实名
                    MaterialDialog.Builder(requireActivity())
                        .title("温馨提示")
                        .content("您还未进行实名，请实名后再进行操作")
                        .positiveColorRes(R.color.black)
                        .positiveText("去实名")
                        .negativeText("取消")
                        .negativeColorRes(R.color.colorAn)
                        .onPositive { dialog, which ->
                            // 处理确定实名的逻辑
                            startActivity(Intent(requireContext(), Shiming::class.java))
                        }
                        .show()
                }
                "1" -> {
                    // 实名审核中
                    MaterialDialog.Builder(requireActivity())
                        .title("温馨提示")
                        .content("您的实名还在审核中，请通过后再进行操作")
                        .positiveColorRes(R.color.black)
                        .positiveText("去查看")
                        .negativeText("取消")
                        .negativeColorRes(R.color.colorAn)
                        .onPositive { dialog, which ->
                            // 处理确定实名的逻辑
                            startActivity(Intent(requireContext(), Shiming::class.java))
                        }
                        .show()

                }
                "2" -> {
                    // 已实名且通过审核
                    // 处理拨打电话逻辑

                    // 在后台线程执行网络请求，获取API返回值
                    val phonecallResultValue = Post<String>(Api.phonecall) {
                        param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                        // The display text is sent exactly as typed, including any * or #
                        // characters.
                        param("phone", binding.neirong.text.toString())
                    }.await()

                    // 将获取到的值赋给全局变量
                    czphone = binding.neirong.text.toString()
                    // 根据API返回值执行不同的操作
                    val phonecallJsonObject = JSONObject(phonecallResultValue)
                    val code = phonecallJsonObject.getString("code")
                    // JSONObject.getString turns a numeric 200 into "200", so both a number and a
                    // string code pass this test.
                    if (code == "200") {
                        // 200的时候执行的代码
                        val phonecallData = phonecallJsonObject.getString("data")
                        // 返回值为空时提示消息，不为空时直接拨打返回的号码

                        if (phonecallData == "") {
                            // An empty "data" means no number was returned. Only the server's
                            // message is shown, and no call is made before the customer prompt two
                            // seconds later.
                            Toaster.show(phonecallJsonObject.getString("msg"))
                            //弹窗询问是否要加入到客户管理（APP里）
                            Handler().postDelayed({
                                // 在延时后执行 showAddToCustomerDialog 方法
                                showAddToCustomerDialog(czphone)
                            }, 2000) // 延迟2秒（2000毫秒）
                        } else {
                            // 创建意图并发起电话拨号
                            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phonecallData"))

                            // 设置新任务标志
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                            // 发起电话
                            startActivity(intent)
                            // 1.5秒后执行的代码

                            Handler().postDelayed({
                                // 在延时后执行 showAddToCustomerDialog 方法
                                showAddToCustomerDialog(czphone)
                            }, 1500) // 延迟1.5秒（1500毫秒）
                        }
                    } else {
                        // 其他值时执行的代码
                        Toaster.show(phonecallJsonObject.getString("msg"))
                    }
                }
                "3" -> {
                    // 实名被拒绝
                    MaterialDialog.Builder(requireActivity())
                        .title("温馨提示")
                        .content("您的实名已被拒绝，请重新提交后再进行操作")
                        .positiveColorRes(R.color.black)
                        .positiveText("去查看")
                        .negativeText("取消")
                        .negativeColorRes(R.color.colorAn)
                        .onPositive { dialog, which ->
                            // 处理确定实名的逻辑
                            startActivity(Intent(context, Shiming::class.java))
                        }
                        .show()

                }

                else -> {
                }
            }

        }


    }

    /**
     * Called from a delayed callback, so it checks isAdded and isVisible first. If the fragment
     * has been detached or hidden by then, no prompt appears and the typed number stays on screen.
     * Both buttons clear the number, but closing the cancelable dialog by back or by tapping
     * outside leaves it in place.
     */
    private fun showAddToCustomerDialog(phone: String) {


        // 检查Fragment是否已添加到Activity


        // 检查Fragment是否可见


        if (isAdded && isVisible) {

            // 在Fragment可见时显示Dialog

            // 弹窗询问是否添加到客户

            MaterialDialog.Builder(requireActivity())
                .title("温馨提示")
                .content("是否要将该号码添加到客户")
                .cancelable(true)
                .positiveColorRes(R.color.black)
                .positiveText("去添加")
                .negativeText("取消")
                .negativeColorRes(R.color.colorAn)
                .onPositive { dialog, which ->
                    // 处理确定添加客户的逻辑
                    binding.neirong.setText("")
                    // Kehuadd receives the number under the extra key "phone".
                    startActivity(Intent(context, Kehuadd::class.java).putExtra("phone", phone))
                }
                .onNegative { dialog, which ->
                    // 处理取消添加客户的逻辑
                    binding.neirong.setText("")
                }
                .show() // 显示Dialog
            // 注意：不调用 dismiss()

        }
    }



    /**
     * Passes false for attachToParent because the fragment framework attaches the returned root
     * view itself.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShouyeBinding {
        return FragmentShouyeBinding.inflate(inflater, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Volume 60 on ToneGenerator's 0–100 scale, on the DTMF stream. It is released in
        // onDestroyView, so a recreated view makes a new one.
        toneGenerator = ToneGenerator(AudioManager.STREAM_DTMF, 60)
        // All fourteen keypad buttons share one handler, and onClick tells them apart by comparing
        // the clicked view with each binding field.
        binding.yi.setOnClickListener(this)
        binding.er.setOnClickListener(this)
        binding.san.setOnClickListener(this)
        binding.si.setOnClickListener(this)
        binding.wu.setOnClickListener(this)
        binding.liu.setOnClickListener(this)
        binding.qi.setOnClickListener(this)
        binding.ba.setOnClickListener(this)
        binding.jiu.setOnClickListener(this)
        binding.ling.setOnClickListener(this)
        binding.xing.setOnClickListener(this)
        binding.jing.setOnClickListener(this)
        binding.shanchu.setOnClickListener(this)
        binding.bohao.setOnClickListener(this)
        // Returning true consumes the long press, so the single-character delete in onClick does
        // not also run.
        binding.shanchu.setOnLongClickListener {
            binding.neirong.setText("")
            true
        }



        // Copies the whole number through utils.copyText. Nothing is copied when the field is
        // empty.
        binding.neirong.setOnLongClickListener {
            if (binding.neirong.text.isNotEmpty()) {
                utils.copyText(requireActivity(), binding.neirong.text)
            }
            true
        }

        // Only one of the two views is ever shown. Typing the first digit hides changan and shows
        // neirong, and deleting the last digit swaps them back, so a paste by long press is only
        // possible while the number is empty.
        binding.neirong.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (s.isNotEmpty()) {
                    binding.changan.visibility = View.GONE
                    binding.neirong.visibility = View.VISIBLE
                } else {
                    binding.changan.visibility = View.VISIBLE
                    binding.neirong.visibility = View.GONE
                }
            }
        })

        binding.changan.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Reads only the first clipboard item, converted to text. An item with no text leaves the
        // number unchanged and shows no message.
        binding.changan.setOnLongClickListener {
            val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboardManager.hasPrimaryClip()) {
                // 获取剪贴板数据
                val clipboardData = clipboardManager.primaryClip

                // 将剪贴板数据转换为文本
                if (clipboardData != null && clipboardData.itemCount > 0) {
                    val clipboardItem = clipboardData?.getItemAt(0)
                    val pastedText = clipboardItem?.text?.toString()

                    if (pastedText != null) {
                        // Spaces are stripped and at most 11 characters are kept. For example,
                        // "123 4567 8901 23" becomes "1234567890123" and then "12345678901".
                        var phoneNumber: String = pastedText.replace(" ", "")

                        if (phoneNumber.length > 11) {
                            phoneNumber = phoneNumber.substring(0, 11)
                        }

                        binding.neirong.setText(phoneNumber)
                    }
                } else {
                    // This toast means a clip exists but has no items. The toast below covers the
                    // case where there is no clip at all.
                    Toaster.show("剪切板为空")
                }

            } else {
                Toaster.show("无法读取剪切板数据")
            }

            // 返回true表示事件已处理，不再继续传递到其他视图
            true
        }
    }

    /**
     * Each key appends its character to the current text and plays the matching DTMF tone for 100
     * ms. * uses TONE_DTMF_S and # uses TONE_DTMF_P.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.yi -> {
                binding.neirong.text = binding.neirong.text.toString() + "1"
                toneGenerator.startTone(ToneGenerator.TONE_DTMF_1, 100)
            }
            binding.er -> {
                toneGenerator.startTone(ToneGenerator.TONE_DTMF_2, 100)
                binding.neirong.text = binding.neirong.text.toString() + "2"
            }
            binding.san -> {
                toneGenerator.startTone(ToneGenerator.TONE_DTMF_3, 100)
                binding.neirong.text = binding.neirong.text.toString() + "3"
            }
            binding.si -> {
                toneGenerator.startTone(ToneGenerator.TONE_DTMF_4, 100)
                binding.neirong.text = binding.neirong.text.toString() + "4"
            }
            binding.wu -> {
                toneGenerator.startTone(ToneGenerator.TONE_DTMF_5, 100)
                binding.neirong.text = binding.neirong.text.toString() + "5"
            }
            binding.liu -> {
                toneGenerator.startTone(ToneGenerator.TONE_DTMF_6, 100)
                binding.neirong.text = binding.neirong.text.toString() + "6"
            }
            binding.qi -> {
                toneGenerator.startTone(ToneGenerator.TONE_DTMF_7, 100)
                binding.neirong.text = binding.neirong.text.toString() + "7"
            }
            binding.ba -> {
                toneGenerator.startTone(ToneGenerator.TONE_DTMF_8, 100)
                binding.neirong.text = binding.neirong.text.toString() + "8"
            }
            binding.jiu -> {
                toneGenerator.startTone(ToneGenerator.TONE_DTMF_9, 100)
                binding.neirong.text = binding.neirong.text.toString() + "9"
            }
            binding.ling -> {
                toneGenerator.startTone(ToneGenerator.TONE_DTMF_0, 100)
                binding.neirong.text = binding.neirong.text.toString() + "0"
            }
            binding.xing -> {
                toneGenerator.startTone(ToneGenerator.TONE_DTMF_S, 100)
                binding.neirong.text = binding.neirong.text.toString() + "*"
            }
            binding.jing -> {
                toneGenerator.startTone(ToneGenerator.TONE_DTMF_P, 100)
                binding.neirong.text = binding.neirong.text.toString() + "#"
            }
            binding.shanchu -> {
                toneGenerator.startTone(ToneGenerator.TONE_DTMF_B, 100)
                if (binding.neirong.text.isNotEmpty()) {
                    // Drops the last character, so "1234" becomes "123". The emptiness check keeps
                    // subSequence from receiving an end index of -1.
                    binding.neirong.text = binding.neirong.text.subSequence(0, binding.neirong.text.toString().length-1).toString()
                }
            }
            // With a number present, bohao runs at once if CALL_PHONE is already granted.
            // Otherwise the explanation banner is shown and bohao runs only from the grant
            // callback.
            binding.bohao -> {
                if (binding.neirong.text.isEmpty()) {
                    Toaster.show("请先输入号码")
                    return
                } else {
                    if (XXPermissions.isGranted(requireContext(), CALL_PHONE)) {
                        // 如果已拥有权限，直接执行操作
                        bohao()
                    } else {
                        // The banner sits at the top with this offset, placing it just below the
                        // status bar while the system permission prompt is on screen.
                        val statusBarHeight = utils.getStatusBarHeight(requireContext())
                        val bindingDialog = DialogTopBinding.inflate(layoutInflater)
                        val root: LinearLayout = bindingDialog.root
                        val dialog = Dialog(requireContext())

                        bindingDialog.title.text = "拨号权限使用说明"
                        bindingDialog.cont.text = "帮助您通过APP拨打电话"

                        // 设置Dialog的属性，使其显示在屏幕顶部

                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) // 去掉标题栏
                        dialog.setContentView(root) // 设置自定义布局
                        val window = dialog.window
                        val layoutParams = window?.attributes
                        layoutParams?.gravity = Gravity.TOP
                        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams?.y = statusBarHeight // 设置距离顶部的偏移量
                        window?.attributes = layoutParams
                        dialog.show()

                        // Both callbacks dismiss the banner first, so it never outlives the
                        // request.
                        XXPermissions.with(requireContext())
                            .permission(CALL_PHONE)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                    dialog.dismiss()
                                    // With only CALL_PHONE requested, allGranted is normally true
                                    // here. The check still keeps bohao from running on a partial
                                    // grant.
                                    if (!allGranted) {
                                        Toaster.show("拨打电话权限未授予")
                                        return
                                    }

                                    bohao()
                                }

                                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                    dialog.dismiss()
                                    // When the user has chosen not to be asked again, the system
                                    // prompt cannot reappear, so the app settings page is opened
                                    // for the denied permissions instead.
                                    if (doNotAskAgain) {
                                        Toaster.show("获取拨打电话权限失败，请手动授予拨打电话权限")
                                        XXPermissions.startPermissionActivity(requireContext(),permissions)
                                    } else {
                                        Toaster.show("获取拨打电话权限失败")
                                    }
                                }
                            })

                    }
                }

            }
        }
    }



    /**
     * Because isBaseOnWidth returns false, AutoSize scales this screen against a design height of
     * 812 dp rather than a width.
     */
    override fun getSizeInDp(): Float {
        return 812F
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }


    /**
     * After release, toneGenerator must not be used again, and only the next onViewCreated assigns
     * a fresh one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 释放资源，停止播放
        toneGenerator.release()
    }
}
