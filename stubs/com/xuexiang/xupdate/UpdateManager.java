// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate): the update request, recorded and not carried out
package com.xuexiang.xupdate;

import android.content.Context;

public final class UpdateManager {

    /** The url of the last update() call (null before any). */
    public static String lastUpdateUrl;

    private UpdateManager() {}

    public static final class Builder {
        private final String updateUrl;

        Builder(Context context, String updateUrl) {
            this.updateUrl = updateUrl;
        }

        /**
         * The flag is ignored here; in XUpdate it runs the update without prompts.
         */
        public Builder isAutoMode(boolean isAutoMode) { return this; }

        public Builder promptThemeColor(int themeColor) { return this; }

        public void update() {
            lastUpdateUrl = updateUrl;
        }
    }
}
