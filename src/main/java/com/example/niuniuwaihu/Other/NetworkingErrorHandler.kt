package com.example.niuniuwaihu.Other

import android.view.View
import unnamed.ErrorHandler

class NetworkingErrorHandler : ErrorHandler {

    override fun onError(e: Throwable) {
    }

    override fun onStateError(e: Throwable, view: View) {
        super.onStateError(e, view)

    }


}
