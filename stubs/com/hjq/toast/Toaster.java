// Stand-in for Toaster (com.github.getActivity:Toaster): toasts shown through android.widget.Toast
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class Toaster {

    private static Application sApplication;
    private static boolean sGravitySet;
    private static int sGravity, sXOffset, sYOffset;

    private Toaster() {}

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        toast(text, text != null && text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void show(int id) {
        show(application().getString(id));
    }

    public static void show(Object object) {
        show(String.valueOf(object));
    }

    public static void showShort(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        toast(text, Toast.LENGTH_LONG);
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravitySet = true;
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    private static Application application() {
        if (sApplication == null) throw new IllegalStateException("Toaster.init(application) has not been called");
        return sApplication;
    }

    private static void toast(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) return;
        Application app = application();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> toast(text, duration));
            return;
        }
        Toast toast = Toast.makeText(app, text, duration);
        if (sGravitySet) toast.setGravity(sGravity, sXOffset, sYOffset);
        toast.show();
    }
}
