// Stand-in for the Tencent map SDK's internals (com.tencent.mapsdk.internal): string checks
package com.tencent.mapsdk.internal;

public final class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
