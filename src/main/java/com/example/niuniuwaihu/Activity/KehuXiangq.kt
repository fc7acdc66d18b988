/*
 * Loads one customer's details from the server, using the id passed in the launching intent, and
 * shows them as text fields, a flexbox list of tags and a vertical list of follow-up records. init
 * posts to Api.getDesc with the session_id stored in MMKV, parses the reply with Gson into xiangq,
 * and keeps it as the only entry of list; both adapters and the click handlers read list.first().
 * init runs from onCreate and again from onResume, so coming back from the edit or follow-up
 * screens reloads everything. Calling checks CALL_PHONE first, then the account's real-name
 * status, then asks the server for a number to dial.
 */
package com.example.niuniuwaihu.Activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityKehuXiangqBinding
import com.example.niuniuwaihu.databinding.DialogTopBinding
import com.example.niuniuwaihu.databinding.ItemBiaoqBinding
import com.example.niuniuwaihu.databinding.ItemXiangqlistBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.Dispatchers

import org.json.JSONObject

import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.toast.Toaster

class KehuXiangq : BaseActivity<ActivityKehuXiangqBinding>() {

    /**
     * Customer id sent to Api.getDesc and passed on to Kehuadd and Kehugenjin; the string template
     * turns a missing extra into the text "null" rather than a Kotlin null.
     */
    var id = ""
    /**
     * Holds at most one parsed response; it is cleared and refilled on each successful load and
     * stays empty until the first one arrives.
     */
    var list = mutableListOf<KehuXiangq.xiangq>()

    /**
     * Tag entries built from the comma-separated label field; FlexboxAdapter reads this list
     * directly, so it must be filled before that adapter is attached.
     */
    private var lablist = mutableListOf<Kehubiaoq.biaoq>()//标签数据

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener { onBackPressed() }

        val status_v = utils.getStatusBarHeight(this@KehuXiangq)

        // Top padding equal to the status bar height keeps the back button below the status bar.
        binding.back.setPadding(0, status_v, 0, 0)

        intent.getStringExtra("id")
        id = "${intent.getStringExtra("id")}"

        // onResume follows onCreate, so the first display sends two detail requests; each one
        // clears and refills list, so the later reply wins.
        init()

        //修跟进
        binding.xiegenjin.setOnClickListener(this)

        //编辑
        binding.bianji.setOnClickListener(this)

        //拨号
        binding.bohao.setOnClickListener(this)

