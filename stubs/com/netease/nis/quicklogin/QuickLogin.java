// Stand-in for NetEase Yidun quicklogin (io.github.yidun:quicklogin): one-tap sign-in service; fails unless a run set up a number
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {

    private static final QuickLogin INSTANCE = new QuickLogin();
    private static String sMobileNumber, sYdToken, sAccessCode;

    private QuickLogin() {}

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    /** For a run: the carrier's answer (masked number, token, access code); a null number takes it away again. */
    public static void setUpNumber(String mobileNumber, String ydToken, String accessCode) {
        sMobileNumber = mobileNumber;
        sYdToken = ydToken;
        sAccessCode = accessCode;
    }

    public void init(Context context, String businessId) {}

    public void setUnifyUiConfig(UnifyUiConfig config) {}

    public void setDebugMode(boolean debug) {}

    public void setPrivacyState(boolean agreed) {}

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        post(() -> {
            if (sMobileNumber == null) listener.onGetMobileNumberError("", "无法获取本机号码");
            else listener.onGetMobileNumberSuccess(sYdToken, sMobileNumber);
        });
    }

    /**
     * This stub answers at once on the main thread and shows no sign-in page, unlike the SDK,
     * whose onePass opens the carrier's authorization page and answers only after the user taps
     * login.
     */
    public void onePass(QuickLoginTokenListener listener) {
        post(() -> {
            if (sMobileNumber == null) listener.onGetTokenError("", "无法获取本机号码");
            else listener.onGetTokenSuccess(sYdToken, sAccessCode);
        });
    }

    public void quitActivity() {}

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
