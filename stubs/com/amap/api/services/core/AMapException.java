// Stand-in for the AMap search SDK (com.amap.api.services.core): its checked exception
package com.amap.api.services.core;

public class AMapException extends Exception {
}
