// Stand-in for Bugly (com.tencent.bugly:crashreport): crash reporting service, nothing is reported
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    private CrashReport() {}

    public static void initCrashReport(Context context, String appId, boolean isDebug) {}
}
