// Stand-in for NetEase Yidun quicklogin (io.github.yidun:quicklogin): the one-pass (token) callback
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, String msg);
}
