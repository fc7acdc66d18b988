// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): the map's state, overlays added and the current status
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaiduMap {
    /** Every overlay added, in order (the stand-in's drawing). */
    public final List<OverlayOptions> overlays = new CopyOnWriteArrayList<>();
    private volatile MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);

    BaiduMap() {
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    /**
     * The change applies at once, with no animation, so getMapStatus shows the end state right
     * away.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }
}
