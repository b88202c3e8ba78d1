/*
 * Watches the location provider broadcast and reports to a GpsInterface listener whether GPS is
 * on. The constructor registers the receiver on the given context. Each PROVIDERS_CHANGED
 * broadcast calls gpsIsOpen and forwards the result, and onDestroy must be called to unregister
 * the receiver and drop the context. openGpsSetting separately opens the location settings screen.
 */
package com.norverio.connection.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.provider.Settings;

public class GpsPresenter {
    private Context mContext;
    private GpsInterface mInterface;
    /**
     * gps 开启关闭广播
     */
    private Receiver receiver;
    /**
     * Same action string as LocationManager.PROVIDERS_CHANGED_ACTION.
     */
    private String GPS_ACTION = "android.location.PROVIDERS_CHANGED";

    public GpsPresenter(Context mContext, GpsInterface mInterface) {
        this.mContext = mContext;
        this.mInterface = mInterface;
        observeWifiSwitch();
    }

    /**
     * 开启广播监听GPS状态
     */
    private void observeWifiSwitch() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GPS_ACTION);
        receiver = new Receiver();
        mContext.registerReceiver(receiver, intentFilter);
    }

    /**
     * After this, mContext is null, so the presenter cannot be used again.
     */
    public void onDestroy() {
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
        if (mContext != null) {
            mContext = null;
        }
    }

    class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action or a failing listener throws inside the try and is only logged, so
            // that broadcast is dropped quietly.
            try {
                if (intent.getAction().matches(GPS_ACTION)) {
                    if (mInterface != null) {
                        mInterface.gpsSwitchState(gpsIsOpen(context));
                    }
                }
            } catch (Exception e) {
                AppLog.d(e.toString());
            }
        }
    }

    /**
     * 判断GPS是否开启
     * @return true 表示开启
     */
    public boolean gpsIsOpen(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = false;
        if (locationManager != null) {
            gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        AppLog.d("gps="+gps);

        return gps;
    }


    public void openGpsSetting(Context context ) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets a non-Activity context start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);

        } catch (Exception e) {
            // If no activity handles the location settings screen, the same intent falls back to
            // the general settings screen.
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                context.startActivity(intent);
            } catch (Exception e1) {
                AppLog.d(e1.toString());
            }
        }

    }
}
