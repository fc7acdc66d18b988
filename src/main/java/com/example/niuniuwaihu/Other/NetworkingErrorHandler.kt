/*
 * Error handler for the Net library: onError takes no action, while state errors go to the
 * interface's default handling.
 */
package com.example.niuniuwaihu.Other

import android.view.View
import com.drake.net.interfaces.NetErrorHandler

class NetworkingErrorHandler : NetErrorHandler {

    override fun onError(e: Throwable) {
    }

    override fun onStateError(e: Throwable, view: View) {
        super.onStateError(e, view)

    }


}
