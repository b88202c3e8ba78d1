/*
 * Opens this app's store listing: it builds an ACTION_VIEW intent for the Play Store details page
 * of the installed package. It launches the intent in the Play Store app if that app can handle
 * it, otherwise in the first handler whose package name contains "browser".
 */
package com.norverio.apkrefresh;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.norverio.common.base.BaseActivity;

import java.util.List;

public class CheckHelper {
    /**
     * The URL comes from the installed package name. If neither loop finds a match, the method
     * returns without starting anything, and an exception from parsing or launching ends it the
     * same way.
     */
    public void startUpdate(BaseActivity activity, String appVersion, String appName, String appUrl, boolean forceUpdate) {
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                    + AppUtils.getAppPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            // Flags of 0 return the activities that can resolve the view intent; the two passes
            // below give com.android.vending priority over browsers whatever the list order.
            final List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo resolveInfo : list) {
                if (resolveInfo.activityInfo != null) {
                    if (!TextUtils.isEmpty(resolveInfo.activityInfo.packageName) && (resolveInfo.activityInfo.packageName.equals("com.android.vending"))) {
                        // Setting the package sends the intent straight to that app instead of
                        // letting the system pick a handler.
                        intent.setPackage(resolveInfo.activityInfo.packageName);
                        activity.startActivity(intent);
                        return;
                    }
                }
            }
            for (ResolveInfo resolveInfo : list) {
                if (resolveInfo.activityInfo != null) {
                    if (!TextUtils.isEmpty(resolveInfo.activityInfo.packageName) && (resolveInfo.activityInfo.packageName.contains("browser"))) {
                        intent.setPackage(resolveInfo.activityInfo.packageName);
                        activity.startActivity(intent);
                        return;
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
