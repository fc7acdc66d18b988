/*
 * Shows and edits the signed-in user's profile: avatar, nickname and phone. Each server call here
 * is a POST that carries the session_id read from MMKV, runs in scopeNetLife, and branches on the
 * string "code" field of the JSON reply. init fetches the profile and fills the views. It runs on
 * every onResume and again after a nickname or avatar change succeeds. An avatar change goes from
 * the picker to uploadImage, then updateLogoImg, then init, while mylist keeps the last loaded
 * profile for the phone-edit screen.
 */
package com.example.niuniuwaihu.Activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Frag.Wode
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.GlideEngine
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityGerenXinxiBinding
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.ArrayList
import org.json.JSONObject
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.toast.Toaster

class GerenXinxi : BaseActivity<ActivityGerenXinxiBinding>() {
    /**
     * Holds at most one profile, because init clears it before adding the one parsed from the
     * reply. It stays empty until the first load with code "200".
     */
    private val mylist = mutableListOf<Wode.Data>()

    fun init() {
        scopeNetLife {
            val result: String = Post<String>(Api.getUser) {
                param(
                    "session_id", MMKV.defaultMMKV().decodeString("session_id")
                )
            }.await()

            // On "203" the screen hands itself to utils.quanju, and any other code except "200"
            // shows the server's msg.
            when (JSONObject(result).getString("code")) {
                "200" -> {
                    val info = Gson().fromJson(result, Wode.wode::class.java)

                    // 刷新用户数据
                    mylist.clear()
                    mylist.add(info.data)

                    // The views are filled from the stored entry, which is the same object as
                    // info.data.
                    Glide.with(this@GerenXinxi).load(mylist.first().logo_img).centerCrop()
                        .into(binding.imageView2)
                    binding.name.setText(mylist.first().nickname)
                    binding.phone.setText(mylist.first().phone)
                }
                "203"->utils.quanju(this@GerenXinxi)
                else -> Toaster.show(JSONObject(result).getString("msg"))
            }
        }
    }


    /**
     * Opens the gallery for one image with preview. With isDirectReturnSingle, picking an image
     * returns it at once instead of waiting for a confirm step.
     */
    private fun touxiang() {
        // The sandbox engine copies the chosen file into app storage and reports the copy back
        // through call. That step is skipped when call is null.
        PictureSelector.create(this@GerenXinxi)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .isPreviewImage(true)
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(
                    srcPath, SandboxTransformUtils.copyPathToSandbox(
                        context, srcPath, mineType
                    )
                )
            }.isDirectReturnSingle(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first item is read, which matches setMaxSelectNum(1). When realPath
                    // is null, nothing is uploaded.
                    val realPath = result[0].realPath
                    if (realPath != null) {
                        uploadImage(File(realPath))
                    }
                }

                // Cancelling the picker leaves the avatar unchanged.
                override fun onCancel() {

                }
            })
    }

    /**
     * Chains two requests. The file goes up as the img part, and only when that reply's code is
     * "200" is its data.url sent to updateLogoImg. A failed upload shows no message. The second
     * reply's msg is shown whatever its code, and on "200" init reloads the profile so the new
     * avatar appears.
     */
    private fun uploadImage(file: File) {
        scopeNetLife {
            val result = Post<String>(Api.uploadImage) {
                param(
                    "session_id", MMKV.defaultMMKV().decodeString("session_id")
                )
                param("img", file)
            }.await()

            // 图片上传成功后再把地址设为头像
            if (JSONObject(result).getString("code") == "200") {
                val url = JSONObject(result).getJSONObject("data").getString("url")

                val result2 = Post<String>(Api.updateLogoImg) {
                    param(
                        "session_id", MMKV.defaultMMKV().decodeString("session_id")
                    )
                    param("logo_img", url)
                }.await()
                Toaster.show(JSONObject(result2).getString("msg"))

                if (JSONObject(result2).getString("code") == "200") {
                    init()
                }
            }
        }
    }

    override fun onClick(view: View) {
        // The three profile rows share this handler and are matched by view identity.
        if (view == binding.toux) {
            // 未授予读取图片权限时先说明用途
            if (ContextCompat.checkSelfPermission(
                    this, android.Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The dialog only explains why access is needed. Its positive button opens the
                // picker, and the negative button does nothing.
                val builder = MaterialDialog.Builder(this)
                builder.title("相册拍照权限使用说明").content("APP更换头像需要授予访问设备上的照片和拍照权限")
                    .contentColorRes(R.color.black).cancelable(true).positiveText("确定").negativeText("取消")
                    .positiveColorRes(R.color.colorAn)
                    .onPositive { _, _ ->
                        touxiang()
                    }.onNegative { _, _ ->

                    }.show()
            } else {
                touxiang()
            }
        } else if (view == binding.nicheng) {
            // Tapping outside can't dismiss the dialog. The isBlank check drops empty and
            // whitespace-only names, so no request is sent for them.
            val builder = MaterialDialog.Builder(this)
            builder.title("修改昵称")
                .input("请输入修改昵称", "", false) { _, _ -> }
                .positiveText("确定").negativeText("取消")
                .positiveColorRes(R.color.colorAn)
                .onPositive { dialog, _ ->
                    if (!dialog.inputEditText?.text.toString().isBlank()) {
                        val name = dialog.inputEditText?.text.toString()
                        scopeNetLife {
                            val result: String = Post<String>(Api.updateNickName) {
                                param(
                                    "session_id",
                                    MMKV.defaultMMKV().decodeString("session_id")
                                )
                                param("nickname", name)
                            }.await()

                            // The server's msg is shown for any code, and only "200" triggers a
                            // reload.
                            Toaster.show(JSONObject(result).getString("msg"))
                            when (JSONObject(result).getString("code")) {
                                "200" -> {
                                    init()
                                }
                            }
                        }
                    }
                }.cancelable(false).show()
        } else if (view == binding.haoma) {
            // Before init has stored a profile the phone is passed as "null", which Xiugshouji
            // shows as none.
            startActivity(
                Intent(
                    this,
                    Xiugshouji::class.java
                ).putExtra("id", mylist.firstOrNull()?.phone.toString())
            )
        }
    }

    /**
     * The three rows use this activity's onClick, and back calls onBackPressed. No profile is
     * loaded here because onResume follows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener { onBackPressed() }
        binding.toux.setOnClickListener(this)
        binding.nicheng.setOnClickListener(this)
        binding.haoma.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the profile each time the screen comes back to the front, for
        // example after the phone screen closes.
        init()
    }


}
