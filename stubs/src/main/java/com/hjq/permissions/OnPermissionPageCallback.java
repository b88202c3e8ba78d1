// Stand-in for XXPermissions (not served): called members only.
package com.hjq.permissions;

/** Told, on return from the app's settings page, whether the permissions are now granted. */
public interface OnPermissionPageCallback {
    void onGranted();

    void onDenied();
}
