// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): what can be added to a BaiduMap
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
