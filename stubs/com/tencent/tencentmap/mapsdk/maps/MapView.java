// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): the map view, drawing nothing
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.mapsdk.internal.MapPluginManager;
import com.tencent.mapsdk.internal.MapViewCreator;

/** Its proxy (and so its TencentMap, which holds markers and camera) is made through MapViewCreator. */
public class MapView extends BaseMapView {
    private final MapViewProxy proxy;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TencentMapOptions options = new TencentMapOptions();
        MapViewCreator creator = new MapViewCreator(context);
        MapPluginManager.getInstance().init(context, creator.buildInitParams(options));
        proxy = creator.createProxy(MapPluginManager.getInstance().delegateFactory, this, options);
    }

    public TencentMap getMap() {
        return proxy.getMap();
    }

    /**
     * These lifecycle calls do nothing in this stub, unlike the SDK, which pauses, resumes and
     * frees the map's rendering with them.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
