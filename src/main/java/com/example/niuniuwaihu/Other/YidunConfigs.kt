/*
 * Builds the quick-login SDK's authorization page as a dialog sized from the screen, with an extra
 * close image added as a custom view whose events go to the caller's listener. getDialogConfig
 * calls getScreenWidth and getScreenHeight. These read the display's pixel size and convert it to
 * dp through px2dp, and getDialogConfig then scales those values to size the dialog.
 */
package com.example.niuniuwaihu.Other

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import com.example.niuniuwaihu.R
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

object YidunConfigs {
    /**
     * 弹窗模式授权页配置，带自定义关闭按钮
     */
    fun getDialogConfig(context: Context,listener:LoginUiHelper.CustomViewListener): UnifyUiConfig {

        /**
         * 授权页自定义关闭按钮
         */
        val closeBtn = ImageView(context)
        // The image comes from the app's mipmap resources. FIT_XY stretches it to fill the fixed
        // 55 by 55 box whatever its aspect ratio, and the transparent background leaves only the
        // image visible.
        closeBtn.setImageResource(R.mipmap.d_tuichu)
        closeBtn.scaleType = ImageView.ScaleType.FIT_XY
        closeBtn.setBackgroundColor(Color.TRANSPARENT)
        // RelativeLayout.LayoutParams takes raw pixels, so this button's physical size changes
        // with screen density.
        val closeBtnParams = RelativeLayout.LayoutParams(55, 55)


        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        // 垂直居中
        closeBtnParams.addRule(RelativeLayout.CENTER_VERTICAL)
        // 设置右边距
        closeBtnParams.rightMargin = 50
        closeBtn.layoutParams = closeBtnParams

        // 使用Kotlin的方式将double转换为int
        val dialogWidth = (getScreenWidth(context) * 0.80).toInt()
        // Example: a 2340 px tall screen at density 3.0 gives 780 dp, so dialogHeight is (780 *
        // 0.40).toInt() = 312.
        val dialogHeight = (getScreenHeight(context) * 0.40).toInt()

        // build(context) ends the chain and turns every preceding setting into the UnifyUiConfig.
        // Each call creates a new close button and Builder, so every config owns its own view.
        return UnifyUiConfig.Builder()
            //状态栏白色背景
            .setStatusBarColor(Color.parseColor("#ffffff"))
            .setStatusBarDarkColor(true)
            //导航高度60
            .setNavigationHeight(60)
            .setNavigationTitle("欢迎使用一键登录")
            //大标题字体大小
            .setNavTitleSize(16)
            .setNavigationIcon("icon_qingchu_dlzc")
            //标题不加粗
            .setNavTitleBold(false)
            //隐藏logo
            .setHideLogo(true)
            //掩码
            //掩码颜色
            .setMaskNumberColor(Color.BLACK)
            //掩码字体大小
            .setMaskNumberSize(25)
            //字体
            .setMaskNumberTypeface(Typeface.SERIF)
            //掩码Y轴偏移量（相对于Y轴）
            .setMaskNumberTopYOffset(40)
            //文字大小
            .setSloganSize(11)

            // 统一认证提供：认证时为您提供认证服务颜色
            .setSloganColor(Color.parseColor("#9A9A9A"))
            // 统一认证提供：认证时为您提供认证服务Y轴偏移量（相对于Y轴）
            .setSloganTopYOffset(85)
            //登陆按钮文字
            .setLoginBtnText("本机号码一键登录")
            //登录按钮文字颜色
            .setLoginBtnTextColor(Color.WHITE)
            //登陆按钮资源
            .setLoginBtnBackgroundRes("bg_red")
            //登陆按钮width
            .setLoginBtnWidth(240)
            //登陆按钮height
            .setLoginBtnHeight(47)
            //登陆按钮登陆文字大小
            .setLoginBtnTextSize(16)
            .setLoginBtnTopYOffset(146)
            //******************************************隐私协议设置******************************************//
            //隐私栏开头文字
            .setPrivacyTextStart("我已阅读并同意")
            //自定义协议1
            .setProtocolText("《用户协议》")
            .setProtocolLink("http://service.example/app/help/getAgreement")
            //自定义协议2
            .setProtocol2Text("《隐私协议》")
            .setProtocol2Link("http://service.example/app/help/getPrivacy")
            //隐私栏最后部分
            .setPrivacyTextEnd("且授权获得本机号码")
            //隐私栏文字颜色（非协议）
            .setPrivacyTextColor(Color.parseColor("#292929"))
            //隐私栏协议文字颜色
            .setPrivacyProtocolColor(Color.parseColor("#3F51B5"))
            //协议-文字大小
            .setPrivacySize(10)
            // 隐私栏距底部偏移量
            .setPrivacyBottomYOffset(25)
            //隐私栏边距
            .setPrivacyMarginLeft(40)
            //隐私栏边距
            .setPrivacyMarginRight(40)
            //隐私栏文字与勾选框的间距
            .setPrivacyTextMarginLeft(8)
            //隐私栏文字不居中
            .setPrivacyTextGravityCenter(false)
            //设置隐私协议的checkbox的宽度
            .setPrivacyCheckBoxWidth(18)
            //设置隐私协议的checkbox的高度
            .setPrivacyCheckBoxHeight(18)
            //隐私--选中--checkbox内容
            .setCheckedImageName("checkbox_checked_ic")
            //隐私-未选--checkbox内容
            .setUnCheckedImageName("compound_normal_ic")
            // 隐藏隐私栏中协议名称的书名号
            .setHidePrivacySmh(true)
            // 设置隐私栏界面导航条标题  移动-联通-电信-
            .setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议")
            // 自定义多协议界面导航条标题字号
            .setProtocolPageNavTitleSize(16)
            // 自定义多协议界面导航条颜色
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
            // 隐私勾选框默认不勾选
            .setPrivacyState(false)
            .setPrivacyDialogAuto(true)
            // 设置授权页为弹窗模式
            .setDialogMode(true, dialogWidth, dialogHeight, 0, 0, false)
            // 弹窗授权页模式下,协议界面是否展示为弹窗
            .setProtocolDialogMode(false)
            .addCustomView(
                closeBtn,
                "close_btn",
                1, listener
            ).build(context)

    }

    /**
     * 获取屏幕高度（dp）
     */
    fun getScreenHeight(context: Context): Int {
        // Reads the default display's metrics into a fresh DisplayMetrics. heightPixels is then
        // converted to dp by px2dp, rounded to the nearest whole value.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return px2dp(dm.heightPixels.toFloat(), context)
    }


    /**
     * 获取屏幕宽度（dp）
     */
    fun getScreenWidth(context: Context): Int {
        // Same lookup as getScreenHeight but uses widthPixels. The display reports its size in the
        // current rotation, so width and height swap when the device is turned.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return px2dp(dm.widthPixels.toFloat(), context)
    }


    /**
     * Divides by the display density and adds 0.5 before toInt truncates, which rounds positive
     * values to the nearest dp. Example: 1080 px at density 2.75 is 392.7, plus 0.5 is 393.2,
     * giving 393.
     */
    fun px2dp(pxValue: Float, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }
}
