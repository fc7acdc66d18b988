/*
 * Shows a paged list of reply records for one task, loaded with POST requests to Api.getRecover.
 * Each request sends the session_id stored in MMKV, the current page and the task_no taken from
 * the launching intent. init loads a page, fills the shared List and then shows either the list or
 * the empty view. xiala wires pull to refresh so it reloads page 1 through init, and wires load
 * more so it appends the next page. MyAdapter reads List directly, so every change to List shows
 * up in the rows.
 */
package com.example.niuniuwaihu.Activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.Post
import com.drake.net.utils.scopeLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.databinding.ActivityDxhuifuBinding
import com.example.niuniuwaihu.databinding.ItemdxhuifuBinding
import com.tencent.mmkv.MMKV
import com.hjq.toast.Toaster

class Dxhuifu:
    BaseActivity<ActivityDxhuifuBinding>() {
    /**
     * Set from the intent in onCreate before the first request, then sent unchanged with every
     * page request.
     */
    var task_no = ""
    inner class MyAdapter :
        RecyclerView.Adapter<MyViewHolder>() {
        override fun getItemCount(): Int {
        // The row count follows the shared List, so it matches whatever init or load more last
        // stored there.
        return List.size
    }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.bind.apply {
                phone.text=List[position]. phone
                cont.text="回复内容："+List[position].content
                time.text=List[position].c_time
                // The click handler copies the phone of the record at the position it was bound
                // to.
                copy.setOnClickListener {
                    utils.copyText(this@Dxhuifu,List.get(position).phone)
            }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            return MyViewHolder(ItemdxhuifuBinding.inflate(
                LayoutInflater.from(parent.context),parent,false
            ))
        }
    }
    class MyViewHolder(val bind: ItemdxhuifuBinding): RecyclerView.ViewHolder(
        bind.root
    )
    /**
     * Refresh resets this to 1 and load more increments it. An empty page steps it back, so the
     * next load more asks for the same page again.
     */
    var page=1
    /**
     * Backing list for MyAdapter; init replaces its contents while load more appends to them.
     */
    val List = mutableListOf<Data>()
    /**
     * Runs in scopeLife, so the awaited request is tied to the activity's lifecycle. Each call
     * builds a new layout manager and adapter whenever results exist.
     */
    private fun init() = scopeLife {
        val huifu=Post<huifu>(Api.getRecover
        ) {
            param("session_id",MMKV.defaultMMKV().decodeString("session_id"))
            param("page",page)
            param("task_no",task_no)
        }.await()
        List.clear()
        List.addAll(huifu.data)
        // For example, if data comes back as [], llEnpty becomes visible and refreshLayout is
        // hidden.
        if (List.isEmpty()){
            binding.llEnpty.visibility=View.VISIBLE
            binding.refreshLayout.visibility=View.GONE
        }else{
            binding.llEnpty.visibility=View.GONE
            binding.refreshLayout.visibility=View.VISIBLE
            binding.list.layoutManager=LinearLayoutManager(this@Dxhuifu)
            binding.list.adapter=MyAdapter()
        }
    }

    // Pull to refresh reloads the first page; load more appends the next page
    private fun xiala(){
        binding.refreshLayout.setOnRefreshListener {
            page=1
            init()
            binding.refreshLayout.finishRefresh(500)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            scopeLife {
                page++
                val huifu=Post<huifu>(Api.getRecover
                ) {
                    param("session_id",MMKV.defaultMMKV().decodeString("session_id"))
                    param("page",page)
                    param("task_no",task_no)
                }.await()
                // Only a 200 code changes the list; any other code just shows msg as a toast.
                if (huifu.code==200){
                    if (huifu.data.isNotEmpty()) {
                        List.addAll(huifu.data)
                        binding.list.adapter?.notifyDataSetChanged()
                        binding.refreshLayout.finishLoadMore(700)
                    }else{
                        // For example, if page 3 comes back empty, page returns to 2 and the
                        // layout stops offering more loads.
                        page--
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }else{
                    Toaster.show(huifu.msg)
                }
            }
        }
    }
    /**
     * Response shape parsed by Post; its data items are copied into List.
     */
    data class huifu(
        val code: Int,
        val `data`: List<Data>,
        val msg: String
    )
    data class Data(
        val appuser_id: Int,
        val c_time: String,
        val content: String,
        val mid: String,
        val msg: String,
        val phone: String,
        val smsrecover_id: String,
        val task_no: String
    )
    override fun onClick(view: View) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener {
            onBackPressed()
        }
        intent.getStringExtra("id")
        task_no=intent.getStringExtra("task_no").toString()
        // task_no must be read before init sends the first request; xiala then registers the
        // refresh and load more listeners.
        init()
        xiala()
    }
}
