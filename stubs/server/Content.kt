// Stand-in for the backend's documents, config and files (help/*, article/*, news/*, config/*, feedback/*, map/*, util/*): uploads served back, OCR by tesseract.
package server

import java.io.File
import java.util.concurrent.TimeUnit

private val ARTICLES = listOf(
    "如何拨打电话" to "<h3>如何拨打电话</h3><p>完成实名认证并购买通话套餐后，在拨号页输入号码，点击拨号即可外呼。</p>",
    "如何导入待呼号码" to "<h3>如何导入待呼号码</h3><p>在待呼页可从通讯录、粘贴文本、拍照识别或电脑端Excel导入号码。</p>",
    "如何群发短信" to "<h3>如何群发短信</h3><p>购买短信套餐后，填写签名、内容并上传承诺书，提交审核通过后发送。</p>")
private val NEWS = listOf("平台功能更新" to "新增地图采集与短信群发功能。", "服务公告" to "请遵守相关法律法规，禁止骚扰电话。")

internal fun Server.contentRoutes() {
    routes["/niuniuapp/help/agreementDoc"] = {
        ok(mapOf("title" to "用户协议", "content" to "<h3>用户协议</h3><p>欢迎使用本应用。注册或登录即表示您同意遵守本协议及相关法律法规，" +
            "不得利用本应用从事骚扰、诈骗等违法活动。</p>"))
    }
    routes["/niuniuapp/help/privacyDoc"] = {
        ok(mapOf("title" to "隐私政策", "content" to "<h3>隐私政策</h3><p>我们仅为提供外呼、客户管理与短信服务收集您的手机号、通话记录" +
            "与您主动提交的资料，不会向第三方出售您的个人信息。</p>"))
    }
    routes["/niuniuapp/help/disableIndustry"] = {
        ok(mapOf("content" to "禁止以下行业使用：贷款催收、金融理财推销、保健品推销、博彩、虚拟货币、房产中介骚扰推广。" +
            "注：如发现违规使用，平台将立即停用账号且不退还费用。"))
    }
    routes["/niuniuapp/article/list"] = { r ->
        ok(ARTICLES.mapIndexed { i, (t, c) -> linkedMapOf("article_id" to (i + 1).toString(), "title" to t, "content" to c, "sort" to i + 1) }
            .page(r["page"]))
    }
    routes["/niuniuapp/news/list"] = auth { r, _ ->
        ok(NEWS.mapIndexed { i, (t, c) -> linkedMapOf("news_id" to (i + 1).toString(), "title" to t, "content" to c) }.page(r["page"]))
    }
    routes["/niuniuapp/config/sysConfig"] = {
        ok(mapOf("pc_url" to "$baseUrl/pc", "service_wechat" to "kefu_weixin", "service_phone" to "4000000000", "app_icp_no" to "京ICP备00000000号-1A"))
    }
    routes["/niuniuapp/config/android"] = {
        // read at top level (XUpdate's keys), inside the usual envelope
        val (status, code, name) = version
        ok(null).plus(mapOf("Code" to 0, "Msg" to "", "UpdateStatus" to status, "VersionCode" to code, "VersionName" to name,
            "ModifyContent" to "修复已知问题", "DownloadUrl" to "", "ApkSize" to 0, "ApkMd5" to ""))
    }
    routes["/niuniuapp/feedback/add"] = auth { r, u ->
        if (r["content"].isBlank()) fail("请输入反馈内容") else { feedbacks.add(u.id to r["content"]); ok(null, "提交成功") }
    }
    routes["/niuniuapp/map/searchNotify"] = auth { r, u -> notices.add(Triple(u.id, "searchNotify", r["keyword"])); ok() }
    routes["/niuniuapp/map/viewMapPackage"] = auth { _, u -> notices.add(Triple(u.id, "viewMapPackage", now())); ok() }

    val upload = auth { r, _ ->
        val f = r.files["img"] ?: return@auth fail("请选择图片")
        val id = token()
        uploads[id] = f
        ok(mapOf("url" to "$baseUrl/files/$id/" + java.net.URLEncoder.encode(f.name.ifEmpty { "img.jpg" }, "UTF-8")), "上传成功")
    }
    routes["/niuniuapp/util/upload"] = upload
    routes["/niuniuapp/util/uploadimg"] = upload
    routes["/niuniuapp/util/nndxocrimg"] = auth { r, _ ->
        val f = uploads[r["img"].substringAfter("/files/", "").substringBefore('/')] ?: return@auth fail("图片不存在，请重新上传")
        val phones = ocr(f)?.let { text ->
            Regex("(?<!\\d)1[3-9]\\d[ -]?\\d{4}[ -]?\\d{4}(?!\\d)").findAll(text).map { it.value.replace(Regex("[ -]"), "") }.distinct().toList()
        } ?: return@auth fail("识别失败，请重试")
        if (phones.isEmpty()) fail("未识别到手机号码") else ok(phones, "识别成功")
    }
}

/** The text Debian's tesseract reads in the image, or null when it cannot run. */
private fun ocr(f: Upload): String? {
    val img = File.createTempFile("ocr", "." + f.name.substringAfterLast('.', "png"))
    return try {
        img.writeBytes(f.bytes)
        val p = ProcessBuilder("tesseract", img.path, "stdout").redirectError(ProcessBuilder.Redirect.DISCARD).start()
        val text = p.inputStream.bufferedReader().readText()
        if (p.waitFor(60, TimeUnit.SECONDS) && p.exitValue() == 0) text else null
    } catch (e: Exception) {
        null
    } finally {
        img.delete()
    }
}
