/*
 * Shows one saved batch of collected name/phone records and lets the user select rows, narrow the
 * list, and send the selection on. onCreate loads the batch from MMKV under the id extra into List
 * and accountList. It builds the adapter only after the getUser response sets panduan, and it
 * masks phone numbers when no valid data_end_time is found. onClick sends the checked rows of
 * accountList to one of three places: new device contacts, the addBatch request, or the Biaoge
 * screen. The XUIListPopup entries clear the saved batch or delete the contacts this screen
 * created. The adapter, the select-all buttons and the filter switches all read and change the
 * same xuanzhong flags.
 */
package com.example.niuniuwaihu.Activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentProviderOperation
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.R
import com.example.niuniuwaihu.databinding.ActivityGsJieguoBinding
import com.example.niuniuwaihu.databinding.DialogTopBinding
import com.example.niuniuwaihu.databinding.ItemGsJieguoBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.Locale
import org.json.JSONObject
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.widget.popupwindow.popup.XUIListPopup
import com.hjq.toast.Toaster
import com.xuexiang.xui.widget.popupwindow.popup.XUISimpleAdapter

class Jieguo: BaseActivity<ActivityGsJieguoBinding>() {
    /**
     * Rows now shown and used for every selection and export. onCreate makes it the same list
     * object as List, and the two switch listeners replace it with filtered copies.
     */
    private lateinit var accountList:MutableList<DituSJ.ditu>
    /**
     * The whole loaded batch. It is the list that gets saved back to MMKV, and the switches fall
     * back to it when they are turned off.
     */
    private lateinit var List:MutableList<DituSJ.ditu>
    private var excelFile: File? = null
    /**
     * Taken from the "id" extra and used as the MMKV key of this batch, both for loading and for
     * clearing or rewriting it.
     */
    private var id:String=""
    private var type:String=""
    private var title:String=""
    /**
     * Becomes true only inside the getUser callback, when data_end_time is non-empty and today is
     * not past it. The contact export and both import actions check it before doing anything.
     */
    private var panduan=false
    private val PERMISSION_REQUEST_CODE = 1001

