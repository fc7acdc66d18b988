package com.example.niuniuwaihu.Activity

import com.amap.api.services.poisearch.PoiSearch

/**
 * The body is empty, so calling this has no effect and ignores its argument.
 */
private fun PoiSearch.setOnGetPoiSearchResultListener(onPoiSearchListener: PoiSearch?) {

}
