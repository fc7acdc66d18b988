/*
 * Lets the user build, select and manage a list of text labels, stored as JSON under the
 * "dataList" key in the default MMKV store. onCreate loads that list, tag() shows it as a tag flow
 * with selected labels highlighted, and onClick switches between that flow view and a management
 * view where FlexboxAdapter shows the same labels in a RecyclerView. Both views read and change
 * the one list field, flipping each label's xuanzhong flag in place. Confirming drops the
 * unselected labels, saves the rest and returns them as JSON under "result" with RESULT_OK.
 */
package com.example.niuniuwaihu.Activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityKehubiaoqBinding
import com.example.niuniuwaihu.databinding.ItemBiaoqBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.toast.Toaster

class Kehubiaoq:BaseActivity<ActivityKehubiaoqBinding>(), View.OnClickListener{
    /**
     * Gson writes and reads both fields, so name and the xuanzhong selection flag persist across
     * visits.
     */
    data class biaoq(var name:String,var xuanzhong:Boolean)
    /**
     * Replaced with the saved list in onCreate before tag() first hands it to a TagAdapter.
     */
    private var list=ArrayList<biaoq>()

    /**
     * Builds a new adapter on every call, so call it again after the list changes for the flow
     * view to match; the empty placeholder shows only when the list has no labels.
     */
    private fun tag() {
        if (list.size>0){
            binding.llEnpty.visibility=View.GONE
            binding.mFlowLayout.visibility=View.VISIBLE
        }
        else{
            binding.llEnpty.visibility=View.VISIBLE
            binding.mFlowLayout.visibility=View.GONE
        }
        binding.mFlowLayout.adapter = object : TagAdapter<biaoq>(list){
            override fun getView(layout: FlowLayout, position: Int, item: biaoq): View {
                val tv = LayoutInflater.from(this@Kehubiaoq).inflate(R.layout.tv,
                    binding.mFlowLayout,
                    false) as TextView
                tv.text = list[position].name
                return tv
            }
        }
        /**
         * Collects the indices of selected labels, e.g. flags [true,false,true] give [0,2], so the
         * flow layout starts with those tags highlighted.
         */
        val mSelectedList = mutableListOf<Int>()
        list.forEachIndexed { index, item ->
            if (item.xuanzhong) {
                mSelectedList.add(index)
            }
        }
        binding.mFlowLayout.adapter.setSelectedList(*mSelectedList.toIntArray())
    }
    //返回时候保存到本地
    override fun onBackPressed() {
        // Saves on leaving, so tag taps in the flow view persist even when the user never
        // confirms.
        val result = Gson().toJson(list)
        MMKV.defaultMMKV().encode("dataList",result)
        super.onBackPressed()
    }
    override fun onClick(v: View) {
        if (v==binding.add){
            MaterialDialog.Builder(this)
                .title("新增标签")
                .input("请输入标签","",false) {_,_ ->
                }
                .positiveText("确定")
                .negativeText("取消")
                .negativeColorRes(R.color.colorAn)
                .onPositive { dialog, _ ->
                    if (dialog.inputEditText?.text.toString().length>0){
                        val jieguo=dialog.inputEditText?.text.toString()
                        // Blank input is ignored; a new label starts selected, is redrawn by tag()
                        // and saved at once.
                        list.add(biaoq(jieguo,true))
                        tag()
                        val result = Gson().toJson(list)
                        MMKV.defaultMMKV().encode("dataList",result)
                    }
                }
                .cancelable(false)
                .show()
        }
        else if (v==binding.queding){
            //点击确定，告诉前一个页面你点中了那些标签，并且色序列存下来
            var selectedNames= ""
            // Joins the selected names with commas, used only to check whether any label is
            // selected.
            for (i in list.indices){
                if(list[i].xuanzhong){
                    selectedNames +=  list[i].name+","
                }
            }
            if(selectedNames != ""){
                // Unselected labels are dropped from the saved list too, e.g. [A selected, B, C
                // selected] leaves [A, C] both here and in storage.
                list.removeAll { item -> !item.xuanzhong }
                val lists=Gson().toJson(list)
                val result = Gson().toJson(list)
                MMKV.defaultMMKV().encode("dataList",result)
                val intent= Intent()
                // The caller receives a JSON array of biaoq objects, every one with xuanzhong
                // true.
                intent.putExtra("result",lists)
                setResult(RESULT_OK,intent)
                finish()
            }else{
                Toaster.show("请先勾选标签")
            }
        }else if (v==binding.delete){
            // Removes every checked label; the counter is set to zero because no checked labels
            // remain.
            list.removeAll { item -> item.xuanzhong }
            binding.recyclerView.adapter?.notifyDataSetChanged()
            val result = Gson().toJson(list)
            MMKV.defaultMMKV().encode("dataList",result)
            binding.quanx.text="全选(0)"
        }
        else if (v==binding.guanli){
            // Management mode hides add, confirm and the flow layout and shows the delete bar, the
            // done button and the RecyclerView with a new FlexboxAdapter.
            binding.queding.visibility = View.GONE
            binding.isDelete.visibility = View.VISIBLE
            binding.wancheng.visibility=View.VISIBLE
            binding.add.visibility=View.GONE
            binding.guanli.visibility=View.GONE
            binding.mFlowLayout.visibility=View.GONE
            binding.recyclerView.visibility=View.VISIBLE
            binding.recyclerView.layoutManager=FlexboxLayoutManager(this)
            binding.recyclerView.adapter=FlexboxAdapter()
            // Select-all is checked when every label is selected; an empty list also counts, since
            // 0 equals 0.
            binding.button1.isChecked = list.count { item -> item.xuanzhong } == list.size ||false
            binding.quanx.text="全选(${list.count { item -> item.xuanzhong }})"

        }else if (v==binding.button1){
            // Flips the box's state, then sets every label's flag to match it and sets the counter
            // to either the full count or zero.
            binding.button1.isChecked = !binding.button1.isChecked
            if (binding.button1.isChecked){
                for (i in list.indices){
                    list[i].xuanzhong = true
                }
                binding.quanx.text="全选(${list.size})"
            }else{
                for (i in list.indices){
                    list[i].xuanzhong = false
                }
                binding.quanx.text="全选(0)"
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        else if (v==binding.wancheng){
            // Back to the flow view; tag() rebuilds it so selections and deletions made in
            // management mode show up.
            binding.wancheng.visibility=View.GONE
            binding.add.visibility=View.VISIBLE
            binding.guanli.visibility=View.VISIBLE
            binding.queding.visibility = View.VISIBLE
            binding.isDelete.visibility = View.GONE
            binding.mFlowLayout.visibility=View.VISIBLE
            binding.recyclerView.visibility=View.GONE
            tag()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Goes through onBackPressed so the list is saved before leaving.
        binding.fanhui.setOnClickListener {
            onBackPressed()
        }
        binding.add.setOnClickListener(this)
        binding.queding.setOnClickListener(this)
        binding.guanli.setOnClickListener(this)
        binding.wancheng.setOnClickListener(this)
        binding.button1.setOnClickListener(this)
        binding.delete.setOnClickListener(this)
        val statusBarHeight = utils.getStatusBarHeight(this)
        // Top padding equals the status bar height so the header sits below it.
        binding.back.setPadding(32,statusBarHeight,32,32)
        // Null when nothing has been saved yet; the list then stays empty.
        val savedData: String? = MMKV.defaultMMKV().decodeString("dataList")
        if (savedData != null) {
            val type = object : TypeToken<ArrayList<biaoq>>() {}.type
            list = Gson().fromJson(savedData, type)
        }
        // Flips the flag in place; the change is saved only on back, add, delete or confirm.
        binding.mFlowLayout.setOnTagClickListener { _, position, _ ->
            list[position].xuanzhong = !list[position].xuanzhong
            true
        }
        tag()
    }
    /**
     * Reads the list field directly, so bulk changes elsewhere call notifyDataSetChanged to
     * refresh it.
     */
    inner class  FlexboxAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            return list.size
        }
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            holder.bind.name.text = item.name
            holder.bind.chek.isChecked = item.xuanzhong
            holder.bind.chek.setOnClickListener {
                item.xuanzhong = !item.xuanzhong
                holder.bind.chek.isChecked = item.xuanzhong
            }
            // Keeps select-all in step with the items, e.g. checking the third of three labels
            // sets it and shows 全选(3), while unchecking any label clears it.
            holder.bind.chek.setOnClickListener {
                item.xuanzhong = !item.xuanzhong
                holder.bind.chek.isChecked = item.xuanzhong
                if (!item.xuanzhong) {
                    binding.button1.isChecked = false
                }
                val checkedCount = list.count { item -> item.xuanzhong }
                if (checkedCount==list.size){
                    binding.button1.isChecked = true
                }
                binding.quanx.text = "全选($checkedCount)"
            }
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemBiaoqBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }
  }
    /**
     * Holds the item binding so onBindViewHolder reaches the name and checkbox views.
     */
    class ViewHolder(val bind: ItemBiaoqBinding) : RecyclerView.ViewHolder(bind.root)
}
