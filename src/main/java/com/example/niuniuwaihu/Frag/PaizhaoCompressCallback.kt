/*
 * Handles the result of Luban image compression for the photo picker. On success it gives the
 * compressed path to the picker, clears daihu.dataList, uploads the file to Api.uploadimg, and
 * sends the returned URL to Api.nndxocrimg for recognition. On code 200 it fills dataList and
 * opens Shib with it. Both network steps run on Dispatchers.IO inside daihu's scopeDialog, and on
 * a compression error the picker gets a null path and nothing is uploaded.
 */
package com.example.niuniuwaihu.Frag

import android.content.Intent
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.example.niuniuwaihu.Activity.Shib
import com.example.niuniuwaihu.Other.Api
import com.google.gson.Gson
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import top.zibin.luban.OnNewCompressListener
import com.hjq.toast.Toaster

/**
 * Reports the compressed path back to the picker, then uploads the file and opens Shib with the
 * recognition results.
 */
class PaizhaoCompressCallback(private val call: OnKeyValueResultCallbackListener?,private val daihu: Daihu) :
    OnNewCompressListener {
    override fun onStart() {

    }

    override fun onSuccess(source: String, compressFile: File) {
        // The picker is told first, before any upload, so it has the path even if the later
        // network steps fail.
        call?.onCallback(source, compressFile.absolutePath)
        File(source).length()
        compressFile.length()
        // Cleared first so the list holds only results for this image.
        daihu.dataList.clear()

        // Upload the compressed image, then request recognition of the uploaded URL
        daihu.scopeDialog(null, false, Dispatchers.Main){
            val upload = withContext(Dispatchers.IO) { UploadPostCoroutine(Api.uploadimg, null, PhotoUploadBlock(compressFile)).run(this) }
            // The upload reply is read as raw JSON, and its code is compared as the string "200".
            // Any other code ends the flow with no message.
            if(JSONObject(upload).getString("code")!="200") return@scopeDialog
            val imageUrl = JSONObject(upload).getJSONObject("data").getString("url")
            // Recognition is sent the uploaded URL, not the local file.
            val shibie = withContext(Dispatchers.IO) { RecognizePostCoroutine(Api.nndxocrimg, null, ImageParamsBlock(imageUrl)).run(this) }

            // Recognition's code is an Int compared with 200, unlike the upload reply's string
            // check.
            if(shibie.code==200){
               daihu.dataList.addAll(shibie.data)
                Toaster.show("识别成功")
                // Shib receives the list as a JSON string under "dataList".
                daihu.startActivity(Intent(daihu.activity, Shib::class.java).putExtra("dataList",Gson().toJson((daihu.dataList))))
            }else{
                Toaster.show(shibie.msg)
            }
        }
    }

    override fun onError(source: String, e: Throwable) {
        // A null path tells the picker that compression produced no file.
        call?.onCallback(source, null)
    }
}
