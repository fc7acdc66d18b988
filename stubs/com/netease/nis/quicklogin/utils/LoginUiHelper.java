// Stand-in for NetEase Yidun quicklogin (io.github.yidun:quicklogin): LoginUiHelper's custom-view click listener
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public final class LoginUiHelper {
    private LoginUiHelper() {}

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
