/*
 * Lists the device's contacts with their phone numbers, lets the user select some, and passes the
 * selection back in one of two ways. onCreate loads the contacts through getContacts() into the
 * shared list, either at once or after READ_CONTACTS is granted. While that request is pending, a
 * top-aligned explanatory dialog is shown. MyAdapter renders the list and keeps each entry's check
 * flag and the header select-all box in step. The import button reads the check flags and,
 * depending on the "key" extra, either returns a comma-joined phone string to the caller or posts
 * the selection as JSON to the server.
 */
package com.example.niuniuwaihu.Activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.databinding.ActivityTongxunluBinding
import com.example.niuniuwaihu.databinding.DialogTopBinding
import com.example.niuniuwaihu.databinding.ItemTongxuBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import com.hjq.toast.Toaster

class Tongxunlu : BaseActivity<ActivityTongxunluBinding>() {
    /**
     * Shared by the loader, the adapter and both click handlers; it holds one entry per phone
     * number, so a contact with two numbers appears as two rows with the same name.
     */
    private  var list=ArrayList<tongxun>()
    /**
     * Read from the "key" intent extra in onCreate; a missing extra becomes the string "null",
     * which, like any value other than "1", selects the server-upload branch on import.
     */
    private var key=""

    @SuppressLint("Range")
    private fun getContacts() {
        val cursor = contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI, null,
            null, null, null)
        // Walks every contact row and, for each contact flagged with a phone number, runs a second
        // query for that contact's number rows.
        while (cursor != null && cursor.moveToNext()) {
            // 获取联系人ID
            val contactId: String = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
            // 获取联系人的名字（没有名字的联系人记为空）
            val name: String = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) ?: ""
            // An exception while reading one contact is printed, and the loop continues with the
            // next contact.
            try {
                // 获取联系人的电话号码
                val hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                if (hasPhone > 0) {
                    // The selection matches the Phone rows whose CONTACT_ID equals this contact's
                    // _ID, which returns every number stored for that contact.
                    val phone = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                        null,
                        null
                    )
                    if(phone!=null){
                        while (phone.moveToNext()) {
                            val phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            list.add(tongxun(name,phoneNumber))
                        }
                        // This runs after each contact that has numbers, so the count and adapter
                        // are refreshed repeatedly and end at the full total; because entries
                        // start checked, the header shows e.g. "全选(5)" for five numbers.
                        binding.recyclerView.visibility=View.VISIBLE
                        binding.llEnpty.visibility=View.GONE
                        binding.zongshu.text="全选(${list.size})"
                        binding.recyclerView.layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
                        binding.recyclerView.adapter=MyAdapter()
                    }else{
                        // A null number cursor switches the screen to the empty-state view.
                        binding.recyclerView.visibility=View.GONE
                        binding.llEnpty.visibility=View.VISIBLE

                    }
                    phone?.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        cursor?.close()
    }

