// Stand-in for the backend's bulk SMS and packages (sendsms/*, meal/*, datameal/*, mealorder/*): tasks under review, drafts, ledger, unpaid orders.
package server

import java.math.BigInteger
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Base64

internal class SmsTask(val id: Int, val userId: Int, val no: String, val header: String, val content: String, val proof: String,
                       val phones: List<String>, val sendTime: String, val cost: Int) {
    val createTime = now()
    var status = "1"
    var remark = ""
    var checkTime = ""
}

internal class Reply(val userId: Int, val taskNo: String, val phone: String, val row: Map<String, Any?>)
internal class Flow(val userId: Int, val row: Map<String, Any?>)
internal class Draft(val id: Int, val userId: Int, val row: Map<String, Any?>)

/** A package: kind 1 calling minutes (amount = minutes, months valid), 2 data days, 3 SMS count. */
internal class Pack(val kind: Int, val id: String, val title: String, val original: Double, val present: Double, val amount: Int, val months: Int = 0)
internal class Order(val no: String, val userId: Int, val pack: Pack, val pay: String) {
    val createTime = now()
    var paid = false
}

private val PACKS = listOf(
    Pack(1, "1", "基础通话套餐", 199.0, 99.0, 500, 1), Pack(1, "2", "进阶通话套餐", 599.0, 279.0, 2000, 3),
    Pack(1, "3", "年度通话套餐", 1999.0, 899.0, 8000, 12),
    Pack(2, "1", "月度数据包", 99.0, 49.0, 30), Pack(2, "2", "季度数据包", 269.0, 129.0, 90), Pack(2, "3", "年度数据包", 999.0, 399.0, 365),
    Pack(3, "1", "短信1000条", 100.0, 60.0, 1000), Pack(3, "2", "短信5000条", 500.0, 260.0, 5000), Pack(3, "3", "短信20000条", 2000.0, 900.0, 20000))
private val CATALOG_TIME = now()
private const val WX_APPID = "YOUR_WX_APP_ID"
private const val ALI_APPID = "YOUR_ALIPAY_APP_ID"
private val WX_KEY = java.util.UUID.randomUUID().toString().replace("-", "")
private val RSA by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair() }

private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
private fun md5(s: String) = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())))

/** SMS segments of one message: 70 characters, or 67 per part when longer. */
private fun segments(text: String) = if (text.length <= 70) 1 else (text.length + 66) / 67

private fun Server.flow(u: User, num: Int, type: String, remark: String) {
    val old = u.smsNum
    u.smsNum = if (type == "1") old + num else old - num
    val id = nextId()
    flows.add(Flow(u.id, linkedMapOf("smsflow_id" to id.toString(), "appuser_id" to u.id, "flow_no" to "SF%08d".format(id),
        "type" to type, "num" to num, "old_num" to old, "new_num" to u.smsNum, "remark" to remark, "create_by" to u.nickname,
        "create_time" to now())))
}

private fun later(date: String) = maxOf(today(), runCatching { LocalDate.parse(date) }.getOrDefault(today()))

internal fun Server.pay(no: String): Boolean {
    val o = orders.firstOrNull { it.no == no && !it.paid } ?: return false
    val u = users.firstOrNull { it.id == o.userId } ?: return false
    o.paid = true
    val p = o.pack
    when (p.kind) {
        1 -> { u.yuTime += p.amount; u.endTime = later(u.endTime).plusMonths(p.months.toLong()).toString() }
        2 -> u.dataEndTime = later(u.dataEndTime).plusDays(p.amount.toLong()).toString()
        else -> flow(u, p.amount, "1", "购买${p.title}（订单${o.no}）")
    }
    return true
}

internal fun Server.checkTask(taskNo: String, pass: Boolean, remark: String): Boolean {
    val t = tasks.firstOrNull { it.no == taskNo && it.status == "1" } ?: return false
    t.checkTime = now()
    if (pass) {
        t.status = if (t.sendTime > now()) "3" else "4"
    } else {
        t.status = "2"
        t.remark = remark
        users.firstOrNull { it.id == t.userId }?.let { flow(it, t.cost, "1", "任务${t.no}审核失败退回") }
    }
    return true
}

