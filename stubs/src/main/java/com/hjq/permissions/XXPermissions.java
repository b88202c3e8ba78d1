// Stand-in for XXPermissions (not served): called members only.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runtime permission requests through Android's own API (see PermissionFragment). */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** Granted at once when all are held; else Android asks (needs an activity: without one they are denied). */
    public void request(OnPermissionCallback callback) {
        OnPermissionInterceptor steps = interceptor != null ? interceptor : new OnPermissionInterceptor() { };
        Activity activity = findActivity(context);
        List<String> all = new ArrayList<>(permissions);
        List<String> denied = denied(context, all);
        if (denied.isEmpty()) {
            steps.grantedPermissionRequest(activity, all, all, true, callback);
            steps.finishPermissionRequest(activity, all, true, callback);
        } else if (activity == null) {
            steps.deniedPermissionRequest(null, all, denied, false, callback);
            steps.finishPermissionRequest(null, all, true, callback);
        } else {
            steps.launchPermissionRequest(activity, all, callback);
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        return denied(context, Arrays.asList(permissions)).isEmpty();
    }

    /** Special permissions are granted on a settings page, not by the runtime dialog. */
    public static boolean isSpecial(String permission) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission);
    }

    /** Opens the app's settings page; on return the callback hears whether the permissions are granted. */
    public static void startPermissionActivity(Activity activity, String[] permissions, OnPermissionPageCallback callback) {
        // This stub always opens the app details page. XXPermissions picks a settings page that
        // suits the permissions, such as the all-files access page for MANAGE_EXTERNAL_STORAGE.
        PermissionFragment.launchSettings(activity, new ArrayList<>(Arrays.asList(permissions)), callback);
    }

    static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static boolean granted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                    : granted(context, Permission.READ_EXTERNAL_STORAGE) && granted(context, Permission.WRITE_EXTERNAL_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, runtimeName(permission)) == PackageManager.PERMISSION_GRANTED;
    }

    /** Before Android 13 the media permissions did not exist; the storage permission stands for them. */
    static String runtimeName(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && permission.startsWith("android.permission.READ_MEDIA_")
                ? Permission.READ_EXTERNAL_STORAGE : permission;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
