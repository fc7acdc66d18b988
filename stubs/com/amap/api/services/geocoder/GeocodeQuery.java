// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): a place name to geocode
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;

    /**
     * The city is ignored, whereas the SDK uses it to narrow the lookup.
     */
    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }
}