internal fun Server.reply(taskNo: String, phone: String, content: String): Boolean {
    val t = tasks.firstOrNull { it.no == taskNo && it.status == "4" && phone in it.phones } ?: return false
    val id = nextId().toString()
    replies.add(Reply(t.userId, t.no, phone, linkedMapOf("smsrecover_id" to id, "appuser_id" to t.userId, "task_no" to t.no,
        "mid" to "${t.no}-${t.phones.indexOf(phone)}", "phone" to phone, "content" to content, "msg" to content, "c_time" to now())))
    return true
}

private fun Server.alipayInfo(o: Order): String {
    val biz = """{"out_trade_no":"${o.no}","total_amount":"${"%.2f".format(java.util.Locale.ROOT, o.pack.present)}","subject":"${o.pack.title}","product_code":"QUICK_MSECURITY_PAY"}"""
    val p = sortedMapOf("app_id" to ALI_APPID, "biz_content" to biz, "charset" to "utf-8", "method" to "alipay.trade.app.pay",
        "sign_type" to "RSA2", "timestamp" to now(), "version" to "1.0")
    // The signed text is the sorted parameters joined as key=value with raw values, and the final
    // string URL-encodes each value and appends sign, as Alipay's app payment expects. Unlike a
    // real merchant setup, the RSA key pair here is generated fresh in each process and the app id
    // is a fixed text, so Alipay itself would reject this order string.
    val signer = Signature.getInstance("SHA256withRSA").apply { initSign(RSA.private); update(p.entries.joinToString("&").toByteArray()) }
    return p.entries.joinToString("&") { "${it.key}=${enc(it.value)}" } + "&sign=" + enc(Base64.getEncoder().encodeToString(signer.sign()))
}

private fun Server.wxParams(o: Order): Map<String, String> {
    // The field set and the sign follow WeChat Pay's app payment format: sorted key=value pairs,
    // then &key=, then an uppercased MD5. Unlike a real order, prepayid is built from the order
    // number rather than returned by WeChat's order API, and the key is random per process, so
    // WeChat would refuse these parameters.
    val p = sortedMapOf("appid" to WX_APPID, "partnerid" to "YOUR_WX_PARTNER_ID", "prepayid" to "wx" + o.no, "package" to "Sign=WXPay",
        "noncestr" to token(), "timestamp" to (System.currentTimeMillis() / 1000).toString())
    p["sign"] = md5(p.entries.joinToString("&") + "&key=" + WX_KEY).uppercase()
    return p
}