        //复制手机号
        binding.fuzhi.setOnClickListener(this)

    }

    //按实名状态提示或拨打电话
    private fun bohao() {

        // Runs on the main dispatcher with a non-cancelable loading dialog, so the dialogs below
        // can be built straight from the coroutine while both requests are awaited in turn.
        scopeDialog(null, false, Dispatchers.Main) {
            var result = Post<String>(Api.getUser) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            }.await()
            // Only data.cer_status is read from the user reply; it picks which of the branches
            // below runs.
            var cerstate = JSONObject(result).getJSONObject("data").getString("cer_status")

            // Stays null unless the status is "2", so the prompt branches and any unmatched status
            // skip the dialing step at the end.
            var callresult: String? = null

            // Statuses "0", "1" and "3" each show a prompt whose positive button opens Shiming;
            // any other value besides "2" does nothing.
            when (cerstate) {
                "0" -> {
                    MaterialDialog.Builder(this@KehuXiangq).title("温馨提示").content("您还未进行实名，请实名后再进行操作")
                        .contentColorRes(R.color.black)
                        .positiveText("去实名")
                        .negativeText("取消")
                        .negativeColorRes(R.color.colorAn)
                        .onPositive { s, x ->
                            startActivity(Intent(this@KehuXiangq, Shiming::class.java))
                        }
                        .show()
                }
                "1" -> {
                    MaterialDialog.Builder(this@KehuXiangq).title("温馨提示").content("您的实名还在审核中，请通过后再进行操作")
                        .contentColorRes(R.color.black)
                        .positiveText("去查看")
                        .negativeText("取消")
                        .negativeColorRes(R.color.colorAn)
                        .onPositive { s, x ->
                            startActivity(Intent(this@KehuXiangq, Shiming::class.java))
                        }
                        .show()
                }
                "2" -> {
                    //获取可用的电话号码并开始打电话
                    callresult = Post<String>(Api.phonecall) {
                        param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                        // The number and name come from the details loaded by init.
                        param("phone", list.first().data.phone)
                        param("title", list.first().data.true_name)
                    }.await()
                }
                "3" -> {
                    MaterialDialog.Builder(this@KehuXiangq).title("温馨提示").content("您的实名已被拒绝，请重新提交后再进行操作")
                        .contentColorRes(R.color.black)
                        .positiveText("去查看")
                        .negativeText("取消")
                        .negativeColorRes(R.color.colorAn)
                        .onPositive { s, x ->
                            startActivity(Intent(this@KehuXiangq, Shiming::class.java))
                        }
                        .show()
                }
            }

            // A reply with code "200" and empty data shows the server's msg; a non-empty data
            // value is dialed, e.g. data "123" becomes the URI tel:123.
            if (callresult!=null){
                if (JSONObject(callresult).getString("code")=="200"){
                    var callphone= JSONObject(callresult).getString("data")
                    if(callphone==""){
                        Toaster.show(JSONObject(callresult).getString("msg"))
                    }else{
                        // ACTION_CALL places the call without a confirmation screen, which is why
                        // onClick only reaches bohao once CALL_PHONE is granted.
                        var intent = Intent("android.intent.action.CALL")
                        intent.data = Uri.parse("tel:"+callphone)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent);
                    }
                }else{
                    Toaster.show(JSONObject(callresult).getString("msg"))
                }
            }
        }

    }

    private fun init() {

        // scopeNetLife ties the request to the activity lifecycle, so the coroutine is cancelled
        // when the screen is destroyed.
        scopeNetLife {
            var kehuxq = Post<String>(Api.getDesc) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                param("customer_id", id)
            }.await()

            // JSONObject.getString turns a numeric code into text, so both 200 and "200" in the
            // reply match here.
            var code = JSONObject(kehuxq).getString("code")
            if (code == "200") {
                var info = Gson().fromJson(kehuxq, xiangq::class.java)
                list.clear()
                list.add(info)
                binding.trueName.text = list.first().data.true_name
                binding.phone.text = "电话: " + list.first().data.phone
                // Gson can leave these non-null Kotlin fields null when a key is missing; on null
                // the view keeps its previous text.
                if (list.first().data.wechat_name != null) {
                    binding.nicheng.text = "微信呢称: " + list.first().data.wechat_name
                }
                if (list.first().data.industry != null) {
                    binding.hangye.text = "从事行业: " + list.first().data.industry
                }
                if (list.first().data.content != null) {
                    binding.content.text = list.first().data.content
                }else{
                    binding.content.visibility = View.GONE
                }

                //标签
                if (list.isNotEmpty()&&list.first().data.label != "" && list.first().data.label != null) {
                    lablist.clear()
                    var labs = list.first().data.label
                    var lab = labs.split(Regex(",")).toTypedArray()
                    for (i in lab.indices) {
                        var label = Kehubiaoq.biaoq(lab[i], true)
                        lablist.add(label)
                    }
                    // A new layout manager and adapter are attached on every load, so the tag list
                    // is rebuilt from lablist each time.
                    binding.biaoqRecyclerView.layoutManager = FlexboxLayoutManager(this@KehuXiangq)
                    binding.biaoqRecyclerView.adapter = FlexboxAdapter()

                } else {
                    // Labels removed in Kehuadd leave none to show.
                    lablist.clear()
                    binding.biaoqRecyclerView.adapter?.notifyDataSetChanged()
                }

                //添加微信
                if(list.first().data.is_add_wechat !=null){
                    val added = list.first().data.is_add_wechat
                    if (added=="1") {
                        binding.weix.text="是否已添加微信: 是"
                    } else if (added=="0") {
                        binding.weix.text="是否已添加微信: 否"
                    }
                }

                //跟进状态
                val follow_status =list.first().data.follow_status
                // Status codes "1" to "5" map to fixed labels; an unmatched code leaves the
                // previous text unchanged.
                when (follow_status) {
                    "1" -> {
                        binding.genjin.text="跟进状态: 待跟进"
                    }
                    "2" -> {
                        binding.genjin.text="跟进状态: 跟进中"
                    }
                    "3" -> {
                        binding.genjin.text="跟进状态: 删除"
                    }
                    "4" -> {
                        binding.genjin.text="跟进状态: 有意向"
                    }
                    "5" -> {
                        binding.genjin.text="跟进状态: 已成交"
                    }
                }
                //列表
                binding.recyclerView.layoutManager = LinearLayoutManager(this@KehuXiangq, LinearLayoutManager.VERTICAL, false)
                // The follow-up list is attached only after list holds an entry, because MyAdapter
                // reads list.first() for its count.
                binding.recyclerView.adapter = MyAdapter()
            }else if (code == "203") {
                // Code "203" is handed to utils.quanju; any other code shows the server's msg.
                utils.quanju(this@KehuXiangq)
            } else {
                Toaster.show(JSONObject(kehuxq).getString("msg"))
            }
        }
    }

    override fun onClick(view: View) {
        when (view) {
            binding.bohao -> {

                // With the permission already held, dialing starts at once and no explanation
                // dialog is shown.
                if (XXPermissions.isGranted(this@KehuXiangq, Permission.CALL_PHONE)) {
                    bohao()
                } else {
                    var statusBarHeight = utils.getStatusBarHeight(this@KehuXiangq)

                    // Explanation dialog shown at the top while the system permission prompt is
                    // open; both permission callbacks dismiss it.
                    var dialog = Dialog(this@KehuXiangq)
                    var dialogbinding = DialogTopBinding.inflate(layoutInflater)

                    dialogbinding.title.text = "拨号权限使用说明"
                    dialogbinding.cont.text = "帮助您通过APP拨打电话"

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(dialogbinding.root)

                    var dialogWindow = dialog?.getWindow()
                    var lp = dialogWindow?.attributes
                    if (lp != null) {
                        // These attributes pin the dialog to the top edge, full width, shifted
                        // down by the status bar height.
                        lp.gravity = Gravity.TOP
                    }
                    if (lp != null) {
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    }
                    if (lp != null) {
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                    }
                    if (lp != null) {
                        lp.y = statusBarHeight
                    }
                    dialogWindow?.attributes = lp
                    dialog.show()

                    XXPermissions.with(this@KehuXiangq)
                        .permission(Permission.CALL_PHONE)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                dialog.dismiss()
                                // A partial grant only closes the explanation and does not dial.
                                if (!all) {
                                    return
                                }

                                bohao()

                            }

                            override fun onDenied(permissions: List<String>, never: Boolean) {
                                dialog.dismiss()
                                // When the denial is permanent, the user is sent to the app's
                                // permission settings page, because a new request would not show
                                // the prompt again.
                                if (never) {
                                    Toaster.show("被永久拒绝授权，请手动授予拨打电话权限")
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(this@KehuXiangq, permissions)
                                } else {
                                    Toaster.show("获取拨打电话权限失败")
                                }
                            }
                        })
                }
            }
            binding.fuzhi->{
                // Nothing to copy until the details have loaded.
                if (list.isNotEmpty()) {
                    utils.copyText(this@KehuXiangq,list.first().data.phone)
                }
            }
            binding.bianji -> {
                // Passes the same customer id on; onResume reloads the details when this screen
                // returns to the front.
                startActivity(Intent(this@KehuXiangq, Kehuadd::class.java).putExtra("id", id))
            }
            binding.xiegenjin -> {
                // Opens Kehugenjin for the same id; a new follow-up shows up after the reload in
                // onResume.
                startActivity(Intent(this@KehuXiangq, Kehugenjin::class.java).putExtra("id", id))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        init()
    }

    //    客户详情
    data class xiangq(
        val code: Int,
        val `data`: Data,
        val msg: String
    )

    /**
     * Mirrors the reply's data object; the fields are non-null in Kotlin but may hold null after
     * Gson parsing, hence the null checks in init.
     */
    data class Data(
        val appuser_id: Int,
        val content: String,
        val create_time: String,
        val customer_id: String,
        val follow_content: String,
        val follow_status: String,
        val follow_time: String,
        val industry: String,
        val is_add_wechat: String,
        val phone: String,
        val true_name: String,
        val upList: List<Up>,
        val wechat_name: String,
        val label: String
    )

    /**
     * One follow-up record; status uses the same "1" to "5" codes as follow_status.
     */
    data class Up(
        val content: String,
        val create_by: String,
        val create_time: String,
        val customer_id: String,
        val customerfollow_id: String,
        val status: String
    )

    //列表框
    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {
        /**
         * The row count comes from the first and only response's upList.
         */
        override fun getItemCount(): Int {
            return list.first().data.upList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            var mybinding = ItemXiangqlistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(mybinding)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Recycled holders keep their old text when the status matches none of the codes.
            when (list.first().data.upList.get(position).status) {
                //状态
                "1" -> {
                    holder.bind.genjin.text = "待跟进"
                }
                "2" -> {
                    holder.bind.genjin.text = "跟进中"
                }
                "3" -> {
                    holder.bind.genjin.text = "删除"
                }
                "4" -> {
                    holder.bind.genjin.text = "有意向"
                }
                "5" -> {
                    holder.bind.genjin.text = "已成交"
                }
            }
            holder.bind.cont.text= list.first().data.upList.get(position).content
            holder.bind.time.text= list.first().data.upList.get(position).create_time

            //第一项使用单独的背景
            if(position==0){
                holder.bind.img.setBackgroundResource(R.mipmap.kejinxqing_t)
            }else{
                holder.bind.img.setBackgroundResource(R.mipmap.xqing_b)
            }


        }
    }

    /**
     * Holds the inflated row binding so onBindViewHolder can reach its views.
     */
    class MyViewHolder(val bind: ItemXiangqlistBinding) : RecyclerView.ViewHolder(bind.root)

    //标签列表
    inner class FlexboxAdapter: RecyclerView.Adapter<ViewHolder>(){

        /**
         * A cleared lablist gives zero rows, which is how removed labels disappear after
         * notifyDataSetChanged.
         */
        override fun getItemCount(): Int {
            return lablist.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemBiaoqBinding.inflate(layoutInflater, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val label = lablist[position]
            holder.bind.name.text = label.name
            // The check box in the shared tag layout is hidden here, since these tags are only
            // displayed.
            holder.bind.chek.visibility = View.GONE
        }

    }

    /**
     * Holds the tag row binding for FlexboxAdapter.
     */
    class ViewHolder(val bind: ItemBiaoqBinding) : RecyclerView.ViewHolder(bind.root)

}
