/*
 * Shows a list of article titles fetched from the server with the stored session id. A
 * lifecycle-bound coroutine posts the request, Gson parses the reply into jiaocheng, and its data
 * fills mylist before the adapter is attached. Tapping a row opens Webview with key "3" and that
 * row's position.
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
import com.example.niuniuwaihu.databinding.ActivityJiaochengBinding
import com.example.niuniuwaihu.databinding.ItemJiaocBinding
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

class Jiaocheng : BaseActivity<ActivityJiaochengBinding>() {

    class MyViewHolder(val bind: ItemJiaocBinding) : RecyclerView.ViewHolder(bind.root) {}
    /**
     * Gson fills these by matching property names to JSON keys, so renaming a property stops it
     * being filled.
     */
    data class jiaocheng(
        val code: Int,
        val `data`: List<Data>,
        val msg: String
    )

    data class Data(
        val article_id: String,
        val content: String,
        val sort: Int,
        val title: String
    )

    /**
     * Filled only by init and read by MyAdapter.
     */
    private var mylist = mutableListOf<Data>()
    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemBinding = ItemJiaocBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(itemBinding)
        }

        override fun getItemCount(): Int {
            return mylist.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val item = mylist[position]

            holder.bind.apply {
                title.text = item.title
                click.setOnClickListener {
                    // The id extra is the row index as text, so the third row sends "2", not its
                    // article_id.
                    startActivity(Intent(this@Jiaocheng,Webview::class.java).putExtra("key","3").putExtra("id",position.toString()))
                }
            }
        }
    }
    override fun onClick(view: View) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener {
            onBackPressed() // Handle back button click
        }

        init()

    }

    private fun init(){
        // The request is tied to this activity's lifecycle, so it is cancelled when the activity
        // is destroyed.
        scopeNetLife {
            val s  = Post<String>(Api.getList)
            {
                param("session_id",MMKV.defaultMMKV().decodeString("session_id"))
                // Only the first page is requested.
                param("page","1")
            }.await()
            var jiaoclist = Gson().fromJson(s,jiaocheng::class.java)
            mylist.addAll(jiaoclist.data)
            // The layout manager and adapter are set only after mylist is filled, so the new
            // adapter shows every item without a notify call.
            binding.recyclerView.layoutManager = LinearLayoutManager(this@Jiaocheng, RecyclerView.VERTICAL, false)
            binding.recyclerView.adapter = MyAdapter()
        }
    }
}
