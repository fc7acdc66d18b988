/*
 * Shows a list of phone numbers waiting to be called in a pull-to-refresh RecyclerView and keeps
 * `mylist` as the list the adapter reads. `init()` reloads that list from the server on every
 * resume, pull-to-refresh and successful import. A swipe menu removes rows through `delete()`,
 * which changes `mylist` only after the server answers code 200. The dial button checks the
 * CALL_PHONE permission and then calls `bohao()`, which checks the user's verification status
 * before asking the server for a number. `posi` and `czphone` carry the tapped row into the
 * delayed follow-up dialog, which offers to add the number as a customer.
 */
package com.example.niuniuwaihu.Frag

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Activity.Kehuadd
import com.example.niuniuwaihu.Activity.Shiming
import com.example.niuniuwaihu.Activity.Tongxunlu
import com.example.niuniuwaihu.Activity.Zhant
import com.example.niuniuwaihu.Base.BaseFragment
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.GlideEngine
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.DialogTopBinding
import com.example.niuniuwaihu.databinding.FragmentDaihuBinding
import com.example.niuniuwaihu.databinding.ItemDaihuBinding
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.Dispatchers

import org.json.JSONObject

import java.io.File

import top.zibin.luban.Luban
import com.xuexiang.xui.utils.DensityUtils
import com.afollestad.materialdialogs.DialogAction
import com.xuexiang.xui.widget.popupwindow.popup.XUIListPopup
import com.afollestad.materialdialogs.MaterialDialog
import top.zibin.luban.OnNewCompressListener
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.xuexiang.xui.widget.popupwindow.popup.XUISimpleAdapter
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.hjq.toast.Toaster

