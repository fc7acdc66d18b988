/*
 * Shows a company's call statistics: on creation it sends the stored session id to load the
 * company's name, user count and remaining minutes, then loads call totals for the period chosen
 * by date_type. Tapping one of the three period views swaps the visible view pairs, sets date_type
 * and reloads the totals. Each totals response fills the summary text, a leader section and a
 * per-user list that MyAdapter reads from the List field. Tapping a user row opens GerenTJ with
 * that user's appuser_id.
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
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.databinding.ActivityQiyeTjBinding
import com.example.niuniuwaihu.databinding.ItemQiytojiuseBinding
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV

import org.json.JSONObject

import com.hjq.toast.Toaster

class QiyeTj:BaseActivity<ActivityQiyeTjBinding>() {

    /**
     * Sent as the date_type parameter on every totals request; onClick sets "1", "2" or "3", and
     * the default "1" equals what the benriw branch sets.
     */
    var date_type ="1"
    private var start_time: String? = null
    private var end_time: String? = null
    private var startTimeInMillis: Long=0
    private var endTimeInMillis: Long=0
    /**
     * shangList and xiaList are cleared and refilled on each totals response before a new
     * LeaderAdapter receives them.
     */
    private var shangList= ArrayList<Leader>()
    private var xiaList= ArrayList<LeaderX>()
    /**
     * Holds the use_list rows of the latest totals response; MyAdapter indexes it by position.
     */
    private var List= ArrayList<Use>()
    private fun getCompanyBaseInfo() {
        scopeNetLife {
            val getCompanyBaseInfo = Post<String>(Api.getCompanyBaseInfo) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            }.await()
            // The code is compared as a string here, and each field access parses the body again.
            if (JSONObject(getCompanyBaseInfo).getString("code")=="200"){
                binding.name.text = JSONObject(getCompanyBaseInfo).getJSONObject("data").getString("title")
                binding.yonghu.text = "用户数量 : "+JSONObject(getCompanyBaseInfo).getJSONObject("data").getString("user_count")
                binding.shengyu.text = "剩余分钟数 : "+JSONObject(getCompanyBaseInfo).getJSONObject("data").getString("yu_time")
            }else if (JSONObject(getCompanyBaseInfo).getString("code")=="203"){
                utils.quanju(this@QiyeTj)
            }else{
                Toaster.show(JSONObject(getCompanyBaseInfo).getString("msg"))
            }
        }
    }
    private fun getCompanyMonthInfo() {
        scopeNetLife {
            // Decoded straight into qiye, so the code is checked as an Int below rather than as a
            // string.
            val monthInfo = Post<qiye>(Api.getCompanyMonthInfo) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                param("date_type", date_type)
            }.await()
            Post<String>(Api.getCompanyMonthInfo) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                param("date_type", date_type)
            }.await()
            if (monthInfo.code==200){
                binding.hujiao.text = monthInfo.data.total_count.toString()
                binding.jietong.text = monthInfo.data.connect_count.toString()
                binding.jietonglv.text = monthInfo.data.connect_rate
                binding.zongshichang.text = monthInfo.data.duration.toString()
                binding.junshichang.text = monthInfo.data.avg_dur
                binding.youxiao.text = monthInfo.data.effective_count.toString()
                // The leader section shows only when the first leader has its own non-empty
                // leader_list. For example, leaders [A(sub=[x,y]), B(sub=[z])] show the section
                // with xiaList=[x,y], and z is not passed on.
                if (monthInfo.data.leader_list.isNotEmpty()){
                    if (monthInfo.data.leader_list[0].leader_list.isNotEmpty()){
                        binding.zhedie.visibility=View.VISIBLE
                        shangList.clear()
                        xiaList.clear()
                        shangList.addAll(monthInfo.data.leader_list)
                        xiaList.addAll(monthInfo.data.leader_list[0].leader_list)
                        binding.recyclerView.adapter=LeaderAdapter(this@QiyeTj,shangList,xiaList)
                        binding.recyclerView.layoutManager=LinearLayoutManager(this@QiyeTj)
                    }else{
                        binding.zhedie.visibility=View.GONE
                    }
                }else{
                    binding.zhedie.visibility=View.GONE
                }

                // The list is replaced whole and a fresh MyAdapter is set, so the rows match the
                // new period without notify calls.
                List.clear()
                List.addAll(monthInfo.data.use_list)
                binding.list.layoutManager=LinearLayoutManager(this@QiyeTj)
                binding.list.adapter=MyAdapter()
            }else{
                Toaster.show(monthInfo.msg)
            }
        }
    }


    /**
     * Only the three "w" views and bangding are given this listener. Each period branch hides the
     * tapped "w" view, shows its partner and restores the other two pairs, so one period is shown
     * as selected at a time.
     */
    override fun onClick(view: View) {
        if (view == binding.benriw) {
            binding.benri.visibility = View.VISIBLE
            binding.benriw.visibility = View.GONE

            binding.benzhou.visibility = View.GONE
            binding.benzhouw.visibility = View.VISIBLE

            binding.benyue.visibility = View.GONE
            binding.benyuew.visibility = View.VISIBLE

            date_type="1"
            getCompanyMonthInfo()
        } else if (view==binding.bangding){
            startActivity(Intent(this,Bangd::class.java))
        }else if (view == binding.benzhouw) {
            binding.benri.visibility = View.GONE
            binding.benriw.visibility = View.VISIBLE

            binding.benzhou.visibility = View.VISIBLE
            binding.benzhouw.visibility = View.GONE

            binding.benyue.visibility = View.GONE
            binding.benyuew.visibility = View.VISIBLE

            date_type="2"
            getCompanyMonthInfo()
        } else if (view == binding.benyuew) {
            binding.benri.visibility = View.GONE
            binding.benriw.visibility = View.VISIBLE

            binding.benzhou.visibility = View.GONE
            binding.benzhouw.visibility = View.VISIBLE

            binding.benyue.visibility = View.VISIBLE
            binding.benyuew.visibility = View.GONE

            date_type="3"
            getCompanyMonthInfo()
        }



    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        // Tops the header with the status bar height so its content starts below the bar after
        // ImmersionBar.init.
        val height = utils.getStatusBarHeight(this)
        binding.back.setPadding(0, height, 0, 0)
        binding.fanhui.setOnClickListener {
            onBackPressed()
        }
        binding.benriw.setOnClickListener(this)
        binding.benzhouw.setOnClickListener(this)
        binding.bangding.setOnClickListener(this)
        binding.benyuew.setOnClickListener(this)

        // The two requests are started in separate scopes, so they can complete in either order.
        getCompanyBaseInfo()
        getCompanyMonthInfo()


    }





    /**
     * Decoded shape of the totals response; its property names are the keys the response must
     * carry.
     */
    data class qiye(
        val code: Int,
        val `data`: Data,
        val msg: String
    )

    data class Data(
        val avg_dur: String,
        val connect_count: Int,
        val connect_rate: String,
        val duration: Int,
        val effective_count: Int,
        val leader_list: List<Leader>,
        val total_count: Int,
        val use_list: List<Use>
    )

    /**
     * A Leader nests its own LeaderX rows, but only the first leader's rows reach xiaList.
     */
    data class Leader(
        val connect_count: Int,
        val duration: Int,
        val leader_list: List<LeaderX>,
        val nickname: String,
        val phone: String,
        val total_count: Int
    )

    data class Use(
        val appuser_id: Int,
        val connect_count: Int,
        val duration: Int,
        val end_time: String,
        val nickname: String,
        val phone: String,
        val total_count: Int,
        val yu_time: Int
    )

    /**
     * Has the same fields as Use, for users listed under a leader.
     */
    data class LeaderX(
        val appuser_id: Int,
        val connect_count: Int,
        val duration: Int,
        val end_time: String,
        val nickname: String,
        val phone: String,
        val total_count: Int,
        val yu_time: Int
    )


    /**
     * Reads the outer List on every call, so its count and rows follow whatever
     * getCompanyMonthInfo stored last.
     */
    inner class MyAdapter : RecyclerView.Adapter<MyAdapter.MyViewHolder>() {
        override fun getItemCount(): Int {
            return List.size
        }
        inner class MyViewHolder(val bind: ItemQiytojiuseBinding) :
            RecyclerView.ViewHolder(bind.root)



        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.bind.name.text = List[position].nickname
            holder.bind.hujiao.text = List[position].total_count.toString()
            holder.bind.jietong.text = List[position].connect_count.toString()
            holder.bind.zongshichang.text = List[position].duration.toString()


            /**
             * The lambda captures position at bind time and reads List when clicked, so it assumes
             * the list has not shrunk since the bind.
             */
            holder.bind.dianji.setOnClickListener {
                // The id is sent as a String extra under the key "appuser_id".
                startActivity(Intent(this@QiyeTj,GerenTJ::class.java).putExtra("appuser_id",List[position].appuser_id.toString()))
            }


        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            var item = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the row itself.
            val bind = ItemQiytojiuseBinding.inflate(item, parent, false)
            return MyViewHolder(bind)
        }
    }







}
