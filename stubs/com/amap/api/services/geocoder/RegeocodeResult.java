// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): reverse-geocoding answer (the app asks none)
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
