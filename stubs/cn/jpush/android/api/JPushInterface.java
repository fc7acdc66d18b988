// Stand-in for JPush (cn.jiguang.sdk:jpush): the push service's entry; no push server here, a run registers and delivers
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private static String sRegistrationId = "";

    private JPushInterface() {}

    /**
     * Ignored here; JPush's setDebugMode turns its debug logging on or off.
     */
    public static void setDebugMode(boolean debug) {}

    /**
     * Empty here; JPush's init starts the SDK and its registration with the push server.
     */
    public static void init(Context context) {}

    /** Empty until a run registers this device through {@link #setRegistrationID}. */
    public static String getRegistrationID(Context context) {
        return sRegistrationId;
    }

    /** For a run: the id the push service would hand out (a run then calls the service's onRegister). */
    public static void setRegistrationID(String registrationId) {
        sRegistrationId = registrationId == null ? "" : registrationId;
    }
}
