// Stand-in for XXPermissions' PermissionFragment (not served): called members only.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A headless fragment that asks Android for the permissions (or opens the settings page) and reports back. */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5A17;
    private List<String> permissions;
    private OnPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;
    private boolean asked;

    public static void launch(Activity activity, ArrayList<String> permissions, OnPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        fragment.attach(activity);
    }

    static void launchSettings(Activity activity, ArrayList<String> permissions, OnPermissionPageCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.pageCallback = callback;
        fragment.attach(activity);
    }

    private void attach(Activity activity) {
        activity.getFragmentManager().beginTransaction().add(this, getClass().getName() + hashCode()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            // Re-created by the system without its request: nothing to ask.
            detach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (asked || permissions == null) {
            return;
        }
        asked = true;
        if (pageCallback != null) {
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getActivity().getPackageName(), null)), REQUEST_CODE);
            return;
        }
        Set<String> names = new LinkedHashSet<>();
        for (String permission : XXPermissions.denied(getActivity(), permissions)) {
            names.add(XXPermissions.runtimeName(permission));
        }
        // Special permissions such as MANAGE_EXTERNAL_STORAGE go into this runtime request
        // unchanged. XXPermissions instead opens their own settings page for them and does not use
        // the dialog.
        requestPermissions(names.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Activity activity = getActivity();
        List<String> denied = XXPermissions.denied(activity, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        boolean never = false;
        for (String permission : denied) {
            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, XXPermissions.runtimeName(permission));
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, permissions, denied, never, callback);
        }
        interceptor.finishPermissionRequest(activity, permissions, false, callback);
        detach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (XXPermissions.denied(getActivity(), permissions).isEmpty()) {
            pageCallback.onGranted();
        } else {
            pageCallback.onDenied();
        }
        detach();
    }

    private void detach() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
