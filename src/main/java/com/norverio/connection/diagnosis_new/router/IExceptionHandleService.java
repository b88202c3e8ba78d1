/*
 * Declares an ARouter provider whose routes mostly take a device serial together with its int
 * address. The calibration methods deliver their results through an ICallback: calibrateMeter
 * passes a CalibrateMeterResultBean, and calibrateCt and calibratePhase pass a Boolean.
 */
package com.norverio.connection.diagnosis_new.router;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.base.IDialog;
import com.norverio.connection.common.bean.NetListBean;
import com.norverio.connection.diagnosis_new.data.CalibrateMeterResultBean;

/**
 * ARouter provider for the exception handling routes that are keyed by device serial and device
 * address.
 */
public interface IExceptionHandleService extends IProvider {

    void goBatterySetup(String deviceSn, int deviceAddr);

    void goSafetySetting(String deviceSn, int deviceAddr);

    void goTimingDelivery(String deviceSn, int deviceAddr, String time, ICallback<Boolean> callback);

    void goUninterruptedPower(String deviceSn, int deviceAddr);

    void goDieselGenerator(String deviceSn, int deviceAddr);

    void goElectricMeterWiring(String deviceSn, int deviceAddr);

    void calibrateMeter(String deviceSn, int deviceAddr, String deviceType, String singlePhase,ICallback<CalibrateMeterResultBean> callback);

    void calibrateCt(String deviceSn, int deviceAddr, boolean isPv, String phase,ICallback<Boolean> callback);

    /**
     * Phase calibration takes three int values r, s and t, whereas calibrateCt takes the phase as
     * a String.
     */
    void calibratePhase(String deviceSn, int deviceAddr, int r, int s, int t,ICallback<Boolean> callback);

    /**
     * This route and the next two take no arguments, so they carry no device serial or address.
     */
    void goNetworkSetting();

    void changeWifi();

    void goModuleSetting();

    void goParallelSetting(String deviceSn, int deviceAddr);

    void goUpgrade(int type, IDialog hint);

    /**
     * 远程控制
     */
    void goNetRemoteControl(String userUid, String token, String url,String appProjectName, String deviceSn,
                            String deviceType, NetListBean netListBean, boolean isDtu);
}
