// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): its native engine is not loaded here
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    /**
     * Empty here; the SDK records the privacy consent.
     */
    public static void setAgreePrivacy(boolean agree) {
    }
}
