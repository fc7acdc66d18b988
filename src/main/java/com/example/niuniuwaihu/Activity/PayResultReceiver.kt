/*
 * Declares an Android broadcast receiver whose onReceive callback does nothing with the intent.
 */
package com.example.niuniuwaihu.Activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PayResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }

}
