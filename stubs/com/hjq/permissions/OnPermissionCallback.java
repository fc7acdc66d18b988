// Stand-in for XXPermissions (com.github.getActivity:XXPermissions): the request callback
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** allGranted is false when only part of the request was granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** doNotAskAgain is true when the system will not ask again (the settings page is the way left). */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {}
}
