/*
 * Shows one user's call statistics: profile details, a summary for a day, week or month period,
 * and a per-day list over a date range. onCreate reads appuser_id from the intent and sets today
 * as the default range. It then starts POST requests inside scopeNetLife, and each response is
 * written straight into the binding views. The period tabs change date_type and reload only the
 * summary. The calendar picker changes start_time and end_time and reloads only the per-day list.
 */
package com.example.niuniuwaihu.Activity

import android.annotation.SuppressLint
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
import com.example.niuniuwaihu.databinding.ActivityGerenTjBinding
import com.example.niuniuwaihu.databinding.ItemTojilistBinding
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONObject

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.hjq.toast.Toaster
import com.github.gzuliyujiang.calendarpicker.core.DateUtils

/**
 * The activity registers itself as the click listener for the tab views and the date view, and
 * handles those clicks in the overridden onClick.
 */
class GerenTJ : BaseActivity<ActivityGerenTjBinding>(), OnDatePickedListener {
    var appuser_id = ""
    /**
     * Sent with getUserCallInfo. onClick sets "1" for benriw, "2" for benzhouw and "3" for
     * benyuew, and "1" matches the first load.
     */
    var date_type = "1"
    /**
     * Both are assigned in onCreate before the first getUserMonthInfo call and always hold
     * yyyy-MM-dd text.
     */
    lateinit var start_time: String
    lateinit var end_time: String
    /**
     * Zero in both means no range has been picked yet, which onClick uses to seed a default
     * selection.
     */
    private var startTimeInMillis: Long = 0
    private var endTimeInMillis: Long = 0

    /**
     * Rows of the per-day list. Assigned only when the month response arrives, and read by
     * MyAdapter.
     */
    private lateinit var List: List<Data>;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        // Top padding equal to the status bar height pushes the header content below the status
        // bar.
        var top =utils.getStatusBarHeight(this)
        binding.back.setPadding(0,top,0,0)

        binding.fanhui.setOnClickListener(){
            this.onBackPressed()
        }

        binding.benri.setOnClickListener(this)
        binding.benriw.setOnClickListener(this)
        binding.benzhou.setOnClickListener(this)
        binding.benzhouw.setOnClickListener(this)
        binding.riqi.setOnClickListener(this)
        binding.benyue.setOnClickListener(this)
        binding.benyuew.setOnClickListener(this)

        // getStringExtra yields null when the extra is absent, and the template turns that into
        // "null". So this test skips the profile request when there is no id, and also when the
        // extra's text is literally "null".
        if("${this.intent.getStringExtra("appuser_id")}"!="null"){
            appuser_id="${this.intent.getStringExtra("appuser_id")}"
            getUserBaseInfo()
        }

        // Both ends are today, so the first list request covers a single day.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        start_time=dateFormat.format(Date())
        end_time=dateFormat.format(Date())
        binding.riqitext.text="$start_time"+"至"+"$end_time"

