// Stand-in for the Tencent location search SDK (com.tencent.lbssearch): keyword search in the POI data file
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiDataFile;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Answers from the file {@code -Dpoi.file} names (format in {@link PoiDataFile}): the keyword is contained in the
 * name, the region's city is the row's city or district; page indexes start at 1, 10 rows a page. The search runs
 * on a background thread and the listener's onSuccess(200, result) is called on the main thread.
 */
public class TencentSearch {
    public TencentSearch(Context context) {
    }

    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        // The listener's onFailure is never called in this stub, unlike the SDK, which reports
        // failed requests through it.
        new Thread(() -> {
            SearchResultObject result = new SearchResultObject();
            for (String[] r : PoiDataFile.search('t', param.keyword, param.region.city, param.pageIndex - 1, param.pageSize)) {
                SearchResultObject.SearchResultData d = new SearchResultObject.SearchResultData();
                d.title = r[PoiDataFile.NAME];
                d.address = r[PoiDataFile.ADDRESS];
                d.tel = r[PoiDataFile.TEL];
                d.latLng = new LatLng(Double.parseDouble(r[PoiDataFile.LAT]), Double.parseDouble(r[PoiDataFile.LNG]));
                result.data.add(d);
            }
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(200, result));
        }).start();
    }
}
