// Stand-in for the app's HTTP backend (Other/Api.kt paths): a small in-memory working replacement on the JDK's HttpServer.
package server

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

/** One request: its path, its form/query fields and its uploaded files (multipart). */
internal class Req(val path: String, val p: Map<String, String>, val files: Map<String, Upload>) {
    operator fun get(k: String) = p[k] ?: ""
}

internal class Upload(val name: String, val bytes: ByteArray)

internal typealias Route = (Req) -> Map<String, Any?>

internal val ZONE: ZoneId = ZoneId.of("Asia/Shanghai")
internal val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
internal fun now(): String = LocalDateTime.now(ZONE).format(TIME)
internal fun today(): LocalDate = LocalDate.now(ZONE)
internal fun ok(data: Any? = null, msg: String = "成功") = mapOf("code" to "200", "msg" to msg, "data" to data)
internal fun fail(msg: String, code: String = "201") = mapOf("code" to code, "msg" to msg, "data" to null)
internal fun noSession() = fail("登录已失效，请重新登录", "203")
internal val MOBILE = Regex("^1[3-9]\\d{9}$")

/** Page [page] (from 1, 10 rows) of this list. */
internal fun <T> List<T>.page(page: String): List<T> {
    val n = (page.toIntOrNull() ?: 1).coerceAtLeast(1)
    return drop((n - 1) * 10).take(10)
}

class Server {
    private var http: HttpServer? = null
    internal val routes = HashMap<String, Route>()
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private var seq = 0
    internal fun nextId() = ++seq
    internal fun token() = UUID.randomUUID().toString().replace("-", "")

    /** The base URL the app is pointed at (`-Dapi.url=`), e.g. http://127.0.0.1:8080. */
    var baseUrl = ""
        private set

    // state of every area (reset() clears it)
    internal val users = ArrayList<User>()
    internal val codes = HashMap<String, SmsCode>()
    internal val companies = ArrayList<Company>()
    internal val tokens = HashMap<String, String>()
    internal val customers = ArrayList<Customer>()
    internal val waits = ArrayList<Wait>()
    internal val records = ArrayList<Record>()
    internal val tasks = ArrayList<SmsTask>()
    internal val replies = ArrayList<Reply>()
    internal val flows = ArrayList<Flow>()
    internal val drafts = ArrayList<Draft>()
    internal val orders = ArrayList<Order>()
    internal val uploads = HashMap<String, Upload>()
    internal val feedbacks = ArrayList<Pair<Int, String>>()
    internal val notices = ArrayList<Triple<Int, String, String>>()
    internal var version = Triple(1, 1, "1.0")

    init {
        accountRoutes(); crmRoutes(); smsRoutes(); contentRoutes()
    }

    /** Starts on 127.0.0.1:[port] (0 = any free port) and answers the base URL. */
    @Synchronized
    fun start(port: Int): String {
        http?.let { return baseUrl }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
        s.start()
        http = s
        baseUrl = "http://127.0.0.1:${s.address.port}"
        return baseUrl
    }

    @Synchronized
    fun stop() {
        http?.stop(0)
        http = null
    }

    /** Forgets every account, record, task, order and file. */
    @Synchronized
    fun reset() {
        listOf(users, companies, customers, waits, records, tasks, replies, flows, drafts, orders, feedbacks, notices).forEach { it.clear() }
        codes.clear(); tokens.clear(); uploads.clear()
        version = Triple(1, 1, "1.0")
    }

    internal fun user(r: Req): User? {
        val sid = r.p["session_id"] ?: return null
        return users.firstOrNull { it.session == sid }
    }

