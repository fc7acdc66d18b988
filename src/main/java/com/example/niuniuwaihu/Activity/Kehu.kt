/*
 * Shows a paged, searchable list of customers for one follow-up status taken from the launching
 * intent, loaded from Api.getkehuList with the stored session id. init, initDialog and the
 * load-more listener all post the same four parameters (session_id, page, status, keyword) and
 * parse the reply with Gson into kehu. So page, status and keyword are shared state that each
 * caller sets before a request. init and initDialog replace the list and build a fresh adapter,
 * while load-more appends to it. MyAdapter reads that same list, so every change to it must be
 * followed by a notify or a new adapter.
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
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.databinding.ActivityKehuBinding
import com.example.niuniuwaihu.databinding.ItemKehulistBinding
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import com.hjq.toast.Toaster

class Kehu : BaseActivity<ActivityKehuBinding>() {
     /**
      * One-based page number sent with every request. It is reset to 1 before any full reload and
      * advanced only by load-more.
      */
     var page:Int=1
     /**
      * Status filter sent to the server. It defaults to "1" and is overwritten by the "key" extra.
      */
     var status:String="1"
     /**
      * Search text sent as the keyword parameter. It is empty at start and again after the search
      * box is cleared.
      */
     var keyword:String=""
     /**
      * Backing store that MyAdapter reads directly by position.
      */
     val list = mutableListOf<Data>()
    override fun onClick(v: View) {


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first page is fetched only when the "key" extra is present. The title is set for
        // "1", "2", "4" and "5"; any other value keeps the layout's title but is still used as the
        // status filter.
        if (intent.getStringExtra("key")!=null){
            status=intent.getStringExtra("key").toString()
            when(status){
                "1"->{
                    binding.back.setTitle("待跟进客户")
                }
                "2"->{
                    binding.back.setTitle("跟进中客户")
                }
                "4"->{
                    binding.back.setTitle("有意向客户")
                }
                "5"->{
                    binding.back.setTitle("已成交客户")
                }
            }
            init()
        }
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.searchView.setOnQueryTextListener(object :
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            // An empty submitted query returns true without searching, so the current rows stay. A
            // non-empty one resets to page 1 and reloads through initDialog, which shows a dialog
            // during the request.
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null) {
                    if (query.isEmpty()) {
                        return true
                    }
                }
                if (query != null) {
                    binding.searchView.clearFocus()
                    keyword=query.toString()
                    page=1
                    initDialog()
                }
                return true
            }
            // Fires on every edit but reloads only when the box becomes empty, restoring the
            // unfiltered first page. Returning false leaves the event to the SearchView's default
            // handling.
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.isEmpty()) {
                     keyword=""
                    page=1
                    init()
                }
                return false
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            page=1
            init()
            // The refresh indicator is closed after 500 ms on its own, not when init's request
            // finishes.
            binding.refreshLayout.finishRefresh(500) // 完成刷新并延迟500ms
        }

        binding.refreshLayout.setOnLoadMoreListener {
            scopeNetLife {
                 // The page is advanced before the request. It is stepped back when the server
                 // returns an empty list or another code, or the request fails, so the next pull
                 // asks for the same page again.
                 page++
                val data = Post<String>(Api.getkehuList) {
                    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                    param("page", page.toString())
                    param("status", status)
                    param("keyword", keyword)
                }.await()

                // JSONObject.getString turns a numeric code into text, so a reply with code 200
                // matches "200".
                val code=JSONObject(data).getString("code")
                if (code=="200"){
                    val gson = Gson()
                    val response = gson.fromJson(data, kehu::class.java)
                    // An empty page means the server has nothing past the last loaded page, so
                    // loading ends with the layout's no-more-data state.
                    if (response.data.isNotEmpty()){
                        list.addAll(response.data)
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                        binding.refreshLayout.finishLoadMore(700) // 完成上拉加载并延迟700ms
                    }else{
                        page--
                        binding.refreshLayout.finishLoadMoreWithNoMoreData() // 完成上拉加载并显示没有更多数据状态
                    }
                }else{
                    page--
                    binding.refreshLayout.finishLoadMore(false)
                    Toaster.show(JSONObject(data).getString("msg"))
                }
              
            }.catch {
                page--
                binding.refreshLayout.finishLoadMore(false)
            }

        }


    }
    /**
     * Reloads the current page without a dialog. It is used at start, on pull-to-refresh and when
     * the search is cleared.
     */
    private fun init(){
        scopeNetLife {
            val data = Post<String>(Api.getkehuList) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                param("page", page.toString())
                param("status", status)
                param("keyword", keyword)
            }.await()
            // The list is cleared, and the adapter told, before the code is checked, so any
            // non-200 reply leaves it empty.
            list.clear()
            binding.recyclerView.adapter?.notifyDataSetChanged()
            val code=JSONObject(data).getString("code")
            if (code=="200"){
                val gson = Gson()
                val response = gson.fromJson(data, kehu::class.java)


                list.addAll(response.data)
                // Each successful load replaces both the layout manager and the adapter instead of
                // notifying the existing adapter.
                binding.recyclerView.layoutManager=LinearLayoutManager(this@Kehu,LinearLayoutManager.VERTICAL,false)
                binding.recyclerView.adapter=MyAdapter()
                // The empty-state view llEnpty is shown in place of the list when the page has no
                // customers.
                if (list.size>0){
                    binding. recyclerView.visibility=View.VISIBLE
                    binding.llEnpty.visibility=View.GONE
                }else{
                    binding. recyclerView.visibility=View.GONE
                    binding.llEnpty.visibility=View.VISIBLE
                }
            }else if (code=="203"){
                // Code "203" is handed to utils.quanju with this activity; any other code shows
                // the server's msg as a toast.
                utils.quanju(this@Kehu)
            }else{
                Toaster.show(JSONObject(data).getString("msg"))
            }

        }
    }
    /**
     * Sends the same request as init but runs it under scopeDialog on the main dispatcher, and is
     * used for submitted searches. Unlike init, it clears the list only after a 200 reply, so a
     * reply with another code keeps the old rows on screen.
     */
    private fun initDialog(){
        scopeDialog(null, false, Dispatchers.Main){
            val data = Post<String>(Api.getkehuList) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                param("page", page.toString())
                param("status", status)
                param("keyword", keyword)
            }.await()

            val code=JSONObject(data).getString("code")
            if (code=="200"){
                list.clear()
                val gson = Gson()
                val response = gson.fromJson(data, kehu::class.java)
                list.addAll(response.data)
                binding.recyclerView.layoutManager=LinearLayoutManager(this@Kehu,LinearLayoutManager.VERTICAL,false)
                binding.recyclerView.adapter=MyAdapter()
                if (list.size>0){
                    binding. recyclerView.visibility=View.VISIBLE
                    binding.llEnpty.visibility=View.GONE
                }else{
                    binding. recyclerView.visibility=View.GONE
                    binding.llEnpty.visibility=View.VISIBLE
                }
            }else if (code=="203"){
                utils.quanju(this@Kehu)
            }else{
                Toaster.show(JSONObject(data).getString("msg"))
            }
        }
    }
    /**
     * Gson target for the whole reply. Its code field is not read here, because the code is
     * checked through JSONObject before parsing.
     */
    data class kehu(
        val code: Int,
        val data: List<Data>,
        val msg: String
    )

    /**
     * One customer row. Gson can leave a String declared non-null as null when the field is
     * missing, which is why follow_time is read with orEmpty below.
     */
    data class Data(
        val appuser_id: Int,
        val create_time: String,
        val customer_id: String, // id
        val follow_content: String,
        val follow_status: String,
        val follow_time: String,
        val label: String,
        val phone: String,//手机号
        val true_name: String,//姓名
        val wechat_name: String//微信
    )
    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {
        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Binds phone, name and follow time from the shared list at this position. A fresh click
         * listener is set on each bind so a recycled row opens the customer it currently shows.
         */
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val data = list[position]
            holder.bind.number.setText(data.phone)
            holder.bind.name.setText(data.true_name)
            holder.bind.time.setText("跟进时间："+data.follow_time)
            // Only the first ten characters of each time are compared. A customer not followed up
            // yet may have an empty or missing time, which never matches today.
            val today = utils.getCurrentDateTime().substring(0, 10)
            val followDay = data.follow_time.orEmpty().take(10)
            if (followDay==today){
                holder.bind.rigengjin.visibility=View.VISIBLE
            }else{
                holder.bind.rigengjin.visibility=View.GONE
            }
            // Tapping a row opens KehuXiangq with the row's customer_id as the "id" extra.
            holder.bind.click.setOnClickListener {
                startActivity(Intent(this@Kehu,KehuXiangq::class.java).putExtra("id",data.customer_id))
            }

        }

        /**
         * Inflates one row without attaching it, since RecyclerView attaches it itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemKehulistBinding.inflate(inflater, parent, false)
            return MyViewHolder(binding)
        }
    }

    /**
     * Holds the row binding so onBindViewHolder can reach its views without lookups.
     */
    class MyViewHolder(val bind: ItemKehulistBinding) : RecyclerView.ViewHolder(bind.root)

}
