/*
 * A fragment screen that pads its top bar below the status bar, opens a feedback screen from a
 * button, posts a news-list request with the saved session id, and shows a three-column grid of
 * shortcut entries. onViewCreated sets this up in order: padding and the click listener first,
 * then the network request, then the grid. The grid adapter pairs an icon array with a name array
 * by position and starts a different activity depending on the tapped entry's name. Response
 * handling branches on the server's code field.
 */
package com.example.niuniuwaihu.Frag

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Activity.Duanxin
import com.example.niuniuwaihu.Activity.Taocan
import com.example.niuniuwaihu.Activity.Yijian
import com.example.niuniuwaihu.Base.BaseFragment
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.JsonFormat
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.FragmentXinwenBinding
import com.example.niuniuwaihu.databinding.ItemShouyeFenleiBinding
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import com.hjq.toast.Toaster

class Xinwen : BaseFragment<FragmentXinwenBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentXinwenBinding {
        return FragmentXinwenBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 处理沉浸式模式
        val height = utils.getStatusBarHeight(requireActivity())
        // The status bar height becomes the top padding so the top bar's content sits below the
        // status bar instead of under it.
        binding.top.setPadding(0, height, 0, 0)

        binding.fankui.setOnClickListener {
            startActivity(Intent(activity, Yijian::class.java))
        }


        loadNews()
        initTab()
    }

    private fun initTab() {
        // Three columns hold the three entries in a single row.
        binding.recycleViewFenLei.layoutManager =GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.recycleViewFenLei.adapter = MyAdapter()
    }


    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {
        private lateinit var bind: ItemShouyeFenleiBinding
        /**
         * mAppIcons and mAppNames are read at the same index, so both arrays must keep the same
         * length and order; the item count comes from mAppIcons alone.
         */
        var mAppIcons = intArrayOf(
            R.mipmap.ditu, R.mipmap.taocan, R.mipmap.duanxin
        )
        var mAppNames = arrayOf(
            "地图客源", "地图套餐", "短信群发"
        )

        override fun getItemCount(): Int {
            return mAppIcons.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.bind.ivPic.setImageResource(mAppIcons[position])
            holder.bind.tvName.text = mAppNames[position]
            // The listener goes on the most recently inflated item binding
            bind.llAll.setOnClickListener {
                // The action is chosen by comparing the display name, so renaming an entry changes
                // which branch runs; for example position 1, "地图套餐", opens Taocan with extra "key"
                // set to "2".
                if (mAppNames[position] == "地图套餐") {
                    startActivity(Intent(requireContext(), Taocan::class.java).putExtra("key", "2"));
                }else if (mAppNames[position] == "用户反馈") {
                    startActivity(Intent(requireContext(), Yijian::class.java))
                }else if (mAppNames[position] == "短信群发") {
                    startActivity(Intent(activity, Duanxin::class.java))
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // The new binding is stored in the adapter field as well as handed to the holder.
            bind = ItemShouyeFenleiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(bind)
        }
    }

    class MyViewHolder(val bind: ItemShouyeFenleiBinding) : RecyclerView.ViewHolder(bind.root) {

    }
    private fun loadNews() {
        // The request runs in a coroutine scope tied to the fragment's lifecycle.
        scopeNetLife {
            val news = Post<String>(Api.getNewsList) {
                // The session id is read from the default MMKV store and sent as a form parameter.
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            }.await()
            JsonFormat.format(news)
            // The body is parsed again for each check; code "203" calls utils.quanju with the
            // context, and any other code except "200" shows the server's msg as a toast.
            if (JSONObject(news).getString("code") == "200") {
            } else if (JSONObject(news).getString("code") == "203"){
                utils.quanju(requireContext())
            }else{
                  Toaster.show(JSONObject(news).getString("msg"))
            }
        }

    }
    override fun onClick(view: View) {
    }
}
