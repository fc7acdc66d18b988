// Stand-in for the Tencent map SDK's internals (com.tencent.mapsdk.internal): makes a map view's proxy
package com.tencent.mapsdk.internal;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.tencentmap.mapsdk.maps.BaseMapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;

public class DelegateFactory {
    public BaseMapView.MapViewProxy createDelegate(Context context, TencentMapOptions options, ViewGroup viewGroup) {
        TencentMap map = new TencentMap();
        return () -> map;
    }
}
