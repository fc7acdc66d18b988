// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): map view options (none set: key from the manifest)
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapOptions {
    public String getMapKey() {
        // Always null here; the SDK returns the key given to setMapKey.
        return null;
    }

    public String getCustomUserId() {
        return null;
    }
}
