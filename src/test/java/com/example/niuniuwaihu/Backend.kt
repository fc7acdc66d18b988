/*
 * Shares one replacement server across all tests in the JVM and lets tests drive it with their own
 * HTTP calls. The server getter also detects a new test's Application. On that switch it drains
 * network calls and main-looper work left over from the previous test, then clears recorded toasts
 * and dialogs. waitFor pumps the main looper for asynchronous answers, while post, login and
 * qualify set up accounts and server state directly.
 */
package com.example.niuniuwaihu

import android.app.Application
import android.os.Looper
import androidx.core.content.FileProvider
import com.drake.net.NetConfig
import com.tencent.mmkv.MMKV
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Server
import java.net.URI

/**
 * The replacement backend for tests and the start command: started once, on the port of the `api.url`
 * setting that the build passes to the JVM (the app reads the same setting in `Other/Api.kt`).
 */
object Backend {
    /**
     * lazy starts the server once per JVM; the port comes from the api.url system property, which
     * must therefore be set before first use.
     */
    private val started: Server by lazy { Server().also { it.start(URI(System.getProperty("api.url")).port) } }
    /**
     * app and client remember the last Application and app network client seen, so the drain below
     * runs once per test.
     */
    private var app: Application? = null
    private var client: OkHttpClient? = null

    /**
     * The backend. A test's first use lets in the answers the previous test's screens still awaited (screens outlive
     * their test; a "203" from a reset server would otherwise sign the next test out) and drops what they showed.
     */
    val server: Server
        get() {
            // Robolectric gives each test a fresh Application, so a changed instance marks the
            // first use within a new test.
            if (RuntimeEnvironment.getApplication() !== app) {
                app = RuntimeEnvironment.getApplication()
                // the calls still out: the previous test's, and those its screens start now (on the new client)
                val clients = listOfNotNull(client, NetConfig.okHttpClient)
                fun running() = clients.sumOf { it.dispatcher.runningCallsCount() }
                // done once four looks in a row, 30 ms apart, find no call out and nothing for the main looper
                val looper = shadowOf(Looper.getMainLooper())
                // The drain gives up after 10 seconds even if calls keep running. Example: one
                // busy check followed by four quiet ones ends after about 150 ms.
                val end = System.currentTimeMillis() + 10_000
                var quiet = 0
                while (quiet < 4 && System.currentTimeMillis() < end) {
                    Thread.sleep(30)
                    // Any running call or pending main-looper task resets the count, so one late
                    // answer restarts the four-check wait.
                    quiet = if (running() > 0 || !looper.isIdle) 0 else quiet + 1
                    looper.idle()
                }
                ShadowToast.reset(); ShadowDialog.reset(); ShadowAlertDialog.reset()
                client = NetConfig.okHttpClient
            }
            return started
        }
    /**
     * A client separate from NetConfig.okHttpClient, so the test's own setup posts are not counted
     * by the drain above.
     */
    private val http = OkHttpClient()

    /** Runs the main looper until [done] holds; network answers arrive from other threads. */
    fun waitFor(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling first lets callbacks already posted from network threads run before done is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** FileProvider keeps each authority's roots in a static map, while each test has files dirs of its own. */
    fun forgetFileRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** A form post of the test's own (not the app's), e.g. to set up data; answers the JSON. */
    fun post(path: String, vararg params: Pair<String, String>): JSONObject {
        val body = FormBody.Builder().apply { params.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.baseUrl + path).post(body).build()
        return http.newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /** A registered user, logged in: the session is kept where the app keeps it (MMKV "session_id"). */
    fun login(phone: String, password: String = "123456"): String {
        // addUser runs before the login post, so the account exists when the server checks the
        // password.
        server.addUser(phone, password)
        val data = post("/niuniuapp/appuser/login", "phone" to phone, "password" to password, "login_device" to "5")
            .getJSONObject("data")
        val session = data.getString("session_id")
        MMKV.defaultMMKV().encode("session_id", session)
        return session
    }

    /**
     * The logged-in user passes the checks a call needs, each through the test's own calls: real-name data
     * submitted and approved on the server, and a calling package ordered and marked paid on the server.
     */
    fun qualify(phone: String, session: String) {
        post("/niuniuapp/appuser/submitCer", "session_id" to session, "true_name" to "张三",
            "card_no" to "110101199001011234", "industry" to "教育", "open_speech" to "您好")
        server.approveCer(phone)
        // The order is placed through the test's post, then lastOrder finds it by phone; qualify
        // throws if no order was recorded.
        post("/niuniuapp/mealorder/ap", "session_id" to session, "meal_id" to "1")
        server.markPaid(server.lastOrder(phone)!!)
    }
}
