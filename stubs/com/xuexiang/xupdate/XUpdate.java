// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate): app update; installing an app is the host's, nothing is downloaded
package com.xuexiang.xupdate;

import android.content.Context;

public final class XUpdate {
    private XUpdate() {}

    public static UpdateManager.Builder newBuild(Context context, String updateUrl) {
        return new UpdateManager.Builder(context, updateUrl);
    }
}
