/*
 * Shows a list of records received as JSON text in the "id" extra and exports them as an .xls file
 * in the app's external cache, which is then offered through the system share chooser. onCreate
 * parses the JSON into accountList, which feeds the RecyclerView, and copies the same rows into
 * List for export. Tapping fenx calls exportExcel on a worker thread. That thread stores the path
 * in the shared filePath field, writes the headers and rows through ExcelUtil and fills
 * IntentDataConstants.mapModel. Back on the UI thread it calls shareExcel, which reads filePath,
 * so filePath must be assigned first.
 */
package com.example.niuniuwaihu.Activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.niuniuwaihu.Base.BaseActivity
import com.example.niuniuwaihu.Other.ExcelUtil
import com.example.niuniuwaihu.Other.IntentDataConstants
import com.example.niuniuwaihu.Other.MapInfoEntity
import com.example.niuniuwaihu.Other.MapModel
import com.example.niuniuwaihu.databinding.ActivityBiaogeBinding
import com.example.niuniuwaihu.databinding.ItemTableBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import com.example.niuniuwaihu.Other.utils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class Biaoge : BaseActivity<ActivityBiaogeBinding>() {
    /**
     * Holds the JSON array text from the "id" extra, not an identifier; a missing extra becomes
     * the text "null" through toString().
     */
    private var id: String = ""
    private var title: String = ""
    /**
     * Feeds the adapter directly: adapter position i reads element i.
     */
    private lateinit var accountList:List<DituSJ.ditu>
    /**
     * Same rows as accountList, in the same order, converted to MapInfoEntity for the Excel
     * export.
     */
    private lateinit var List:List<MapInfoEntity>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.fenx.setOnClickListener(this)
        // Top padding adds the status bar height to 28, e.g. a 24px status bar gives 52px, so the
        // toolbar content sits below the bar.
        binding.tbar.setPadding(32,utils.getStatusBarHeight(this)+28,32,32)
        id=intent.getStringExtra("id").toString()
        title=intent.getStringExtra("title").toString()
        // The anonymous TypeToken subclass keeps the generic ArrayList<DituSJ.ditu> type so Gson
        // can build typed elements.
        accountList = Gson().fromJson(id, object : TypeToken<ArrayList<DituSJ.ditu>>() {}.type)
        List = accountList.map { account ->
            MapInfoEntity(
                account.name,
                account.phone,
                account.addr,
                account.daochu,
                account.xuanzhong,
                account.daihu
            )
        }
        binding.list.layoutManager= LinearLayoutManager(this)
        binding.list.adapter=MyAdapter()
        // 检查并请求存储权限
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_PERMISSION
            )
        }
    }

    /**
     * Written on the export worker thread and read by shareExcel; reading this lateinit before any
     * export throws UninitializedPropertyAccessException.
     */
    private lateinit var filePath: String
    inner class MyAdapter():RecyclerView.Adapter<MyViewHolder>(){
        /**
         * Only the most recently inflated binding is kept here; each row is reached through its
         * holder's bind.
         */
        private lateinit var bind: ItemTableBinding
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            bind=ItemTableBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return MyViewHolder(bind)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val item=accountList[position]
            holder.bind.nameView.text=item.name
            holder.bind.phoneView.text=item.phone
            holder.bind.addrView.text=item.addr
        }

        override fun getItemCount(): Int {
            return accountList.size
        }

    }
    class MyViewHolder(val bind: ItemTableBinding):RecyclerView.ViewHolder(bind.root){

    }
    companion object {
        /** 请求码*/
        private const val REQUEST_PERMISSION = 1
    }
    private fun exportExcel() {
        // This is a shallow copy: the entries are the same objects as in List, so the address
        // change below also shows up in List.
        val excelAccountList: MutableList<MapInfoEntity> = ArrayList<MapInfoEntity>()
        for (i in List.indices) {
            excelAccountList.add(List.get(i))
        }
        // File work runs off the main thread, and the result returns through runOnUiThread.
        Thread {
            filePath =
                (getExternalCacheDir()?.absolutePath + File.separator + "AndroidExcelDemo")
            val file = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }
            var new_file_path = ""
            // The timestamped name "/<title> yyyy-MM-dd HH:mm:ss.xls" is added only on API 24 and
            // above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val data: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                new_file_path = "/" + title + " " + data + ".xls"
            }

            val headers = arrayOf("名称", "联系方式", "地址")
            filePath += new_file_path
            val excelFile = File(filePath)
            // Deletes any earlier file at the same path so initExcel starts from nothing.
            if (excelFile.exists()) {
                // 删除文件
                excelFile.delete()
            }

            // Headers are set up on the path before the rows are written to it.
            ExcelUtil.initExcel(filePath, "demoSheetName", headers)
            ExcelUtil.writeObjListToExcel(excelAccountList, filePath, this@Biaoge)
            val list: MutableList<MapModel> = ArrayList<MapModel>()
            for (i in excelAccountList.indices) {
                // A null or empty address becomes "空" only in the MapModel copy, and only after
                // the Excel write call has run.
                if (TextUtils.isEmpty(excelAccountList.get(i).address)) {
                    excelAccountList.get(i).address="空"
                }
                list.add(MapModel(excelAccountList.get(i).name, excelAccountList.get(i).phone, excelAccountList.get(i).address,""))
            }
            Thread.sleep(1000)
            // Replaces the shared mapModel contents rather than appending, then starts sharing.
            runOnUiThread {
                IntentDataConstants.mapModel.clear()
                IntentDataConstants.mapModel.addAll(list)
                shareExcel()
            }
        }.start()
    }
    private fun getUriForFile(file: File): Uri {
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                this,
                "com.example.niuniuwaihu" + ".fileprovider",
                file
            )
        } else {
            uri = Uri.fromFile(file)
        }
        return uri
    }

    /**
     * Sends whatever file filePath currently names, with a wildcard MIME type.
     */
    private fun shareExcel() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, getUriForFile(File(filePath))) //传输流
        intent.setType("*/*") //类型
        startActivity(Intent.createChooser(intent, "分享到："))
    }
    private fun shareExcelFile(filePath: String) {
        // 获取文件的URI
        val fileUri = FileProvider.getUriForFile(this, "com.example.niuniuwaihu.fileprovider", File(filePath))

        // 创建一个Intent来分享文件
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/vnd.ms-excel"  // Excel文件的MIME类型
            putExtra(Intent.EXTRA_STREAM, fileUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // 启动分享活动
        startActivity(Intent.createChooser(shareIntent, "分享Excel文件"))
    }
    /**
     * Only fenx is handled; other views fall through the when.
     */
    override fun onClick(view: View) {
        when(view){
            binding.fenx->exportExcel()
        }
    }
}
