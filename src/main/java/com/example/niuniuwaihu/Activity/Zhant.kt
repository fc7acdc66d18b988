/*
 * Collects phone numbers pasted from the clipboard and uploads them as one batch. zhantie extracts
 * numbers into phoneList, youhua removes one on swipe, and xianshi switches between the list and
 * superTv whenever phoneList changes. MyAdapter only reads phoneList, so every change is followed
 * by a notify call. The daoru button turns phoneList into an array text of name and phone entries,
 * posts it to Api.addBatch, and closes with RESULT_OK on code "200".
 */
package com.example.niuniuwaihu.Activity

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.databinding.ActivityZhantieBinding
import com.example.niuniuwaihu.databinding.ItemZhantieBinding
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import org.json.JSONObject

/**
 * 粘贴导入：长按（或点“粘贴”）把剪贴板里的手机号列出来，可左滑删除，再导入待呼列表。
 */
class Zhant : BaseActivity<ActivityZhantieBinding>() {
    /**
     * Numbers in the order they were pasted, with no repeats; both the adapter and the upload read
     * it.
     */
    private var phoneList = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setLeftClickListener { onBackPressed() }
        binding.add.setOnClickListener(this)
        binding.daoru.setOnClickListener(this)
        // A long press on changan pastes just as the add button does, and returning true consumes
        // the press.
        binding.changan.setOnLongClickListener {
            zhantie()
            true
        }
        youhua()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = MyAdapter()
        // Runs once at start so an empty list shows superTv instead of a blank RecyclerView.
        xianshi()
    }

    /**
     * 读取剪贴板，取出其中的 11 位手机号（号码内可有空格或横线），已在列表中的不再添加
     */
    private fun zhantie() {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first clip item is read; a missing clip or item gives null and leads to the
        // empty-clipboard toast.
        val pastedText = clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
        if (pastedText.isNullOrEmpty()) {
            Toaster.show("剪切板为空")
            return
        }
        // The pattern takes 11 digits starting with 1 and then 3 to 9. It allows one space or
        // hyphen after the third and seventh digits and rejects a match that touches other digits.
        // For example, "tel 138-1234 5678" yields 13812345678, while a run of 12 digits yields
        // nothing.
        val numbers = Regex("(?<!\\d)1[3-9]\\d[ -]?\\d{4}[ -]?\\d{4}(?!\\d)").findAll(pastedText).map { it.value.replace(Regex("[ -]"), "") }
            .filter { it !in phoneList }.distinct().toList()
        // This also catches a paste whose numbers are all already in the list.
        if (numbers.isEmpty()) {
            Toaster.show("剪切板中没有手机号码")
            return
        }
        phoneList.addAll(numbers)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        xianshi()
    }

    private fun xianshi() {
        if (phoneList.isEmpty()) {
            binding.recyclerView.visibility = GONE
            binding.superTv.visibility = VISIBLE
        } else {
            binding.recyclerView.visibility = VISIBLE
            binding.superTv.visibility = GONE
        }
    }

    class MyViewHolder(val bind: ItemZhantieBinding) : RecyclerView.ViewHolder(bind.root)

    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {
        override fun getItemCount(): Int {
            return phoneList.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.bind.number.text = phoneList[position]
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(ItemZhantieBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    private fun youhua() {
        binding.recyclerView.setSwipeMenuCreator(SwipeMenuCreator { _, rightMenu, _ ->
            val dowmItem = SwipeMenuItem(this)
            dowmItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            dowmItem.setWidth(130)
            dowmItem.setText("删除")
            dowmItem.setBackgroundColor(Color.RED)
            dowmItem.setTextColor(Color.WHITE)
            rightMenu.addMenuItem(dowmItem)
        })
        binding.recyclerView.setOnItemMenuClickListener(OnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            // Removing the entry before notifyItemRemoved keeps the later rows' positions in step
            // with phoneList.
            phoneList.removeAt(position)
            binding.recyclerView.adapter?.notifyItemRemoved(position)
            xianshi()
        })
    }

    override fun onClick(view: View) {
        if (view == binding.add) {
            zhantie()
        } else if (view == binding.daoru) {
            if (phoneList.isEmpty()) {
                Toaster.show("请先粘贴导入的号码")
                return
            }
            // 与 Shib 相同：每个号码同时作为 name 和 phone
            val sb = StringBuilder()
            // For example, 13800000000 and 13900000000 become
            // [{name:"13800000000",phone:"13800000000"},{name:"13900000000",phone:"13900000000"}].
            sb.append("[")
            for (str in phoneList) {
                sb.append("{name:\"$str\",phone:\"$str\"},")
            }
            // Dropping the trailing comma needs at least one entry, which the isEmpty check above
            // guarantees.
            sb.deleteCharAt(sb.length - 1)
            sb.append("]")
            scopeNetLife {
                val s = Post<String>(Api.addBatch) {
                    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                    param("pending_tel", sb.toString())
                }.await()
                // msg is shown for every reply; only code "200" sets RESULT_OK and closes, so
                // after a failure the list stays for another try.
                Toaster.show(JSONObject(s).getString("msg"))
                if (JSONObject(s).getString("code") == "200") {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }
}
