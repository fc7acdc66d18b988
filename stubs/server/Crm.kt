// Stand-in for the backend's CRM (customer/*, waitroster/*, record/*): customers, follow-ups, the to-call list, calls.
package server

import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.LocalDateTime

internal class Customer(val id: Int, val userId: Int, var phone: String) {
    var trueName = ""
    var status = "1"
    var isAddWechat = "0"
    var wechatName = ""
    var industry = ""
    var content = ""
    var label = ""
    val createTime = now()
    var followTime = createTime
    var followContent = ""
    val ups = ArrayList<Map<String, Any?>>()
}

internal class Wait(val id: Int, val userId: Int, val tel: String, val title: String) {
    val createTime = now()
}

internal class Record(val id: Int, val userId: Int, val called: String, val caller: String, val title: String) {
    var start = now()
    var duration = 0
    var release = ""
    fun date(): LocalDate = LocalDate.parse(start.substring(0, 10))
}

private val STATUSES = setOf("1", "2", "3", "4", "5")

private fun customerRow(c: Customer) = linkedMapOf<String, Any?>("customer_id" to c.id.toString(), "appuser_id" to c.userId,
    "phone" to c.phone, "true_name" to c.trueName, "wechat_name" to c.wechatName, "label" to c.label,
    "follow_status" to c.status, "follow_time" to c.followTime, "follow_content" to c.followContent, "create_time" to c.createTime)

/** One number from a contact, a map row or a picture: digits only, without +86; a mobile or a landline, else null. */
private fun cleanTel(raw: String): String? = raw.split(Regex("[;；,，/]")).map { it.replace(Regex("\\D"), "").removePrefix("0086") }
    .map { if (it.length == 13 && it.startsWith("86")) it.substring(2) else it }
    .firstOrNull { MOBILE.matches(it) || it.matches(Regex("^0\\d{9,11}$")) }

internal fun Server.endCall(phone: String, called: String, seconds: Int): Boolean {
    val u = userByPhone(phone) ?: return false
    val rec = records.lastOrNull { it.userId == u.id && it.called == called && it.release.isEmpty() } ?: return false
    rec.duration = seconds
    rec.release = LocalDateTime.parse(rec.start, TIME).plusSeconds(seconds.toLong()).format(TIME)
    u.yuTime = (u.yuTime - (seconds + 59) / 60).coerceAtLeast(0)
    return true
}

