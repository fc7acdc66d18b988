// Stand-in for the Baidu map SDK (com.baidu.mapapi): its native engine is not loaded here
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
