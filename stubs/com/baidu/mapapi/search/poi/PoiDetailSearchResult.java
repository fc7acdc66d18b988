// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.poi): a result type the listener names (never sent here)
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
