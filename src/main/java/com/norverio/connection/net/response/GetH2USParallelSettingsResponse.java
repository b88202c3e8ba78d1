/*
 * Holds the parallel settings of a device as mostly String fields, plus an int slave flag and a
 * list of member devices. Unlike the other replies, every field has a setter, so callers can
 * change values in place. Nothing here checks that the fields agree with each other. For example,
 * parallelCnt "3" does not force deviceList to hold three entries.
 */
package com.norverio.connection.net.response;

import java.util.List;

/**
 * Parallel settings of a US high-voltage storage device.
 */
public class GetH2USParallelSettingsResponse {

    /**
     * The mode and method fields are text codes. The comparisons that decide their meaning happen
     * in callers, not here.
     */
    private String parallelMode;
    private String gridConnectionMethod;
    private String inverterParallelMode;
    private String parallelConnectionPhaseProperty;
    private String parallelBatteryMethod;
    /**
     * A count held as a String. Parse it before comparing it with deviceList.size(); for example,
     * "2" must become 2.
     */
    private String parallelCnt;
    /**
     * The only int flag in this class; it reads 0 when unset.
     */
    private int isParallelSlave;
    /**
     * Null unless filled or set. Callers iterating it must guard against null.
     */
    private List<DeviceListBean> deviceList;

    public String getParallelMode() {
        return parallelMode;
    }

    public void setParallelMode(String parallelMode) {
        this.parallelMode = parallelMode;
    }

    public String getGridConnectionMethod() {
        return gridConnectionMethod;
    }

    public void setGridConnectionMethod(String gridConnectionMethod) {
        this.gridConnectionMethod = gridConnectionMethod;
    }

    public String getInverterParallelMode() {
        return inverterParallelMode;
    }

    public void setInverterParallelMode(String inverterParallelMode) {
        this.inverterParallelMode = inverterParallelMode;
    }

    public String getParallelConnectionPhaseProperty() {
        return parallelConnectionPhaseProperty;
    }

    public void setParallelConnectionPhaseProperty(String parallelConnectionPhaseProperty) {
        this.parallelConnectionPhaseProperty = parallelConnectionPhaseProperty;
    }

    public String getParallelBatteryMethod() {
        return parallelBatteryMethod;
    }

    public void setParallelBatteryMethod(String parallelBatteryMethod) {
        this.parallelBatteryMethod = parallelBatteryMethod;
    }

    public String getParallelCnt() {
        return parallelCnt;
    }

    public void setParallelCnt(String parallelCnt) {
        this.parallelCnt = parallelCnt;
    }

    public int getIsParallelSlave() {
        return isParallelSlave;
    }

    public void setIsParallelSlave(int isParallelSlave) {
        this.isParallelSlave = isParallelSlave;
    }

    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * A device of the parallel group with its RS485 address.
     */
    public static class DeviceListBean {

        private String deviceSn;
        /**
         * The RS485 address is text. Any parsing, such as turning "1" into 1, is up to the caller.
         */
        private String rs485Addr;

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public String getRs485Addr() {
            return rs485Addr;
        }

        public void setRs485Addr(String rs485Addr) {
            this.rs485Addr = rs485Addr;
        }
    }
}