    override fun onClick(view: View) {
       if(view==binding.daoru){
            // With key "1" the chosen numbers go back to the calling activity as the "result"
            // extra; any other key uploads them instead.
            if(key=="1"){
                val selected=list.filter { it.check }
                if(selected.isEmpty()){
                    Toaster.show("请先选择联系人再导入")
                    return
                }
                var arr=""
                for (i in 0 until selected.size){
                    if(selected[i].check){
                        arr+="${selected[i].phone},"
                    }
                }
                // selected is non-empty here, so arr ends with exactly one trailing comma; dropping
                // it turns "a,b," into "a,b".
                val result=arr.substring(0,arr.length-1)
                val intent = Intent()
                intent.putExtra("result", result)
                setResult(RESULT_OK, intent)
                finish()
            }else{
                val selectedCount=list.count { it.check }
                if(selectedCount==0){
                    Toaster.show("请先选择联系人再导入")
                    return
                }
                val json = StringBuilder("[")

                for(i in 0 until list.size){
                    if(list[i].check){
                        // Builds one object per selected entry, quoted and escaped by JSONObject;
                        // one selection gives [{"name":"A","phone":"1"}].
                        json.append(JSONObject().put("name", list[i].name).put("phone", list[i].phone)).append(",")
                    }
                }

                // selectedCount > 0 guarantees at least one object was appended, so this always removes
                // that object's trailing comma.
                if (json.length > 1) {
                    json.deleteCharAt(json.length - 1)
                }
                val result = json.append("]")

                // Runs the upload in a coroutine on the main dispatcher tied to a loading dialog;
                // await() suspends until the response body arrives as a string.
                scopeDialog(null, false, Dispatchers.Main) {
                    val json = Post<String>(Api.addBatch) {
                        // The session id comes from MMKV's default store; pending_tel carries the
                        // JSON array built above.
                        param("session_id", MMKV.defaultMMKV().decodeString("session_id"))
                        param("pending_tel", result.toString())
                    }.await()


                    // The server's msg is shown in every case, but the activity returns RESULT_OK
                    // and closes only when code is "200"; otherwise it stays open so the user can
                    // retry.
                    Toaster.show(JSONObject(json).getString("msg"))
                    if(JSONObject(json).getString("code") == "200"){
                        this@Tongxunlu.setResult(RESULT_OK)
                        this@Tongxunlu.finish()
                    }
                }
            }
        }else if(view==binding.checkBox){
            // Select-all copies the header box state onto every entry, so the count becomes either
            // the full size or 0.
            for (i in list){
                i.check=binding.checkBox.isChecked
            }
            if(binding.checkBox.isChecked){
                binding.zongshu.text="全选(${list.size})"
            }else{
                binding.zongshu.text="全选(0)"
            }
            // Rebinding every row makes each row checkbox reflect the check flag that was just
            // changed.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.checkBox.setOnClickListener(this)
        binding.daoru.setOnClickListener(this)
        key = (intent.getStringExtra("key") as String?).toString()
        // If permission is already held, contacts load straight away; otherwise the dialog below
        // explains the request while the system prompt is up.
        if(XXPermissions.isGranted(this, Permission.READ_CONTACTS)){
            getContacts()
            binding.recyclerView.visibility=View.VISIBLE
            binding.llEnpty.visibility=View.GONE
        }else{
            val topHeight = utils.getStatusBarHeight(this)
            val dialogBinding = DialogTopBinding.inflate(layoutInflater)
            val dialogView = dialogBinding.getRoot()
            val dialog = Dialog(this)
            dialogBinding.title.text="通讯录权限使用说明"
            dialogBinding.cont.text="帮助您通过APP导入手机上的联系人"
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(dialogView)
            val window = dialog.window
            val layoutParams = window?.attributes
            layoutParams?.gravity = Gravity.TOP
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Offsetting by the status bar height places the dialog just below the status bar
            // instead of under it.
            layoutParams?.y = topHeight
            window?.attributes = layoutParams
            dialog.show()

            XXPermissions.with(this)
                .permission(Permission.READ_CONTACTS)
                .request(object : OnPermissionCallback {

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        dialog.dismiss()
                        // On a partial grant the dialog is closed and nothing is loaded.
                        if (!all) {
                            return
                        }
                        getContacts()
                        binding.recyclerView.visibility=View.VISIBLE
                        binding.llEnpty.visibility=View.GONE
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        dialog.dismiss()
                        // When the user has chosen never to be asked again, the empty view is
                        // shown and the app's permission settings page is opened so the permission
                        // can be granted there.
                        if (never) {
                            binding.recyclerView.visibility=View.GONE
                            binding.llEnpty.visibility=View.VISIBLE
                            XXPermissions.startPermissionActivity(this@Tongxunlu, permissions)
                        } else {

                            binding.recyclerView.visibility=View.GONE
                            binding.llEnpty.visibility=View.VISIBLE
                        }
                    }
                })

        }


    }
    inner class MyAdapter(): RecyclerView.Adapter<MyViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val binding=ItemTongxuBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return MyViewHolder(binding)

        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Each click handler writes to the captured contact object rather than re-reading by
            // position.
            val contact=list[position]
            holder.bind.name.text=list[position].name
            holder.bind.phone.text=list[position].phone
            holder.bind.checkBox.isChecked=list[position].check
            // After a row toggle the selected entries are recounted, and the header box is checked
            // only when all are selected; e.g. 3 of 4 gives "全选 (3)" with the header box
            // unchecked.
            holder.bind.checkBox.setOnClickListener {
                contact.check=holder.bind.checkBox.isChecked
                val selectedCount=list.count { it.check }
                binding.zongshu.text="全选 (${selectedCount})"
                binding.checkBox.isChecked = selectedCount == list.size
            }
            holder.bind.checkBox1.setOnClickListener {
                // The second clickable view toggles the row checkbox in code, then applies the
                // same sync as a direct tap.
                holder.bind.checkBox.toggle()
                contact.check=holder.bind.checkBox.isChecked
                val selectedCount=list.count { it.check }
                binding.zongshu.text="全选 (${selectedCount})"
                binding.checkBox.isChecked = selectedCount == list.size
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }
    class MyViewHolder(val bind:ItemTongxuBinding): RecyclerView.ViewHolder(bind.root)
    /**
     * check defaults to true, so every number loaded starts out selected.
     */
    data class tongxun(val name:String, val phone:String, var check:Boolean=true)
}
