package com.norverio.connection.diagnosis_new.router;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norverio.connection.common.base.ICallback;

/**
 * ARouter provider for the EMS exception handling routes. The Activity overloads carry the
 * caller's screen, while the other methods take only serials and flags.
 */
public interface IEmsExceptionHandleService extends IProvider {

    void goCreatePlantForDevice(String deviceSn);

    void goNetworkSetting(String deviceSn);

    void goParallelSetting(Activity context, String deviceSn, String firmwareVersion, String masterSn, String slaveSn, String categoryUrl, boolean hasParallelSetting);

    void goDieselGenerator(Activity context, String deviceSn, String firmwareVersion, String masterSn, String slaveSn, String categoryUrl, boolean hasParallelSetting);

    void goBatterySetup(String deviceSn);

    /**
     * The result comes back through the callback.
     */
    void goTimingDelivery(String deviceSn, String categoryUrl, ICallback<Boolean> callback);

    void goSafetySetting(Activity context, String deviceSn, String firmwareVersion, String masterSn, String slaveSn, String categoryUrl, boolean hasParallelSetting);

    void goElectricMeterWiring(Activity context, String deviceSn, String firmwareVersion, String masterSn, String slaveSn, String categoryUrl, boolean hasParallelSetting);

    void goChargePileSetting(String deviceSn, String firmwareVersion, String masterSn, String slaveSn, String categoryUrl, boolean hasParallelSetting);

    /**
     * The outcome is reported through the callback rather than returned, as it also is for
     * calibratePhaseSec_c.
     */
    void calibrateCtSec_c(String deviceSn, int phase, ICallback<Boolean> callback);

    void calibratePhaseSec_c(String deviceSn,int ctPhase,ICallback<Boolean> callback);
}
