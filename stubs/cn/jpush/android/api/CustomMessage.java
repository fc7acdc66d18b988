// Stand-in for JPush (cn.jiguang.sdk:jpush): a custom (pass-through) message; the app reads none of its fields
package cn.jpush.android.api;

/**
 * Fieldless here; JPush's class carries the message, title, extras and other fields.
 */
public class CustomMessage {
}
