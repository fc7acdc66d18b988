// Stand-in for AndroidAutoSize (me.jessyan:autosize): screen adaptation, no density changes here
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {
    private AutoSize() {}

    public static void initCompatMultiProcess(Context context) {}
}