internal fun Server.crmRoutes() {
    routes["/niuniuapp/customer/index"] = auth { _, u ->
        val mine = customers.filter { it.userId == u.id && it.status != "3" }
        val t = today().toString()
        fun n(s: String) = mine.count { it.status == s }.toString()
        ok(mapOf("total" to mine.size.toString(),
            "d_gj" to mine.count { c -> c.ups.any { (it["create_time"] as String).startsWith(t) } }.toString(),
            "d_cj" to mine.count { it.status == "5" && it.followTime.startsWith(t) }.toString(),
            "dgj" to n("1"), "gjz" to n("2"), "yyx" to n("4"), "ycj" to n("5")))
    }
    routes["/niuniuapp/customer/list"] = auth { r, u ->
        val k = r["keyword"].trim()
        ok(customers.filter { it.userId == u.id && it.status == r["status"] && it.status != "3" }
            .filter { k.isEmpty() || it.trueName.contains(k) || it.phone.contains(k) || it.wechatName.contains(k) }
            .sortedByDescending { it.followTime }.page(r["page"]).map { customerRow(it) })
    }
    routes["/niuniuapp/customer/desc"] = auth { r, u ->
        val c = customers.firstOrNull { it.id.toString() == r["customer_id"] && it.userId == u.id }
            ?: return@auth fail("客户不存在")
        ok(customerRow(c).apply {
            put("content", c.content); put("industry", c.industry); put("is_add_wechat", c.isAddWechat)
            put("upList", c.ups.reversed())
        })
    }
    routes["/niuniuapp/customer/addcus"] = auth { r, u ->
        when {
            r["true_name"].isBlank() -> fail("请输入客户姓名")
            r["phone"].isBlank() -> fail("请输入客户手机号")
            r["status"] !in STATUSES -> fail("请选择客户状态")
            customers.any { it.userId == u.id && it.phone == r["phone"] && it.status != "3" } -> fail("该客户已存在")
            else -> {
                customers.add(Customer(nextId(), u.id, r["phone"]).apply {
                    trueName = r["true_name"]; status = r["status"]; isAddWechat = r["is_add_wechat"].ifEmpty { "0" }
                    wechatName = r["wechat_name"]; industry = r["industry"]; content = r["content"]; label = r["label"]
                })
                ok(null, "添加成功")
            }
        }
    }
    routes["/niuniuapp/customer/editcus"] = auth { r, u ->
        val c = customers.firstOrNull { it.id.toString() == r["customer_id"] && it.userId == u.id }
        when {
            c == null -> fail("客户不存在")
            r["true_name"].isBlank() -> fail("请输入客户姓名")
            r["phone"].isBlank() -> fail("请输入客户手机号")
            else -> {
                c.trueName = r["true_name"]; c.phone = r["phone"]; c.wechatName = r["wechat_name"]; c.industry = r["industry"]
                c.content = r["content"]; c.label = r["label"]; c.isAddWechat = r["is_add_wechat"]
                ok(null, "修改成功")
            }
        }
    }
    routes["/niuniuapp/customer/up"] = auth { r, u ->
        val c = customers.firstOrNull { it.id.toString() == r["customer_id"] && it.userId == u.id }
        when {
            c == null -> fail("客户不存在")
            r["content"].isBlank() -> fail("请输入跟进内容")
            r["status"] !in STATUSES -> fail("请选择跟进状态")
            else -> {
                val t = now()
                c.ups.add(linkedMapOf("customerfollow_id" to nextId().toString(), "customer_id" to c.id.toString(),
                    "content" to r["content"], "status" to r["status"], "create_by" to u.nickname, "create_time" to t))
                c.status = r["status"]; c.followTime = t; c.followContent = r["content"]
                ok(null, "跟进成功")
            }
        }
    }

    routes["/niuniuapp/waitroster/list"] = auth { r, u ->
        val k = r["keyword"].trim()
        ok(waits.filter { it.userId == u.id && (k.isEmpty() || it.tel.contains(k) || it.title.contains(k)) }.page(r["page"]).map {
            linkedMapOf("waitroster_id" to it.id.toString(), "appuser_id" to it.userId, "tel" to it.tel, "title" to it.title,
                "province" to null, "city" to null, "create_time" to it.createTime)
        })
    }
    routes["/niuniuapp/waitroster/batchwait"] = auth { r, u ->
        // pending_tel as the app writes it: [{name:"…",phone:"…"},…], its keys quoted or not (read leniently)
        val rows = JsonParser.parseString(r["pending_tel"]).asJsonArray.map { it.asJsonObject }.mapNotNull { o ->
            cleanTel(o["phone"].asString)?.let { it to o["name"].asString.trim().ifEmpty { it } }
        }.distinctBy { it.first }.toList()
        if (rows.isEmpty()) return@auth fail("没有可导入的有效号码")
        val fresh = rows.filter { (tel, _) -> waits.none { it.userId == u.id && it.tel == tel } }
        fresh.forEach { (tel, name) -> waits.add(Wait(nextId(), u.id, tel, name)) }
        ok(null, "导入成功，新增${fresh.size}个号码" + if (fresh.size < rows.size) "，${rows.size - fresh.size}个已在待呼列表" else "")
    }
    routes["/niuniuapp/waitroster/delwait"] = auth { r, u ->
        if (waits.removeIf { it.userId == u.id && it.id.toString() == r["waitroster_id"] }) ok(null, "删除成功") else fail("该号码不在待呼列表")
    }
    routes["/niuniuapp/waitroster/clearwait"] = auth { _, u -> waits.removeIf { it.userId == u.id }; ok(null, "清空成功") }

    routes["/niuniuapp/record/phonecall"] = auth { r, u ->
        val tel = r["phone"].replace(Regex("[\\s-]"), "")
        when {
            tel.isEmpty() -> fail("请输入号码")
            u.cerStatus != "2" -> fail("请先完成实名认证")
            u.endTime.isEmpty() -> fail("您还未购买通话套餐")
            u.endTime < today().toString() -> fail("通话套餐已过期，请续费")
            u.yuTime <= 0 -> fail("通话分钟数不足，请购买套餐")
            else -> {
                val title = r["title"].ifEmpty { customers.firstOrNull { it.userId == u.id && it.phone == tel }?.trueName ?: "" }
                records.add(Record(nextId(), u.id, tel, u.callPhone.ifEmpty { u.phone }, title))
                ok(tel, "正在呼叫")
            }
        }
    }
    routes["/niuniuapp/record/list"] = auth { r, u ->
        ok(records.filter { it.userId == u.id && it.called.contains(r["callednumber"]) }
            .filter { when (r["status"]) { "0" -> it.duration > 0; "1" -> it.duration == 0; else -> true } }
            .reversed().page(r["page"]).map { c ->
                linkedMapOf("record_id" to c.id.toString(), "appuser_id" to c.userId, "callednumber" to c.called,
                    "callernumber" to c.caller, "xnumber" to c.called, "title" to c.title, "callid" to "call${c.id}", "subid" to "",
                    "starttime" to c.start, "releasetime" to c.release, "releasecause" to if (c.release.isEmpty()) "" else if (c.duration > 0) "正常挂机" else "未接通",
                    "duration" to c.duration, "price" to (c.duration + 59) / 60 / 10.0, "province" to null, "city" to null,
                    "is_remove" to "0", "create_time" to c.start,
                    "add_cus" to if (customers.any { it.userId == u.id && it.phone == c.called && it.status != "3" }) "0" else "1")
            })
    }
}
