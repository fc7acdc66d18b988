// Stand-in for the AMap search SDK (com.amap.api.services.poisearch): keyword search in the POI data file
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiDataFile;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Answers from the file {@code -Dpoi.file} names (format in {@link PoiDataFile}): the keyword is contained in the
 * name, the query's city is the row's city or district; page numbers start at 1. The search runs on a background
 * thread and the listener is called on the main thread with code 1000 (success).
 */
public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        OnPoiSearchListener l = listener;
        new Thread(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            for (String[] r : PoiDataFile.search('a', query.query, query.city, query.pageNum - 1, query.pageSize)) {
                // Each item is given an empty id, whereas SDK results carry the POI's own id.
                PoiItem item = new PoiItem("", new LatLonPoint(Double.parseDouble(r[PoiDataFile.LAT]),
                        Double.parseDouble(r[PoiDataFile.LNG])), r[PoiDataFile.NAME], r[PoiDataFile.ADDRESS]);
                item.setTel(r[PoiDataFile.TEL]);
                item.setProvinceName(r[PoiDataFile.PROVINCE]);
                item.setCityName(r[PoiDataFile.CITY]);
                item.setAdName(r[PoiDataFile.DISTRICT]);
                pois.add(item);
            }
            PoiResult result = new PoiResult(query, pois);
            if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onPoiSearched(result, 1000));
        }).start();
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * ctgr is ignored, so no POI type filter applies, whereas the SDK narrows results to that
         * category.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
