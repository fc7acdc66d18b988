// Stand-in for NetEase Yidun quicklogin (io.github.yidun:quicklogin): the prefetch (number) callback
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
