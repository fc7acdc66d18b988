// Stand-in for JPush (cn.jiguang.sdk:jpush): a notification message, with the extras JSON the app reads
package cn.jpush.android.api;

/**
 * Only notificationExtras here; JPush's class has many more fields, such as notificationTitle and
 * notificationContent.
 */
public class NotificationMessage {
    public String notificationExtras;
}
