package com.example.niuniuwaihu

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import server.Server

/**
 * Robolectric uses this in place of [App] (a class named "Test" + the application's name): it starts the
 * replacement backend once and points `Api.url` at it (property `api.url`) before the app starts.
 */
class TestApp : App() {
    override fun onCreate() {
        backend
        super.onCreate()
    }

    companion object {
        val backend: Server by lazy { Server().also { System.setProperty("api.url", it.start(0)) } }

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
}
