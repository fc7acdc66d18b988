/*
 * Collects SMS recipients, message text, a signature, a proof image and an optional scheduled
 * time, then posts them all to the send endpoint. Recipients build up in the phone field as
 * comma-joined text. They come from typed input, from a contacts screen or from photo recognition.
 * Those screens and the draft picker report back through onActivityResult, which tells them apart
 * by request code. Two text watchers keep a preview and a character count in step with the
 * signature and content fields, and the send posts the preview text, not the raw content. The
 * proof image must be uploaded first, because sending needs the URL stored in zhizhao.
 */
package com.example.niuniuwaihu.Activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.GlideEngine
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityDxFasongBinding
import com.github.gzuliyujiang.wheelpicker.DatimePicker
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.afollestad.materialdialogs.MaterialDialog
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.popupwindow.popup.XUIListPopup
import com.xuexiang.xui.widget.popupwindow.popup.XUISimpleAdapter
import com.xuexiang.xui.utils.DensityUtils
import com.example.niuniuwaihu.Other.utils
import com.hjq.toast.Toaster

class DxFasong : BaseActivity<ActivityDxFasongBinding>() {
    /**
     * Request code for the contacts screen. onActivityResult branches on it, so it must stay
     * different from Paizhao_CODE and Caogao_CODE.
     */
    private var REQUEST_CODE = 3
    /**
     * Request code for the draft picker, whose result fills the content, the signature and the
     * proof.
     */
    private var Caogao_CODE = 4
    /**
     * Request code shared by both photo recognition paths, gallery and camera, since both open
     * Shib with it.
     */
    var Paizhao_CODE = 2

    /**
     * URL of the uploaded proof image, set from the upload response or from a chosen draft.
     * Sending is refused while it is empty, and it is posted as proof.
     */
    var zhizhao = ""
    private var cont = ""
    /**
     * Numbers returned by recognition. It is cleared each time a compression succeeds and refilled
     * from the response, then passed to Shib as a JSON array.
     */
    var dataList: MutableList<String> = ArrayList()
    /**
     * Scheduled send time in the form yyyy-MM-dd HH:mm:ss. While it is empty, the send request
     * leaves out send_time.
     */
    var time = ""

    /**
     * Shape of the recognition response, which Net parses directly. Code 200 means data holds the
     * recognized entries; otherwise msg is shown to the user.
     */
    data class shibie(val code: Int, val data: List<String>, val msg: String)