    /** Wraps a route that needs a live session: "203" when it is missing, unknown or ended. */
    internal fun auth(block: (Req, User) -> Map<String, Any?>): Route = { r -> user(r)?.let { block(r, it) } ?: noSession() }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        if (ex.requestMethod == "GET" && path.startsWith("/files/")) {
            val up = uploads[path.removePrefix("/files/").substringBefore('/')]
            if (up == null) {
                ex.sendResponseHeaders(404, -1)
            } else {
                ex.responseHeaders.add("Content-Type", URLConnection.guessContentTypeFromName(up.name) ?: "application/octet-stream")
                ex.sendResponseHeaders(200, up.bytes.size.toLong())
                ex.responseBody.write(up.bytes)
            }
            return
        }
        val fields = HashMap<String, String>()
        val files = HashMap<String, Upload>()
        ex.requestURI.rawQuery?.let { parseForm(it, fields) }
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substringAfter("boundary=").trim('"'), fields, files)
        } else {
            parseForm(String(body, Charsets.UTF_8), fields)
        }
        val answer = synchronized(this) {
            try {
                routes[path]?.invoke(Req(path, fields, files)) ?: fail("接口不存在", "404")
            } catch (e: Exception) {
                e.printStackTrace()
                fail("服务器错误", "500")
            }
        }
        val out = gson.toJson(answer).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, out.size.toLong())
        ex.responseBody.write(out)
    }

    private fun parseForm(s: String, into: MutableMap<String, String>) {
        for (pair in s.split('&')) {
            if (pair.isEmpty()) continue
            val k = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            into[k] = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }
    }

    private fun parseMultipart(body: ByteArray, boundary: String, fields: MutableMap<String, String>, files: MutableMap<String, Upload>) {
        // ISO-8859-1 maps every byte to one char, so positions in the text are positions in the bytes
        val text = String(body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary").drop(1)) {
            if (part.startsWith("--")) break
            val head = part.indexOf("\r\n\r\n")
            if (head < 0) continue
            val headers = String(part.substring(0, head).toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            val content = part.substring(head + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: continue
            val filename = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            if (filename != null) files[name] = Upload(filename, content) else fields[name] = String(content, Charsets.UTF_8)
        }
    }

    // ---- Java API for tests: the only way past a purchase, a review or a phone's SMS inbox ----

    /** The latest SMS code issued to [phone] (what the server logs), or null. */
    @Synchronized
    fun smsCode(phone: String): String? = codes[phone]?.code

    /** Creates a registered account (as registerByApp would) and answers its appuser_id. */
    @Synchronized
    fun addUser(phone: String, password: String): Int = User(nextId(), phone, password).also { users.add(it) }.id

    /** Approves the real-name submission under review ("1" → "2"). */
    @Synchronized
    fun approveCer(phone: String): Boolean = review(phone, true)

    /** Rejects the real-name submission under review ("1" → "3", may apply again). */
    @Synchronized
    fun rejectCer(phone: String): Boolean = review(phone, false)

    /** Marks an unpaid order paid (as the payment notification would) and credits its package. */
    @Synchronized
    fun markPaid(orderNo: String): Boolean = pay(orderNo)

    /** The number of the latest order [phone] placed, or null. */
    @Synchronized
    fun lastOrder(phone: String): String? = userByPhone(phone)?.let { u -> orders.lastOrNull { it.userId == u.id }?.no }

    /** The task_no of the latest SMS task [phone] submitted, or null. */
    @Synchronized
    fun lastSmsTask(phone: String): String? = userByPhone(phone)?.let { u -> tasks.lastOrNull { it.userId == u.id }?.no }

    /** Passes the SMS task under review: "3" (待发送) if scheduled later, else "4" (sent). */
    @Synchronized
    fun passSmsTask(taskNo: String): Boolean = checkTask(taskNo, true, "")

    /** Fails the SMS task under review with [remark] and refunds its SMS. */
    @Synchronized
    fun rejectSmsTask(taskNo: String, remark: String): Boolean = checkTask(taskNo, false, remark)

    /** A recipient's reply to a sent task. */
    @Synchronized
    fun smsReply(taskNo: String, phone: String, content: String): Boolean = reply(taskNo, phone, content)

    /** The telephony side's report that [phone]'s latest call to [called] lasted [seconds] (0 = not connected). */
    @Synchronized
    fun finishCall(phone: String, called: String, seconds: Int): Boolean = endCall(phone, called, seconds)

    /** Dates [phone]'s latest unfinished call to [called] on [date] (yyyy-MM-dd) instead of today, before finishCall. */
    @Synchronized
    fun backdateCall(phone: String, called: String, date: String): Boolean {
        val u = userByPhone(phone) ?: return false
        val rec = records.lastOrNull { it.userId == u.id && it.called == called && it.release.isEmpty() } ?: return false
        rec.start = date + rec.start.substring(10)
        return true
    }

    /** A company account users can bind with bindingcompany. */
    @Synchronized
    fun addCompany(loginName: String, password: String, title: String) {
        companies.add(Company(nextId().toString(), loginName, password, title))
    }

    /** Puts [memberPhone] in [leaderPhone]'s team (the getmonthC leader tree). */
    @Synchronized
    fun setLeader(memberPhone: String, leaderPhone: String): Boolean {
        val m = userByPhone(memberPhone) ?: return false
        m.leaderId = userByPhone(leaderPhone)?.id ?: return false
        return true
    }

    /** Maps a one-click login token (as the sign-in service hands it over) to a phone number. */
    @Synchronized
    fun mapToken(token: String, phone: String) {
        tokens[token] = phone
    }

    /** The update config served at config/android (XUpdate keys UpdateStatus/VersionCode/VersionName). */
    @Synchronized
    fun setAndroidVersion(updateStatus: Int, versionCode: Int, versionName: String) {
        version = Triple(updateStatus, versionCode, versionName)
    }

    /** The JPush registration id [phone] sent with editjp, or null. */
    @Synchronized
    fun jpushId(phone: String): String? = userByPhone(phone)?.jpush?.ifEmpty { null }

    /** The feedback texts [phone] submitted. */
    @Synchronized
    fun feedback(phone: String): List<String> = userByPhone(phone)?.let { u -> feedbacks.filter { it.first == u.id }.map { it.second } } ?: emptyList()

    internal fun userByPhone(phone: String) = users.firstOrNull { it.phone == phone }
}

/** Starts the replacement on the port given (default 8080) and keeps serving: `java -cp … server.ServerKt [port]`. */
fun main(args: Array<String>) {
    val url = Server().start(args.firstOrNull()?.toInt() ?: 8080)
    println("replacement backend at $url (run the app with -Dapi.url=$url)")
}
