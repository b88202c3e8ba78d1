/*
 * Wraps Android location services. It checks GPS and opens its settings, and it asks for fine and
 * coarse location permission through XXPermissions. It gets one position fix from LocationManager
 * and turns it into a country code with Geocoder, or asks a remote API for the country of the
 * caller's IP. locateBySystemApi keeps its live listener in a static field shared by all calls, so
 * a new request cancels the previous one. Every result comes back through an ICallback, with null
 * for any failure.
 */
package com.norverio.connection.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.net.api.JsonHttpClient;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationUtils {

    /**
     * Listener of the newest locateBySystemApi call. It is reset to null once that call has
     * delivered a fix or timed out.
     */
    private static LocationListener listener;

    /**
     * 判断 GPS是否打开
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        //gps定位
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 去设置页打开GPS
     */
    public static void turnGPSOn(Context context) {
        /**
         * 判断GPS是否已打开
         */
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Opens the settings page only when GPS is off and does not report what the user chose, so
        // callers must check isGpsEnabled again afterwards.
        if (!enabled) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(intent);
        }
    }


    /**
     * allGranted is not checked, so granted runs whenever the library calls onGranted, whether or
     * not both permissions were given.
     */
    public static void requestLocationPermission(Context context, Runnable granted, ICallback<Boolean> deny) {
        XXPermissions.with(context)
                // 申请定位权限
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        granted.run();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // doNotAskAgain lets the caller tell a permanent denial from a one-time
                        // one, for example to then call getLocationPermissionBySetting.
                        deny.action(doNotAskAgain);
                    }
                });
    }

    public static void getLocationPermissionBySetting(ICallback<Boolean> callback) {
        // Opens the system permission page over the current top activity; the callback reports
        // true or false once the user comes back.
        XXPermissions.startPermissionActivity(ActivityUtils.getTopActivity(), new String[]{
                Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION
        }, new OnPermissionPageCallback() {

            @Override
            public void onGranted() {
                callback.action(true);
            }

            @Override
            public void onDenied() {
                callback.action(false);
            }
        });
    }

    public static void getLocationCountry(Context context, ICallback<String> callback) {
        // Gives null when there is no permission, no fix within the timeout, or no geocoder
        // result. Geocoder.getFromLocation blocks, and here it runs on the thread that delivered
        // the fix.
        locateBySystemApi(context, location -> {
            if (location != null) {
                // 获取国家码（如 "US", "CN"）
                String countryCode1 = getCountryCodeFromGeoCoder(context, location.getLatitude(), location.getLongitude());
                callback.action(countryCode1);
            } else {
                callback.action(null);
            }
        });
    }

    private static String getCountryCodeFromGeoCoder(Context context, double lat, double lng) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Asks for at most one address; any exception, such as the geocoder service being
            // unavailable, gives null.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                String code = addresses.get(0).getCountryCode();
                return code != null ? code : null;
            }
        } catch (Exception e) {
            // Ignore
        }
        return null;
    }


    public static void locateBySystemApi(Context context, ICallback<Location> callback) {
        try {

            // Fails only when both permissions are missing; either one is enough to go on.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 无定位权限
                callback.action(null);
                return;
            }
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (listener != null) {
                // A request replaced this way never gets a callback: its listener is removed here,
                // and its timeout later finds the field changed.
                locationManager.removeUpdates(listener);
            }
            // The no-argument Handler binds to the calling thread's Looper, so a thread without
            // one throws, and the outer catch then returns null.
            Handler accuracyHandler = new Handler();
            listener = location -> {
                if (listener != null) {
                    callback.action(location);
                    locationManager.removeUpdates(listener);
                    accuracyHandler.removeCallbacksAndMessages(null);
                    listener = null;
                }
            };
            // Keeps this call's listener for the timeout, because the static field may change
            // before it runs. The timeout is 10000 ms, so a null result comes at most 10 seconds
            // after this call.
            LocationListener current = listener;
            // 超时未定位则回调 null
            accuracyHandler.postDelayed(() -> {
                // The listener still being this call's own means nothing has been delivered yet and
                // no newer request replaced it. This check and the one in the listener make the
                // callback fire exactly once, for the first fix or the timeout, whichever comes first.
                if (listener == current) {
                    callback.action(null);
                    locationManager.removeUpdates(listener);
                    accuracyHandler.removeCallbacksAndMessages(null);
                    listener = null;
                }
            }, 10000);
            try {
                // Both providers are registered with a 0 ms interval and 0 m distance, so the
                // first fix from either wins. Each call has its own try, so a missing provider
                // does not block the other.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener, accuracyHandler.getLooper());
            } catch (Exception e) {
                if (AppLog.isPrint) {
                    e.printStackTrace();
                }
            }
            try {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener, accuracyHandler.getLooper());
            } catch (Exception e) {
                if (AppLog.isPrint) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Covers failures before the timeout is scheduled. The later provider calls catch
            // their own exceptions, so this cannot send a second null after the timeout.
            callback.action(null);
        }
    }


    // 通过 IP 地址获取位置（需网络）
    public static void requestLocationByIp(ICallback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The request runs on the IO scheduler and the callback runs on the main thread.
        JsonHttpClient.getInstance().getRemoteApiService().queryCountryByIp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // A country code is delivered only when error_code is "0" and data is present;
                    // any other response or error gives null.
                    if (baseResponse.getError_code().equals("0") && baseResponse.getData() != null) {
                        callback.action(String.valueOf(baseResponse.getData().getCountryCode()));
                    } else {
                        callback.action(null);
                    }
                }, throwable -> {
                    callback.action(null);
                });
    }

}
