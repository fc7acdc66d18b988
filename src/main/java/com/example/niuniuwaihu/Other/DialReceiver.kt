/*
 * Reacts to phone-state broadcasts by reading the extra state string and branching on off-hook and
 * idle; any other state falls through.
 */
package com.example.niuniuwaihu.Other

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

class DialReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with no extras are ignored.
        val bundle = intent.extras ?: return
        val state = bundle.getString(TelephonyManager.EXTRA_STATE)
        if (TelephonyManager.EXTRA_STATE_OFFHOOK == state) {
            // 在此处理电话接通的逻辑
        } else if (TelephonyManager.EXTRA_STATE_IDLE == state) {
            // 在此处理电话挂断的逻辑
        }
    }

}
