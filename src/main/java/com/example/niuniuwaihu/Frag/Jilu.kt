/*
 * Shows a paged list of call records fetched from Api.gettonghuaList, filtered by a status tab and
 * an optional called-number search. init and initDialog both restart at page 1, replace mylist and
 * sousuolist with the returned rows, switch between the list and the empty view, and install a new
 * MyAdapter. The load-more handler instead appends the next page to mylist and notifies the
 * existing adapter. status, callednumber and page are shared fields that each request reads, so
 * they must be set before the request starts.
 */
package com.example.niuniuwaihu.Frag

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Activity.Kehuadd
import com.example.niuniuwaihu.Base.BaseFragment
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.FragmentJiluBinding
import com.example.niuniuwaihu.databinding.ItemJiluBinding
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.Dispatchers

import org.json.JSONObject

import com.hjq.toast.Toaster

class Jilu : BaseFragment<FragmentJiluBinding>() {
    /**
     * Tab order matches the position mapping in the tab click handler: position 0 sends an empty
     * status, 1 sends "0" and 2 sends "1".
     */
    private val tab = arrayOf("全部", "已接听电话", "未接通")
    /**
     * Sent as the status parameter on every request; the empty string is the value used for the
     * first tab.
     */
    var status = ""
    /**
     * The submitted search number; init leaves the parameter out when this is empty, while
     * initDialog and load more always send it.
     */
    var callednumber = ""
    /**
     * One-based page number, reset to 1 by each reload and raised by one on each load more.
     */
    var page = 1
    /**
     * Backs MyAdapter; a reload replaces its contents and load more appends to it.
     */
    var mylist = arrayListOf<Data>()
    /**
     * Filled with the same rows as mylist on each reload, but load more does not extend it.
     */
    private var sousuolist = arrayListOf<Data>()
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentJiluBinding {
        return FragmentJiluBinding.inflate(inflater, container, false)
    }

    override fun onClick(view: View) {
    }

