// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.poi): city search in the POI data file
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiDataFile;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers from the file {@code -Dpoi.file} names (format in {@link PoiDataFile}): the keyword is contained in the
 * name, the option's city is the row's city or district; page numbers start at 0, {@code pageCapacity} rows a page
 * (10). A page with no POI comes back as RESULT_NOT_FOUND. The search runs on a background thread and the listener
 * is called on the main thread.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        OnGetPoiSearchResultListener l = listener;
        new Thread(() -> {
            List<PoiInfo> pois = new ArrayList<>();
            for (String[] r : PoiDataFile.search('b', option.keyword, option.city, option.pageNum, option.pageCapacity)) {
                PoiInfo info = new PoiInfo();
                info.name = r[PoiDataFile.NAME];
                info.address = r[PoiDataFile.ADDRESS];
                info.phoneNum = r[PoiDataFile.TEL].replace(';', ',');
                info.location = new LatLng(Double.parseDouble(r[PoiDataFile.LAT]), Double.parseDouble(r[PoiDataFile.LNG]));
                pois.add(info);
            }
            PoiResult result = new PoiResult(pois);
            if (pois.isEmpty()) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onGetPoiResult(result));
        }).start();
        // This always returns true, before the search has run, whereas the SDK returns whether the
        // request could be sent.
        return true;
    }

    public void destroy() {
    }
}
