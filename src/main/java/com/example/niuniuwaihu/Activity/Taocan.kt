/*
 * Shows one of three lists of plans for sale and starts payment for the chosen plan. The launch
 * Intent's "key" extra picks the list: init, shuju or duanxin posts to its endpoint, maps the JSON
 * with Gson into the matching wrapper class, preselects the first entry and installs the matching
 * adapter. Each adapter writes the tapped row's id and price into the activity's fields and
 * redraws, so idx, money and the three id fields are the state shared between the list and
 * checkout. onClick opens a bottom sheet and, by key and the checked box, calls one of the order
 * functions, while results arrive through mHandler or payResultReceiver.
 */
package com.example.niuniuwaihu.Activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.AuthResult
import com.example.niuniuwaihu.Other.PayResult
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityTaocanBinding
import com.example.niuniuwaihu.databinding.ItemTaocanBinding
import com.example.niuniuwaihu.databinding.WidgetDialogPayBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import com.hjq.toast.Toaster

class Taocan : BaseActivity<ActivityTaocanBinding>() {








    /**
     * Position of the highlighted row, shared by whichever adapter is installed; it starts at 0 so
     * the first row is drawn as selected, matching the id and money preloaded from data[0].
     */
    private var idx : Int = 0
    /**
     * Filled once by init and read by MyAdapter; shujulist and duanxinlist play the same role for
     * SjAdapter and DXAdapter.
     */
    private var list: MutableList<Data> = ArrayList()
    private var shujulist: MutableList<Data1> = ArrayList()
    private var duanxinlist: MutableList<Data2> = ArrayList()
    lateinit var api: IWXAPI
    /**
     * Id of the selected package as text, set from data[0] on load and replaced on each tap in
     * MyAdapter.
     */
    var meal_id: String = ""
    var datameal_id: String = ""
    var smsmeal_id: String = ""
    /**
     * The default "1" is always overwritten in onCreate; onClick reads this copy again to choose
     * the order branch.
     */
    private var key: String = "1"
    /**
     * Present price of the selected row as Double.toString text, so 19.9 becomes "19.9" and shows
     * as "￥19.9" in the pay sheet.
     */
    private var money: String = ""
    /**
     * Value of msg.what that mHandler treats as a pay result; SDK_AUTH_FLAG marks an auth result.
     */
    val SDK_PAY_FLAG = 1

    private val SDK_AUTH_FLAG = 2

