/*
 * Wraps CountDownTimer so a countdown of duration milliseconds, ticking every interval, can be
 * restarted, cancelled and observed through settable callbacks.
 */
package com.example.niuniuwaihu.Other

import android.os.CountDownTimer

//倒计时工具
class CountdownUtil(private val duration: Long, private val interval: Long) {
    private var timer: CountDownTimer? = null
    /**
     * Listeners are read each time an event fires, so setting them after startCountdown still
     * takes effect; unset ones are skipped.
     */
    private var onFinishListener: (() -> Unit)? = null
    private var onTickListener: ((Long) -> Unit)? = null

    fun startCountdown() {
        // Cancelling first stops a restart from leaving the old timer running alongside the new
        // one.
        timer?.cancel()
        timer = object : CountDownTimer(duration, interval) {
            override fun onTick(millisUntilFinished: Long) {
                // 在这里处理收到的tick事件
                onTickListener?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                // 在这里处理倒计时结束事件
                onFinishListener?.invoke()
            }
        }
        timer?.start()
    }

    fun cancelCountdown() {
        timer?.cancel()
    }

    // Ability to set custom Tick and Finish listeners if needed
    fun setOnTickListener(listener: (Long) -> Unit) {
        onTickListener = listener
    }

    fun setOnFinishListener(listener: () -> Unit) {
        onFinishListener = listener
    }
}
