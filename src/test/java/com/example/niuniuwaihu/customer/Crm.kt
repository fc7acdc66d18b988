/*
 * Helpers the customer tests share. addCustomer posts a customer and then finds its id through the
 * list, desc reads a customer back, waitTicking polls while moving the main looper clock, and pick
 * works the wheel picker dialog shown last.
 */
package com.example.niuniuwaihu.customer

import com.example.niuniuwaihu.Backend

/** Customers set up by the test's own posts; answers the new customer's id. */
fun addCustomer(session: String, name: String, phone: String, status: String = "1", label: String = ""): String {
    Backend.post("/niuniuapp/customer/addcus", "session_id" to session, "true_name" to name, "phone" to phone,
        "status" to status, "label" to label, "content" to "备注$name", "industry" to "教育", "wechat_name" to "wx$name")
    // The id is taken from the first row when listing this status with the phone as keyword, so
    // two customers with the same phone and status give whichever the server lists first.
    return Backend.post("/niuniuapp/customer/list", "session_id" to session, "status" to status, "page" to "1",
        "keyword" to phone).getJSONArray("data").getJSONObject(0).getString("customer_id")
}

/** Like Backend.waitFor, but the main looper's clock moves on too (animations, delayed posts). */
fun waitTicking(done: () -> Boolean) = Backend.waitFor {
    // The clock moves 100 ms before each check, so delayed work can finish while waiting.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    done()
}

/** The option picker just shown: select [position] with the wheel, then press its OK button. */
fun pick(position: Int) {
    // The cast fails if the latest dialog is not an OptionPicker.
    val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.github.gzuliyujiang.wheelpicker.OptionPicker
    picker.wheelView.performItemClick(null, position, position.toLong())
    // Selecting on the wheel alone changes nothing; OK passes the selection to the app.
    picker.okView.performClick()
}

/** A customer's details as the server answers them. */
fun desc(session: String, id: String): org.json.JSONObject =
    Backend.post("/niuniuapp/customer/desc", "session_id" to session, "customer_id" to id).getJSONObject("data")
