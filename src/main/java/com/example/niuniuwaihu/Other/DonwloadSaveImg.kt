/*
 * Downloads a list of image URLs on a background thread, writes each decoded bitmap as a JPEG into
 * the Camera folder under DCIM, and asks the media scanner to index it. donwloadImg stores its
 * inputs in the object's shared fields and shows a progress dialog. saveFileRunnable then does the
 * work and posts one message to messageHandler on the main looper, which dismisses the dialog,
 * shows the result and offers to open another app.
 */
package com.example.niuniuwaihu.Other

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.hjq.toast.Toaster
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.UUID

object DonwloadSaveImg {

    private const val TAG = "PictureActivity"

    // 待保存图片的网络地址
    private var filePath: Array<String>? = null

    // 图片下载对象
    private var mBitmap: Bitmap? = null

    // 加载框
    private var mSaveDialog: ProgressDialog? = null
    private var mSaveMessage = "失败"
    private var context: Context? = null


    fun donwloadImg(context: Context?, filePaths: Array<String>) {
        // The dialog below is shown with the passed context, while the later work uses the
        // application context.
        DonwloadSaveImg.context = context?.applicationContext
        filePath = filePaths
        mSaveDialog = ProgressDialog.show(
            context,
            "保存图片",
            "图片正在保存中，请稍等...",
            true
        )
        val mSaveThread = Thread(saveFileRunnable)
        mSaveThread.start()
    }


    /**
     * 下载图片到相册需要的 Runnable;
     */
    private val saveFileRunnable = Runnable {
        // 开线程获取，单张失败不影响后续图片
        for (i in filePath!!.indices) {
            // Each URL has its own try, so one failure sets the message and the loop moves on to
            // the next entry.
            try {
                if (!TextUtils.isEmpty(filePath!![i])) {
                    val httpUrl = filePath!![i]
                    val bitmapUrl = URL(httpUrl)
                    val inStream = bitmapUrl.openStream()
                    // decodeStream can return null; saveFile's bm!! then throws, and the generic
                    // catch turns that into a failure message.
                    mBitmap = BitmapFactory.decodeStream(inStream)
                    inStream.close()
                } else continue
                saveFile(mBitmap)
                // mSaveMessage is overwritten for each image, so the final toast reflects only the
                // last attempted entry.
                mSaveMessage = "图片保存成功！"
            } catch (e: IOException) {
                mSaveMessage = "图片保存失败！"
                e.printStackTrace()
            } catch (e: Exception) {
                mSaveMessage = "图片保存失败！"
                e.printStackTrace()
            }
        }
        // Sent once, after the whole loop, whatever the outcome.
        messageHandler.sendMessage(messageHandler.obtainMessage())
    }

    /**
     * 保存图片到相册并通知媒体扫描
     */
    @Throws(IOException::class)
    fun saveFile(bm: Bitmap?) {
        // The path is built from the external storage root, and mkdirs creates any missing parent
        // folders.
        val dirFile = File(Environment.getExternalStorageDirectory().path + "/" + Environment.DIRECTORY_DCIM + "/Camera")
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        // A random UUID file name keeps repeated saves from colliding in practice.
        val myCaptureFile = File(
            Environment.getExternalStorageDirectory().path + "/" +
                    Environment.DIRECTORY_DCIM +
                    "/Camera" + "/" + UUID.randomUUID().toString() + ".jpg"
        )
        val bitmap = bm!!
        val bos = BufferedOutputStream(FileOutputStream(myCaptureFile))
        // Quality 80 on JPEG's 0 to 100 scale.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)
        bos.flush()
        bos.close()

        val uri= Uri.fromFile(myCaptureFile)
        MediaScannerConnection.scanFile(context, arrayOf(uri.toString()), null,null)
    }

    /**
     * 消息处理器
     *
     */
    @SuppressLint("HandlerLeak")
    private val messageHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            mSaveDialog!!.dismiss()
            Toaster.show(mSaveMessage)
            val shareDialog =MessageDialog.show("文本已复制，图片已保存至相册","请点击前往微信朋友圈进行转发","前往转发","取消")
            // The OK button opens the launch intent of the checked package when it is installed,
            // and otherwise shows a toast.
            shareDialog.setOkButton{dialog, view ->
                if (utils.hasApplication(context!!,"com.tencent.mm")) {
                    val weChatIntent: Intent? = context!!.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                    context!!.startActivity(weChatIntent)
                } else {
                    Toaster.show("请先安装微信")
                }
                false
            }
        }
    }
}
