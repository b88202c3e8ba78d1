/*
 * Receives the outcomes of maintenance operations on a device. Successes carry the device SN, a
 * JsonObject or the parsed config, and the Field and Faild methods carry the Throwable. Unlike the
 * other view interfaces here, it does not extend IView.
 */
package com.norverio.connection.net.view;

import com.google.gson.JsonObject;
import com.norverio.connection.net.response.InverterConfigBean;
import java.util.List;

/**
 * Callbacks of the maintenance operations sent to a device.
 */
public interface ImpDeviceOperationView {

    void DeviceOperaField(Throwable throwable);

    void cleanData(String deviceSn);

    void cleanDataField(Throwable e);

    void cleanPower(String deviceSn);

    void cleanPowerField(Throwable e);

    void clearHistoryRecord(String deviceSn);

    void clearHistoryRecordField(Throwable e);

    /**
     * This and the other JsonObject callbacks hand over the raw object, so the implementer reads
     * its fields itself.
     */
    void deviceOnOff(JsonObject jsonObject);

    void deviceReset(String deviceSn);

    void deviceResetField(Throwable e);

    void deviceTimingShutdown(JsonObject jsonObject);

    void findAssertInfo(InverterConfigBean inverterConfigBean);

    void findAssertInfoFaild(Throwable e);

    void getDevicePoserStart();

    void getDeviceStatus(JsonObject jsonObject);

    void getTimeInterval(List<String> interval);

    void getTimeShutDown(JsonObject jsonObject);

    void getTimeIntervalFaild(Throwable throwable);

    void startOperation();
}