    @SuppressLint("HandlerLeak")
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: android.os.Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // msg.obj must be a Map, since any other object makes this cast throw
                    // ClassCastException; the key and value types are not checked.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo: String = payResult.result
                    val resultStatus: String = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toaster.show("支付成功")
                    } else {
                        Toaster.show("支付失败")
                    }
                }

                SDK_AUTH_FLAG -> {
                    @Suppress("unchecked") val authResult: AuthResult =
                        AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus: String = authResult.resultStatus

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                        && TextUtils.equals(authResult.resultCode, "200")
                    ) {
                        // The whole AuthResult is put into the toast through its toString.
                        Toaster.show("身份验证成功：$authResult")
                    } else {
                        // 其他状态值则为授权失败
                        Toaster.show("身份验证失败：$authResult")
                    }
                }
            }
        }
    }

    /**
     * 微信支付、支付宝支付回调广播接收器
     */
    private val payResultReceiver = object : BroadcastReceiver() {

        // Reads the string extras code and msg; only the exact text "success" counts as paid. Any
        // other code, or none, shows msg with the retry hint, and a missing msg prints as "null".
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val code = intent.getStringExtra("code")
                val msg = intent.getStringExtra("msg")
                if (code == "success") {
                    Toaster.show("支付成功")
                    onBackPressed()
                    finish()
                } else {
                    Toaster.show("$msg,请重新支付")
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener{
            onBackPressed()
        }
        binding.zhifu.setOnClickListener(this)
        // toString turns a missing extra into the text "null", so key is never null; that value
        // and anything other than "1" or "3" lead to shuju.
        key = intent.getStringExtra("key").toString()
        if(intent.getStringExtra("key")=="1"){
            init()
        }else if(intent.getStringExtra("key")=="3"){
            duanxin()
        }else{
            shuju()
        }
        api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID",true)
        api.registerApp("YOUR_WX_APP_ID")

        //微信支付
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.example.niuniuwaihu.PAY_RESULT")
        // RECEIVER_NOT_EXPORTED keeps the receiver closed to other apps' broadcasts; the matching
        // unregisterReceiver is in onDestroy, so registration and removal pair one to one per
        // activity instance.
        ContextCompat.registerReceiver(this, payResultReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this the receiver would stay registered after the activity is gone.
        unregisterReceiver(payResultReceiver)
    }

    /**
     * Gson fills the wrapper by matching property names to JSON keys; data needs backticks only
     * because it is a Kotlin soft keyword in this position.
     */
    data class taocan(
        val code: Int,
        val `data`: List<Data>,
        val msg: String
    )

    /**
     * meal_id arrives as an Int and is turned into text before being stored; valid_long is shown
     * as a number of months.
     */
    data class Data(
        val meal_id: Int,
        val original_price: Double,
        val present_price: Double,
        val product_id: String,
        val title: String,
        val use_time: Int,
        val valid_long: Int
    )
    /**
     * scopeNetLife ties the request to the activity lifecycle. The response is parsed twice:
     * JSONObject reads code as text first, and only "200" is mapped with Gson.
     */
    private fun init(){
        scopeNetLife {
            val response = Post<String>(Api.gettaocList) {
                //初始化接口参数
                SessionParams(this)
            }.await()

            val code=JSONObject(response).getString("code")
            if(code=="200"){
                val biao = Gson().fromJson(response, taocan::class.java)
                list.addAll(biao.data)
                // Preselects the first package so money and meal_id are ready if the user pays
                // without tapping a row.
                meal_id=biao.data[0].meal_id.toString()
                money=biao.data[0].present_price.toString()
                // Three columns per row for packages, while the other two lists scroll
                // horizontally.
                binding.recyclerView.layoutManager = GridLayoutManager(this@Taocan, 3)
                binding.recyclerView.adapter = MyAdapter()
            }else if(code=="203"){
                // Code "203" hands the activity to utils.quanju; any other code shows the server's
                // msg text.
                utils.quanju(this@Taocan)
            }else{
                Toaster.show(JSONObject(response).getString("msg"))
            }
        }
    }

    /**
     * Response wrapper for the data plan list, read by shuju.
     */
    data class shuju(
        val code: Int,
        val `data`: List<Data1>,
        val msg: String
    )

    /**
     * datameal_id is a String here, unlike meal_id in Data, and goes to the datameal orders unchanged.
     */
    data class Data1(
        val create_time: String,
        val datameal_id: String,
        val original_price: Double,
        val present_price: Double,
        val product_id: String,
        val title: String,
        val use_day: Int
    )

    /**
     * Same flow as init, against Api.shujutaocan, storing datameal_id and showing rows in a
     * horizontal SjAdapter list.
     */
    private fun shuju(){
        scopeNetLife {
            val response = Post<String>(Api.shujutaocan) {
                SessionParams(this)
            }.await()
            val code=JSONObject(response).getString("code")
            if(code=="200"){
                val biao = Gson().fromJson(response, shuju::class.java)
                shujulist.addAll(biao.data)
                datameal_id=biao.data[0].datameal_id
                money=biao.data[0].present_price.toString()
                binding.recyclerView.layoutManager = LinearLayoutManager(this@Taocan,LinearLayoutManager.HORIZONTAL,false)
                binding.recyclerView.adapter = SjAdapter()
            }else if(code=="203"){
                utils.quanju(this@Taocan)
            }else{
                Toaster.show(JSONObject(response).getString("msg"))
            }
        }
    }

    data class duanxin(
        val code: Int,
        val `data`: List<Data2>,
        val msg: String
    )

    /**
     * num is not read by DXAdapter, which shows title in two places.
     */
    data class Data2(
        val create_time: String,
        val num: Int,
        val original_price: Double,
        val present_price: Double,
        val product_id: String,
        val smsmeal_id: String,
        val title: String
    )

    /**
     * Same flow as init, but posts to Api.meal and stores smsmeal_id for the SMS orders.
     */
    private fun duanxin(){
        scopeNetLife {
            val response = Post<String>(Api.meal) {
                SessionParams(this)
            }.await()
            val code=JSONObject(response).getString("code")
            if(code=="200"){
                val biao = Gson().fromJson(response, duanxin::class.java)
                duanxinlist.addAll(biao.data)
                smsmeal_id=biao.data[0].smsmeal_id
                money=biao.data[0].present_price.toString()
                binding.recyclerView.layoutManager = LinearLayoutManager(this@Taocan,LinearLayoutManager.HORIZONTAL,false)
                binding.recyclerView.adapter = DXAdapter()
            }else if(code=="203"){
                utils.quanju(this@Taocan)
            }else{
                Toaster.show(JSONObject(response).getString("msg"))
            }
        }
    }
    /**
     * Tapping a row moves idx, stores that row's meal_id and price, and notifyDataSetChanged
     * rebinds every row so only the new idx keeps the highlight.
     */
    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, position: Int): MyViewHolder {
            val binding = ItemTaocanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(binding)
        }
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
            val list=list[position]
            holder.bind.title.text=list.title
            holder.bind.xianjia.text=list.present_price.toString()
            holder.bind.yuanjia.text=list.original_price.toString()
            // Plain assignment replaces every other paint flag on this TextView instead of adding
            // the strike-through to them.
            holder.bind.yuanjia.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            holder.bind.youxiao.text="套餐有效期"+list.valid_long.toString()+"个月"
            // Both branches set a background because holders are recycled; a reused view would
            // otherwise keep the highlight of the row it showed before.
            if(position==idx){
                holder.bind.click.setBackgroundResource(R.mipmap.tac_bj)
            }else {
                holder.bind.click.setBackgroundResource(R.drawable.yuanjiao8dp)
            }
            holder.bind.click.setOnClickListener {
                // position is captured at bind time; the full rebind that follows refreshes every
                // captured position.
                idx=position
                meal_id=list.meal_id.toString()
                money=list.present_price.toString()
                notifyDataSetChanged()
            }
        }
        override fun getItemCount(): Int {
            return list.size
        }
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the item's views by name.
     */
    class MyViewHolder(val bind: ItemTaocanBinding) : RecyclerView.ViewHolder(bind.root)

    /**
     * Like MyAdapter, but reads shujulist, shows validity in days and fixes the card width for the
     * horizontal list.
     */
    inner class SjAdapter : RecyclerView.Adapter<SjViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, position: Int): SjViewHolder {
            val binding = ItemTaocanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SjViewHolder(binding)
        }
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: SjViewHolder, @SuppressLint("RecyclerView") position: Int) {

            val list=shujulist[position]
            val wid = 130
            val scaleFactor = resources.displayMetrics.density
            // Converts 130 dp to pixels with rounding: at density 3.0 it is 130 × 3 + 0.5 = 390.5,
            // truncated to 390 px; at 2.75 it is 357.5 + 0.5 = 358.
            val width = (wid * scaleFactor + 0.5f).toInt() // 计算women需要占据的屏幕宽度
            // Writes into the layoutParams inflated with the item, giving every card in the
            // horizontal list the same width.
            holder.bind.click.layoutParams.width = width
            holder.bind.title.text=list.title
            holder.bind.xianjia.text=list.present_price.toString()
            holder.bind.yuanjia.text=list.original_price.toString()
            holder.bind.yuanjia.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            holder.bind.youxiao.text="套餐有效期"+list.use_day.toString()+"天"
            if(position==idx){
                holder.bind.click.setBackgroundResource(R.mipmap.tac_bj)
            }else {
                holder.bind.click.setBackgroundResource(R.drawable.yuanjiao8dp)
            }
            holder.bind.click.setOnClickListener {
                idx=position
                datameal_id=list.datameal_id
                money=list.present_price.toString()
                notifyDataSetChanged()
            }
        }
        override fun getItemCount(): Int {
            return shujulist.size
        }
    }

    class SjViewHolder(val bind: ItemTaocanBinding) : RecyclerView.ViewHolder(bind.root)

    /**
     * Like SjAdapter, but reads duanxinlist and stores smsmeal_id on tap.
     */
    inner class DXAdapter : RecyclerView.Adapter<DXViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, position: Int): DXViewHolder {
            val binding = ItemTaocanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DXViewHolder(binding)
        }
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: DXViewHolder, @SuppressLint("RecyclerView") position: Int) {
            val list=duanxinlist[position]
            val wid = 130
            val scaleFactor = resources.displayMetrics.density
            val width = (wid * scaleFactor + 0.5f).toInt() // 计算women需要占据的屏幕宽度
            holder.bind.click.layoutParams.width = width
            holder.bind.title.text=list.title
            holder.bind.xianjia.text=list.present_price.toString()
            holder.bind.yuanjia.text=list.original_price.toString()
            holder.bind.yuanjia.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            // youxiao repeats the title here, since SMS rows carry no validity field.
            holder.bind.youxiao.text=list.title
            if(position==idx){
                holder.bind.click.setBackgroundResource(R.mipmap.tac_bj)
            }else {
                holder.bind.click.setBackgroundResource(R.drawable.yuanjiao8dp)
            }
            holder.bind.click.setOnClickListener {
                idx=position
                smsmeal_id=list.smsmeal_id
                money=list.present_price.toString()
                notifyDataSetChanged()
            }
        }
        override fun getItemCount(): Int {
            return duanxinlist.size
        }
    }

    class DXViewHolder(val bind: ItemTaocanBinding) : RecyclerView.ViewHolder(bind.root)

    /**
     * zhifu is given this activity as its listener in onCreate, so only that button is handled
     * here.
     */
    override fun onClick(v: View) {
        if(v==binding.zhifu){
            // A new sheet is inflated on each click, and money is read at that moment, so it shows
            // the price of the row selected most recently.
            val dialogBinding = WidgetDialogPayBinding.inflate(layoutInflater)
            val bottomSheetView = dialogBinding.root
            val bottomSheet = BottomSheetDialog(this).apply {
                setContentView(bottomSheetView)
            }
            bottomSheet.show()
            dialogBinding.money.text="￥$money"
            // The two rows act as a radio pair, each tap checking one box and clearing the other;
            // whenever checkzhifu is unchecked, the WeChat branch is taken.
            dialogBinding.llWechat.setOnClickListener {
                dialogBinding.checkWx.isChecked = true
                dialogBinding.checkzhifu.isChecked = false
            }
            dialogBinding.llAlipay.setOnClickListener {
                dialogBinding.checkWx.isChecked = false
                dialogBinding.checkzhifu.isChecked = true
            }
            dialogBinding.dianji.setOnClickListener {
                // The sheet is cancelled first; its check boxes are still read afterwards through
                // dialogBinding.
                bottomSheet.cancel()
                // key "2" leads to data plan orders, "3" to SMS orders and any other value to
                // package orders.
                if(key=="2") {
                    scopeNetLife {
                        // fetchViewMap runs in its own lifecycle coroutine launched without
                        // waiting, so it is not ordered against the order request below.
                        fetchViewMap()
                    }
                    if(dialogBinding.checkzhifu.isChecked){
                        // scopeDialog shows a loading dialog that cannot be cancelled while the
                        // order request runs.
                        scopeDialog(null, false, Dispatchers.Main) {
                            // scopeDialog runs the order on the main dispatcher with a
                            // non-cancellable loading dialog that closes when the block ends.
                            dataAliPay(this@Taocan)
                        }
                    }else{
                        scopeDialog(null, false, Dispatchers.Main) {
                            dataWechatPay()
                        }
                    }
                }else if(key=="3"){
                    // Launched the same way as fetchViewMap, beside the SMS order coroutine and
                    // not awaited.
                    scopeNetLife {
                        fetchViewSms()
                    }
                    // Same flow as the data branch, but the order goes to the SMS ap/wp endpoints
                    // with smsmeal_id.
                    if(dialogBinding.checkzhifu.isChecked){
                        scopeDialog(null, false, Dispatchers.Main) {
                            smsAliPay()
                        }
                    }else{
                        scopeDialog(null, false, Dispatchers.Main) {
                            smsWechatPay()(this)
                        }
                    }
                }else if(dialogBinding.checkzhifu.isChecked){
                    // Same flow, with the order sent to the package ap/wp endpoints using meal_id from
                    // the grid.
                    scopeDialog(null, false, Dispatchers.Main) {
                        // Package order through Alipay, reached when key is neither "2" nor "3"
                        // and checkzhifu is checked.
                        mealAliPay()(this)
                    }
                }else{
                    scopeDialog(null, false, Dispatchers.Main) {
                        // Package order through WeChat, the fallback when checkzhifu is unchecked.
                        mealWechatPay(this)
                    }
                }
            }
        }
    }
}
