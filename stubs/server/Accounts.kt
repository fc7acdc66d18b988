// Stand-in for the backend's accounts (appuser/*, phonecode/*): sessions, profile, real-name review, company statistics.
package server

import java.time.DayOfWeek
import java.time.LocalDate

internal class User(val id: Int, var phone: String, var password: String) {
    var session: String? = null
    var nickname = "用户" + phone.takeLast(4)
    var logo = ""
    var callPhone = ""
    var jpush = ""
    var cerStatus = "0"
    var trueName = ""
    var cardNo = ""
    var industry = ""
    var openSpeech = ""
    var cerApplyTime = ""
    var againApply = "0"
    var yuTime = 0
    var endTime = ""
    var dataEndTime = ""
    var smsNum = 0
    var companyId = ""
    var leaderId = 0
    var loginDevice = ""
    var lastLogin = ""
    val createTime = now()
}

internal class Company(val id: String, val loginName: String, val password: String, val title: String)
internal class SmsCode(val code: String, val type: String, val until: Long)

/** Call figures of a set of records: total, connected, seconds, effective (> 20 s). */
internal class Fig(rs: List<Record>) {
    val total = rs.size
    val conn = rs.count { it.duration > 0 }
    val dur = rs.sumOf { it.duration }
    val eff = rs.count { it.duration > 20 }
    val rate = if (total == 0) "0%" else String.format(java.util.Locale.ROOT, "%.2f%%", conn * 100.0 / total)
    val avg = if (conn == 0) "0" else (dur / conn).toString()
    fun map() = linkedMapOf<String, Any?>("total_count" to total, "connect_count" to conn, "connect_rate" to rate,
        "duration" to dur, "avg_dur" to avg, "effective_count" to eff)
}

/** date_type "1" today, "2" this week (from Monday), "3" this month. */
internal fun period(t: String): Pair<LocalDate, LocalDate>? = today().let { d ->
    when (t) { "1" -> d to d; "2" -> d.with(DayOfWeek.MONDAY) to d; "3" -> d.withDayOfMonth(1) to d; else -> null }
}

internal fun Server.calls(ids: Collection<Int>, from: LocalDate, to: LocalDate) =
    records.filter { it.userId in ids && it.date() >= from && it.date() <= to }

private fun Server.userData(u: User): Map<String, Any?> {
    val d = today()
    val day = Fig(calls(listOf(u.id), d, d))
    val month = Fig(calls(listOf(u.id), d.withDayOfMonth(1), d))
    return linkedMapOf("appuser_id" to u.id, "phone" to u.phone, "binding_phone" to u.phone, "call_phone" to u.callPhone,
        "nickname" to u.nickname, "logo_img" to u.logo, "cer_status" to u.cerStatus, "true_name" to u.trueName,
        "card_no" to u.cardNo, "industry" to u.industry, "open_speech" to u.openSpeech, "is_again_apply" to u.againApply,
        "cer_apply_time" to u.cerApplyTime, "d_conn" to day.conn.toString(), "d_call" to day.total.toString(),
        "m_conn" to month.conn.toString(), "m_call" to month.total.toString(), "yu_time" to u.yuTime, "yu_money" to 0.0,
        "open_price" to 0.0, "end_time" to u.endTime, "data_end_time" to u.dataEndTime, "bind_company_id" to u.companyId,
        "sms_num" to u.smsNum.toString(), "is_open" to "1", "is_open_black" to "0", "last_login_time" to u.lastLogin,
        "login_device" to u.loginDevice, "session_id" to (u.session ?: ""), "status" to "1", "create_time" to u.createTime)
}

private fun Server.useCode(phone: String, type: String, yzm: String): Boolean {
    val c = codes[phone] ?: return false
    if (c.type != type || c.code != yzm || c.until < System.currentTimeMillis()) return false
    codes.remove(phone)
    return true
}

private fun Server.login(u: User, device: String): Map<String, Any?> {
    u.session = token() // a new login ends the session held elsewhere ("203" there)
    u.loginDevice = device
    u.lastLogin = now()
    return userData(u)
}

/** appuser_id "" or one's own → oneself; another id → that member of one's company, else null. */
private fun Server.target(u: User, id: String): User? {
    if (id.isEmpty() || id == u.id.toString()) return u
    val t = users.firstOrNull { it.id.toString() == id } ?: return null
    return if (u.companyId.isNotEmpty() && t.companyId == u.companyId) t else null
}