class Daihu : BaseFragment<FragmentDaihuBinding>() {
    /**
     * Adapter position of the row whose dial button was last tapped; `bohao()` later passes it to
     * `showAddToCustomerDialog()`, which passes it to `delete()`.
     */
    var posi = 0
    /**
     * Filled from `data.pc_url` of the config response in `init()`; shown and copied by the
     * "import Excel from computer" popup option, so it stays empty until the first `init()`
     * succeeds.
     */
    private var pc_url=""
    var keyword=""
    /**
     * Reset to 1 by `init()` and by the refresh and activity-result paths; the load-more path
     * lowers it again when its request fails.
     */
    var page=1
    /**
     * Set to 1 or 2 before each `startActivityForResult`; `onActivityResult` compares against
     * those literal values rather than this field.
     */
    private var REQUEST_CODE = 1
    var dataList = mutableListOf<String>()
    /**
     * Backing list for `MyAdapter`: `init()` replaces its whole content on code 200, and
     * `delete()` removes single entries.
     */
    var mylist = mutableListOf<Data>()
    /**
     * Phone number of the last tapped row, read when the delayed add-to-customer dialog fires.
     */
    var czphone = ""
    private var callEnded: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        binding.back.setPadding(0, utils.getStatusBarHeight(requireActivity()), 0, 0)
        binding.daoru.setOnClickListener(this)
        binding.qingkong.setOnClickListener(this)
        binding.shanchu.setOnClickListener(this)
        // The "shanchu" key is only written when the `shanchu` view is tapped, so the `zuohua`
        // hint stays visible until that tap and stays hidden on every later view creation.
        if (MMKV.defaultMMKV().decodeString("shanchu") == null) {
            binding.zuohua.visibility = View.VISIBLE
        } else {
            binding.zuohua.visibility = View.GONE
        }
        // Installs the swipe delete menu before any data arrives, so rows created by later
        // adapters already get it.
        youhua()
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            page=1
            // `finishRefresh(500)` is called right after `init()` starts its coroutine, so the
            // indicator closes after 500 ms whether or not the request has finished.
            init()
            binding.refreshLayout.finishRefresh(500)
        }
        // 上拉加载
        binding.refreshLayout.setOnLoadMoreListener {
            scopeNetLife {
                // The footer is told to finish before the request runs, so it closes on its own
                // schedule regardless of the result.
                binding.refreshLayout.finishLoadMore(500)
                DaihuListCoroutine(this@Daihu).run(this)
            }.catch {
                // The request failed after run() raised the page, so it is lowered again.
                page--
            }
        }
    }
    @SuppressLint("ResourceAsColor")
    override fun onClick(view: View) {
        // Tapping `shanchu` stores a flag in MMKV, so the `zuohua` hint is hidden now and on every
        // later start.
        if (view == binding.shanchu){
            MMKV.defaultMMKV().encode("shanchu","1")
            binding.zuohua.visibility = View.GONE
        }else if (view == binding.qingkong){
            // Clearing needs confirmation; only the positive button starts the request, and it
            // runs inside `scopeDialog`, which shows a loading dialog.
            MaterialDialog.Builder(requireActivity())
                .title("温馨提示")
                .content("清空后数据不可恢复，确定要清空全部待呼名单吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive { dialog: MaterialDialog, which: DialogAction ->
                    scopeDialog {
                        // 服务器清空后 init() 重新加载（空列表显示空视图）
                        DaihuClearCoroutine(this@Daihu).run(this)
                    }
                }
                .negativeColorRes(R.color.colorAn)
                .show()
        }else if (view == binding.daoru){
            // The four labels map to positions 0 to 3 in the click callback below: contacts, Excel
            // from a computer, paste, and photo.
            val adapter = XUISimpleAdapter.create(
                context, listOf("从通讯录导入","从电脑导入Excel","粘贴导入","拍照导入")
            )
            val popup = XUIListPopup(context, adapter)
            // Popup size is 200 by 170 dp, converted to pixels for the current screen density.
            popup.create(DensityUtils.dp2px(200f), DensityUtils.dp2px(170f)) { parent: AdapterView<*>?, itemView: View?, position: Int, id: Long ->
                if (position == 0){
                    // Contacts import; a RESULT_OK return with code 1 makes `onActivityResult`
                    // reload from page 1.
                    REQUEST_CODE = 1
                    val intent = Intent(activity,Tongxunlu::class.java)
                    startActivityForResult(intent, REQUEST_CODE)
                }else if (position == 1){
                    // Excel import only shows `pc_url` and offers to copy it; no result comes back
                    // to this fragment.
                    MaterialDialog.Builder(requireContext()).title("电脑端网址").content(pc_url).contentColorRes(R.color.colorPrimaryDark).positiveText("复制链接").negativeText("取消")
                        .onPositive { dialog: MaterialDialog?, which: DialogAction? ->
                            utils.copyText(requireActivity(),pc_url)
                        }
                        .positiveColorRes(R.color.colorPrimaryDark)
                        .negativeColorRes(R.color.colorAn)
                        .show()
                }else if (position == 2){
                    // Paste import uses request code 2, which `onActivityResult` handles the same
                    // way as code 1.
                    REQUEST_CODE = 2
                    val intent1 = Intent(activity,Zhant::class.java)
                    startActivityForResult(intent1, REQUEST_CODE)
                }else if (position == 3){
                    // When READ_MEDIA_IMAGES is not granted, an explanation dialog is shown first
                    // and its positive button continues to `paizhao()`; when it is granted,
                    // `paizhao()` opens directly.
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        MaterialDialog.Builder(requireContext())
                            .title("相册拍照权限使用说明")
                            .content("拍照导入需要授予访问设备上照片和拍照权限")
                            .contentColorRes(R.color.black)
                            .cancelable(true)
                            .positiveText("确定")
                            .negativeText("取消")
                            .negativeColorRes(R.color.colorAn)
                            .onPositive { dialog: MaterialDialog?, which: DialogAction? -> paizhao() }
                            .onNegative { dialog: MaterialDialog?, which: DialogAction? -> }
                            .show()
                    } else {
                        paizhao()
                    }
                }
                // The popup is dismissed after every choice, including positions the branches
                // above do not match.
                popup.dismiss()
            }
            popup.setAnimStyle(3)
            popup.setPreferredDirection(1)
            popup.show(binding.daoru)
        }
    }
    /**
     * Shows a three-item sheet; the sheet is dismissed before the index is checked, so index 2
     * ("取消") only closes it.
     */
    private fun paizhao(){
        BottomSheet.BottomListSheetBuilder(requireActivity())
            .setIsCenter(true)
            .addItem("相册")
            .addItem("拍照")
            .addItem("取消")
            .setOnSheetItemClickListener { dialog: BottomSheet?, view: View?, index: Int, item: String? ->
                dialog!!.dismiss()
                if (index == 0) {//相册
                    // Gallery path: one image at most, copied into the app sandbox through
                    // `SandboxTransformUtils`, returned without a confirm step, then compressed
                    // before `PaizhaoResultListener` receives it.
                    PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .isPreviewImage(true)
                        .setSandboxFileEngine(UriToFileTransformEngine { context, srcPath, mineType, call ->
                            call?.onCallback(
                                srcPath,
                                SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                            )
                        })
                        .isDirectReturnSingle(true) // 是否直接返回
                        .setCompressEngine(object : CompressFileEngine {
                            override fun onStartCompress(
                                context: Context?,
                                source: ArrayList<Uri>?,
                                listener: OnKeyValueResultCallbackListener?
                            ) {
                                // Luban compresses the picked Uris with a skip threshold of 0, and
                                // `PaizhaoCompressCallback` gets the picker's listener so it can
                                // hand the compressed files back.
                                Luban.with(context).load(source).ignoreBy(0).setCompressListener(PaizhaoCompressCallback(listener, this@Daihu)).launch()
                            }
                        })
                        .forResult(PaizhaoResultListener())
                } else if (index == 1) {//拍照
                    // Camera path: no sandbox engine is set here, but it uses the same compression
                    // and result listener as the gallery path.
                    PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(object : CompressFileEngine {
                            override fun onStartCompress(
                                context: Context?,
                                source: ArrayList<Uri>?,
                                listener: OnKeyValueResultCallbackListener?
                            ) {
                                Luban.with(context).load(source).ignoreBy(0).setCompressListener(PaizhaoCompressCallback(listener, this@Daihu)).launch()
                            }
                        })
                        .forResult(PaizhaoResultListener())
                }
            }
            .build()
            .show()
    }
    // 列表侧滑删除菜单
    private fun youhua() {
        // Every row gets one full-height red "删除" item of width 130 on its right side.
        val swipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
            val deleteItem = SwipeMenuItem(requireContext())
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            deleteItem.setWidth(130)
            deleteItem.setText("删除")
            deleteItem.setBackgroundColor(Color.RED)
            deleteItem.setTextColor(Color.WHITE)
            rightMenu.addMenuItem(deleteItem)
        }
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        val mItemMenuClickListener = object : OnItemMenuClickListener {
            // The menu is closed before `delete()` starts, so the row is back in place while the
            // server request runs; `position` is the adapter position given by the swipe library.
            override fun onItemClick(menuBridge: SwipeMenuBridge, position: Int) {
                menuBridge.closeMenu()
                val direction = menuBridge.direction
                delete(position)
            }
        }
        binding.recyclerView.setOnItemMenuClickListener(mItemMenuClickListener)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only codes 1 and 2 with RESULT_OK reload; a cancelled import keeps the current list.
        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
            page = 1
            init()
        }
    }
    override fun onResume() {
        super.onResume()
        // Reloading on every resume also brings in numbers added on other screens, for example
        // after returning from the dialer or a verification screen.
        init()
    }
    fun init(){
        // 重新加载总是从第一页开始（init 会替换整个列表）
        page=1
        // The config request runs first and the list request second; an exception from either ends
        // the block before `mylist` or the adapter is touched.
        scopeNetLife {
            val Info = Post<String>(Api.getConfig, null, InitInfoParams).await()
            pc_url=JSONObject(Info).getJSONObject("data").getString("pc_url")
            val data = Post<String>(Api.getdaihuList) {
                InitDataParams(this@Daihu).invoke(this)
            }.await()
            val code = JSONObject(data).getString("code")
            // Code "200" replaces the list, "203" is handed to `utils.quanju`, and any other code
            // shows the server's `msg` as a toast.
            if (code=="200"){
                val gson = Gson()
                val daihu =
                    gson.fromJson(data, daihu::class.java)
                mylist.clear()
                mylist.addAll(daihu.data)
                // An empty result hides the refresh layout and shows `llEnpty` instead, for
                // example after clearing all entries.
                if (mylist.size > 0) {
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.llEnpty.visibility = View.GONE
                } else {
                    binding.refreshLayout.visibility = View.GONE
                    binding.llEnpty.visibility = View.VISIBLE
                }
            }else if (code == "203") {
                utils.quanju(requireContext())
            } else{
                Toaster.showShort(JSONObject(data).getString("msg"))
            }
            // Runs for every response code, so a new adapter is attached after each load even when
            // the list was not replaced.
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.adapter = MyAdapter()
        }

    }

    inner class MyAdapter() : RecyclerView.Adapter<MyViewHolder>() {
        //1、指定Item样式,拿到ViewBinding
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val binding = ItemDaihuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(binding)
        }

        //2、绑定数据
        override fun onBindViewHolder(holder:MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
            // `setText` with the row's `tel`; a row whose `province` is null shows the fixed
            // "号码归属地" label instead of province plus city.
            holder.bind.number.setText(mylist[position].tel)
            if (mylist[position].province == null){
                holder.bind.guishu.setText("号码归属地")
            }else{
                holder.bind.guishu.setText(mylist[position].province+mylist[position].city)
            }
            holder.bind.name.setText(mylist[position].title)
            holder.bind.boda.setOnClickListener {
                // Reads the holder's current position at tap time rather than the bound
                // `position`, so the index stays correct after earlier rows have been removed.
                posi = holder.absoluteAdapterPosition
                czphone=mylist[posi].tel
                if (XXPermissions.isGranted(
                        requireContext(),
                        Manifest.permission.CALL_PHONE
                    )
                ) {
                    bohao()
                } else {
                    // Without CALL_PHONE, an explanation dialog is pinned to the top of the
                    // screen, offset down by the status bar height, while the system permission
                    // request runs; `DialPermissionCallback` gets that dialog.
                    val statusBarHeight = utils.getStatusBarHeight(requireContext())
                    val binding =
                        DialogTopBinding.inflate(layoutInflater)
                    val rootView = binding.root

                    val dialog = Dialog(requireContext())
                    binding.title.text = "拨号权限使用说明"
                    binding.cont.text = "帮助您通过APP拨打电话"
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(rootView)
                    val window = dialog.window
                    val layoutParams = window?.attributes
                    layoutParams?.gravity = Gravity.TOP
                    layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
                    layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
                    layoutParams?.y = statusBarHeight
                    window?.attributes = layoutParams
                    dialog.show()
                    XXPermissions.with(requireContext())
                        .permission(Manifest.permission.CALL_PHONE)
                        .request(DialPermissionCallback(this@Daihu, dialog))
                }
            }
        }
        //3.元素项数量
        override fun getItemCount(): Int {
            // Size comes straight from `mylist`, so every change to the list must be followed by a
            // notify call or a new adapter.
            return mylist.size
        }
    }

    class MyViewHolder(val bind: ItemDaihuBinding) : RecyclerView.ViewHolder(bind.root)

    /**
     * Runs with a dialog scope on the Main dispatcher and reads the user's `data.cer_status`: "0",
     * "1" and "3" lead to the verification screen, "2" continues to the call, and any other value
     * does nothing.
     */
    fun bohao(){
        scopeDialog(null, false, Dispatchers.Main) {
            val userInfo = Post<String>(Api.getUser, null, UserInfoParams).await()
            val status = JSONObject(userInfo).getJSONObject("data").getString("cer_status")
            status?.let {
                when (it) {
                    "0" -> {  // 未认证
                        MaterialDialog.Builder(requireActivity())
                            .title("温馨提示")
                            .content("您还未进行实名，请实名后再进行操作")
                            .contentColorRes(R.color.black)
                            .positiveText("去实名")
                            .negativeText("取消")
                            .negativeColorRes(R.color.colorAn)
                            .onPositive { _, _ ->
                                val intent =
                                    Intent(requireContext(), Shiming::class.java)
                                startActivity(intent)
                            }
                            .show()
                    }
                    "1" -> {  // 认证中
                        MaterialDialog.Builder(requireActivity())
                            .title("温馨提示")
                            .content("您的实名还在审核中，请通过后再进行操作")
                            .contentColorRes(R.color.black)
                            .positiveText("去查看")
                            .negativeText("取消")
                            .negativeColorRes(R.color.colorAn)
                            .onPositive { _, _ ->
                                val intent =
                                    Intent(requireContext(), Shiming::class.java)
                                startActivity(intent)
                            }
                            .show()
                    }
                    "2" -> {  // 已通过
                        // The server returns the number to dial in `data`; an empty string means
                        // no call is placed, and a toast shows `msg`.
                        val Info = Post<String>(Api.phonecall) {
                            BohaoParams(this@Daihu).invoke(this)
                        }.await()
                        if (JSONObject(Info).getString("code") == "200") {
                            val phone = JSONObject(Info).getString("data")
                            if (phone=="") {
                                // 延迟2秒弹窗
                                Handler().postDelayed({
                                    showAddToCustomerDialog(czphone, posi)
                                }, 2000)
                                // 弹窗提示
                                Toaster.showShort(JSONObject(Info).getString("msg"))
                            } else {
                                // 使用 ACTION_CALL 拨打（需要 CALL_PHONE 权限）
                                val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
                                // The call is placed immediately with ACTION_CALL, and the
                                // follow-up dialog is posted 1500 ms later so it is ready when the
                                // user comes back.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                // 延迟弹窗
                                Handler().postDelayed({
                                    showAddToCustomerDialog(czphone, posi)
                                }, 1500)
                            }
                        } else {
                            Toaster.showShort(JSONObject(Info).getString("msg"))
                        }
                    }
                    "3" -> {  // 已拒绝
                        MaterialDialog.Builder(requireActivity())
                            .title("温馨提示")
                            .content("您的实名已被拒绝，请重新提交后再进行操作")
                            .contentColorRes(R.color.black)
                            .positiveText("去查看")
                            .negativeText("取消")
                            .negativeColorRes(R.color.colorAn)
                            .onPositive { _, _ ->
                                val intent =
                                    Intent(context, Shiming::class.java)
                                startActivity(intent)
                            }
                            .show()
                    }
                }
            }
        }
    }
    /**
     * Declared late-initialised; reading it before assignment throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var telephonyManager: TelephonyManager

    /**
     * Gson target for the list response: `code`, a `data` array of `Data` rows, and `msg`.
     */
    data class daihu(
        val code: Int,
        val `data`: List<Data>,
        val msg: String
    )
    /**
     * One list entry; `tel` and `title` fill the row, `province` and `city` are joined for the
     * location text, and `waitroster_id` identifies the entry.
     */
    data class Data(
        val appuser_id: Int,
        val city: String,
        val create_time: String,
        val province: String,
        val tel: String,
        val title: String,
        val waitroster_id: String
    )
    /**
     * Response shape with a `code`, a `msg` and a `data` list of plain strings.
     */
    data class shibie(
        val code: Int,
        val `data`: List<String>,
        val msg: String
    )
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDaihuBinding {
        /**
         * Inflated without attaching to `container`; attaching the view is left to the fragment
         * framework.
         */
        val binding = FragmentDaihuBinding.inflate(inflater, container, false)
        return binding
    }
    private fun showAddToCustomerDialog(phoneNumber: String, index: Int) {
        // The dialog is posted with a delay, so it is skipped when the fragment is no longer added
        // or not visible by the time it fires.
        if (!isAdded || !isVisible) return
        // Both buttons delete the row at `index`; "去添加" also opens `Kehuadd` with the number in
        // the "phone" extra, while dismissing by back or outside touch keeps the row.
        MaterialDialog.Builder(requireActivity())
            .title("温馨提示")
            .content("是否要将该号码添加到客户")
            .contentColorRes(R.color.black)
            .cancelable(true)
            .positiveText("去添加")
            .negativeText("删除")
            .negativeColorRes(R.color.colorAn)
            .onPositive { _, _ ->
                delete(index)
                val intent = Intent(context, Kehuadd::class.java)
                intent.putExtra("phone", phoneNumber)
                startActivity(intent)
            }
            .onNegative { _, _ ->
                delete(index)
            }
            .show()
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun delete(index: Int){
        // The local row is removed only after the server confirms with code "200"; otherwise
        // `mylist` is untouched and `msg` is shown as a toast.
        scopeNetLife {
            val Info = Post<String>(Api.delete) {
                DeleteParams(this@Daihu, index).invoke(this)
            }.await()
            if (JSONObject(Info).getString("code") =="200"){
                mylist.removeAt(index)
                binding.recyclerView.adapter?.notifyItemRemoved(index)
                // Example: with one row left, a successful delete at index 0 leaves size 0, which
                // hides the refresh layout and shows `llEnpty`.
                if (mylist.size > 0) {
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.llEnpty.visibility = View.GONE
                } else {
                    binding.refreshLayout.visibility = View.GONE
                    binding.llEnpty.visibility = View.VISIBLE
                }
            }else{
                Toaster.showShort(JSONObject(Info).getString("msg"))
            }
        }
    }
}
