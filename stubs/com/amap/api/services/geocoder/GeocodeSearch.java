// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): geocoding region names from the POI data file
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiDataFile;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A region name (e.g. "浙江省杭州市西湖区") is answered from the rows of {@code -Dpoi.file} (format in
 * {@link PoiDataFile}): those whose district and city the name contains, else those whose city it contains; the
 * point is their mean position and the adcode the first one's. With no such row (or no file) the answer is the
 * fixed point 39.904989,116.405285 with adcode 110000. On a background thread; the listener is called on the main
 * thread with code 1000 (success).
 */
public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        OnGeocodeSearchListener l = listener;
        new Thread(() -> {
            String name = query.locationName;
            List<String[]> inCity = PoiDataFile.rows().stream()
                    .filter(r -> !r[PoiDataFile.CITY].isEmpty() && name.contains(r[PoiDataFile.CITY]))
                    .collect(Collectors.toList());
            List<String[]> hits = inCity.stream()
                    .filter(r -> !r[PoiDataFile.DISTRICT].isEmpty() && name.contains(r[PoiDataFile.DISTRICT]))
                    .collect(Collectors.toList());
            if (hits.isEmpty()) hits = inCity;
            List<GeocodeAddress> list = new ArrayList<>();
            if (hits.isEmpty()) {
                list.add(new GeocodeAddress(new LatLonPoint(39.904989, 116.405285), "110000"));
            } else {
                list.add(new GeocodeAddress(new LatLonPoint(
                        hits.stream().mapToDouble(r -> Double.parseDouble(r[PoiDataFile.LAT])).average().getAsDouble(),
                        hits.stream().mapToDouble(r -> Double.parseDouble(r[PoiDataFile.LNG])).average().getAsDouble()),
                        hits.get(0)[PoiDataFile.ADCODE]));
            }
            GeocodeResult result = new GeocodeResult(list);
            if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onGeocodeSearched(result, 1000));
        }).start();
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