    override fun onResume() {
        super.onResume()
        // Reloading here on every resume also resets page to 1, so pages added by load more are
        // dropped when the fragment comes back.
        init()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //适配全面屏
        val statusBarSize = utils.getStatusBarHeight(requireActivity())
        binding.back.setPadding(0, statusBarSize, 0, 0)

        binding.easyindicator.setTabTitles(tab)
        // For example, tapping position 2 sets status to "1" and reloads from page 1; any other
        // position leaves status as it was and still reloads.
        binding.easyindicator.setOnTabClickListener { tab, position ->
            when (position) {
                0 -> status = ""
                1 -> status = "0"
                2 -> status = "1"
            }
            init()
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onQueryTextChange(newText: String): Boolean {
                // Only a fully cleared query resets the filter; typing does not search until the
                // query is submitted.
                if (newText.isEmpty()) {
                    callednumber = ""
                    init()
                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null or empty submission is ignored; otherwise the search runs through
                // initDialog, which blocks with a dialog.
                if (!query.isNullOrEmpty()) {
                    binding.searchView.clearFocus()
                    callednumber = query.toString()
                    initDialog()
                }
                return true
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            init()
            // The refresh indicator is closed after 500 ms without waiting for init's request to
            // finish.
            binding.refreshLayout.finishRefresh(500)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            scopeNetLife {
                // The page number is raised before the request, so this request asks for the page
                // after the one already shown. It is lowered again when the request fails or the
                // code is not 200.
                page++
                val data = Post<String>(Api.gettonghuaList) {
                    // The session id is read from the default MMKV instance.
                    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                    param("page", page.toString())
                    param("callednumber", callednumber)
                    param("status", status)
                }.await()
                // The code is compared as a string; org.json getString turns a numeric 200 into
                // "200", so both forms match.
                val jsonObject = JSONObject(data)
                if (jsonObject.getString("code") == "200") {
                    val gson = Gson()
                    val recordListResponse = gson.fromJson(data, jilu::class.java)
                    // An empty page marks the end; page is lowered so a later load asks for the
                    // same number again, e.g. an empty page 3 leaves page at 2.
                    if (recordListResponse.data.isNotEmpty()) {
                        mylist.addAll(recordListResponse.data)
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                        binding.refreshLayout.finishLoadMore(700)
                    } else {
                        page--
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    page--
                    binding.refreshLayout.finishLoadMore(false)
                    Toaster.show(jsonObject.getString("msg"))
                }
            }.catch {
                // Any failure in the request, the JSON parse or the Gson mapping ends up here.
                page--
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        // 重新加载总是从第一页开始（init 会替换整个列表）
        page = 1
        // The request is bound to the fragment's lifecycle through scopeNetLife.
        scopeNetLife {
            val data = Post<String>(Api.gettonghuaList) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                param("page", page.toString())
                if (callednumber.isNotEmpty()) {
                    param("callednumber", callednumber)
                }
                param("status", status)
            }.await()
            val jsonObject = JSONObject(data)
            if (jsonObject.getString("code") == "200") {
                val gson = Gson()
                val recordListResponse = gson.fromJson(data, jilu::class.java)
                // A reload replaces the rows instead of appending, from page 1.
                mylist.clear()
                sousuolist.clear()
                mylist.addAll(recordListResponse.data)
                sousuolist.addAll(recordListResponse.data)
                if (mylist.size > 0) {
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.llEnpty.visibility = View.GONE
                } else {
                    binding.refreshLayout.visibility = View.GONE
                    binding.llEnpty.visibility = View.VISIBLE
                }
            } else if (jsonObject.getString("code") == "203") {
                utils.quanju(requireContext())
            } else {
                Toaster.show(jsonObject.getString("msg"))
            }
            // The layout manager and adapter are replaced after any parsed response, including
            // error codes, so on an error the old mylist rows are shown again in a new adapter.
            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.adapter = MyAdapter()
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initDialog() {
        page = 1
        // Same request as init, run while a dialog is shown on the main dispatcher.
        scopeDialog(null, false, Dispatchers.Main) {
            val data = Post<String>(Api.gettonghuaList) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                param("page", page.toString())
                param("callednumber", callednumber)
                param("status", status)
            }.await()
            val jsonObject = JSONObject(data)
            if (jsonObject.getString("code") == "200") {
                val gson = Gson()
                val recordListResponse = gson.fromJson(data, jilu::class.java)
                mylist.clear()
                sousuolist.clear()
                mylist.addAll(recordListResponse.data)
                sousuolist.addAll(recordListResponse.data)
                if (mylist.size > 0) {
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.llEnpty.visibility = View.GONE
                } else {
                    binding.refreshLayout.visibility = View.GONE
                    binding.llEnpty.visibility = View.VISIBLE
                }
            } else {
                // Unlike init, code "203" gets no separate handling here and only its msg is
                // shown.
                Toaster.show(jsonObject.getString("msg"))
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.adapter = MyAdapter()
        }
    }


    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {
        override fun getItemCount(): Int {
            return mylist.size
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.bind.number.text = mylist[position].callednumber
            holder.bind.name.text = mylist[position].title
            // Gson can leave province null despite the non-null type; in that case a fixed label
            // is shown, otherwise province and city are joined, e.g. "广东" + "深圳".
            if (mylist[position].province == null) {
                holder.bind.guishu.text = "号码归属地"
            } else {
                holder.bind.guishu.text = mylist[position].province + mylist[position].city
            }
            // Only add_cus equal to "1" shows the add-customer view.
            if (mylist[position].add_cus == "1") {
                holder.bind.kehu.visibility = View.VISIBLE
            } else {
                holder.bind.kehu.visibility = View.GONE
            }
            // A duration of 0 is shown as not connected in red; any other value is shown in
            // seconds, e.g. 45 becomes "45秒".
            if (mylist[position].duration == 0) {
                holder.bind.huchu.text = "未接通"
                holder.bind.huchu.setTextColor(Color.RED)
            } else {
                holder.bind.huchu.text = mylist[position].duration.toString() + "秒"
                holder.bind.huchu.setTextColor(requireContext().getColor(R.color.cise))
            }
            holder.bind.time.text = mylist[position].create_time
            // The listeners capture this bind position and read mylist at that index when clicked.
            holder.bind.fuzhi.setOnClickListener {
                utils.copyText(requireContext(), mylist[position].callednumber)
            }
            holder.bind.kehu.setOnClickListener {
                // Opens Kehuadd and passes the called number as the "phone" extra.
                startActivity(Intent(requireContext(), Kehuadd::class.java).putExtra("phone", mylist[position].callednumber))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(ItemJiluBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    }

    class MyViewHolder(val bind: ItemJiluBinding) : RecyclerView.ViewHolder(bind.root)

    /**
     * Gson target for the whole response; the handlers read code and msg through JSONObject and
     * use only data from this object.
     */
    data class jilu(
        val code: Int,
        val data: List<Data>,
        val msg: String
    )

    /**
     * One call record, mapped by Gson from JSON keys that match the property names.
     */
    data class Data(
        val add_cus: String,
        val appuser_id: Int,
        val callednumber: String,
        val callernumber: String,
        val callid: String,
        val city: String,
        val create_time: String,
        val duration: Int,
        val is_remove: String,
        val price: Double,
        val province: String,
        val record_id: String,
        val releasecause: String,
        val releasetime: String,
        val starttime: String,
        val subid: String,
        val title: String,
        val xnumber: String
    )

}
