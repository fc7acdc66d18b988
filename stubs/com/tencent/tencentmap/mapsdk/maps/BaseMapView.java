// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): base of the map views and their proxy
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseMapView extends FrameLayout {
    public BaseMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** What stands behind a map view (made by com.tencent.mapsdk.internal.MapViewCreator). */
    public interface MapViewProxy {
        TencentMap getMap();
    }
}
