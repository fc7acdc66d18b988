/*
 * Collects the server base address and every relative endpoint path the app calls, as read-only
 * properties of one object. The base comes from the api.url system property when it is set, and
 * from a built-in fallback otherwise. Every path starts with a slash and carries no host of its
 * own. Paths group by their second segment into users, customers, call lists, call records, SMS,
 * data packages, plan orders, maps, help documents, config and utilities.
 */
package com.example.niuniuwaihu.Other

/**
 * As a Kotlin object, its properties are set once on first access, so url reads the system
 * property a single time and never sees later changes to it. The properties are plain val rather
 * than const val, so callers read them through getters instead of inlined constants. Several names
 * share a last segment under different prefixes: ap and wp for data packages, duanxap and duanxwp
 * for SMS, and aliP and wxP for plan orders. The constant, not the last segment, picks the
 * endpoint, and uploadImage and uploadimg are likewise different paths.
 */
object Api {

   //正式
    val url = System.getProperty("api.url") ?: "http://api.example"


    //上传图片
    val uploadImage = "/niuniuapp/util/upload"

    //获取验证码
    val getYzm = "/niuniuapp/phonecode/getCode"

    //获取用户协议
    val getAgreement = "/niuniuapp/help/agreementDoc"

    //获取隐私协议
    val getPrivacy = "/niuniuapp/help/privacyDoc"

    //获取关于我们
    val getAboutMe = "/niuniuapp/help/aboutMeDoc"

    //获取禁用行业
    val getDisableIndustry = "/niuniuapp/help/disableIndustry"

    //获取浏览-我的-获取文章列表
    val getList = "/niuniuapp/article/list"

    //获取浏览-我的-获取新闻列表
    val getNewsList = "/niuniuapp/news/list"

    //获取全局配置
    val getConfig = "/niuniuapp/config/sysConfig"

    //获取安卓版本
    val getandroid = "/niuniuapp/config/android"

    //意见反馈
    val fankui = "/niuniuapp/feedback/add"

    //获取营业执照信息识别
    val nndxocr = "/niuniuapp/util/nndxocr"

    //营业执照图片识别
    val nndxocrimg = "/niuniuapp/util/nndxocrimg"

    //图片上传
    val uploadimg = "/niuniuapp/util/uploadimg"


    //注册
    val register = "/niuniuapp/appuser/registerByApp"

    //登录
    val login = "/niuniuapp/appuser/login"

    //验证手机号是否存在
    val checkP = "/niuniuapp/appuser/checkPhone"

    //修改密码
    val updatePassword = "/niuniuapp/appuser/editpwd"

    //更新定位
    val updatePosition = "/niuniuapp/appuser/editlocation"

    //更新头像
    val updateLogoImg = "/niuniuapp/appuser/editheadpic"

    //修改昵称
    val updateNickName = "/niuniuapp/appuser/editname"

    //修改登录设备
    val updateLoginDevice = "/niuniuapp/appuser/editdevice"

    //一键登录
    val oneClick = "/niuniuapp/appuser/oneClick"

    //修改极光ID
    val updateJPushId = "/niuniuapp/appuser/editjp"

    //修改手机号
    val updatePhone = "/niuniuapp/appuser/editphone"

    //修改外显号
    val updateCallPhone = "/niuniuapp/appuser/editcallphone"

    //获取用户信息
    val getUser = "/niuniuapp/appuser/getU"

    //更新认证
    val updateCer = "/niuniuapp/appuser/submitCer"

    //注销账号
    val closeU = "/niuniuapp/appuser/useroff"

    //退出账号
    val quit = "/niuniuapp/appuser/userout"

    //获取用户基础信息
    val getUserBaseInfo = "/niuniuapp/appuser/getbaseU"

    //获取用户通话时间
    val getUserCallInfo = "/niuniuapp/appuser/getcallU"

    //获取用户当月信息
    val getUserMonthInfo = "/niuniuapp/appuser/getmoreU"

    //绑定团队
    val bindCompany = "/niuniuapp/appuser/bindingcompany"

    //获取公司基础信息
    val getCompanyBaseInfo = "/niuniuapp/appuser/getbaseC"

    //获取公司当月基础信息
    val getCompanyMonthInfo = "/niuniuapp/appuser/getmonthC"

    //获取我的卡券列表
    val getCoupon = "/niuniuapp/coupon/mycoupon"

    //获取套餐列表
    val gettaocList = "/niuniuapp/meal/list"

    //支付宝-升级支付
    val aliP = "/niuniuapp/mealorder/ap"

    //微信-升级支付
    val wxP = "/niuniuapp/mealorder/wp"


    //获取客户首页数据
    val getInfo = "/niuniuapp/customer/index"

    //添加客户
    val add = "/niuniuapp/customer/addcus"

    /**编辑客户**/
    val edit = "/niuniuapp/customer/editcus"

    ///客户-获取分类列表
    val getkehuList = "/niuniuapp/customer/list"

    //获取客户跟进记录
    val getDesc = "/niuniuapp/customer/desc"

    //添加跟进
    val addUp = "/niuniuapp/customer/up"

    /***获取代呼List**/
    val getdaihuList = "/niuniuapp/waitroster/list"

    //添加待呼数据
    val daihuadd = "/niuniuapp/waitroster/addwait"

    /****批量添加代呼****/
    val addBatch = "/niuniuapp/waitroster/batchwait"

    //删除代呼数据
    val delete = "/niuniuapp/waitroster/delwait"

    //清空代呼数据
    val clear = "/niuniuapp/waitroster/clearwait"

    /***获取通话记录list**/
    val gettonghuaList = "/niuniuapp/record/list"

    //通话记录-通话信息
    val phonecall = "/niuniuapp/record/phonecall"


    //获取数据套餐列表
    val shujutaocan = "/niuniuapp/datameal/list"

    //支付宝下单购买数据套餐
    val ap = "/niuniuapp/datameal/ap"

    //微信下单购买数据套餐
    val wp = "/niuniuapp/datameal/wp"

    //获取短信套餐
    val meal = "/niuniuapp/sendsms/meal"

    //支付宝下单-购买短信
    val duanxap = "/niuniuapp/sendsms/ap"

    //微信下单-购买短信
    val duanxwp = "/niuniuapp/sendsms/wp"

    //保存短信草稿
    val savesketch = "/niuniuapp/sendsms/savesketch"

    //删除短信草稿
    val delsketch = "/niuniuapp/sendsms/delsketch"

    //获取短信草稿列表
    val sketchList = "/niuniuapp/sendsms/sketchList"

    //发送短信
    val send = "/niuniuapp/sendsms/send"

    //获取短信任务列表
    val smsList = "/niuniuapp/sendsms/smsList"

    //获取短信任务详情列表
    val smsDescList = "/niuniuapp/sendsms/smsDescList"

    //获取短信发送流水
    val smsflow = "/niuniuapp/sendsms/smsflow"

    /**
     * Sits among the SMS endpoints and shares their sendsms prefix.
     */
    val getRecover = "/niuniuapp/sendsms/getRecover"

    //地图搜索通知
    val searchNotify = "/niuniuapp/map/searchNotify"

    //查看地图包
    val viewMapPackage = "/niuniuapp/map/viewMapPackage"

    //查看短信包
    val viewSmsPackage = "/niuniuapp/sendsms/viewSmsPackage"
}
