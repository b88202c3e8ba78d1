/*
 * Declares an ARouter provider that answers device-type questions keyed by a device type code:
 * synchronous boolean checks and name lookups, plus one meter self-test query whose Boolean answer
 * arrives through an ICallback instead of a return value.
 */
package com.norverio.connection.diagnosis_new.router;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norverio.connection.common.base.ICallback;

public interface IDiagnosisUtilService extends IProvider {

    boolean isNoMeterWiringMode(String deviceTypeCode, String meterWiringMode);

    boolean isNoBattery(String deviceTypeCode, String batteryBrand);

    boolean isSinglePhaseMeterWiringMode(String deviceTypeCode, String meterWiringMode);

    void isSupportMeterSelfTest(String snCode, int phase, ICallback<Boolean> callback);

    String getWiringModeName(String deviceTypeCode, String wiringMode);

    String getGenPortValueString(String deviceTypeCode, String genPort);

    String getBatteryBrandName(String deviceTypeCode, String protocolCode, String brandCode);
}
