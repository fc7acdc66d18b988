/*
 * An OnResultCallbackListener for LocalMedia that can be passed to the picker when its result
 * needs no handling.
 */
package com.example.niuniuwaihu.Frag

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Both callbacks do nothing, so picked media and cancellation are ignored here.
 */
class PaizhaoResultListener() :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
    }

    override fun onCancel() {
    }
}
