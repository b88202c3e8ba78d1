package com.norverio.common.route.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norverio.common.data.common.Callback;
import com.norverio.common.data.location.LocationBean;

/**
 * Location and map features, provided by the plant part at /plant/LocationService.
 */
public interface ILocationService extends IProvider {

    /**
     * Locates the device; the callback gets null when permission is denied.
     */
    void getLocation(Activity activity, Callback<LocationBean> callback);

    /**
     * Lets the user pick a place on the map.
     */
    void selectLocation(Callback<LocationBean> callback);

    boolean isHasLocationPermission(Context context);

    /**
     * Either runnable may be null.
     */
    void requestLocationPermission(Context context, Runnable granted, Runnable deny);

    void goPlantMap(String plantUid);

    boolean isLocationValid(String longitude, String latitude);
}
