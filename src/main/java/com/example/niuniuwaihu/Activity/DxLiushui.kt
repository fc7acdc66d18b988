/*
 * Fetches the session's SMS flow records from Api.smsflow one page at a time and shows them in a
 * RecyclerView, with an empty view in place of the list when the first load returns nothing. init
 * loads the page held in page and replaces the shared List, while the load-more listener set up in
 * xiala advances page and appends to that same List, so both paths and the adapter read one list.
 * The adapter is only created in init, so load more depends on a non-empty first load having set
 * it.
 */
package com.example.niuniuwaihu.Activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.databinding.ActivityDxLiushuiBinding
import com.example.niuniuwaihu.databinding.ItemdxliushuilistBinding
import com.tencent.mmkv.MMKV
import com.hjq.toast.Toaster

class DxLiushui : BaseActivity<ActivityDxLiushuiBinding>() {
    /**
     * One-based page number: refresh resets it to 1, and load more raises it by one, stepping back
     * on an empty page or a caught failure.
     */
    var page=1
    /**
     * Backing list for the adapter, which reads it by position on every bind.
     */
    val List= mutableListOf<Data>()
    override fun onClick(view: View) {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener{
            onBackPressed()
        }
        init()
        xiala()
    }

    class MyViewHolder(val bind: ItemdxliushuilistBinding) : RecyclerView.ViewHolder(bind.root){

    }
    /**
     * Holds the smsflow_id of the first record after a non-empty init, replaced by the id of any
     * row the user taps.
     */
    private var id=""
    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {
        private lateinit var bind: ItemdxliushuilistBinding
        override fun getItemCount(): Int {
            return List.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.bind.cont.text = "流水号："+List[position].flow_no
            holder.bind.beizhu.text = "备注："+List[position].remark
            holder.bind.time.text = List[position].create_time

            // Type "1" shows num with a plus and type "2" with a minus, so type "2" with num 5
            // reads "-5".
            when(List[position].type){
                "1"->{
                    holder.bind.number.text="+"+List[position].num
                }
                "2"->{
                    holder.bind.number.text="-"+List[position].num
                }
            }

            // The listener captures position at bind time and reads List when the row is tapped.
            holder.bind.dianji.setOnClickListener {
                id=List[position].smsflow_id
            }
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            bind = ItemdxliushuilistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(bind)
        }
    }
    private fun init() {
        scopeNetLife {
            val liushui = Post<liushui>(Api.smsflow) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                param("page",page)
            }.await()
            // Clearing before adding means a refresh after several load-mores leaves only page 1's
            // records.
            List.clear()
            List.addAll(liushui.data)
            // init does not check code, so an error reply with empty data shows the empty view.
            if(List.isEmpty()){
                binding.llEnpty.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            }else{
                id=List[0].smsflow_id
                binding.llEnpty.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                // A new layout manager and adapter are set on each non-empty load, rebuilding
                // every row.
                binding.list.layoutManager=LinearLayoutManager(this@DxLiushui)
                binding.list.adapter=MyAdapter()
            }
        }
    }
    data class liushui(
        val code: Int,
        val data: List<Data>,
        val msg: String
    )

    data class Data(
        val appuser_id: Int,
        val create_by: String,
        val create_time: String,
        val flow_no: String,
        val new_num: Int,
        val num: Int,
        val old_num: Int,
        val remark: String,
        val smsflow_id: String,
        val type: String
    )
    // Pull down reloads the first page, pull up appends the next page
    private fun xiala(){
        binding.refreshLayout.setOnRefreshListener{
            page=1
            init()
            // finishRefresh(500) runs as soon as init starts its request, not after the result
            // arrives.
            binding.refreshLayout.finishRefresh(500)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            scopeNetLife {
                // Advance the page before requesting so this call fetches the page after the last
                // one loaded. A failed request or a code other than 200 steps it back in catch.
                ++page
                val liushui = Post<liushui>(Api.smsflow) {
                    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                    param("page",page)
                }.await()
                if(liushui.code==200){
                    if(liushui.data.isNotEmpty()){
                        List.addAll(liushui.data)
                        binding.list.adapter?.notifyDataSetChanged()
                        binding.refreshLayout.finishLoadMore(700)
                    }
                    else{
                        // Stepping back keeps page on the last page that held data, e.g. page 3
                        // loaded, page 4 empty, page returns to 3.
                        --page
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }else{
                    Toaster.show(liushui.msg)
                }
            }.catch {
                --page
                // Passing false ends the load-more state as unsuccessful after the page rollback
                // above.
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }


}