        getUserCallInfo()
        getUserMonthInfo()
    }
    /**
     * Target type of Post<Jilu> in getUserMonthInfo. Only data is read afterwards.
     */
    data class Jilu(
        val code: Int,
        val data: List<Data>,
        val msg: String
    )

    /**
     * One row per date as returned by the month request. The adapter prefixes each count or rate
     * with a label.
     */
    data class Data(
        val avg_dur: String,
        val connect_count: Int,
        val connect_rate: String,
        val date: String,
        val duration: Int,
        val effective_count: Int,
        val total_count: Int
    )
    inner class MyAdapter :
        RecyclerView.Adapter<MyViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            val binding: ItemTojilistBinding = ItemTojilistBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MyViewHolder(binding)

        }

        override fun getItemCount(): Int {
            // MyAdapter is only created after List has been assigned, so List is initialized by
            // the time this runs.
            return List.size
        }

        override fun onBindViewHolder(
            holder: MyViewHolder,
            @SuppressLint("RecyclerView") position: Int
        ) {
            holder.bind.time.text = List.get(position).date
            holder.bind.hujiao.text ="呼出量："+ List.get(position).total_count
            holder.bind.jietong.text ="接通量："+ List.get(position).connect_count
            holder.bind.tongguolv.text ="接通率："+ List.get(position).connect_rate
            holder.bind.zongshichang.text ="通话总时长："+ List.get(position).duration
            holder.bind.juntonghua.text ="平均通话时长："+ List.get(position).avg_dur
            holder.bind.youxiao.text ="有效通话(>20秒)："+ List.get(position).effective_count

        }
    }
    class MyViewHolder(val bind: ItemTojilistBinding) : RecyclerView.ViewHolder(bind.root)

    /**
     * 用户基本信息
     */
    private fun getUserBaseInfo() {
        scopeNetLife {
            // session_id is read from MMKV on every call and may be null if it was never stored.
            val success = Post<String>(Api.getUserBaseInfo) {
                param(
                    "session_id",
                    MMKV.defaultMMKV().decodeString("session_id")
                )
                param("appuser_id", appuser_id)
            }.await() // 通过Post方式请求接口并直接将结果解析为String
            // getString turns a numeric code into text, so a JSON 200 also matches "200". Each
            // field below parses the response string again.
            var code = JSONObject(success).getString("code")
            if (code == "200") {



                binding.name.text = JSONObject(success)
                    .getJSONObject("data").getString("nickname")
                binding.phone.text = JSONObject(success)
                    .getJSONObject("data").getString("phone")
                binding.fenzhong.text = "剩余分钟数 : "+ JSONObject(success)
                    .getJSONObject("data").getString("yu_time")
                // An empty end_time means the user has no package, so placeholder text is shown
                // instead of a date.
                if(JSONObject(success)
                        .getJSONObject("data").getString("end_time")==""){
                    binding.time.text ="套餐到期时间 : "+ "未购买过套餐"
                }else{
                    binding.time.text ="套餐到期时间 : "+ JSONObject(success)
                        .getJSONObject("data").getString("end_time")
                }

            }  else {
                // Any code other than 200 just shows msg. The 203 branch exists only in
                // getUserCallInfo.
                var msg = JSONObject(success).getString("msg")
                Toaster.show(msg)
            }

        }

    }
    /**
     * 用户通话统计
     */
    private fun getUserCallInfo() {
        scopeNetLife {
            val success = Post<String>(Api.getUserCallInfo) {
                param("appuser_id", appuser_id)
                param(
                    "session_id",
                    MMKV.defaultMMKV().decodeString("session_id")
                )
                param(
                    "date_type",
                    date_type
                )

            }.await() // 通过Post方式请求接口并直接将结果解析为String
            // Code 203 is handed to utils.quanju with this activity. Other non-200 codes show msg.
            var code = JSONObject(success).getString("code")
            if (code == "200") {

                binding.hujiao.text = JSONObject(success)
                    .getJSONObject("data").getString("total_count")
                binding.jietong.text = JSONObject(success)
                    .getJSONObject("data").getString("connect_count")
                binding.jietonglv.text = JSONObject(success)
                    .getJSONObject("data").getString("connect_rate")
                binding.zongshichang.text = JSONObject(success)
                    .getJSONObject("data").getString("duration")
                binding.junshichang.text = JSONObject(success)
                    .getJSONObject("data").getString("avg_dur")
                binding.youxiao.text = JSONObject(success)
                    .getJSONObject("data").getString("effective_count")
            } else if (code == "203") {
                utils.quanju(this@GerenTJ)
            } else {
                var msg = JSONObject(success).getString("msg")
                Toaster.show(msg)
            }

        }

    }


    /**
     * 用户月历表统计
     */
    private fun getUserMonthInfo() {
        scopeNetLife {
            // The response is converted straight into Jilu. code and msg are not read, so data is
            // shown whatever the code is.
            val jilu = Post<Jilu>(Api.getUserMonthInfo) {
                param("appuser_id", appuser_id)
                param(
                    "session_id",
                    MMKV.defaultMMKV().decodeString("session_id")
                )
                param(
                    "start_date",
                    start_time
                )
                param(
                    "end_date",
                    end_time
                )

            }.await() // 通过Post方式请求接口并直接将结果解析为Jilu
            List = jilu.data

            // Each response installs a new layout manager and adapter instead of notifying the
            // existing adapter.
            val linearLayoutManager = LinearLayoutManager(this@GerenTJ)
            binding.recyclerView.layoutManager = linearLayoutManager
            binding.recyclerView.adapter = MyAdapter()

        }

    }

    override fun onClick(view: View) {
        // Each period has two views, for example benri and benriw. Clicking the unselected one
        // shows the selected view for that period and the unselected views for the other two.
        // Clicks on benri, benzhou or benyue match no branch and do nothing.
        if(view== binding.benriw) {
            binding.benri.visibility = View.VISIBLE
            binding.benriw.visibility = View.GONE
            binding.benzhou.visibility = View.GONE
            binding.benzhouw.visibility = View.VISIBLE
            binding.benyue.visibility = View.GONE
            binding.benyuew.visibility = View.VISIBLE
            date_type = "1"
            getUserCallInfo()
        }else if(view== binding.benzhouw) {
            binding.benri.visibility = View.GONE
            binding.benriw.visibility = View.VISIBLE
            binding.benzhou.visibility = View.VISIBLE
            binding.benzhouw.visibility = View.GONE
            binding.benyue.visibility = View.GONE
            binding.benyuew.visibility = View.VISIBLE
            date_type = "2"
            getUserCallInfo()
        }else if(view== binding.benyuew) {
            binding.benri.visibility = View.GONE
            binding.benriw.visibility = View.VISIBLE
            binding.benzhou.visibility = View.GONE
            binding.benzhouw.visibility = View.VISIBLE
            binding.benyue.visibility = View.VISIBLE
            binding.benyuew.visibility = View.GONE
            date_type = "3"
            getUserCallInfo()
        }else if(view==binding.riqi) {
            // The allowed range runs from the last day of the month twelve months back up to now.
            // For example, on the 15th of a month, min becomes the last day of that same month a
            // year earlier.
            val picker = CalendarPicker(this)
            val now = Date(System.currentTimeMillis())
            val calendar = DateUtils.calendar(now)
            calendar.add(Calendar.MONTH, -12)
            calendar[Calendar.DAY_OF_MONTH] = DateUtils.maxDaysOfMonth(calendar.time)
            val min: Date = calendar.time
            val max = now
            picker.setRangeDate(min, max)
            // 未选过日期时默认选中前后三天
            if (startTimeInMillis == 0L && endTimeInMillis == 0L) {
                // 3600_000 * 24 * 3 = 259,200,000 ms, which is three days and fits in Int. The
                // default selection therefore spans three days before and three days after now.
                startTimeInMillis = now.time - 3600_000 * 24 * 3
                endTimeInMillis = now.time + 3600_000 * 24 * 3
            }
            picker.setSelectedDate(startTimeInMillis, endTimeInMillis)
            // Stores the picked millis so that reopening the picker preselects the same range. It
            // then formats both ends, updates the label and reloads only the per-day list.
            picker.setOnRangeDatePickListener { startDate: Date, endDate: Date ->
                startTimeInMillis =
                    startDate.time
                endTimeInMillis = endDate.time
                val formatter: DateFormat =
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    )
                start_time = formatter.format(startDate)
                end_time = formatter.format(endDate)
                binding.riqitext.text =start_time +"至"+ end_time
                getUserMonthInfo()
            }
            picker.show()
        }

    }

    /**
     * Left empty. The range picker reports its result through setOnRangeDatePickListener instead.
     */
    override fun onDatePicked(year: Int, month: Int, day: Int) {
    }

}
