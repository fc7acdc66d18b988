// Stand-in for the Tencent location search SDK (com.tencent.lbssearch.object.param): what a keyword search asks
package com.tencent.lbssearch.object.param;

public class SearchParam {
    public final String keyword;
    public final Region region;
    public int pageIndex = 1;
    public final int pageSize = 10;

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
        this.region = region;
    }

    public SearchParam pageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public static class Region {
        public final String city;

        public Region(String city) {
            this.city = city;
        }

        /**
         * This stub ignores the flag, unlike the SDK, where true lets the results reach beyond the
         * city.
         */
        public Region autoExtend(boolean autoExtend) {
            return this;
        }
    }
}
