/*
 * Shows a summary screen of counts with buttons that open other activities, and loads those counts
 * from the server. All the buttons share one click handler, which starts the matching activity;
 * some pass a string "key" extra. The map button checks for fine location permission first. If it
 * is missing, a dialog at the top explains the request while the system prompt is open. init()
 * posts the stored session_id and fills the text views from the reply. It runs in onViewCreated
 * and again in every onStart, so the first display sends two requests.
 */
package com.example.niuniuwaihu.Frag

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.niuniuwaihu.Activity.DituSJ
import com.example.niuniuwaihu.Activity.Duanxin
import com.example.niuniuwaihu.Activity.Kehu
import com.example.niuniuwaihu.Activity.Kehuadd
import com.example.niuniuwaihu.Activity.Taocan
import com.example.niuniuwaihu.Activity.Yijian
import com.example.niuniuwaihu.Base.BaseFragment
import com.example.niuniuwaihu.Other.Api
import com.example.niuniuwaihu.Other.JsonFormat
import com.example.niuniuwaihu.Other.utils
import com.example.niuniuwaihu.databinding.DialogTopBinding
import com.example.niuniuwaihu.databinding.FragmentKehufBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV

import org.json.JSONObject

import com.hjq.toast.Toaster

class Kehuf : BaseFragment<FragmentKehufBinding>()  {
    /**
     * Matches the clicked view by comparing it with each binding field in turn; a view that
     * matches none of them does nothing.
     */
    override fun onClick(view: View) {
        if (view == binding.daigen) {
            // The same Kehu activity is opened by four buttons, told apart only by this extra: "1"
            // here, then "2", "4" and "5".
            val intent = Intent(activity,Kehu::class.java).putExtra("key","1")
            startActivity(intent)
        } else if (view == binding.add) {
            val intent = Intent(activity,Kehuadd::class.java)
            startActivity(intent)
        } else if (view == binding.genjinz) {
            val intent = Intent(activity,Kehu::class.java).putExtra("key","2")
            startActivity(intent)
        } else if (view == binding.youyix) {
            val intent = Intent(activity,Kehu::class.java).putExtra("key","4")
            startActivity(intent)
        }
        else if (view == binding.yichengj) {
            val intent = Intent(activity,Kehu::class.java).putExtra("key","5")
            startActivity(intent)
        } else if (view == binding.ditu) {
            // When permission is already granted, DituSJ opens at once and no dialog is built.
            val granted = XXPermissions.isGranted(requireContext(),Permission.ACCESS_FINE_LOCATION)
            if (granted) {
                val intent = Intent(requireContext(),DituSJ::class.java)
                startActivity(intent)
            } else {
                val activity = requireActivity()
                // This height later becomes the dialog's y offset, so the dialog starts just below
                // the status bar.
                val statusBarHeight = utils.getStatusBarHeight(activity)
                val dialoggb = DialogTopBinding.inflate(layoutInflater)
                val view = dialoggb.root
                // A new dialog is built on each click while permission is missing.
                val bdial = Dialog(requireContext())
                dialoggb.title.setText("位置权限使用说明")
                dialoggb.cont.setText("帮助您收集您周边的公司、商场等信息")
                bdial.requestWindowFeature(Window.FEATURE_NO_TITLE)
                bdial.setContentView(view)

                // Show the explanation at the top, below the status bar, while the system prompt is open
                val window = bdial.window
                val lp = window?.attributes
                if (lp != null) {
                    lp.gravity = Gravity.TOP
                }
                if (lp != null) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                if (lp != null) {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                if (lp != null) {
                    lp.y = statusBarHeight
                }
                // The edited attributes are written back so that they take effect; with a null
                // window nothing is applied.
                window?.attributes = lp

                // The dialog is shown before the request starts and is dismissed in both
                // callbacks, so it never outlives the permission result.
                bdial.show()
                XXPermissions.with(requireContext()).permission(Permission.ACCESS_FINE_LOCATION)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            bdial.dismiss()
                            // If not everything requested was granted, a toast is shown and the
                            // map is not opened.
                            if (!allGranted) {
                                Toaster.show("请先授予拨打定位权限")
                                return
                            }
                            val intent = Intent(requireContext(),DituSJ::class.java)
                            startActivity(intent)
                        }
                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            bdial.dismiss()
                            // After a permanent denial, the only way forward is the app's
                            // permission settings page, which is opened with the denied
                            // permissions.
                            if (doNotAskAgain) {
                                Toaster.show("被永久拒绝授权，请手动授予定位权限")
                                XXPermissions.startPermissionActivity(requireContext(), permissions)
                            } else {
                                Toaster.show("获取定位权限失败")
                            }
                        }
                    })
            }
        } else if (view == binding.fankui) {
            val intent = Intent(requireContext(),Yijian::class.java)
            startActivity(intent)
        } else if (view == binding.taocan) {
            // Taocan also receives a "key" extra, here "2".
            val intent = Intent(requireContext(),Taocan::class.java).putExtra("key","2")
            startActivity(intent)
        } else if (view == binding.duanxin) {
            val intent = Intent(activity, Duanxin::class.java)
            startActivity(intent)
        }
    }

    /**
     * Only calls super; the counts are refreshed in onStart instead.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Reloads the counts each time the fragment starts again, for example after returning from
        // Kehuadd, so the numbers stay current.
        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.add.setOnClickListener(this)
        binding.ditu.setOnClickListener(this)
        binding.daigen.setOnClickListener(this)
        binding.genjinz.setOnClickListener(this)
        binding.fankui.setOnClickListener(this)
        binding.youyix.setOnClickListener(this)
        binding.yichengj.setOnClickListener(this)
        binding.taocan.setOnClickListener(this)
        binding.duanxin.setOnClickListener(this)
        val activity = requireActivity()
        val statusBarHeight = utils.getStatusBarHeight(activity)
        // Pads the top of back by the status bar height so its content is not drawn under the bar.
        binding.back.setPadding(0, statusBarHeight, 0, 0)
        init()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentKehufBinding {
        return FragmentKehufBinding.inflate(inflater, container, false)
    }

    // Loads the customer statistics; code 203 is handed to utils.quanju
    private fun init() {
        // The request runs in a coroutine scope tied to this fragment's lifecycle from the Net
        // library, and await suspends until the body arrives as a string.
        scopeNetLife {
            val res = Post<String>(Api.getInfo) {
                // The session id is read from the default MMKV store on every call, so the current
                // login is always the one used.
                param("session_id",MMKV.defaultMMKV().decodeString("session_id"))
            }.await()
            // The formatted result is discarded; res is used unchanged below.
            JsonFormat.format(res)
            // getString also turns a numeric code into text, so both 200 and "200" match; a reply
            // without "code" throws.
            if (JSONObject(res).getString("code") == "200") {
                // The reply is parsed again for each field, and a missing key in data throws
                // before the remaining views are set.
                binding.zongshu.setText(JSONObject(res).getJSONObject("data").getString("total"))
                binding.rigengjin.setText("今日更进："+JSONObject(res).getJSONObject("data").getString("d_gj"))
                binding.richengjiao.setText("今日成交："+JSONObject(res).getJSONObject("data").getString("d_cj"))
                binding.dgj.setText(JSONObject(res).getJSONObject("data").getString("dgj")+"个")
                binding.gjz.setText(JSONObject(res).getJSONObject("data").getString("gjz")+"个")
                binding.yyx.setText(JSONObject(res).getJSONObject("data").getString("yyx")+"个")
                binding.ycj.setText(JSONObject(res).getJSONObject("data").getString("ycj")+"个")
            } else if (JSONObject(res).getString("code") == "203") {
                utils.quanju(requireContext())
            } else {
                // Any other code shows the server's msg text as a toast.
                Toaster.show(JSONObject(res).getString("msg"))
            }
        }
    }
}
