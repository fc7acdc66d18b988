// Stand-in for the AMap location SDK (com.amap.api.location): a device whose position a setting gives
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Setting: the JVM system property {@code amap.location} =
 * {@code "lat,lng,province,city,district,address[,poiName]"}, e.g.
 * {@code "30.2741,120.1551,浙江省,杭州市,西湖区,文三路90号,东部软件园"} (no commas inside a field except the last;
 * poiName empty when left out). {@link #startLocation()} reads it and hands that position to the listener on the
 * main thread; without it the listener gets a location with error code 13 (no position source), zero
 * coordinates and empty names, as the SDK reports a failed fix.
 */
public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    /**
     * The option is ignored, so each startLocation call gives exactly one fix, even where the
     * SDK's continuous mode would go on reporting.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        String setting = System.getProperty("amap.location");
        AMapLocation location = new AMapLocation("lbs");
        if (setting == null || setting.isEmpty()) {
            location.errorCode = 13;
            location.errorInfo = "定位失败，没有可用的定位来源";
        } else {
            String[] f = setting.split(",", 7);
            location.setLatitude(Double.parseDouble(f[0].trim()));
            location.setLongitude(Double.parseDouble(f[1].trim()));
            location.province = f[2];
            location.city = f[3];
            location.district = f[4];
            location.address = f[5];
            location.poiName = f.length > 6 ? f[6] : "";
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }

    public void onDestroy() {
        listener = null;
    }
}
