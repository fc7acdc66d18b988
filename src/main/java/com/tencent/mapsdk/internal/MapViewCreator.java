/*
 * Builds the map view proxy by initializing the plugin manager with a "key,userId" string, then
 * asking its delegate factory for a proxy built on the application context. Initialization runs
 * either inline or on a background thread named "tms-plugin", which is handed a main-looper
 * Handler and a callback that creates the proxy and passes it on.
 */
package com.tencent.mapsdk.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tencent.map.tools.Callback;
import com.tencent.tencentmap.mapsdk.maps.BaseMapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;

/**
 * 地图控件创建工厂。把添加地图控件的工作统一起来。
 */
public final class MapViewCreator {

    public final Context appContext;

    public MapViewCreator(Context context) {
        // The application context is kept rather than the caller's, so the creator does not hold
        // on to a view or activity context.
        this.appContext = context.getApplicationContext();
    }

    public final BaseMapView.MapViewProxy createProxy(DelegateFactory delegateFactory, ViewGroup viewGroup, TencentMapOptions mapOptions) {
        return delegateFactory.createDelegate(appContext, mapOptions, viewGroup);
    }

    /**
     * init后同步获取Delegate并创建相应的MapViewProxy。
     */
    private BaseMapView.MapViewProxy initAndCreateProxy(ViewGroup viewGroup, TencentMapOptions mapOptions) {
        MapPluginManager.getInstance().init(appContext, buildInitParams(mapOptions));
        // Read only after init returns, since the factory field is expected to be populated by
        // init.
        DelegateFactory delegateFactory = MapPluginManager.getInstance().delegateFactory;
        return createProxy(delegateFactory, viewGroup, mapOptions);
    }

    /**
     * 异步初始化PluginManager，并在初始化完毕后添加地图控件。
     */
    private void initAsync(final ViewGroup viewGroup, final TencentMapOptions mapOptions, final Callback<BaseMapView.MapViewProxy> addDelegateCallback) {
        MapPluginManager manager = MapPluginManager.getInstance();
        Context context = this.appContext;
        String initParams = buildInitParams(mapOptions);
        Callback<DelegateFactory> onInitialized = new Callback<DelegateFactory>() {
            @Override
            public void callback(DelegateFactory delegateFactory) {
                // The proxy is built inside the init callback, so it depends on the factory that
                // init delivered.
                addDelegateCallback.callback(createProxy(delegateFactory, viewGroup, mapOptions));
            }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        // 在后台线程初始化，结果经主线程Handler回调
        new Thread(new MapPluginManager.AsyncInitTask(manager, context, initParams, handler, onInitialized), "tms-plugin").start();
    }

    /**
     * 拼接初始化参数：mapKey,userId。
     */
    public final String buildInitParams(TencentMapOptions mapOptions) {
        String mapKey = mapOptions.getMapKey();
        if (StringUtils.isEmpty(mapKey)) {
            // Falls back to the manifest meta-data entry when the options carry no key.
            mapKey = MetaDataReader.getMetaData(appContext, "TencentMapSDK");
        }
        String userId = mapOptions.getCustomUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = "undefined";
        }
        // For example, key "abc" with no custom user id gives "abc,undefined".
        return mapKey + "," + userId;
    }
}
