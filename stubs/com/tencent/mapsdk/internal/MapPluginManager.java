// Stand-in for the Tencent map SDK's internals (com.tencent.mapsdk.internal): the engine set-up (no engine here)
package com.tencent.mapsdk.internal;

import android.content.Context;
import android.os.Handler;

import com.tencent.map.tools.Callback;

public final class MapPluginManager {
    private static final MapPluginManager INSTANCE = new MapPluginManager();

    public volatile DelegateFactory delegateFactory;

    public static MapPluginManager getInstance() {
        return INSTANCE;
    }

    /** initParams is "mapKey,userId" (MapViewCreator.buildInitParams). */
    public synchronized void init(Context context, String initParams) {
        if (delegateFactory == null) delegateFactory = new DelegateFactory();
    }

    public static final class AsyncInitTask implements Runnable {
        private final MapPluginManager manager;
        private final Context context;
        private final String initParams;
        private final Handler handler;
        private final Callback<DelegateFactory> callback;

        public AsyncInitTask(MapPluginManager manager, Context context, String initParams, Handler handler,
                Callback<DelegateFactory> callback) {
            this.manager = manager;
            this.context = context;
            this.initParams = initParams;
            this.handler = handler;
            this.callback = callback;
        }

        @Override
        public void run() {
            manager.init(context, initParams);
            handler.post(() -> callback.callback(manager.delegateFactory));
        }
    }
}
