/*
 * Wraps each permission request so that a description popup with the constructor's text appears at
 * the top of the window while the system request runs, unless a requested special permission is
 * still ungranted. launchPermissionRequest starts PermissionFragment and then schedules the popup
 * on the main-thread HANDLER. finishPermissionRequest clears mRequestFlag and dismisses the popup,
 * so a request that ends within the delay never shows it. Grant and deny results go unchanged to
 * the caller's callback. One popup is built lazily and reused across requests on the same
 * interceptor.
 */
package com.norverio.connection.utils.permission;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.Permission;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;
import com.norverio.connection.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionInterceptor implements OnPermissionInterceptor {
    private final String permissionTipSting;
    public PermissionInterceptor(String permissionTipSting) {
        this.permissionTipSting = permissionTipSting;
    }

    /**
     * Bound to the main looper so that the delayed popup task runs on the UI thread.
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        // Set before launching so the delayed task can tell whether finishPermissionRequest has
        // already run and cleared it.
        mRequestFlag = true;

        // 获取当前 Activity 的最顶层 DecorView 对象
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        // Starts as the orientation check and can also be cleared by the loop below; the popup is
        // scheduled only when it stays true.
        boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        for (String permission : allPermissions) {
            // 存在需要申请的特殊权限时不显示权限说明弹窗
            if (XXPermissions.isSpecial(permission)) {
                if (!XXPermissions.isGranted(activity, permission)) {
                    // An ungranted special permission suppresses the popup, except
                    // MANAGE_EXTERNAL_STORAGE below API 30. For example, on API 29 that permission
                    // alone leaves the flag unchanged, while on API 30 it clears it.
                    if (Build.VERSION.SDK_INT >= 30 || !TextUtils.equals(Permission.MANAGE_EXTERNAL_STORAGE, permission)) {
                        isPortrait = false;
                        break;
                    }
                }
            }
        }

        if (isPortrait) {
            PermissionFragment.launch(activity, new ArrayList<>(allPermissions), this, callback);

            // The 300 ms delay lets the fragment start first. The task does nothing if the request
            // has already finished or the activity is finishing or destroyed.
            HANDLER.postDelayed(() -> {
                if (!mRequestFlag || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                showPopupWindow(activity, decorView, permissionTipSting);
            }, 300);
        } else {
            PermissionFragment.launch(activity, new ArrayList<>(allPermissions), this, callback);
        }
    }

    @Override
    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean allGranted, OnPermissionCallback callback) {
        // A null callback drops the result without notice.
        if (callback == null) {
            return;
        }
        callback.onGranted(grantedPermissions, allGranted);
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean allDenied, OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }

        callback.onDenied(deniedPermissions, allDenied);
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
        // Clearing the flag here, besides dismissing, also stops a popup task still pending in
        // HANDLER from showing.
        mRequestFlag = false;
        dismissPopupWindow();
    }

    private boolean mRequestFlag;
    private PopupWindow mPermissionPopup;

    private void showPopupWindow(Activity activity, ViewGroup decorView, String title) {
        // The view is inflated only on the first show; later calls reuse the same PopupWindow and
        // only swap the message text.
        if (mPermissionPopup == null) {
            View contentView = LayoutInflater.from(activity).inflate(
                    R.layout.local_permission_description_popup, decorView, false);

            mPermissionPopup = new PopupWindow(activity);
            mPermissionPopup.setContentView(contentView);
            mPermissionPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mPermissionPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mPermissionPopup.setAnimationStyle(android.R.style.Animation_Dialog);
            mPermissionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPermissionPopup.setTouchable(true);
            // Outside touches reach the popup and can close it apart from finishPermissionRequest.
            mPermissionPopup.setOutsideTouchable(true);
        }

        ((TextView) mPermissionPopup.getContentView().findViewById(R.id.tv_permission_description_message))
                .setText(title);
        mPermissionPopup.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }

    private void dismissPopupWindow() {
        // Does nothing when the popup was never built or is already hidden, as in a request that
        // skipped it for a special permission.
        if (mPermissionPopup == null || !mPermissionPopup.isShowing()) {
            return;
        }
        mPermissionPopup.dismiss();
    }


}
