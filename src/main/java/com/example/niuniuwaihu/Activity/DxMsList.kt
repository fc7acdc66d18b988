/*
 * Shows a paged list of SMS send records fetched from Api.smsList with the stored session_id.
 * onCreate loads page 1 through init, pull-to-refresh resets page to 1 and reloads, and load-more
 * fetches the next page and appends it. All three share the List and page fields. The inner
 * adapter reads List directly, so appended records appear after notifyDataSetChanged. Tapping a
 * row opens DxRenwuMs with that record's sendsms_id and task_no.
 */
package com.example.niuniuwaihu.Activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityDxMsListBinding
import com.example.niuniuwaihu.databinding.ItemduanxmslistBinding
import com.tencent.mmkv.MMKV
import com.hjq.toast.Toaster

class DxMsList : BaseActivity<ActivityDxMsListBinding>() {

    /**
     * Backing data for the adapter; init replaces its contents and load-more appends to it.
     */
    var List: MutableList<Data> = arrayListOf()
    /**
     * Set to the first record's sendsms_id after init, and to the tapped record's sendsms_id on
     * click.
     */
    private var id:String=""
    /**
     * Last page requested, starting at 1; only refresh resets it.
     */
    var page = 1

    /**
     * Replaces List with the page given by page, without checking the response code. An empty
     * result hides the refresh layout and shows the empty view. Otherwise a new layout manager and
     * adapter are attached on each call, so a refresh rebuilds the adapter rather than notifying
     * the old one.
     */
    private fun init() {
        scopeNetLife {
            val data = Post<list>(Api.smsList) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                param("page", page)
            }.await()
            List.clear()
            List.addAll(data.data)
            if (List.isEmpty()) {
                binding.llEnpty.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            } else {
                id=List[0].sendsms_id
                binding.llEnpty.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.list.layoutManager = LinearLayoutManager(this@DxMsList)
                binding.list.adapter = MyAdapter()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener {
            onBackPressed()
        }
        init()

        binding.refreshLayout.setOnRefreshListener {

            page = 1

            init()

            // init only launches the request, so this closes the refresh indicator after 500 ms
            // whether or not the data has arrived.
            binding.refreshLayout.finishRefresh(500)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            scopeNetLife {
                // Incremented before the request; stepped back below when the page comes back
                // empty, and in catch when the request fails or the code is not 200.
                page++
                val data = Post<list>(Api.smsList) {
                    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                    param("page", page)
                }.await()
                if (data.code == 200) {
                    if (data.data.isNotEmpty()){
                        List.addAll(data.data)
                        binding.list.adapter?.notifyDataSetChanged()
                        binding.refreshLayout.finishLoadMore(700)
                    }else{
                        // No more pages: step back and mark the end of the list
                        page--
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                } else {
                    // Any code other than 200 only shows the server's msg text.
                    Toaster.show(data.msg)
                }
            }.catch {
                // For example, a failed request for page 3 sets page back to 2, so the next
                // load-more asks for page 3 again; false marks this load as failed.
                page--
                binding.refreshLayout.finishLoadMore(false)
            }

        }
    }

    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {
        /**
         * Holds only the most recently inflated row binding; each holder keeps its own binding in
         * MyViewHolder.bind.
         */
        private lateinit var bind: ItemduanxmslistBinding


        /**
         * Reads the outer List, so its size after an append is picked up on notifyDataSetChanged.
         */
        override fun getItemCount(): Int {

            return List.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.bind.cont.text = List[position].content
            // size is shown as a count, so 12 becomes "12 条".
            holder.bind.number.text = List[position].size.toString() + " 条"
            holder.bind.time.text = List[position].create_time
            // Status "1", "2" and "3" get their own labels; any other value shows the sent label.
            // Only "2" sets the red color and the check remark; a reused row starts from the plain
            // color and no remark.
            holder.bind.zhuangtai.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.cise))
            holder.bind.checkRemark.text=""
            when(List[position].status){

                "1"->{
                    holder.bind.zhuangtai.setText("待审核")
                }
                "2"->{
                    holder.bind.zhuangtai.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.red))
                    holder.bind.zhuangtai.text="审核失败"
                    holder.bind.checkRemark.text=List[position].check_remark
                }
                "3"->{
                    holder.bind.zhuangtai.text="待发送"
                }
                else->{
                    holder.bind.zhuangtai.text="已发送"
                }
            }
            // The listener captures position at bind time and writes the tapped record's
            // sendsms_id into the activity's id before passing it on.
            holder.bind.dianji.setOnClickListener {
                id=List[position].sendsms_id
                val task_no=List[position].task_no
                startActivity(Intent(this@DxMsList,DxRenwuMs::class.java)
                    .putExtra("id",id)
                    .putExtra("task_no",task_no))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            bind = ItemduanxmslistBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return MyViewHolder(bind)
        }


    }

    class MyViewHolder(val bind: ItemduanxmslistBinding) : RecyclerView.ViewHolder(bind.root)

    /**
     * Left empty; the back button and the rows use their own listeners.
     */
    override fun onClick(view: View) {

    }

    /**
     * Response body: only load-more checks code, data holds the page's records, and msg is shown
     * when code is not 200.
     */
    data class list(
        val code: Int,
        val data: List<Data>,
        val msg: String
    )
    /**
     * One send record; the adapter reads content, size, create_time, status, check_remark,
     * sendsms_id and task_no.
     */
    data class Data(
        val appuser_id: Int,
        val check_by: String,
        val check_remark: String,
        val check_time: String,
        val content: String,
        val create_time: String,
        val num: Int,
        val proof: String,
        val send_time: String,
        val sendsms_id: String,
        val size: Int,
        val sms_header: String,
        val status: String,
        val task_no: String
    )

}
