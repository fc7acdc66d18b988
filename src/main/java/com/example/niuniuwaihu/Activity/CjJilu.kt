/*
 * Lists saved records by scanning MMKV key names and opens one in Jieguo when it is tapped. init
 * runs on every onResume and rebuilds Dt_list from keys that start with "gongshang" or "ditu",
 * taking time, name, addr and size from their comma-separated parts. It then sorts the list by
 * time, switches between the list and the empty view, and attaches a fresh adapter. Only keys
 * starting with "ditu" respond to taps, and the whole key is passed on as "id".
 */
package com.example.niuniuwaihu.Activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.databinding.ActivityCjJiluBinding
import com.example.niuniuwaihu.databinding.ItemGsJiluBinding
import com.tencent.mmkv.MMKV

class CjJilu : BaseActivity<ActivityCjJiluBinding>() {
    /**
     * The id field is the full MMKV key, and the other fields come from that key's parts.
     */
    data class list(var id: String, var time: String, var name: String, var addr: String, var size: String)

    private val Dt_list = ArrayList<list>()


    private fun init() {

        /**
         * Cleared first because init runs on every resume; without this, rows would be duplicated.
         */
        Dt_list.clear()

        val mmkv: MMKV = MMKV.defaultMMKV()
        val allKeys: Array<out String>? = mmkv.allKeys()
        if (allKeys != null) {
            for (key: String in allKeys) {
                if (key.startsWith("gongshang") || key.startsWith("ditu")) {
                    // 记录信息以逗号分隔保存在键名中
                    val data = Regex(",").split(key, 0).toTypedArray()
                    val value = list(key,data[1], data[2], data[3], data[4])
                    Dt_list.add(value)
                }
            }
        }
        if (Dt_list.isNotEmpty()) {
            binding.list.visibility = View.VISIBLE
            binding.llEnpty.visibility = View.GONE

            // Sorts the time strings by text, so the order is newest first only if the text sorts
            // the same as the dates.
            Dt_list.sortByDescending { it.time }
        } else {
            binding.list.visibility = View.GONE
            binding.llEnpty.visibility = View.VISIBLE

        }

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = MyAdapter()
    }

    inner class MyAdapter() : RecyclerView.Adapter<MyViewHolder>() {
        private lateinit var bind: ItemGsJiluBinding
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            bind = ItemGsJiluBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(bind)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            // For example, name "n" and size "3" display as "n( 3条)".
            holder.bind.title.text = Dt_list[position].name + "( " + Dt_list[position].size + "条)"

            holder.bind.addr.text = Dt_list[position].addr
            holder.bind.time.text = Dt_list[position].time

            holder.bind.jilu.setOnClickListener {
                // Rows from "gongshang" keys have no tap action.
                if (Dt_list[position].id.startsWith("ditu")) {
                    startActivity(
                        Intent(this@CjJilu, Jieguo::class.java).putExtra(
                            "id",
                            Dt_list[position].id
                        ).putExtra("title", Dt_list[position].name).putExtra("type", "1")
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return Dt_list.size
        }

    }

    /**
     * Reloading on each resume picks up records saved while this screen was in the background.
     */
    override fun onResume() {
        super.onResume()
        init()
    }

    class MyViewHolder(val bind: ItemGsJiluBinding) : RecyclerView.ViewHolder(bind.root) {

    }

    override fun onClick(view: View) {
        when (view) {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setLeftClickListener {
            onBackPressed()
        }

    }
}
