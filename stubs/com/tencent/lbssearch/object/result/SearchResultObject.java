// Stand-in for the Tencent location search SDK (com.tencent.lbssearch.object.result): one page of a keyword search
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SearchResultObject extends BaseObject {
    public List<SearchResultData> data = new ArrayList<>();

    public static class SearchResultData {
        public String title;
        public String address;
        /** Numbers separated by ';'. */
        public String tel;
        public LatLng latLng;
    }
}
