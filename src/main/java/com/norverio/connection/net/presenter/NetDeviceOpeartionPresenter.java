/*
 * Lists the cloud maintenance commands for one device. Each command takes the user's uid, token
 * and device serial, and the shutdown and on/off commands also take a data string. None of the
 * methods returns a value.
 */
package com.norverio.connection.net.presenter;

/**
 * Maintenance operations sent to a device through the cloud.
 */
public interface NetDeviceOpeartionPresenter {

    void deviceTimingShutdown(String userUid, String token, String sn, String data);

    void deviceOnOff(String userUid, String token, String sn, String data);

    void deviceReset(String userUid, String token, String sn);

    void cleanPower(String userUid, String token, String sn);

    void clearHistoryRecord(String userUid, String token, String sn);

    void cleanData(String userUid, String token, String sn);

    void findAssertInfo(String userUid, String token, String sn);

    /**
     * The only method that takes no user or device arguments.
     */
    void getTimeInterval();
}
