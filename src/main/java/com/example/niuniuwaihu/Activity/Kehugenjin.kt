/*
 * Records a follow-up for one customer. onCreate reads the customer id from the launching intent
 * and routes the status and submit views to onClick. Choosing an option in the wheel picker stores
 * a numeric status code. Submitting checks that both content and status are filled in, then posts
 * them with the session id and customer id. It closes the screen when the reply's code is "200"
 * and otherwise shows the server's msg.
 */
package com.example.niuniuwaihu.Activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityKehugenjinBinding
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import com.hjq.toast.Toaster

class Kehugenjin:BaseActivity<ActivityKehugenjinBinding>() {
    /**
     * Stays empty until an option is picked, and submit refuses to proceed while it is empty.
     */
    var status = ""
    var id = ""


    override fun onClick(view: View) {
        if (view == binding.tijiao){
            if (binding.xiangq.text.toString().isEmpty()){
                Toaster.show("请输入跟进内容")
                return
            }
            if (status.isEmpty()){
                Toaster.show("请选择跟进状态")
                return
            }
            // Submit the follow-up record for this customer
            scopeNetLife {
                val res: String = Post<String>(Api.addUp) {
                    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                    param("content",binding.xiangq.text.toString())
                    param("status",status)
                    param("customer_id",id)
                }.await()
                val json = JSONObject(res)
                // getString also returns number values as text, so a numeric 200 still matches; a
                // reply without "code" throws instead.
                if (json.getString("code") == "200") {
                    Toaster.show("提交成功")
                    onBackPressed()
                }else{
                    Toaster.show(JSONObject(res).getString("msg"))
                }
            }
        }else if (view == binding.zhuangt){
            val picker = OptionPicker(this)
            picker.setTitle("请选择跟进状态")
            picker.setBodyWidth(140)
            picker.setData("待跟进","跟进中", "删除", "有意向", "已成交")
            picker.setDefaultPosition(0)
            picker.setOnOptionPickedListener { position, item ->
               binding.zhuangtai.text = item.toString()
                // Status codes are 1-based positions in the option list
                status = (position + 1).toString()
                binding.zhuangtai.setTextColor(ContextCompat.getColor(this,R.color.black))
           }
            picker.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener { onBackPressed() }
        // getStringExtra returns null for a missing extra, and toString turns that into the text
        // "null".
        if (intent.getStringExtra("id").toString() != "null"){
            id = intent.getStringExtra("id").toString()
        }
        binding.zhuangt.setOnClickListener (this)
        binding.tijiao.setOnClickListener (this)
    }
}