    /**
     * On API 23 and above, asks for WRITE_EXTERNAL_STORAGE with request code 1 and returns false
     * until that is granted; on older APIs it returns true at once.
     */
    private fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                // The request runs asynchronously, so this call still returns false even if the
                // user grants it right away.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    //删除导入的通讯录联系人
    @SuppressLint("Range")
    fun deleteExportedContacts() {
        // Finds contact data rows whose StructuredName.DISPLAY_NAME column matches 'A%NNWH'. That
        // is the same "A" + name + "-NNWH" shape that saveSelectedContactsToContacts writes, so
        // ordinary contacts are left alone. For each match it queues deletes for its raw contact
        // and its aggregate contact, then applies them all in one batch.
        try {
            val operations = ArrayList<ContentProviderOperation>()
            
            // 查询所有以"A"开头、以"NNWH"结尾的联系人姓名
            val cursor = contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(
                    ContactsContract.Data.RAW_CONTACT_ID,
                    ContactsContract.Data.CONTACT_ID
                ),
                ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME + " LIKE 'A%NNWH'",
                null,
                null
            )
            
            // A null cursor and a cursor with no rows both go to the "nothing found" branch, and
            // no batch is applied.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val rawContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID))
                    val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID))
                    
                    // 删除联系人数据
                    operations.add(
                        ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                            .withSelection(ContactsContract.RawContacts._ID + " = ?", arrayOf(rawContactId))
                            .build()
                    )
                    
                    // 删除联系人记录
                    operations.add(
                        ContentProviderOperation.newDelete(ContactsContract.Contacts.CONTENT_URI)
                            .withSelection(ContactsContract.Contacts._ID + " = ?", arrayOf(contactId))
                            .build()
                    )
                } while (cursor.moveToNext())
                
                // The cursor is closed before applyBatch because all ids have already been copied
                // into the operations list.
                cursor.close()
                
                // 执行批量删除操作
                contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
                // This toast is shown whenever the batch returns without throwing, whatever number
                // of rows it removed.
                Toaster.show("成功删除导出的通讯录联系人")
            } else {
                cursor?.close()
                Toaster.show("没有找到要删除的联系人")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toaster.show("删除通讯录联系人失败，请重新尝试")
        }
    }

    /**
     * Writes each (phone, name) pair as a new local raw contact with a display name and a mobile
     * number. It runs only when panduan is true and at least one row is checked. When panduan is
     * false it shows the dialog that leads to Taocan with key "2".
     */
    private fun saveSelectedContactsToContacts(numbers: List<Pair<String, String>>) {
       // go copies panduan, so a false panduan skips the selection check and goes straight to the
       // subscription dialog.
       var go=false
        if (panduan==true){
            go=true
            val count = accountList.count { it.xuanzhong }
            if (count==0){
                Toaster.show("请先选择联系人再导出")
                return
            }
        }
        if (go){
            try {
                // Each pair gets its own batch. If one throws, the contacts written before it
                // stay, and the failure toast is shown.
                numbers.forEach{res->
                    val phoneNumber = res.first
                    val name = res.second
                    val operations = ArrayList<ContentProviderOperation>()
                    // Always 0 here because the list is new for each pair. The name and phone
                    // inserts use it as a back reference to the raw contact created by the first
                    // operation.
                    val rawContactInsertIndex = operations.size
                    // A null account type and account name create a contact that belongs to no
                    // sync account.
                    operations.add(
                        ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                            .build()
                    )

                    // 添加姓名，添加"-NNWH"后缀
                    operations.add(
                        ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, "A"+name+"-NNWH")
                            .build()
                    )

                    // 添加手机号
                    operations.add(
                        ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                            .build()
                    )

                    // 执行批量操作
                    contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
                }
                // This success toast is also shown when numbers is empty and no contact was
                // written.
                Toaster.show("成功导出通讯录")
            } catch (e: Exception) {
                e.printStackTrace()
                Toaster.show("导出通讯录失败，请重新尝试")
            }
        }else{
            // Shown when go is false; the positive button opens Taocan with "key" = "2".
            MaterialDialog.Builder(this)
                .title("温馨提示")
                .content("导入数据需要开通数据套餐，您还未开通套餐，请先开通套餐")
                .positiveText("立即开通")
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(this,R.color.common_text_hint_color))
                .cancelable(false)
                .onPositive { dialog: MaterialDialog, which: DialogAction ->
                    startActivity(
                        Intent(
                            this,
                            Taocan::class.java
                        ).putExtra("key","2")
                    )

                }
                .show()
        }
    }


    /**
     * Sends every click registered in onCreate here and tells the views apart by identity against
     * the binding.
     */
    override fun onClick(view: View) {
        if (view==binding.back){
            onBackPressed()
        }else if(view==binding.qingkong){
            // The popup position is matched in order: 0 clears the saved batch, and 1 deletes the
            // exported contacts.
            val appsList: List<String> = listOf("清空本次采集记录","清空已导出的通讯录联系人")
            val adapter = XUISimpleAdapter.create(this, appsList)
            val popup = XUIListPopup(this, adapter)
            // The popup is 200 by 170 dp, converted to pixels. The lambda runs on each row click
            // and dismisses the popup after acting.
            popup.create(DensityUtils.dp2px(200f), DensityUtils.dp2px(170f)) { adapter, view1, pos, rowId ->

                when (pos) {
                    0->{
                        // After confirmation, removes the MMKV entry stored under id and leaves
                        // the screen, so the batch cannot be opened again.
                        MaterialDialog.Builder(this@Jieguo)
                            .title("温馨提示")
                            .content("确定要清空此次采集记录吗？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .negativeColor(ContextCompat.getColor(this@Jieguo,R.color.common_text_hint_color))
                            .cancelable(false)
                            .onPositive { dialog: MaterialDialog, which: DialogAction ->
                                MMKV.defaultMMKV().removeValueForKey(id)
                                // Only the stored copy is deleted. The lists in memory simply go
                                // away with the activity.
                                onBackPressed()
                            }
                            .show()
                    }
                    1->{
                        // Both contact permissions must already be granted to delete at once, and
                        // in that case no explanation dialog is shown.
                        if (XXPermissions.isGranted(this@Jieguo, Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS)) {
                            //有权限
                            deleteExportedContacts()
                        }else{
                            // A top-aligned explanation dialog sits just below the status bar
                            // while the system permission request is open. Both callbacks dismiss
                            // it.
                            val statusBarHeight = utils.getStatusBarHeight(this@Jieguo)
                            val dialogBinding= DialogTopBinding.inflate(layoutInflater)
                            val dialogView = dialogBinding.root
                            val dialog = Dialog(this@Jieguo)

                            dialogBinding.title.text = "通讯录权限使用说明"
                            dialogBinding.cont.text = "帮助您通过APP导入/修改的联系人"

                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setContentView(dialogView)
                            // 获取对话框的Window对象
                            dialog.window?.let { window ->
                                val params = window.attributes
                                params.gravity = Gravity.TOP
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                // The y offset equals the status bar height so the dialog is not
                                // drawn under it.
                                params.y = statusBarHeight
                                window.attributes = params
                            }
                            dialog.show()
                            // After the permissions are granted through this path, a confirmation
                            // dialog is shown before deleting. The direct path above deletes
                            // without asking.
                            XXPermissions.with(this@Jieguo).permission(Manifest.permission.READ_CONTACTS)
                                .permission(Manifest.permission.WRITE_CONTACTS)
                                .request(object : OnPermissionCallback {

                                    // all is false when only some of the requested permissions
                                    // were granted; nothing is deleted then.
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        dialog.dismiss()
                                        if (all) {
                                            MaterialDialog.Builder(this@Jieguo)
                                                .title("温馨提示")
                                                .content("只会清除从牛牛外呼APP导出的联系人，对您原来的联系人没有任何影响，请放心使用")
                                                .positiveText("确定")
                                                .negativeText("取消")
                                                .negativeColor(ContextCompat.getColor(this@Jieguo,R.color.common_text_hint_color))
                                                .cancelable(false)
                                                .onPositive { dialog: MaterialDialog, which: DialogAction ->
                                                    deleteExportedContacts()
                                                }
                                                .show()
                                        }else{
                                            Toaster.show("读取/写入通讯录权限未授予")
                                        }
                                    }

                                    // never means at least one permission was denied permanently,
                                    // so the app settings page is opened for the user to grant it
                                    // by hand.
                                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                        dialog.dismiss()
                                        if (never) {
                                            Toaster.show("获取读取/写入通讯录权限失败，请手动授予通讯录权限")
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(this@Jieguo, permissions)
                                        } else {
                                            Toaster.show("获取读取/写入通讯录权限失败")
                                        }
                                    }
                                })
                        }
                    }
                }
                // Runs after every row click, including while the dialogs or permission requests
                // it started are still open.
                popup.dismiss()
            }
            // Animation style 3 and preferred direction 1 are library constants passed as raw
            // numbers. The popup is anchored to the qingkong view.
            popup.setAnimStyle(3)
            popup.setPreferredDirection(1)
            popup.show(binding.qingkong)
        }else if(view==binding.button){
            // The row and its checkbox share this logic. The checkbox is flipped by hand, then
            // every row in accountList is set to match it, so the count label shows either the
            // full size or 0.
            binding.button1.isChecked=!binding.button1.isChecked
            if (binding.button1.isChecked){
                for (i in 0..accountList.size-1){
                        accountList[i].xuanzhong=true
                }
                binding.quanx.text="全选("+accountList.size+")条"
            }else{
                for (i in 0..accountList.size-1){
                    accountList[i].xuanzhong=false
                }
                binding.quanx.text="全选(0)条"
            }
            // A full refresh is needed because every row's xuanzhong may have changed.
            binding.list.adapter?.notifyDataSetChanged()
        } else if(view==binding.button1){
            binding.button1.isChecked=!binding.button1.isChecked
            if (binding.button1.isChecked){
                for (i in 0..accountList.size-1){
                        accountList[i].xuanzhong=true
                }
                binding.quanx.text="全选("+accountList.size+")条"
            }else{
                for (i in 0..accountList.size-1){
                    accountList[i].xuanzhong=false
                }
                binding.quanx.text="全选(0)条"
            }
            binding.list.adapter?.notifyDataSetChanged()
        }else if (view==binding.daoru3){
                // Both contact permissions are needed before collecting the checked rows and
                // writing them. Without them the same explanation dialog and permission request
                // flow as the delete path is used.
                if (XXPermissions.isGranted(this, Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS)) {
                    //有权限
                    val selectedNumbers = mutableListOf<Pair<String, String>>()
                    // Pairs are (phone, name), the order saveSelectedContactsToContacts reads as
                    // first and second.
                    accountList.forEach { item ->
                        if (item.xuanzhong) {
                            selectedNumbers.add(Pair(item.phone, item.name))
                        }
                    }
                    saveSelectedContactsToContacts(selectedNumbers)
                }else{
                    // Builds the explanation dialog the same way as in the delete path and keeps
                    // it up until the request answers.
                    val statusBarHeight = utils.getStatusBarHeight(this)
                    val dialogBinding= DialogTopBinding.inflate(layoutInflater)
                    val dialogView = dialogBinding.root
                    val dialog = Dialog(this)

                    dialogBinding.title.text = "通讯录权限使用说明"
                    dialogBinding.cont.text = "帮助您通过APP导入/修改的联系人"

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(dialogView)
                    // 获取对话框的Window对象
                    dialog.window?.let { window ->
                        val params = window.attributes
                        params.gravity = Gravity.TOP
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        params.y = statusBarHeight
                        window.attributes = params
                    }
                    dialog.show()
                    // When all permissions are granted, the selection is rebuilt from accountList
                    // at callback time, so it reflects any changes made while the request was
                    // open.
                    XXPermissions.with(this).permission(Manifest.permission.WRITE_CONTACTS)
                        .permission(Manifest.permission.READ_CONTACTS)
                        .request(object : OnPermissionCallback {

                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                dialog.dismiss()
                                if (all) {
                                    val selectedNumbers = mutableListOf<Pair<String, String>>()
                                    accountList.forEach { item ->
                                        if (item.xuanzhong) {
                                            selectedNumbers.add(Pair(item.phone, item.name))
                                        }
                                    }
                                    saveSelectedContactsToContacts(selectedNumbers)
                                }else{
                                    Toaster.show("写入通讯录权限未授予")
                                }
                            }

                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                dialog.dismiss()
                                if (never) {
                                    Toaster.show("获取写入通讯录权限失败，请手动授予写入通讯录权限")
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(this@Jieguo, permissions)
                                } else {
                                    Toaster.show("获取写入通讯录权限失败")
                                }
                            }
                        })
                }
            }else if(view==binding.daoru2){
            // The import goes ahead only when panduan is true and at least one row is checked.
            // Otherwise the subscription dialog is shown.
            var go=false
            if (panduan==true){
                go=true
                val count = accountList.count { it.xuanzhong }
                if (count==0){
                    Toaster.show("请先选择联系人再导入")
                    return
                }
            }
            if (go){
                // Builds a list of {"name":"..","phone":".."} entries (escaped by JSONObject) with a
                // comma after each. For two rows this gives
                // [{"name":"a","phone":"1"},{"name":"b","phone":"2"}].
                val pendingTel = StringBuilder("[")
                accountList.forEach { item ->
                    if (item.xuanzhong) {
                        pendingTel.append(JSONObject().put("name", item.name).put("phone", item.phone)).append(",")
                    }
                }
                // Removes the trailing comma when at least one entry was added, so "[{...},"
                // becomes "[{...}". A lone "[" is left as is and becomes "[]".
                if (pendingTel.isNotEmpty()&&pendingTel.length>1) {
                    pendingTel.deleteCharAt(pendingTel.length - 1)
                }
                pendingTel.append("]")
                // The request is tied to this activity's lifecycle through scopeNetLife. The
                // response is read as JSON whose "code" string must equal "200" to count as
                // success.
                scopeNetLife {
                    val Info = Post<String>(Api.addBatch) {
                        param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                        param("pending_tel", "${pendingTel}")
                    }.await()
                    if (JSONObject(Info).getString("code")=="200") {
                        Toaster.show("导入成功")
                        // 已导入待呼的记录记为 daochu，"只看未导出"不再列出；存回本次采集记录
                        (List + accountList).forEach { r -> if (accountList.any { it.xuanzhong && it.name == r.name && it.phone == r.phone }) r.daochu = true }
                        // Saves List, not the filtered view, under id. The daochu flags set above
                        // are therefore kept, and the "not exported" filter leaves these rows out
                        // next time.
                        MMKV.defaultMMKV().encode(id, Gson().toJson(List))
                    }else{
                        // On failure, the server's "msg" text is shown and no flags are changed.
                        Toaster.show(JSONObject(Info).getString("msg"))
                    }
                }
            }else{
                MaterialDialog.Builder(this)
                    .title("温馨提示")
                    .content("导入数据需要开通数据套餐，您还未开通套餐，请先开通套餐")
                    .positiveText("立即开通")
                    .negativeText("取消")
                    .negativeColor(ContextCompat.getColor(this,R.color.common_text_hint_color))
                    .cancelable(false)
                    .onPositive { dialog: MaterialDialog, which: DialogAction ->
                        startActivity(
                            Intent(
                                this,
                                Taocan::class.java
                            ).putExtra("key","2")
                        )

                    }
                    .show()
            }

        }else if(view==binding.daoru1){
            // Checks only panduan; the empty-selection check comes after it.
            var go=false
            if (panduan==true){
                go=true
            }
            if (go){
                // 收集所有选中的联系人
                val selectedNumbers = accountList.filter { it.xuanzhong }
                // Returning here does not open Biaoge when nothing is checked.
                if (selectedNumbers.isEmpty()) {
                    Toaster.show("请先选择联系人再导入")
                    return
                }
                
                // 将选中的联系人转换为JSON字符串
                val jsonArray = Gson().toJson(selectedNumbers)
                // The checked rows go to Biaoge as Gson JSON under the "id" extra, the same key
                // name that carries an MMKV key into this screen.
                startActivity(Intent(this@Jieguo, Biaoge::class.java).putExtra("id", jsonArray).putExtra("title", title))
            }else{
                MaterialDialog.Builder(this)
                    .title("温馨提示")
                    .content("导入数据需要开通数据套餐，您还未开通套餐，请先开通套餐")
                    .positiveText("立即开通")
                    .negativeText("取消")
                    .negativeColor(ContextCompat.getColor(this,R.color.common_text_hint_color))
                    .cancelable(false)
                    .onPositive { dialog: MaterialDialog, which: DialogAction ->
                        startActivity(
                            Intent(
                                this,
                                Taocan::class.java
                            ).putExtra("key","2")
                        )

                    }
                    .show()
            }

        }
    }

    /**
     * Connects the click handlers, reads the extras, loads the batch from MMKV, then asks getUser
     * for the subscription state. Only after that answer does it mask phones if needed and attach
     * the adapter, so the list stays blank until the request finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener(this)
        binding.qingkong.setOnClickListener(this)
        binding.button.setOnClickListener(this)
        binding.button1.setOnClickListener(this)
        binding.daoru1.setOnClickListener(this)
        binding.daoru2.setOnClickListener(this)
        binding.daoru3.setOnClickListener(this)

        // Status bar height in pixels, so the toolbar content starts below the status bar.
        val statusHeight = utils.getStatusBarHeight(this)
        // The padding values are raw pixels added around the height from utils.getStatusBarHeight.
        binding.tbar.setPadding(32, statusHeight + 28, 32, 32);

        // toString on a missing extra gives the text "null", so this value is never null itself.
        id = intent.getStringExtra("id").toString()
        title = intent.getStringExtra("title").toString()
        binding.title.text=title
        type = intent.getStringExtra("type").toString()

        // The batch is stored as a Gson JSON array of DituSJ.ditu under the id key.
        val jsonData = MMKV.defaultMMKV().decodeString(id)
        accountList = Gson().fromJson<MutableList<DituSJ.ditu>>(jsonData, object : TypeToken<ArrayList<DituSJ.ditu>>(){}.type)
        // Both names point to one list object here. A change made through accountList before a
        // switch replaces it is also visible in List.
        List = accountList

        // The empty view is chosen from the loaded data, before any masking or filtering.
        if (accountList.isNotEmpty()){
            binding.list.visibility=View.VISIBLE
            binding.llEnpty.visibility=View.GONE
        }else{
            binding.list.visibility=View.GONE
            binding.llEnpty.visibility=View.VISIBLE
        }

        // Response handling expects a "data" object and uses its data_end_time string to decide
        // between masking and unlocking.
        scopeNetLife {
            val data = Post<String>(Api.getUser) {
                param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
            }.await()

            val jsonObject = JSONObject(data)
            // The !! means a response without a "data" object throws here.
            val dataObject = jsonObject.optJSONObject("data")!!
            val dataEndTime = dataObject.optString("data_end_time")
            // An empty end time means no data plan. Every phone of at least 7 characters is
            // masked, and panduan stays false.
            if (dataEndTime.isEmpty()){
                //为空的话
                accountList.forEach { res->
                    if (res.phone.length>=7){
                        // Keeps the first 3 characters and everything from index 7, putting "****"
                        // between them; for example "12345678901" becomes "123****8901". The
                        // masked text replaces phone in the row itself.
                        val a =res.phone.substring(0,3)
                        val b =res.phone.substring(7)
                        res.phone=a+"****"+b
                    }
                }
            }else{
                // Dates are formatted as zero-padded yyyy-MM-dd, so plain string comparison orders
                // them the same way as dates, provided data_end_time uses that format.
                val sdf = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val currentDate = sdf.format(java.util.Date())
                // True only when today is strictly after the end date; on the end date itself the
                // plan still counts as valid.
                if (currentDate>dataEndTime){
                    accountList.forEach { res->
                        if (res.phone.length>=8){
                            val a =res.phone.substring(0,3)
                            val b =res.phone.substring(7)
                            res.phone=a+"****"+b
                        }
                    }
                }else{
                    // Set only on this branch, which unlocks export and import with unmasked
                    // numbers.
                    panduan=true
                }
            }
            // Runs whether or not numbers were masked; the label starts at the full size, matching
            // button1 being checked.
            binding.quanx.text="全选("+accountList.size+")条"
            binding.list.layoutManager = LinearLayoutManager(this@Jieguo)
            binding.list.adapter=MyAdapter()
        }

        // Shows "all selected" on start. The row xuanzhong flags are not changed here; they come
        // from the stored data.
        binding.button1.isChecked=true
        // When turned on, keeps rows whose phone is exactly 11 characters. Masked 11-character
        // numbers still pass. When turned off, accountList goes back to List.
        binding.isPhone.setOnCheckedChangeListener { switchView, isChecked ->
            if (isChecked){
                binding.isPhone.setBackColorRes(R.color.cise)
                //过滤掉非手机号码的数据
                val filtered =java.util.ArrayList<DituSJ.ditu>()
                // Filters whatever accountList holds now, so when the other switch is already on,
                // the two filters stack.
                for (i in 0..accountList.size-1) {
                    if (accountList[i].phone.length==11){
                        // Makes new ditu objects with the same fields, so changes to the selection
                        // in this filtered view affect the copies and not the rows inside List.
                        filtered.add(DituSJ.ditu(accountList[i].name, accountList[i].phone, accountList[i].addr, accountList[i].daochu, accountList[i].xuanzhong,accountList[i].daihu))
                    }
                }
                // The adapter reads accountList each time, so it only needs to be told the data
                // changed.
                accountList =filtered
                binding.list.adapter?.notifyDataSetChanged()
                binding.quanx.text="全选("+accountList.size+")条"
            }else{
                binding.isPhone.setBackColorRes(R.color.huise)
                // Going back to List brings back every loaded row and its stored flags.
                accountList =List
                binding.list.adapter?.notifyDataSetChanged()
                binding.quanx.text="全选("+accountList.size+")条"
            }
        }

        // When turned on, keeps rows whose daochu is false, meaning not yet sent through the
        // addBatch import. When turned off, accountList goes back to List.
        binding.isDaihu.setOnCheckedChangeListener { switchView, isChecked ->
            if (isChecked){
                binding.isDaihu.setBackColorRes(R.color.cise)
                //过滤出待呼数据
                val filtered =java.util.ArrayList<DituSJ.ditu>()
                for (i in 0..accountList.size-1) {
                    // daochu is set to true after a successful addBatch import.
                    if (!accountList[i].daochu){
                        filtered.add(DituSJ.ditu(accountList[i].name, accountList[i].phone, accountList[i].addr, accountList[i].daochu, accountList[i].xuanzhong,accountList[i].daihu))
                    }
                }
                accountList =filtered
                binding.list.adapter?.notifyDataSetChanged()
                binding.quanx.text="全选("+accountList.size+")条"
            }else{
                binding.isDaihu.setBackColorRes(R.color.huise)
                // This undoes both filters, because List holds the unfiltered batch.
                accountList =List
                binding.list.adapter?.notifyDataSetChanged()
                binding.quanx.text="全选("+accountList.size+")条"
            }
        }


    }

    /**
     * Binds accountList by position. Its size and rows are read fresh on every call, so swapping
     * accountList and calling notifyDataSetChanged is enough to refresh.
     */
    inner class MyAdapter() : RecyclerView.Adapter<MyViewHolder>() {
        /**
         * Overwritten on each onCreateViewHolder call. Binding uses holder.bind, the binding each
         * holder keeps for itself.
         */
        private lateinit var bind: ItemGsJieguoBinding

        override fun getItemCount(): Int {
            return accountList.size
        }

        /**
         * Each click on the checkbox or its row area flips the row's xuanzhong. The handler
         * recounts the checked rows in accountList and syncs button1 and the count label.
         */
        override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
            val data = accountList.get(position)

                holder.bind.name.text=data.name
                holder.bind.phone.text=data.phone
                holder.bind.chek.isChecked=data.xuanzhong
                // The listener captures this row's data object, so it changes that row even after
                // the holder is rebound, until a new listener replaces it.
                holder.bind.chek.setOnClickListener {
                    data.xuanzhong=!data.xuanzhong
                    holder.bind.chek.isChecked=data.xuanzhong
                    if (!data.xuanzhong) {
                        binding.button1.isChecked = false
                    }
                    // The count is recomputed over all of accountList. For example, 3 rows with 2
                    // checked gives "全选(2)条", and button1 stays unchecked.
                    var number=0
                    for (i in 0..accountList.size-1) {
                        if (accountList[i].xuanzhong){
                            number=number+1
                        }
                    }
                    //判断如果accountList数据全选中 就改变按钮状态
                    if (number==accountList.size){
                        // Checking the last unchecked row turns button1 back on. With an empty
                        // list, 0 == 0 would also hold, but no row exists to click.
                        binding.button1.isChecked = true
                    }
                    // The label shows the checked count, not the list size, after any single-row
                    // change.
                    binding.quanx.text="全选("+number+")条"
                }
                // A second tap target that acts exactly like the checkbox, so a tap anywhere in
                // that area toggles the row.
                holder.bind.chek1.setOnClickListener {
                    data.xuanzhong=!data.xuanzhong
                    holder.bind.chek.isChecked=data.xuanzhong
                    if (!data.xuanzhong) {
                        binding.button1.isChecked = false
                    }
                    var number=0
                    for (i in 0..accountList.size-1) {
                        if (accountList[i].xuanzhong){
                            number=number+1
                        }
                    }
                    //判断如果accountList数据全选中 就改变按钮状态
                    if (number==accountList.size){
                        binding.button1.isChecked = true
                    }
                    binding.quanx.text="全选("+number+")条"
                }



        }

        /**
         * Inflates a row without attaching it, because the RecyclerView attaches the view itself.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
            bind = ItemGsJieguoBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup, false
            )

            return MyViewHolder(bind)
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the row's views without looking them up.
     */
    class MyViewHolder(val bind: ItemGsJieguoBinding) :
        RecyclerView.ViewHolder(bind.root)
}
