/*
 * Shows one HTML page, chosen by the launching intent's "key" extra: "1" for the agreement, "2"
 * for the privacy text and "3" for a tutorial entry. onCreate reads the extras and dispatches to
 * one loader. Each loader POSTs the stored session_id, puts the returned title on the back bar and
 * renders the returned HTML in the WebView. JavaScript and DOM storage are switched on only after
 * that load call.
 */
package com.example.niuniuwaihu.Activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.databinding.ActivityWebBinding
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class Webview : BaseActivity<ActivityWebBinding>() {
    override fun onClick(view: View) {

    }

    /**
     * Index into the tutorial list, kept as text and converted with toInt only in jiaocheng.
     */
    private var id:String="0"
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener {
            onBackPressed()
        }
        val key=intent.getStringExtra("key")
        // A missing "id" extra becomes the text "null" through toString, replacing the default
        // "0".
        id=(intent.getStringExtra("id") as String?).toString()
        if (key != null) {
            // Any other key, or none, starts no request, so the title and WebView stay untouched.
            when(key){
                "1"->{
                    xieyi()
                }
                "2"->{
                    yinsi()
                }
                "3"->{
                    jiaocheng()
                }
            }
        }


    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun jiaocheng(){
        // lifecycle-bound coroutine scope from the net library
        scopeNetLife {
            val result: String = Post<String>(Api.getList){
                // The session_id comes from the default MMKV store, written elsewhere in the app.
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                param("page","1")
            }.await()
            val bean=Gson().fromJson(result, Jiaocheng.jiaocheng::class.java)
            // Only page "1" is requested, so id selects within that page; for example, "2" picks
            // the third entry.
            val content = bean.data[id.toInt()].content
            val title = bean.data[id.toInt()].title
            binding.back.setTitle(title)
            binding.webView.loadData(content, "text/html", "UTF-8")

            // These settings run inside the coroutine after loadData, once the response has
            // arrived.
            val webSettings = binding.webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    private fun xieyi(){
        scopeNetLife {
            val result: String = Post<String>(Api.getAgreement){
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            }.await()
            // Expects a reply shaped as {"data":{"title":…,"content":…}}; the body is parsed again
            // for content.
            val title: String = JSONObject(result).getJSONObject("data").getString("title")
            binding.back.setTitle(title)
            val htmlCode:String = JSONObject(result).getJSONObject("data").getString("content")
            binding.webView.loadData(htmlCode, "text/html", "UTF-8")

            val webSettings = binding.webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    private fun yinsi(){
        scopeNetLife {
            val result: String = Post<String>(Api.getPrivacy){
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            }.await()
            val title: String = JSONObject(result).getJSONObject("data").getString("title")
            binding.back.setTitle(title)

            val htmlCode: String = JSONObject(result).getJSONObject("data").getString("content")
            binding.webView.loadData(htmlCode, "text/html", "UTF-8")

            val webSettings = binding.webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
        }
    }

}
