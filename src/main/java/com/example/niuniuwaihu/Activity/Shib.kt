/*
 * Shows a list of phone numbers, received as a JSON array string, in a RecyclerView where a swipe
 * menu on each row deletes that number. An empty-state view replaces the list whenever the list
 * has no entries. The import button acts on the remaining numbers in one of two ways depending on
 * the "key" extra. For "1" it returns them as a comma-separated result to the caller. For anything
 * else it posts them in a batch to Api.addBatch with the stored session id and closes on a "200"
 * code.
 */
package com.example.niuniuwaihu.Activity

import android.content.Intent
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
import com.example.niuniuwaihu.databinding.ActivityShibieBinding
import com.example.niuniuwaihu.databinding.ItemZhantieBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.hjq.toast.Toaster

class Shib : BaseActivity<ActivityShibieBinding>(){
    /**
     * This is the adapter's only data source, and the swipe-delete handler removes from it
     * directly.
     */
    private var phoneList = mutableListOf<String>()
    private var key = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.daoru.setOnClickListener(this@Shib)
        binding.mTitleBar.setLeftClickListener { this@Shib.onBackPressed() }
        // Calling toString on a null extra yields the text "null", so a missing key falls through
        // to the network branch in onClick.
        key = (intent.getStringExtra("key") as String?).toString()

        val str: String = intent.getStringExtra("dataList").toString()
        // The TypeToken keeps the String element type that Gson needs to build the list.
        val type = object : TypeToken<ArrayList<String>>() {}.type
        phoneList = Gson().fromJson<MutableList<String>>(str, type)

        if (phoneList.isEmpty()){
            binding.list.visibility = GONE
            binding.enpty.visibility = VISIBLE
        }else{
            binding.list.visibility = VISIBLE
            binding.enpty.visibility = GONE
        }
        youhua()
        binding.list.layoutManager = LinearLayoutManager(this@Shib)
        binding.list.adapter = MyAdapter()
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
            val viewBinding: ItemZhantieBinding =
                ItemZhantieBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(viewBinding)
        }
    }
    /**
     * Adds one red "删除" item, 130 pixels wide, to the right side of every row and wires its click
     * to delete that row.
     */
    private fun youhua() {
        // 添加右侧菜单。
        binding.list .setSwipeMenuCreator(SwipeMenuCreator { _leftMenu, rightMenu, viewType ->
            val dowmItem = SwipeMenuItem(this) // 各种文字和图标属性设置。
            dowmItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            dowmItem.setWidth(130)
            dowmItem.setText("删除")
            dowmItem.setBackgroundColor(Color.RED)
            dowmItem.setTextColor(Color.WHITE)
            rightMenu.addMenuItem(dowmItem) // 在Item右侧添加一个菜单。
        })

        // 菜单点击监听。
        binding.list .setOnItemMenuClickListener(object : OnItemMenuClickListener {
            override fun onItemClick(
                menuBridge: SwipeMenuBridge, position: Int
            ) {
                menuBridge.closeMenu()
                menuBridge.direction

                // Removing from the list and then calling notifyItemRemoved with the same position
                // keeps the adapter count in step with the data without a full refresh.
                phoneList.removeAt(position)

                binding.list.adapter?.notifyItemRemoved(position)

                // This repeats the empty-state check from onCreate so the placeholder appears once
                // the last number is deleted.
                if (phoneList.size > 0) {
                    binding.list.visibility = VISIBLE
                    binding.enpty.visibility = GONE
                }else{
                    binding.list.visibility = GONE
                    binding.enpty.visibility = VISIBLE
                }
            }
        })
    }


    override fun onClick(view: View) {
        if (view == binding.daoru){
            // The guard also ensures a trailing separator exists for the substring and
            // deleteCharAt calls below.
            if (phoneList.isEmpty()){
                Toaster.show("请先粘贴导入的号码")
                return
            }
            if (key == "1"){
                // For ["111","222"], the loop builds "111,222," and the substring trims it to
                // "111,222".
                var s = ""
                for (phone in phoneList) {
                    s = "$s$phone,"
                }
                s = s.substring(0, s.length - 1) // 去除最后一个分隔符
                val result = Intent()
                result.putExtra("result", s)
                setResult(RESULT_OK, result)
                finish()
            }else{
                val sb = StringBuilder()
                sb.append("[")
                for (str in phoneList) {
                    // Each number fills both name and phone, with unquoted keys; for ["111"] the
                    // text becomes [{name:"111",phone:"111"}].
                    sb.append("{name:\"$str\",phone:\"$str\"},")
                }
                sb.deleteCharAt(sb.length - 1) // 删除最后一个逗号
                sb.append("]")
                // The request runs in a scope tied to this activity's lifecycle.
                scopeNetLife {
                    val s = Post<String>(Api.addBatch) {
                        param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                        param("pending_tel", sb.toString())
                    }.await()
                    // The server message is shown whatever the outcome, and only the code "200"
                    // closes the screen.
                    Toaster.show(JSONObject(s).getString("msg"))
                    if (JSONObject(s).getString("code") == "200"){
                        this@Shib.onBackPressed()
                    }
                }
            }
        }
    }
}
