/*
 * Shows the user's saved SMS drafts and returns one of them to the caller. init loads page `page`
 * from Api.sketchList into List and rebuilds the adapter, xiala refreshes or appends later pages,
 * and youhua deletes a draft through Api.delsketch on swipe. List, page and xuanze are shared by
 * these three and by MyAdapter, which highlights the row at xuanze and moves it on tap. tijiao
 * puts the selected draft's sms_header, content and proof into the result and closes.
 */
package com.example.niuniuwaihu.Activity

import android.content.Intent
import android.graphics.Color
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
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.databinding.ActivityDxCaogaoBinding
import com.example.niuniuwaihu.databinding.ItemXiangqlistBinding
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import org.json.JSONObject

/**
 * 短信草稿列表：下拉刷新、上拉加载、侧滑删除，新建草稿进入 DxCaogaoAdd，点选一条后“使用草稿”把签名、内容和承诺图片带回 DxFasong
 */
class DxCaogao : BaseActivity<ActivityDxCaogaoBinding>() {
    /**
     * Last page requested. Load-more raises it before asking and lowers it again when that page
     * comes back empty.
     */
    var page = 1
    /**
     * Drafts in display order. MyAdapter, the delete menu and tijiao all index it with the same
     * row positions.
     */
    val List = mutableListOf<Data>()
    // 选中的草稿位置，-1 为未选
    var xuanze = -1

    /**
     * Response shape of Api.sketchList; only its data list is read.
     */
    data class caogao(
        val code: Int,
        val data: List<Data>,
        val msg: String
    )

    data class Data(
        val sketch_id: String,
        val sms_header: String,
        val content: String,
        val proof: String,
        val create_time: String
    )

    private fun init() {
        scopeNetLife {
            val data = Post<caogao>(Api.sketchList) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                param("page", page)
            }.await()
            // List is replaced, not appended, and the selection is cleared, because positions from
            // the old list no longer point at the same drafts.
            List.clear()
            List.addAll(data.data)
            xuanze = -1
            // An empty result hides the list and shows llEnpty; otherwise a new layout manager and
            // adapter are set on every load.
            if (List.isEmpty()) {
                binding.llEnpty.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            } else {
                binding.llEnpty.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.list.layoutManager = LinearLayoutManager(this@DxCaogao)
                binding.list.adapter = MyAdapter()
            }
        }
    }

    // 下拉刷新第一页，上拉加载下一页
    private fun xiala() {
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            init()
            // init only launches its request, so finishRefresh(500) stops the spinner after the
            // delay whether or not the reply has arrived.
            binding.refreshLayout.finishRefresh(500)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            scopeNetLife {
                // For example, on page 2 load-more asks for page 3; an empty reply sets page back
                // to 2 and marks that no more data exists.
                page++
                val data = Post<caogao>(Api.sketchList) {
                    param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                    param("page", page)
                }.await()
                if (data.data.isNotEmpty()) {
                    List.addAll(data.data)
                    binding.list.adapter?.notifyDataSetChanged()
                    binding.refreshLayout.finishLoadMore(700)
                } else {
                    page--
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    // 侧滑删除草稿
    private fun youhua() {
        binding.list.setSwipeMenuCreator(SwipeMenuCreator { _, rightMenu, _ ->
            val deleteItem = SwipeMenuItem(this)
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            deleteItem.setWidth(130)
            deleteItem.setText("删除")
            deleteItem.setBackgroundColor(Color.RED)
            deleteItem.setTextColor(Color.WHITE)
            rightMenu.addMenuItem(deleteItem)
        })
        binding.list.setOnItemMenuClickListener(object : OnItemMenuClickListener {
            override fun onItemClick(menuBridge: SwipeMenuBridge, position: Int) {
                menuBridge.closeMenu()
                scopeNetLife {
                    val s = Post<String>(Api.delsketch) {
                        param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                        // The draft id comes from List at the swiped row's position.
                        param("sketch_id", List[position].sketch_id)
                    }.await()
                    // The server msg is shown for every reply; only code "200" removes the row
                    // locally.
                    Toaster.show(JSONObject(s).getString("msg"))
                    if (JSONObject(s).getString("code") == "200") {
                        List.removeAt(position)
                        // Removing a row shifts later rows up by one, e.g. a selected row 3 would
                        // become row 2, so the selection is cleared instead of kept.
                        xuanze = -1
                        binding.list.adapter?.notifyDataSetChanged()
                        if (List.isEmpty()) {
                            binding.llEnpty.visibility = View.VISIBLE
                            binding.refreshLayout.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {
        override fun getItemCount(): Int {
            return List.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.bind.genjin.text = "签名：" + List[position].sms_header
            holder.bind.cont.text = List[position].content
            holder.bind.time.text = List[position].create_time
            // Tapping sets xuanze and redraws every row, so only the tapped row is grey and the
            // previous one returns to white.
            holder.bind.root.setBackgroundColor(if (position == xuanze) Color.LTGRAY else Color.WHITE)
            holder.bind.root.setOnClickListener {
                xuanze = position
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(ItemXiangqlistBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    class MyViewHolder(val bind: ItemXiangqlistBinding) : RecyclerView.ViewHolder(bind.root)

    override fun onClick(view: View) {
        when (view) {
            binding.caogao -> {
                startActivity(Intent(this, DxCaogaoAdd::class.java))
            }
            binding.tijiao -> {
                // Submitting with nothing selected shows a toast and keeps the screen open.
                if (xuanze < 0) {
                    Toaster.show("请先选择草稿")
                    return
                }
                // 选中的草稿交回 DxFasong（Caogao_CODE）
                setResult(
                    RESULT_OK, Intent().putExtra("sms_header", List[xuanze].sms_header)
                        .putExtra("content", List[xuanze].content)
                        .putExtra("proof", List[xuanze].proof)
                )
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener {
            onBackPressed()
        }
        val p = utils.getStatusBarHeight(this)
        // The top padding adds the status bar height so the toolbar contents sit below it.
        binding.tbar.setPadding(32, p + 28, 32, 32)
        binding.caogao.setOnClickListener(this)
        binding.tijiao.setOnClickListener(this)
        // Only listeners are set here; the first load comes from onResume, which runs after
        // onCreate.
        youhua()
        xiala()
    }

    override fun onResume() {
        super.onResume()
        // 从新增草稿返回时重新加载第一页
        page = 1
        init()
    }
}
