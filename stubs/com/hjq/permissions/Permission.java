// Stand-in for XXPermissions (com.github.getActivity:XXPermissions): the permission names used
package com.hjq.permissions;

import android.Manifest;

/**
 * Only three names; the library's Permission class declares many more.
 */
public final class Permission {
    public static final String CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final String READ_CONTACTS = Manifest.permission.READ_CONTACTS;
    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    private Permission() {}
}
