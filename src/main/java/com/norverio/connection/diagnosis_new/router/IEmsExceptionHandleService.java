/*
 * Declares an ARouter provider of actions keyed by a device or module serial. Several of them take
 * the caller's Activity together with a user id, token, URL, project name and an isLocal flag. The
 * timed-delivery and calibration actions report a Boolean outcome through an ICallback instead of
 * returning it.
 */
package com.norverio.connection.diagnosis_new.router;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norverio.connection.common.base.ICallback;

public interface IEmsExceptionHandleService extends IProvider {

    void goCreatePlantForDevice(String deviceSn);

    void goNetworkSetting(String deviceSn);

    void goParallelSetting(Activity context, String deviceSn, String userUid, String token, String url, String appProjectName, boolean isLocal);

    void goDieselGenerator(Activity context, String deviceSn, String userUid, String token, String url, String appProjectName, boolean isLocal);

    void goBatterySetup(String deviceSn);

    void goTimingDelivery(String deviceSn, String time, ICallback<Boolean> callback);

    void goSafetySetting(Activity context, String deviceSn, String userUid, String token, String url, String appProjectName, boolean isLocal);

    void goElectricMeterWiring(Activity context, String deviceSn, String userUid, String token, String url, String appProjectName, boolean isLocal);

    void goChargePileSetting(String deviceSn, String userUid, String token, String url, String appProjectName, boolean isLocal);

    /**
     * Takes a module serial rather than a device serial, and the CT value as an int.
     */
    void calibrateCtSec_c(String moduleSn, int ctValue, ICallback<Boolean> callback);

    void calibratePhaseSec_c(String moduleSn,int phase,ICallback<Boolean> callback);
}
