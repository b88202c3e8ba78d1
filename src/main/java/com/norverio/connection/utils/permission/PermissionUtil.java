/*
 * Asks for the camera permission through XXPermissions, passing a PermissionInterceptor built with
 * the camera tip text. On a grant it runs the caller's action, and on a refusal it shows a toast.
 */
package com.norverio.connection.utils.permission;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.norverio.connection.R;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * Runtime permission checks of the connection pages.
 */
public class PermissionUtil {

    /**
     * Runs action once the camera permission is granted; a refusal shows a toast.
     */
    public static void checkCameraPermission(Activity activity, Runnable action) {
        XXPermissions.with(activity)
                .permission(Permission.CAMERA)
                .interceptor(new PermissionInterceptor(activity.getString(R.string.local_permission_camera_tip)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // If the grant does not cover every requested permission, nothing runs and
                        // no toast is shown.
                        if (all) {
                            action.run();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // The never flag is not read, so a permanent refusal shows the same toast
                        // as a one-time refusal.
                        ToastUtils.showShort(R.string.local_permission_camera_denied);
                    }
                });
    }
}
