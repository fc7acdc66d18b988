/*
 * Composes an SMS draft from a signature field and a content field, keeping a live preview and
 * character count, and saves it to the server. Edits to either field rebuild the count and preview
 * from both fields. An optional image is picked, uploaded, and its returned URL is kept in
 * zhizhao. That URL is then sent as proof with the draft on save. The session id stored in MMKV is
 * sent with both the upload and the save.
 */
package com.example.niuniuwaihu.Activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.GlideEngine
import com.example.niuniuwaihu.databinding.ActivityDxCaogaoAddBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import com.example.niuniuwaihu.Other.utils
import com.hjq.toast.Toaster

class DxCaogaoAdd : BaseActivity<ActivityDxCaogaoAddBinding>() {
    /**
     * Holds the uploaded image URL; it stays empty until an upload returns code 200 and is sent as
     * proof only when non-empty.
     */
    var zhizhao: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.back?.setOnClickListener { onBackPressed() }
        binding?.fasong?.setOnClickListener(this)
        binding?.imgadd?.setOnClickListener(this)
        // Top padding is the status bar height plus 28, so the toolbar content sits below the
        // status bar.
        var h = utils.getStatusBarHeight(this)+28
        binding?.tbar?.setPadding(32,h,32,32)

        binding?.neirong?.addTextChangedListener(object : TextWatcher {


            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // The count adds 6 to the two field lengths; for example a 4-character signature and
            // 20-character content show 30.
            override fun afterTextChanged(editable: Editable) {
                var qianmin=binding?.qianm?.text.toString()
                var neirong=editable.toString()
                var zishu=qianmin.length+neirong.length+6

                binding?.zishu?.setText("字数："+zishu)
                binding?.yulan?.setText("["+qianmin+"]"+neirong+" 拒收请回复R")
            }
        })

        binding?.qianm?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Mirrors the content watcher, so editing either field keeps the count and preview in
            // step.
            override fun afterTextChanged(editable: Editable?) {
                var qianmin=editable.toString()
                var neirong=binding?.neirong?.text.toString()

                var zishu=qianmin.length+neirong.length+6

                binding?.zishu?.setText("字数："+zishu)
                binding?.yulan?.setText("["+qianmin+"]"+neirong+" 拒收请回复R")
            }
        })

    }

    /**
     * Handles clicks on the send button and the image button, which onCreate registers with this
     * activity as the listener.
     */
    override fun onClick(v: View) {
        if (v == binding?.fasong) {
            // Content is checked before signature; an empty field shows a toast and returns before
            // any request is made.
            if (binding?.neirong?.text.toString().length==0){
                Toaster.show("请先填写短信内容")
                return
            }

            if (binding?.qianm?.text.toString().length==0){
                Toaster.show("请先填写短信签名")
                return
            }
            // The save request runs in scopeNetLife, which ties it to this activity's lifecycle.
            scopeNetLife {
                var res = JSONObject(Post<String>(Api.savesketch) {
                    param("session_id",  MMKV.defaultMMKV().decodeString("session_id"))
                    param("sms_header", binding?.qianm?.text.toString())
                    param("content", binding?.neirong?.text.toString())

                    if (zhizhao.length>0){
                        param("proof", zhizhao)
                    }
                }.await())
                // The server code is compared as a string; a missing code gives an empty string,
                // so the server message is shown instead.
                if (res.optString("code")=="200"){
                    // The 800 ms delay lets the success toast appear before the screen closes.
                    Handler().postDelayed({
                        this@DxCaogaoAdd.onBackPressed()
                        finish()
                    },800)
                    Toaster.show("添加成功")
                }else{
                    Toaster.show(res.optString("msg"))
                }

            }
        }
        if (v == binding?.imgadd) {
            // Opens the gallery for a single image, which is copied into the app sandbox and
            // returned right after it is picked.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine()) //图片加载引擎
                .setMaxSelectNum(1) //选择数量
                .isPreviewImage(true)
                .setSandboxFileEngine { context, srcPath, mineType, call ->
                    call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
                }
                .isDirectReturnSingle(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Only the first result is used, because at most one image can be
                        // selected.
                        var file=File(result.get(0).realPath)
                        // Uploads the file in scopeDialog, which shows a loading dialog and runs
                        // on the main dispatcher.
                        scopeDialog(null, false, Dispatchers.Main) {
                            var res = JSONObject(Post<String>(Api.uploadimg) {
                                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                                param("img", file)

                            }.await())

                            // On success the URL is stored and loaded into the add button, so the
                            // button shows the chosen image.
                            if (res.getString("code")=="200"){
                                zhizhao=res.getJSONObject("data").getString("url")
                                binding?.let { Glide.with(this@DxCaogaoAdd).load(zhizhao).into(it.imgadd) }
                            }
                        }

                    }
                    // Cancelling the picker leaves any earlier uploaded URL in place.
                    override fun onCancel() {
                    }
                })
        }
    }
}
