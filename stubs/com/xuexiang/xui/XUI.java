// Stand-in for XUI (com.github.xuexiangjys:XUI) XUI: the library's one-time setup with the application.
package com.xuexiang.xui;

import android.app.Application;

public final class XUI {
    private static Application sContext;

    private XUI() {
    }

    public static void init(Application context) {
        sContext = context;
    }
}
