package com.norverio.connection.diagnosis_new.router;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.base.IDialog;
import com.norverio.connection.common.bean.NetListBean;
import com.norverio.connection.diagnosis_new.data.CalibrateMeterResultBean;

/**
 * ARouter provider for the exception handling routes that are keyed by device serial and device
 * type.
 */
public interface IExceptionHandleService extends IProvider {

    void goBatterySetup(String deviceSn, int deviceType);

    void goSafetySetting(String deviceSn, int deviceType);

    void goTimingDelivery(String deviceSn, int deviceType, String categoryUrl, ICallback<Boolean> callback);

    void goUninterruptedPower(String deviceSn, int deviceType);

    void goDieselGenerator(String deviceSn, int deviceType);

    void goElectricMeterWiring(String deviceSn, int deviceType);

    /**
     * The result comes back as a CalibrateMeterResultBean through the callback. calibrateCt and
     * calibratePhase below report only a Boolean.
     */
    void calibrateMeter(String na, int phase, String months, String years,ICallback<CalibrateMeterResultBean> callback);

    void calibrateCt(String deviceSn, int pv, boolean isHs2, String ctRatio,ICallback<Boolean> callback);

    void calibratePhase(String deviceSn, int ct, int pv, int battery, int load,ICallback<Boolean> callback);

    /**
     * These three take no device serial, so they cannot target a particular device.
     */
    void goNetworkSetting();

    void changeWifi();

    void goModuleSetting();

    void goParallelSetting(String deviceSn, int deviceTypeCode);

    void goUpgrade(int type, IDialog hint);

    /**
     * 远程控制
     */
    void goNetRemoteControl(String deviceSn, String version, String title,String standard, String deviceModelCode,
                            String type, NetListBean netListBean, boolean isHS2);
}
