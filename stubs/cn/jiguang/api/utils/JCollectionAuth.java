// Stand-in for JCore (cn.jiguang.sdk:jcore): the data-collection consent switch
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private JCollectionAuth() {}

    /**
     * Does nothing here; in JCore this sets the consent that gates its data collection.
     */
    public static void setAuth(Context context, boolean auth) {}
}
