// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): the map's state, markers and camera
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TencentMap {
    /** Every marker added, in order (the stand-in's drawing). */
    public final List<MarkerOptions> markers = new CopyOnWriteArrayList<>();
    private volatile CameraPosition cameraPosition = new CameraPosition(new LatLng(39.984066, 116.307548), 10f, 0f, 0f);

    /**
     * Only records the options in markers; the SDK's addMarker draws the marker and returns it.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.cameraPosition;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