    /**
     * Routes results from the three screens this activity starts. Each branch also requires
     * RESULT_OK, so a cancelled screen changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /**
         * Contact import returns its pick under "result". It is appended after a comma, as a typed
         * number is.
         */
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val s = data?.getStringExtra("result")
            binding.phone.setText(binding.phone.text.toString() + "," + s)
        }
        /**
         * Photo recognition returns through Shib the same way as contact import and is appended to
         * the phone field the same way, after a comma.
         */
        if (requestCode == Paizhao_CODE && resultCode == Activity.RESULT_OK) {
            val s = data?.getStringExtra("result")
            binding.phone.setText(binding.phone.text.toString() + "," + s)

        }
        /**
         * A chosen draft replaces the content, the signature and the proof. Setting the two text
         * fields fires their watchers, so the preview and the count update as well.
         */
        if (requestCode == Caogao_CODE && resultCode == Activity.RESULT_OK) {
            val qianming = data?.getStringExtra("sms_header").toString()
            val neirong = data?.getStringExtra("content").toString()
            val chengnuo = data?.getStringExtra("proof").toString()
            binding.neirong.setText(neirong)
            binding.qianm.setText(qianming)
            zhizhao = chengnuo
            // Shows the draft's proof image in place of the add button.
            Glide.with(this).load(zhizhao).into(binding.imgadd)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(view: View) {
        // Checks run in the order phone, content, proof, signature. The first missing value shows
        // its toast and stops the send.
        if (view == binding.fasong) {
            if (binding.phone.text.toString().isEmpty()) {
                Toaster.show("请选输入短信接收号码")
                return
            }
            if (binding.neirong.text.toString().isEmpty()) {
                Toaster.show("请先填写短信内容")
                return
            }
            if (zhizhao.isEmpty()) {
                Toaster.show("请先上传承诺图片")
                return
            }
            if (binding.qianm.text.toString().isEmpty()) {
                Toaster.show("请先填写短信签名")
                return
            }
            // Runs the request behind a loading dialog that cannot be cancelled. It runs on the
            // main dispatcher, so the binding fields can be read directly inside the block.
            scopeDialog(null, false, Dispatchers.Main) {
                val result = Post<String>(Api.send) {
                    // session_id is read from MMKV's default store on every request rather than
                    // being kept in this class.
                    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                    param("sms_header", binding.qianm.text.toString())
                    // content is the preview text, so the server gets the bracketed signature, the
                    // content and the fixed trailing text. For example, signature 店铺 and content
                    // 你好 send [店铺]你好 拒收请回复R.
                    param("content", binding.yulan.text.toString())
                    param("proof", zhizhao)
                    // phones is the field's raw text, commas included, exactly as the import paths
                    // built it.
                    param("phones", binding.phone.text.toString())
                    if (time.isNotEmpty()) {
                        param("send_time", time)
                    }
                }.await()
                // The code is compared as a string through optString, so a numeric 200 in the JSON
                // matches too.
                if (JSONObject(result).optString("code") == "200") {
                    // The success toast appears at once, and the screen closes one second later.
                    Handler().postDelayed({
                        onBackPressed()
                        finish()
                    }, 1000)
                    Toaster.show("提交成功")
                } else {
                    // Any other code shows the server's msg, and the form keeps its values, so the
                    // user can send again.
                    Toaster.show(JSONObject(result).optString("msg"))
                }
            }
        } else if (view == binding.time) {
            // The picker's range runs from now to three years ahead, with Chinese unit labels for
            // each wheel.
            val picker = DatimePicker(this)
            picker.wheelLayout.apply {
                setDateMode(0)
                setTimeMode(0)
                setRange(
                    DatimeEntity.now(), DatimeEntity.yearOnFuture(3)
                )
                setDateLabel("年", "月", "日")
                setTimeLabel("时", "分", "秒")

            }

            picker.setTitle("设置您要预约的时间")
            picker.show()
            // The listener writes two forms of the chosen time: a readable label and the string
            // that the request sends.
            picker.setOnDatimePickedListener { year, month, day, hour, minute, second ->
                binding.shijian.text = "${year}年${month}月${day}日${hour}:${minute}"
                // Values are zero-padded and include seconds. For example, 9 hours, 5 minutes and
                // 0 seconds become 09:05:00, while the label shows 9:5.
                time = String.format(
                    "%04d-%02d-%02d %02d:%02d:%02d",
                    year,
                    month,
                    day,
                    hour,
                    minute,
                    second
                )
            }
        } else if (view == binding.imgadd) {
            // Picks one image, with preview, and copies it into the app sandbox before returning.
            // isDirectReturnSingle returns as soon as one image is tapped.
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(1).isPreviewImage(true)
                .setSandboxFileEngine { fragment, srcPath, mineType, call ->
                    call?.onCallback(
                        srcPath,
                        SandboxTransformUtils.copyPathToSandbox(fragment, srcPath, mineType)
                    )
                }.isDirectReturnSingle(true).forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        // Only index 0 is read, because at most one image can be picked. The file
                        // itself is uploaded, not a URL.
                        val file = File(result[0].realPath)
                        scopeDialog(null, false, Dispatchers.Main) {
                            val imga = Post<String>(Api.uploadimg) {
                                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                                param("img", file)
                            }.await()
                            // getString throws if code or data.url is missing. On a code other
                            // than 200 nothing is shown, and zhizhao keeps its previous value.
                            if (JSONObject(imga).getString("code") == "200") {
                                zhizhao =
                                    JSONObject(imga).getJSONObject("data").getString("url")
                                // this@DxFasong is needed here because, inside the listener
                                // object, this refers to the callback rather than the activity.
                                Glide.with(this@DxFasong).load(zhizhao).into(binding.imgadd)
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        } else if (view == binding.daoru) {
            // Three import options. Their indices are the positions handled below, so changing the
            // order changes which action runs.
            val list = arrayOf("手动导入", "通讯录导入", "拍照导入")
            val data = XUISimpleAdapter.create(this, list.toList())
            val listPopup = XUIListPopup(this, data)
            // Builds a popup 200 by 170 dp whose item click handler branches on position.
            listPopup.create(
                DensityUtils.dp2px(200f), DensityUtils.dp2px(170f)
            ) { parent, itemView, position, id ->
                when (position) {
                    0 -> {
                        // Manual entry dialog. onPositive appends the input only when it is not
                        // empty, and cancelable(false) keeps the dialog open until a button is
                        // pressed.
                        MaterialDialog.Builder(this@DxFasong).title("添加号码").input(
                                "请输入电话号码", "", false
                            ) { dialog, input -> }.positiveText("确定").negativeText("取消")
                            .negativeColorRes(R.color.colorAn)
                            .onPositive { dialog, action ->
                                if (dialog.inputEditText?.text.toString().isNotEmpty()) {
                                    val phone = dialog.inputEditText?.text.toString()
                                    binding.phone.setText(
                                        binding.phone.text.toString() + "," + phone
                                    )
                                }
                            }.cancelable(false).show()
                    }

                    1 -> {
                        // Opens the contacts screen with key 1. Its pick comes back under result
                        // with REQUEST_CODE.
                        startActivityForResult(
                            Intent(
                                this@DxFasong, Tongxunlu::class.java
                            ).putExtra("key", "1"), REQUEST_CODE
                        )
                    }

                    2 -> {
                        // Sheet for choosing gallery or camera. Index 2 is the cancel item; no
                        // branch handles it, so it only dismisses the sheet.
                        BottomSheet.BottomListSheetBuilder(this@DxFasong).setIsCenter(
                                true
                            ).addItem("相册").addItem("拍照").addItem("取消")
                            .setOnSheetItemClickListener { dialog, clickedView, index, tag ->
                                    dialog.dismiss()
                                    when (index) {
                                        0 -> {
                                            // Gallery recognition. The upload and the recognition
                                            // run from the compression engine's success callback,
                                            // not from onResult, which is empty.
                                            PictureSelector.create(this@DxFasong)
                                                .openGallery(SelectMimeType.ofImage())
                                                .setImageEngine(GlideEngine.createGlideEngine())
                                                .setMaxSelectNum(1).isPreviewImage(true)
                                                .setSandboxFileEngine { fragment, srcPath, mineType, call ->
                                                    call?.onCallback(
                                                        srcPath, SandboxTransformUtils.copyPathToSandbox(
                                                            fragment, srcPath, mineType
                                                        )
                                                    )
                                                }.isDirectReturnSingle(true).setCompressEngine(
                                                    CompressFileEngine { context, source, call ->
                                                        // 单个压缩的实现
                                                        Luban.with(context).load(source).ignoreBy(0)
                                                            .setCompressListener(
                                                                object : OnNewCompressListener {
                                                                    override fun onStart() {}

                                                                    // Clears the previous numbers and hands the
                                                                    // compressed path back to the selector. It then
                                                                    // uploads the compressed file and runs recognition
                                                                    // on it.
                                                                    override fun onSuccess(source: String, compressFile: File) {
                                                                        dataList.clear()
                                                                        call?.onCallback(source, compressFile.absolutePath)
                                                                        File(source).length()
                                                                        compressFile.length()
                                                                        // upload the compressed image, then run recognition on its url
                                                                        scopeDialog(null, false, Dispatchers.Main) {
                                                                            val info = Post<String>(Api.uploadimg) {
                                                                                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                                                                                param("img", compressFile)
                                                                            }.await()
                                                                            // If the upload returns a code other than 200,
                                                                            // recognition is not run and nothing is shown.
                                                                            if (JSONObject(info).getString("code") == "200") {
                                                                                val url = JSONObject(info).getJSONObject("data").getString("url")
                                                                                // Recognition runs on the uploaded URL, not on the
                                                                                // local file, and the response is parsed straight
                                                                                // into shibie.
                                                                                val shib = Post<shibie>(Api.nndxocrimg) {
                                                                                    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                                                                                    param("img", url)
                                                                                }.await()
                                                                                if (shib.code == 200) {
                                                                                    // dataList was cleared at the start of this
                                                                                    // callback, so it now holds only this image's
                                                                                    // results.
                                                                                    dataList.addAll(shib.data)
                                                                                    Toaster.show("识别成功")
                                                                                    // Shib receives the numbers as a JSON array together
                                                                                    // with key 1. It returns the chosen numbers with
                                                                                    // Paizhao_CODE, which onActivityResult handles.
                                                                                    startActivityForResult(
                                                                                        Intent(
                                                                                            this@DxFasong,
                                                                                            Shib::class.java
                                                                                        ).putExtra("dataList", Gson().toJson(dataList)).putExtra(
                                                                                            "key", "1"
                                                                                        ), Paizhao_CODE
                                                                                    )
                                                                                } else {
                                                                                    // A failed recognition shows the server's message,
                                                                                    // and dataList stays empty.
                                                                                    Toaster.show(shib.msg)
                                                                                }
                                                                            }
                                                                        }
                                                                    }

                                                                    // If compression fails, null goes back as the result
                                                                    // path, and no upload or recognition follows.
                                                                    override fun onError(source: String, e: Throwable) {
                                                                        call?.onCallback(source, null)
                                                                    }
                                                                }
                                                            ).launch()
                                                    }

                                                ).forResult(object :
                                                        OnResultCallbackListener<LocalMedia> {
                                                        // Left empty because all the work happens in the
                                                        // compression engine above.
                                                        override fun onResult(result: java.util.ArrayList<LocalMedia>) {}
                                                        override fun onCancel() {}
                                                    })
                                        }

                                        1 -> {
                                            // Camera recognition follows the gallery flow, except
                                            // that the shot is not copied to the sandbox. Each
                                            // photo is compressed, uploaded and recognized in the
                                            // same way.
                                            PictureSelector.create(this@DxFasong)
                                                .openCamera(SelectMimeType.ofImage()).setCompressEngine(
                                                    CompressFileEngine { context, source, call ->
                                                        Luban.with(context)
                                                            .load(source)
                                                            .ignoreBy(0)
                                                            .setCompressListener(
                                                                object : OnNewCompressListener {
                                                                    override fun onStart() {}

                                                                    override fun onSuccess(source: String, compressFile: File) {
                                                                        // As in the gallery path, old numbers are dropped
                                                                        // before this photo's results arrive.
                                                                        dataList.clear()
                                                                        call?.onCallback(source, compressFile.absolutePath)
                                                                        File(source).length()
                                                                        compressFile.length()
                                                                        // upload the compressed image, then run recognition on its url
                                                                        scopeDialog(null, false, Dispatchers.Main) {
                                                                            val info = Post<String>(Api.uploadimg) {
                                                                                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                                                                                param("img", compressFile)
                                                                            }.await()
                                                                            // An upload that does not return 200 ends the flow
                                                                            // silently here as well.
                                                                            if (JSONObject(info).getString("code") == "200") {
                                                                                val url = JSONObject(info).getJSONObject("data").getString("url")
                                                                                val shib = Post<shibie>(Api.nndxocrimg) {
                                                                                    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                                                                                    param("img", url)
                                                                                }.await()
                                                                                if (shib.code == 200) {
                                                                                    dataList.addAll(shib.data)
                                                                                    Toaster.show("识别成功")
                                                                                    // Hands off to Shib exactly as the gallery path
                                                                                    // does, so both routes end in the same
                                                                                    // onActivityResult branch.
                                                                                    startActivityForResult(
                                                                                        Intent(
                                                                                            this@DxFasong,
                                                                                            Shib::class.java
                                                                                        ).putExtra("dataList", Gson().toJson(dataList)).putExtra(
                                                                                            "key", "1"
                                                                                        ), Paizhao_CODE
                                                                                    )
                                                                                } else {
                                                                                    // Shows the server's message when recognition does
                                                                                    // not return 200.
                                                                                    Toaster.show(shib.msg)
                                                                                }
                                                                            }
                                                                        }
                                                                    }

                                                                    // A failed compression ends the camera flow with no
                                                                    // upload.
                                                                    override fun onError(source: String, e: Throwable) {
                                                                        call?.onCallback(source, null)
                                                                    }
                                                                }
                                                            )
                                                            .launch()
                                                    }
                                                ).forResult(object :
                                                    OnResultCallbackListener<LocalMedia> {
                                                    // Left empty for the same reason as in the gallery
                                                    // path.
                                                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {}
                                                    override fun onCancel() {}
                                                })
                                        }
                                    }
                                }.build().show()
                    }
                }
                // Dismisses the popup after any item is clicked, while the chosen dialog, screen
                // or sheet carries on.
                listPopup.dismiss()
            }
            listPopup.setAnimStyle(3)
            listPopup.setPreferredDirection(XUIListPopup.DIRECTION_BOTTOM)
            // Shows the popup anchored to the import button, below it.
            listPopup.show(binding.daoru)
        } else if (view == binding.caogao) {
            // Opens the draft picker. Its choice returns with Caogao_CODE.
            startActivityForResult(
                Intent(
                    this@DxFasong, DxCaogao::class.java
                ), Caogao_CODE
            )
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back arrow runs the same back handling as the system back key.
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // The five buttons all go to onClick, which tells them apart by comparing the clicked view
        // with each binding view.
        binding.daoru.setOnClickListener(this)
        binding.caogao.setOnClickListener(this)
        binding.imgadd.setOnClickListener(this)
        binding.time.setOnClickListener(this)
        binding.fasong.setOnClickListener(this)
        // Pads the top bar by the status bar height so its content sits below the status bar.
        val statusBar = utils.getStatusBarHeight(this)
        binding.tbar.setPadding(
            0, statusBar, 0, 0
        )
        // Content watcher. It reads the signature from its own field so both parts are current.
        binding.neirong.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val qianming = binding.qianm.text.toString()
                val content = s.toString()
                // The count adds a fixed 6 to both lengths. For example, a 2-character signature
                // and 10 characters of content show 字数：18.
                val len = qianming.length + 6 + content.length
                binding.zishu.text = "字数：$len"
                // Builds the preview: the signature in brackets, then the content, then fixed
                // trailing text. The send posts this string as content.
                binding.yulan.text = "[${qianming}]${content} 拒收请回复R"

            }
        })
        // Signature watcher that mirrors the content watcher, so editing either field rebuilds
        // both the count and the preview.
        binding.qianm.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val qianming = s.toString()
                val content = binding.neirong.text.toString()
                // Same count as the content watcher, taken from the new signature and the current
                // content.
                val len = qianming.length + 6 + content.length
                binding.zishu.text = "字数：$len"
                binding.yulan.text = "[${qianming}]${content} 拒收请回复R"
            }
        })
    }


}
