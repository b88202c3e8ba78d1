/*
 * Provides location services built on the fine and coarse location permissions, each request going
 * through XXPermissions with a tip interceptor. A one-shot device fix comes from
 * GoogleLocationHelper, while a user-picked location comes back as JSON from LocationActivity.
 * goPlantMap loads a plant's basic info, opens PlantMapActivity when its coordinates are usable,
 * and otherwise offers a dialog that lets the user pick a location and upload it as the plant's
 * weather address. Every UI step runs against whichever activity is on top at that moment.
 */
package com.norverio.plant.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.common.Callback;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.location.LocationBean;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ILocationService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.utils.permission.PermissionInterceptor;
import com.norverio.plant.R;
import com.norverio.plant.location.GoogleLocationHelper;
import com.norverio.plant.location.LocationActivity;
import com.norverio.plant.location.PlantMapActivity;
import com.norverio.scan.base.act.ActResultRequest;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class LocationService implements ILocationService {

    // 存放所需要申请的权限
    private static final String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    public void init(Context context) {

    }

    @Override
    public void getLocation(Activity activity, Callback<LocationBean> callback) {
        // The callback can receive null twice over, on denial and when no fix is available, so
        // callers must handle null.
        requestLocationPermission(activity, () -> {
            locateByGoogleMap(callback);
        }, () -> {
            callback.act(null);
        });
    }

    @Override
    public void selectLocation(Callback<LocationBean> bean) {
        // On denial only a toast is shown and the callback is never called.
        requestLocationPermission(ActivityUtils.getTopActivity(),
                () -> getLocation(bean),
                () -> ToastUtils.showShort(R.string.local_no_location_permission));
    }

    private void getLocation(Callback<LocationBean> bean) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), LocationActivity.class);
        new ActResultRequest(ActivityUtils.getTopActivity()).startForResult(intent, (resultCode, data) -> {
            // Only a result code of exactly 1000 with data present is accepted; a cancelled pick
            // or an extra that does not parse delivers nothing to the callback.
            if (1000 == resultCode && data != null) {
                LocationBean localBean = GsonUtils.fromJson(data.getStringExtra("location_bean"), LocationBean.class);
                if (localBean != null) {
                    bean.act(localBean);
                }
            }
        });
    }

    @Override
    public boolean isHasLocationPermission(Context context) {
        // True only when both permissions in the array are granted.
        return XXPermissions.isGranted(context, permissions);
    }

    @Override
    public void requestLocationPermission(Context context,
                                          Runnable granted,
                                          Runnable deny) {
        XXPermissions.with(context)
                .permission(permissions)
                .interceptor(new PermissionInterceptor(context.getString(R.string.common_permission_location_tip)))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Granted runs only when every requested permission was granted; a partial
                        // grant, such as coarse without fine, runs deny instead.
                        if (all) {
                            if (null != granted) {
                                granted.run();
                            }
                        } else {
                            if (null != deny) {
                                deny.run();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // The never flag is ignored, so a permanent denial is handled the same as
                        // a single one, and null runnables are skipped.
                        if (null != deny) {
                            deny.run();
                        }
                    }
                });
    }

    @Override
    public void goPlantMap(String plantUid) {
        // Fetches the plant's info first, because the choice between opening the map and asking
        // for a location depends on its stored coordinates.
        NetManager.getInstance()
                .getPlantInfo(plantUid)
                .startSub(new XYObserver<PlantBasicInfo>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // If the top activity is not a BaseActivity, the cast throws and is
                        // swallowed, so the request goes on without a loading dialog.
                        try {
                            ((BaseActivity)ActivityUtils.getTopActivity()).showLoadingDialog();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            ((BaseActivity)ActivityUtils.getTopActivity()).hideLoadingDialog();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onSuccess(PlantBasicInfo plantBasicInfo) {
                        // Coordinates that are missing or zero lead to the dialog; any other
                        // values go straight to the map.
                        if (!isLocationValid(plantBasicInfo.getLongitude(), plantBasicInfo.getLatitude())) {
                            Context context = ActivityUtils.getTopActivity();
                            new TipDialog(context)
                                    .setTitleText(context.getString(R.string.common_tips))
                                    .setContent(context.getString(R.string.common_open_location_fun_tip))
                                    .setConfirmString(context.getString(R.string.common_get_auth), view -> {
                                        // Without isEnablePlantMap the pick is refused with a
                                        // no-permission toast.
                                        if (!plantBasicInfo.isEnablePlantMap()) {
                                            ToastUtils.show(R.string.common_no_operation_permisson);
                                            return true;
                                        }
                                        // Permission is checked again inside selectLocation before
                                        // LocationActivity opens, and the chosen location is
                                        // turned into one address string.
                                        selectLocation(bean -> {
                                            StringBuilder stringBuilder = new StringBuilder();
                                            if (null != bean) {
                                                String latitude = String.valueOf(bean.getLatitude());
                                                String longitude = String.valueOf(bean.getLongitude());
                                                // Overseas nodes send only the detail address; other
                                                // nodes join country, province, city, district and
                                                // detail with no separator, giving for example
                                                // "CountryProvinceCityDistrictStreet 1".
                                                if (EnvironmentUtils.isOverSeasNode()) {
                                                    stringBuilder.append(bean.getDetailAddress());
                                                } else {
                                                    stringBuilder.append(bean.getCountry());
                                                    stringBuilder.append(bean.getProvince());
                                                    stringBuilder.append(bean.getCity());
                                                    stringBuilder.append(bean.getDistrict());
                                                    stringBuilder.append(bean.getDetailAddress());
                                                }
                                                // Both coordinates are sent as the String.valueOf
                                                // text of the picked doubles; a successful upload
                                                // only shows a toast and does not open the map.
                                                NetManager.getInstance()
                                                        .updateWeatherAddress(plantUid, longitude, latitude, stringBuilder.toString())
                                                        .startSub(new XYObserver<Object>() {

                                                            @Override
                                                            public void onStart(Disposable d) {
                                                                super.onStart(d);
                                                                try {
                                                                    ((BaseActivity)ActivityUtils.getTopActivity()).showLoadingDialog();
                                                                } catch (Exception e) {
                                                                }
                                                            }

                                                            @Override
                                                            public void onFinish() {
                                                                super.onFinish();
                                                                try {
                                                                    ((BaseActivity)ActivityUtils.getTopActivity()).hideLoadingDialog();
                                                                } catch (Exception e) {
                                                                }
                                                            }

                                                            @Override
                                                            public void onSuccess(Object o) {
                                                                ToastUtils.show(R.string.common_save_success);
                                                            }
                                                        });
                                            }
                                        });
                                        return true;
                                    })
                                    .setCancelString(context.getString(R.string.common_cancel), view -> true)
                                    .show();
                        } else {
                            // A second permission request is made before the map opens, and a
                            // denial shows the same toast as selectLocation.
                            requestLocationPermission(ActivityUtils.getTopActivity(),
                                    () -> {
                                        Activity activity = ActivityUtils.getTopActivity();
                                        Intent intent = new Intent(activity, PlantMapActivity.class);
                                        // PlantMapActivity receives the plant under the
                                        // "plant_uid" extra.
                                        intent.putExtra("plant_uid", plantUid);
                                        activity.startActivity(intent);
                                    },
                                    () -> ToastUtils.showShort(R.string.local_no_location_permission));
                        }
                    }
                });
    }

    @Override
    public boolean isLocationValid(String longitude, String latitude) {
        // The empty checks run first and short-circuit, so parsing only happens on non-empty text;
        // "0" or "0.0" is invalid but "0.0001" passes. Non-numeric text throws
        // NumberFormatException instead of returning false.
        return !(TextUtils.isEmpty(latitude)
                || TextUtils.isEmpty(longitude)
                || Double.parseDouble(latitude) == 0
                || Double.parseDouble(longitude) == 0);
    }

    private void locateByGoogleMap(Callback<LocationBean> bean) {
        GoogleLocationHelper googleLocationHelper = new GoogleLocationHelper();
        // The application context of the top activity is passed, and a null result means no fix,
        // which gives the callback null.
        Location local = googleLocationHelper.googleSystemApi(ActivityUtils.getTopActivity().getApplicationContext());
        if (null == local) {
            bean.act(null);
            return;
        }
        // Only longitude and latitude are set; the address fields of the bean stay at their
        // defaults.
        LocationBean localBean = new LocationBean();
        localBean.setLongitude(local.getLongitude());
        localBean.setLatitude(local.getLatitude());
        bean.act(localBean);
    }
}
