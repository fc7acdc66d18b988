// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps.model): a marker icon (its resource id)
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