private fun Server.memberRow(m: User, p: Pair<LocalDate, LocalDate>): Map<String, Any?> {
    val f = Fig(calls(listOf(m.id), p.first, p.second))
    return linkedMapOf("appuser_id" to m.id, "nickname" to m.nickname, "phone" to m.phone, "total_count" to f.total,
        "connect_count" to f.conn, "duration" to f.dur, "end_time" to m.endTime, "yu_time" to m.yuTime)
}

internal fun Server.review(phone: String, pass: Boolean): Boolean {
    val u = userByPhone(phone) ?: return false
    if (u.cerStatus != "1") return false
    u.cerStatus = if (pass) "2" else "3"
    u.againApply = if (pass) "0" else "1"
    return true
}

internal fun Server.accountRoutes() {
    routes["/niuniuapp/phonecode/getCode"] = { r ->
        if (!r["phone"].matches(Regex("^1\\d{10}$"))) fail("手机号格式不正确")
        else if (r["message_type"] != "1" && r["message_type"] != "2") fail("短信类型不正确")
        else {
            val code = (100000..999999).random().toString()
            codes[r["phone"]] = SmsCode(code, r["message_type"], System.currentTimeMillis() + 10 * 60_000)
            println("[server] 短信验证码 ${r["phone"]}: $code")
            ok("验证码已发送", "验证码已发送")
        }
    }
    routes["/niuniuapp/appuser/checkPhone"] = { r -> ok(mapOf("is_exist" to if (userByPhone(r["phone"]) != null) "1" else "0")) }
    routes["/niuniuapp/appuser/registerByApp"] = { r ->
        when {
            !MOBILE.matches(r["phone"]) -> fail("手机号格式不正确")
            userByPhone(r["phone"]) != null -> fail("该手机号已注册")
            r["password"].isEmpty() -> fail("请输入密码")
            !useCode(r["phone"], "1", r["yzm"]) -> fail("验证码错误或已过期")
            else -> {
                val u = User(nextId(), r["phone"], r["password"]).also { users.add(it) }
                ok(login(u, r["login_device"]), "注册成功")
            }
        }
    }
    routes["/niuniuapp/appuser/login"] = { r ->
        val u = userByPhone(r["phone"])
        when {
            u == null -> fail("该手机号未注册")
            u.password.isEmpty() || u.password != r["password"] -> fail("账号或密码错误")
            else -> ok(login(u, r["login_device"]), "登录成功")
        }
    }
    routes["/niuniuapp/appuser/oneClick"] = { r ->
        // the token maps to a phone through mapToken(); otherwise the first mobile number written in it
        val phone = if (r["token"].isEmpty()) null
            else tokens[r["token"]] ?: Regex("1[3-9]\\d{9}").find(r["token"])?.value
        if (phone == null) fail("一键登录失败，请使用其他方式登录")
        else {
            val u = userByPhone(phone) ?: User(nextId(), phone, "").also { users.add(it) }
            ok(login(u, r["login_device"]), "登录成功")
        }
    }
    routes["/niuniuapp/appuser/editjp"] = auth { r, u -> u.jpush = r["jiguang_id"]; ok() }
    routes["/niuniuapp/appuser/editpwd"] = { r ->
        val u = userByPhone(r["phone"])
        when {
            u == null -> fail("该手机号未注册")
            r["password"].isEmpty() -> fail("请输入密码")
            !useCode(r["phone"], "2", r["yzm"]) -> fail("验证码错误或已过期")
            else -> { u.password = r["password"]; u.session = null; ok(null, "密码修改成功，请重新登录") }
        }
    }
    routes["/niuniuapp/appuser/editphone"] = { r ->
        // the app sends no session here: a session, when given, names the account; else the password does
        val u = if (r.p.containsKey("session_id")) user(r)?.takeIf { it.password == r["password"] }
            else users.singleOrNull { it.password.isNotEmpty() && it.password == r["password"] }
        when {
            !MOBILE.matches(r["phone"]) -> fail("手机号格式不正确")
            userByPhone(r["phone"]) != null -> fail("该手机号已注册")
            u == null -> fail("密码错误")
            !useCode(r["phone"], "1", r["yzm"]) -> fail("验证码错误或已过期")
            else -> { u.phone = r["phone"]; ok(null, "修改成功") }
        }
    }
    routes["/niuniuapp/appuser/getU"] = auth { _, u -> ok(userData(u)) }
    routes["/niuniuapp/appuser/editheadpic"] = auth { r, u ->
        if (r["logo_img"].isEmpty()) fail("请上传头像") else { u.logo = r["logo_img"]; ok(null, "修改成功") }
    }
    routes["/niuniuapp/appuser/editname"] = auth { r, u ->
        if (r["nickname"].isBlank()) fail("请输入昵称") else { u.nickname = r["nickname"].trim(); ok(null, "修改成功") }
    }
    routes["/niuniuapp/appuser/editcallphone"] = auth { r, u ->
        if (!r["call_phone"].matches(Regex("^\\d{7,12}$"))) fail("主叫号码格式不正确")
        else { u.callPhone = r["call_phone"]; ok(null, "修改成功") }
    }
    routes["/niuniuapp/appuser/submitCer"] = auth { r, u ->
        when {
            u.cerStatus == "1" -> fail("实名认证审核中，请勿重复提交")
            u.cerStatus == "2" -> fail("您已通过实名认证")
            listOf("true_name", "card_no", "industry", "open_speech").any { r[it].isBlank() } -> fail("请填写完整的认证信息")
            else -> {
                u.trueName = r["true_name"]; u.cardNo = r["card_no"]; u.industry = r["industry"]; u.openSpeech = r["open_speech"]
                u.cerStatus = "1"; u.cerApplyTime = now(); u.againApply = "0"
                ok(null, "提交成功，请等待审核")
            }
        }
    }
    routes["/niuniuapp/appuser/userout"] = auth { _, u -> u.session = null; ok(null, "退出成功") }
    routes["/niuniuapp/appuser/useroff"] = auth { _, u -> u.session = null; users.remove(u); ok(null, "注销成功") }
    routes["/niuniuapp/appuser/bindingcompany"] = auth { r, u ->
        val c = companies.firstOrNull { it.loginName == r["login_name"] }
        when {
            r["login_name"].isEmpty() || r["password"].isEmpty() -> fail("请输入企业账号和密码")
            c == null || c.password != r["password"] -> fail("企业账号或密码错误")
            else -> { u.companyId = c.id; ok(null, "绑定成功") }
        }
    }
    routes["/niuniuapp/appuser/getbaseU"] = auth { r, u ->
        val t = target(u, r["appuser_id"]) ?: return@auth fail("无权查看该用户")
        ok(mapOf("appuser_id" to t.id, "nickname" to t.nickname, "phone" to t.phone, "yu_time" to t.yuTime, "end_time" to t.endTime))
    }
    routes["/niuniuapp/appuser/getcallU"] = auth { r, u ->
        val t = target(u, r["appuser_id"]) ?: return@auth fail("无权查看该用户")
        val p = period(r["date_type"]) ?: return@auth fail("统计周期不正确")
        ok(Fig(calls(listOf(t.id), p.first, p.second)).map())
    }
    routes["/niuniuapp/appuser/getmoreU"] = auth { r, u ->
        val t = target(u, r["appuser_id"]) ?: return@auth fail("无权查看该用户")
        val from = runCatching { LocalDate.parse(r["start_date"]) }.getOrNull()
        val to = runCatching { LocalDate.parse(r["end_date"]) }.getOrNull()
        if (from == null || to == null || to < from || from.plusDays(366) < to) return@auth fail("日期范围不正确")
        ok(generateSequence(from) { d -> d.plusDays(1).takeIf { it <= to } }.map { d ->
            Fig(calls(listOf(t.id), d, d)).map().apply { put("date", d.toString()) }
        }.toList())
    }
    routes["/niuniuapp/appuser/getbaseC"] = auth { _, u ->
        val c = companies.firstOrNull { it.id == u.companyId } ?: return@auth fail("您还未绑定企业账号")
        val members = users.filter { it.companyId == c.id }
        ok(mapOf("title" to c.title, "user_count" to members.size, "yu_time" to members.sumOf { it.yuTime }))
    }
    routes["/niuniuapp/appuser/getmonthC"] = auth { r, u ->
        if (u.companyId.isEmpty()) return@auth fail("您还未绑定企业账号")
        val p = period(r["date_type"]) ?: return@auth fail("统计周期不正确")
        val members = users.filter { it.companyId == u.companyId }
        val leaders = members.filter { l -> members.any { it.leaderId == l.id } }.map { l ->
            val team = members.filter { it.leaderId == l.id }
            val f = Fig(calls(team.map { it.id } + l.id, p.first, p.second))
            linkedMapOf("nickname" to l.nickname, "phone" to l.phone, "total_count" to f.total, "connect_count" to f.conn,
                "duration" to f.dur, "leader_list" to team.map { memberRow(it, p) })
        }
        ok(Fig(calls(members.map { it.id }, p.first, p.second)).map().apply {
            put("leader_list", leaders)
            put("use_list", members.map { memberRow(it, p) })
        })
    }
}
