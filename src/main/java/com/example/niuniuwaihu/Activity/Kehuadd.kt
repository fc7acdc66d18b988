/*
 * Lets the user create a new customer or edit an existing one, then posts the form to the server.
 * onCreate decides the mode: an "id" extra switches to edit mode and calls init(), which loads the
 * customer and fills the form. Two pickers set the status and WeChat codes, and the tag screen
 * returns tags through onActivityResult into lablist. The submit and edit handlers both read these
 * fields back out. status, is_add_wechat and lablist are shared between the loaders, the pickers
 * and the handlers, so whichever writes last decides what gets sent.
 */
package com.example.niuniuwaihu.Activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityKehuaddBinding
import com.example.niuniuwaihu.databinding.ItemBiaoqBinding
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import com.hjq.toast.Toaster

class Kehuadd : BaseActivity<ActivityKehuaddBinding>(), OnOptionPickedListener {
    /**
     * Status code as a string, "1" to "5", set only by the status picker; the submit handler
     * refuses to send while it is still empty.
     */
    var status = ""
    /**
     * WeChat flag, "0" or "1". It is set by the picker or by init(), and stays empty if neither
     * has run.
     */
    var is_add_wechat = ""
    private val REQUEST_CODE =1
    var id = ""
    /**
     * Each loaded detail response is appended here, and only the last element is read. In practice
     * it holds one entry per init() call.
     */
    private var list = mutableListOf<KehuXiangq.xiangq>()
    /**
     * Fetches the customer named by id using the stored session_id and fills the form. It is only
     * called from onCreate in edit mode, after id has been set.
     */
    private fun init() {
        scopeNetLife {
            val s = Post<String>(Api.getDesc) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                param("customer_id", this@Kehuadd.id)
            }.await()
            // Gson maps the raw response body onto the detail model, and the fields below are read
            // from its data part.
            list.add(Gson().fromJson(s, KehuXiangq.xiangq::class.java))
            if (list[list.lastIndex].data?.is_add_wechat!=null) {
                // Kept, so an edit that does not reopen the picker sends the stored flag back.
                is_add_wechat = list[list.lastIndex].data?.is_add_wechat.toString()
                // "1" and "0" match the picker indexes used under isweix, so a loaded value and a
                // picked value give the same label.
                when(list[list.lastIndex].data?.is_add_wechat) {
                    "1"->{
                        binding.isadd.text = "是"
                    }
                    "0"->{
                        binding.isadd.text = "否"
                    }
                }
                binding.isadd.setTextColor(ContextCompat.getColor(this@Kehuadd, R.color.black))
            }

            // Labels come back as one comma-joined string. For example, "VIP,老客户" becomes two
            // tags, both marked selected so that a later edit sends them back.
            if (list[list.lastIndex].data?.label!=null&&list[list.lastIndex].data?.label !=""){
                lablist.clear()
                // The label string is split once for the index range and again for each element.
                // Both splits give the same parts, so index it always points to a valid part.
                list[list.lastIndex].data?.label?.split(",".toRegex())?.toTypedArray()?.indices?.forEach {
                    lablist.add(Kehubiaoq.biaoq(list[list.lastIndex].data?.label?.split(",".toRegex())!![it].toString(), xuanzhong = true))
                }
                // A new layout manager and adapter are set here, and again after the tag screen
                // returns, rather than notifying an existing adapter.
                binding.recyclerView.layoutManager = FlexboxLayoutManager(this@Kehuadd)
                binding.recyclerView.adapter = FlexboxAdapter()
            }
            binding.number.setText(list[list.lastIndex].data?.phone)
            binding.name.setText(list[list.lastIndex].data?.true_name)
            binding.nicheng.setText(list[list.lastIndex].data?.wechat_name)
            binding.hangye.setText(list[list.lastIndex].data?.industry)
            binding.xiangq.setText(list[list.lastIndex].data?.content)
        }

    }

    /**
     * Receives the tag screen's result, a JSON array of tags, and replaces lablist with it. Other
     * request codes and cancelled results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            val s = data?.getStringExtra("result")
            // The whole list is reassigned, so tags loaded by init() are dropped in favour of what
            // the tag screen returned.
            lablist = Gson().fromJson(s,object : TypeToken<ArrayList<Kehubiaoq.biaoq>>(){}.type)
            binding.recyclerView.layoutManager = FlexboxLayoutManager(this@Kehuadd)
            binding.recyclerView.adapter = FlexboxAdapter()
        }
    }

    /**
     * Tags shown in the flexbox list. The selected ones are joined into the label parameter on
     * submit or edit.
     */
    private var lablist= mutableListOf<Kehubiaoq.biaoq>()
    override fun onClick(view: View) {
        when (view) {
            binding.biaoqi -> {
                // REQUEST_CODE ties this launch to the check in onActivityResult.
                startActivityForResult(
                    Intent(this, Kehubiaoq::class.java),
                    REQUEST_CODE
                )
            }

            binding.zhuangt -> {

                val picker = OptionPicker(this)
                picker.setTitle("请选择跟进状态")
                picker.setBodyWidth(140)
                // The order matters: the picked position plus one becomes the status code.
                picker.setData("待跟进", "跟进中", "删除", "有意向", "已成交")
                picker.setDefaultPosition(0)
                picker.setOnOptionPickedListener { position, item ->  // 监听选择结果
                    binding.zhuangtai.text = item.toString()
                    // Maps position to code. "待跟进" at position 0 gives "1", and "已成交" at position
                    // 4 gives "5".
                    status = (position+1).toString()
                    binding.zhuangtai.setTextColor(ContextCompat.getColor(this, R.color.black))
                }
                picker.show()
            }

            binding.isweix -> {
                val picker = OptionPicker(this)
                picker.setTitle("请选择是否已添加微信")
                picker.setBodyWidth(140)
                picker.setData("否", "是")
                picker.setDefaultPosition(0)
                picker.setOnOptionPickedListener { position, item ->  // 监听选择结果
                    binding.isadd.text = item.toString()
                    // The position is used directly as the flag: "否" gives "0" and "是" gives "1".
                    is_add_wechat = position.toString()
                    binding.isadd.setTextColor(ContextCompat.getColor(this, R.color.black))
                }
                picker.show()
            }

            binding.tijiao->{
                // Fields are checked in order (name, then phone, then status), and only the first
                // missing one is reported.
                if (binding.name.text.toString().isEmpty()) {
                    Toaster.show("请输入客户名称")
                }else if (binding.number.text.toString().isEmpty()) {
                    Toaster.show("请输入客户联系电话号码")
                } else if (status.isEmpty()){
                    Toaster.show("请选择跟进状态")
                }else{
                    // Joins the names of selected tags with commas, then strips the trailing
                    // comma. Selected A and C give "A,C,", which becomes "A,C". If nothing is
                    // selected the label stays empty.
                    var label = ""
                    if (lablist.isNotEmpty()){
                        for (item in lablist.indices){
                            if (lablist[item].xuanzhong){
                                label =label+lablist[item].name+","
                            }
                        }
                        if (label.isNotEmpty()) {
                            label = label.substring(0,label.length-1)
                        }
                    }
                    // Runs the request with a dialog on the main dispatcher. The false argument is
                    // passed to scopeDialog's cancelable setting.
                    scopeDialog(null, false, Dispatchers.Main) {
                        val s = Post<String>(Api.add) {
                            param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                            param("phone", binding.number.text.toString())
                            param("status", status)
                            param("true_name", binding.name.text.toString())
                            param("is_add_wechat", is_add_wechat)
                            param("wechat_name", binding.nicheng.text.toString())
                            param("industry", binding.hangye.text.toString())
                            param("content", binding.xiangq.text.toString())
                            // When no tag is selected, the label parameter is left out of the add
                            // request entirely.
                            if (label.isNotEmpty()) {
                                param("label", label)
                            }
                        }.await()

                        // A code of "200" counts as success and closes the screen. Any other code
                        // shows the server's msg text and keeps the form open.
                        if (JSONObject(s).getString("code")=="200"){
                            Toaster.show("提交成功")
                            onBackPressed()
                        }else{
                            Toaster.show(JSONObject(s).getString("msg"))
                        }
                    }
                }
            }

            binding.xiugai->{
                if (binding.name.text.toString().isEmpty()) {
                    Toaster.show("请输入客户名称")
                }else if (binding.number.text.toString().isEmpty()) {
                    Toaster.show("请输入客户联系电话号码")
                }else{
                    var label = ""
                    if (lablist.isNotEmpty()){
                        for (item in lablist.indices){
                            if (lablist[item].xuanzhong){
                                label =label+lablist[item].name+","
                            }
                        }
                        if (label.isNotEmpty()) {
                            label = label.substring(0,label.length-1)
                        }
                    }
                    // Uses scopeNetLife, so unlike submit no loading dialog is shown during the
                    // edit request.
                    scopeNetLife {
                        val s = Post<String>(Api.edit) {
                            param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                            param("phone", binding.number.text.toString())
                            param("customer_id", this@Kehuadd.id)
                            param("true_name", binding.name.text.toString())
                            param("is_add_wechat", is_add_wechat)
                            param("wechat_name", binding.nicheng.text.toString())
                            param("industry", binding.hangye.text.toString())
                            param("content", binding.xiangq.text.toString())
                            if (label.isNotEmpty()) {
                                param("label", label)
                            } else {
                                // An empty label is still sent on edit, so the request always
                                // carries a label field, even when every tag was deselected.
                                param("label", "")
                            }
                        }.await()
                        if (JSONObject(s).getString("code")=="200"){
                            Toaster.show("修改成功")
                            onBackPressed()
                        }else{
                            Toaster.show(JSONObject(s).getString("msg"))
                        }
                    }
                }
            }
        }

    }

    /**
     * Required by OnOptionPickedListener but left empty. Both pickers register their own lambda
     * listeners instead.
     */
    override fun onOptionPicked(position: Int, item: Any?) {}


    /**
     * Reads lablist from the activity each time it binds, so it shows whatever list was last
     * assigned.
     */
    inner class FlexboxAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            return lablist.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = lablist[position]

            holder.bind.name.setText(item.name)
            // Every entry is shown by name whatever its selection flag, and the item's check view
            // is always hidden here.
            holder.bind.chek.visibility = View.GONE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                ItemBiaoqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

    }

    class ViewHolder(val bind: ItemBiaoqBinding) : RecyclerView.ViewHolder(bind.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.zhuangt.setOnClickListener(this)
        binding.isweix.setOnClickListener(this)
        binding.biaoqi.setOnClickListener(this)
        binding.tijiao.setOnClickListener(this)
        binding.xiugai.setOnClickListener(this)
        /**
         * A missing extra becomes the string "null" inside the template. So this branch runs only
         * when an "id" extra was passed, which switches to edit mode and hides the status section.
         */
        if ("${intent.getStringExtra("id")}"!="null") {
            binding.xiugai.visibility = View.VISIBLE
            binding.tijiao.visibility = View.GONE
            binding.back.setTitle("修改客户")
            id = intent.getStringExtra("id").toString()
            binding.genjin.visibility = View.GONE
            init()
        }
        /**
         * An optional phone extra pre-fills the number. It runs after init() is started, and the
         * async load later overwrites the number with the loaded phone.
         */
        if ("${intent.getStringExtra("phone")}"!="null") {
            binding.number.setText(intent.getStringExtra("phone").toString())
        }
    }
}
