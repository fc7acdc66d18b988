// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.core): one POI of a search page
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    /** Numbers separated by ','. */
    public String phoneNum;
    public LatLng location;
}
