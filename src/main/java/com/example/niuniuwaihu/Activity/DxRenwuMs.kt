/*
 * Shows a paged list of per-recipient SMS records for one send, fetched from Api.smsDescList with
 * the stored session_id, the "id" extra as sendsms_id, and a page number. onCreate reads the
 * extras, loads the first page through init, then attaches the refresh and load-more listeners
 * through xiala. init replaces the shared List and installs a fresh adapter, while load-more
 * appends to List and notifies the adapter already installed. The page field is shared by both
 * paths. The caogao button opens Dxhuifu with task_no.
 */
package com.example.niuniuwaihu.Activity

import android.content.Intent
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
import com.example.niuniuwaihu.databinding.ActivityDxRenwuMsBinding
import com.example.niuniuwaihu.databinding.ItemdxrenwulistBinding
import com.tencent.mmkv.MMKV
import com.example.niuniuwaihu.Other.utils
import com.hjq.toast.Toaster

class DxRenwuMs : BaseActivity<ActivityDxRenwuMsBinding>() {

    /**
     * Highest page number loaded so far: refresh resets it to 1 and load-more advances it by one.
     */
    var page = 1
    var id = ""
    private var task_no = ""


    data class renwu(
        val code: Int,
        val data: List<Data>,
        val msg: String
    )

    data class Data(
        val city: String,
        val create_time: String,
        val mid: String,
        val phone: String,
        val province: String,
        val recover_time: String,
        val sendsms_id: String,
        val sendsmsdesc_id: String,
        val service_title: String,
        val status: String,
        val sub_status: String
    )


    /**
     * Requests the page held in page (1 on the first load and on refresh), then replaces the whole
     * List and switches between the empty view and the list. A non-empty result also gets a new
     * layout manager and adapter on each call.
     */
    private fun init() {

        scopeNetLife {

            val bb = Post<renwu>(Api.smsDescList) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                param("sendsms_id", id)
                param("page", page)
            }.await()

            // Clearing first keeps a refresh from stacking the same rows on top of the old ones.
            List.clear()

            List.addAll(bb.data)

            if (List.isEmpty()) {
                binding.llEnpty.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            } else {
                binding.llEnpty.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE

                binding.list.layoutManager = LinearLayoutManager(this@DxRenwuMs)
                binding.list.adapter = MyAdapter()
            }

        }
    }


    // Pull-to-refresh reloads from the first page; load-more appends the next page.
    private fun xiala() {

        binding.refreshLayout.setOnRefreshListener {

            page = 1
            init()
            binding.refreshLayout.finishRefresh(500)
        }

        binding.refreshLayout.setOnLoadMoreListener {

            scopeNetLife {

                // Increment before the request so it fetches the page after the last one loaded.
                // A failed request or a code other than 200 undoes it in catch.
                page++

                val bb = Post<renwu>(Api.smsDescList) {
                    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                    param("sendsms_id", id)
                    param("page", page)
                }.await()

                if (bb.code == 200) {

                    // An empty page means there is no more data. page is rolled back so it keeps
                    // pointing at the last page that returned rows: after pages 1 to 3, page
                    // becomes 4, comes back empty and returns to 3.
                    if (bb.data.isNotEmpty()) {
                        List.addAll(bb.data)

                        // This uses the adapter installed by init. If init found no rows, adapter
                        // is null and the safe call skips the notify.
                        binding.list.adapter?.notifyDataSetChanged()

                        binding.refreshLayout.finishLoadMore(700)
                    } else {

                        page--
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                } else {
                    Toaster.show(bb.msg)
                }
            }.catch {
                page--
                binding.refreshLayout.finishLoadMore(false)
            }

        }

    }

    override fun onClick(view: View) {

        when (view) {

            binding.caogao -> {
                startActivity(Intent(this, Dxhuifu::class.java).putExtra("task_no", task_no))
            }

        }

    }

    /**
     * Row storage shared by MyAdapter, init and load-more. Positions in the adapter index straight
     * into it.
     */
    val List = mutableListOf<Data>()

    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {
        override fun getItemCount(): Int {
            return List.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            holder.bind.phone.text = List[position].phone

            holder.bind.number.text = List[position].status

            holder.bind.time.text = List[position].create_time


            // For service_title "A", province "X" and city "Y", this shows "【A】 X-Y".
            holder.bind.cont.text = "【${List[position].service_title}】 ${List[position].province}-${List[position].city}"

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(ItemdxrenwulistBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    class MyViewHolder(val bind: ItemdxrenwulistBinding) : RecyclerView.ViewHolder(bind.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener {
            onBackPressed()
        }

        intent.getStringExtra("id")
        /**
         * If the extra is absent, getStringExtra gives null and toString turns it into the text
         * "null".
         */
        id = intent.getStringExtra("id").toString()

        task_no = intent.getStringExtra("task_no").toString()

        init()

        val p = utils.getStatusBarHeight(this)
        /**
         * The top padding adds the status bar height, so the toolbar starts below the status bar.
         * With a height of 24 the top padding is 52.
         */
        binding.tbar.setPadding(32, p + 28, 32, 32)
        binding.caogao.setOnClickListener(this)

        xiala()

    }
}
