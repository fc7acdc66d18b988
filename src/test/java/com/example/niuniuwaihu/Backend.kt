package com.example.niuniuwaihu

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import server.Server
import java.net.URI

/**
 * The replacement backend for tests and the start command: started once, on the port of the `api.url`
 * setting that the build passes to the JVM (the app reads the same setting in `Other/Api.kt`).
 */
object Backend {
    val server: Server by lazy { Server().also { it.start(URI(System.getProperty("api.url")).port) } }

    /** Runs the main looper until [done] holds; network answers arrive from other threads. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }
}