internal fun Server.smsRoutes() {
    routes["/niuniuapp/sendsms/send"] = auth { r, u ->
        val phones = Regex("1[3-9]\\d{9}").findAll(r["phones"]).map { it.value }.distinct().toList()
        val at = r["send_time"]
        val cost = phones.size * segments(r["content"])
        when {
            phones.isEmpty() -> fail("请输入正确的手机号码")
            r["content"].isBlank() -> fail("请输入短信内容")
            r["proof"].isBlank() -> fail("请上传承诺书")
            r["sms_header"].isBlank() -> fail("请输入短信签名")
            at.isNotEmpty() && runCatching { LocalDateTime.parse(at, TIME) }.isFailure -> fail("发送时间格式不正确")
            cost > u.smsNum -> fail("短信余额不足，本次需${cost}条，剩余${u.smsNum}条")
            else -> {
                val id = nextId()
                val t = SmsTask(id, u.id, "T%010d".format(id), r["sms_header"], r["content"], r["proof"], phones, at, cost)
                tasks.add(t)
                flow(u, cost, "2", "短信任务${t.no}")
                ok(null, "提交成功，请等待审核")
            }
        }
    }
    routes["/niuniuapp/sendsms/smsList"] = auth { r, u ->
        ok(tasks.filter { it.userId == u.id }.reversed().page(r["page"]).map { t ->
            linkedMapOf("sendsms_id" to t.id.toString(), "task_no" to t.no, "appuser_id" to u.id, "sms_header" to t.header,
                "content" to t.content, "proof" to t.proof, "size" to t.phones.size, "num" to t.cost, "status" to t.status,
                "send_time" to t.sendTime, "check_by" to if (t.checkTime.isEmpty()) "" else "审核员", "check_remark" to t.remark,
                "check_time" to t.checkTime, "create_time" to t.createTime)
        })
    }
    routes["/niuniuapp/sendsms/smsDescList"] = auth { r, u ->
        val t = tasks.firstOrNull { it.id.toString() == r["sendsms_id"] && it.userId == u.id } ?: return@auth fail("任务不存在")
        val state = mapOf("1" to "待审核", "2" to "审核失败", "3" to "待发送").getOrDefault(t.status, "已发送")
        ok(t.phones.mapIndexed { i, ph -> i to ph }.page(r["page"]).map { (i, ph) ->
            linkedMapOf("sendsmsdesc_id" to "${t.id}-$i", "sendsms_id" to t.id.toString(), "phone" to ph, "status" to state,
                "sub_status" to "", "mid" to if (t.status == "4") "${t.no}-$i" else "", "service_title" to t.header,
                "province" to "", "city" to "", "create_time" to t.createTime,
                "recover_time" to (replies.lastOrNull { it.taskNo == t.no && it.phone == ph }?.row?.get("c_time") ?: ""))
        })
    }
    routes["/niuniuapp/sendsms/getRecover"] = auth { r, u ->
        ok(replies.filter { it.userId == u.id && it.taskNo == r["task_no"] }.reversed().page(r["page"]).map { it.row })
    }
    routes["/niuniuapp/sendsms/smsflow"] = auth { r, u -> ok(flows.filter { it.userId == u.id }.reversed().page(r["page"]).map { it.row }) }
    routes["/niuniuapp/sendsms/savesketch"] = auth { r, u ->
        when {
            r["sms_header"].isBlank() -> fail("请输入短信签名")
            r["content"].isBlank() -> fail("请输入短信内容")
            else -> {
                val id = nextId()
                drafts.add(Draft(id, u.id, linkedMapOf("sketch_id" to id.toString(), "sms_header" to r["sms_header"],
                    "content" to r["content"], "proof" to r["proof"], "create_time" to now())))
                ok(null, "保存成功")
            }
        }
    }
    routes["/niuniuapp/sendsms/sketchList"] = auth { r, u -> ok(drafts.filter { it.userId == u.id }.reversed().page(r["page"]).map { it.row }) }
    routes["/niuniuapp/sendsms/delsketch"] = auth { r, u ->
        if (drafts.removeIf { it.userId == u.id && it.id.toString() == r["sketch_id"] }) ok(null, "删除成功") else fail("草稿不存在")
    }

    routes["/niuniuapp/meal/list"] = auth { _, _ ->
        ok(PACKS.filter { it.kind == 1 }.map {
            linkedMapOf("meal_id" to it.id.toInt(), "title" to it.title, "product_id" to "meal_${it.id}", "original_price" to it.original,
                "present_price" to it.present, "use_time" to it.amount, "valid_long" to it.months)
        })
    }
    routes["/niuniuapp/datameal/list"] = auth { _, _ ->
        ok(PACKS.filter { it.kind == 2 }.map {
            linkedMapOf("datameal_id" to it.id, "title" to it.title, "product_id" to "datameal_${it.id}", "original_price" to it.original,
                "present_price" to it.present, "use_day" to it.amount, "create_time" to CATALOG_TIME)
        })
    }
    routes["/niuniuapp/sendsms/meal"] = auth { _, _ ->
        ok(PACKS.filter { it.kind == 3 }.map {
            linkedMapOf("smsmeal_id" to it.id, "title" to it.title, "product_id" to "smsmeal_${it.id}", "original_price" to it.original,
                "present_price" to it.present, "num" to it.amount, "create_time" to CATALOG_TIME)
        })
    }
    for ((path, kind, key) in listOf(Triple("/niuniuapp/mealorder/", 1, "meal_id"), Triple("/niuniuapp/datameal/", 2, "datameal_id"),
            Triple("/niuniuapp/sendsms/", 3, "smsmeal_id"))) {
        for (pay in listOf("ap", "wp")) routes[path + pay] = auth { r, u ->
            val p = PACKS.firstOrNull { it.kind == kind && it.id == r[key] } ?: return@auth fail("套餐不存在")
            val o = Order("NN" + LocalDateTime.now(ZONE).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) +
                "%04d".format(nextId() % 10000), u.id, p, pay)
            orders.add(o)
            ok(if (pay == "ap") alipayInfo(o) else wxParams(o), "下单成功")
        }
    }
    routes["/niuniuapp/sendsms/viewSmsPackage"] = auth { _, u -> notices.add(Triple(u.id, "viewSmsPackage", now())); ok() }
}
