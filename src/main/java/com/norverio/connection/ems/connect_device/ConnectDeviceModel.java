/*
 * Holds the data for the connect-device page: the search command id and three device lists. The
 * setters refill these lists in place, so the same final list objects stay shared. ConnectDevice
 * records one device, and helper methods read its type and lock state from string codes.
 */
package com.norverio.connection.ems.connect_device;

import com.norverio.connection.ems.data.setting.DataIdBean;

import java.util.ArrayList;
import java.util.List;

public class ConnectDeviceModel {

    /**
     * Built once from a fixed id through the IdBean builder.
     */
    public DataIdBean.IdBean searchDevice = DataIdBean.IdBean.Builder.aIdBean("90000").build();

    /**
     * These lists are final and only refilled, so any code holding a reference sees new contents
     * without needing a new reference.
     */
    public final List<ConnectDevice> newDeviceList = new ArrayList<>();
    public final List<ConnectDevice> addDeviceList = new ArrayList<>();
    public final List<ConnectDevice> allDeviceList = new ArrayList<>();


    public void setNewDeviceList(List<ConnectDevice> deviceList) {
        // The list is cleared before copying, so a null argument leaves it empty, and
        // ArrayList.addAll then throws NullPointerException.
        this.newDeviceList.clear();
        this.newDeviceList.addAll(deviceList);
    }

    public void setAddDeviceList(List<ConnectDevice> deviceList) {
        this.addDeviceList.clear();
        this.addDeviceList.addAll(deviceList);
    }

    public void setAllDeviceList(List<ConnectDevice> deviceList) {
        this.allDeviceList.clear();
        this.allDeviceList.addAll(deviceList);
    }

    public final static class ConnectDevice{
        public String model;
        public String sn;
        public String uuid;
        public String deviceType;
        private String state;
        public String ip;

        /**
         * The constructor takes uuid first, in a different order from the field declarations;
         * callers must follow the parameter order.
         */
        public ConnectDevice(String uuid, String model, String sn, String deviceType, String state, String ip) {
            this.model = model;
            this.sn = sn;
            this.uuid = uuid;
            this.deviceType = deviceType;
            this.state = state;
            this.ip = ip;
        }

        public void setLock(boolean isLock){
            // True stores "2" and false stores "1"; isLock accepts only "2", so any other state,
            // including null, reads as unlocked.
            state = isLock ? "2":"1";
        }

        public boolean isInverter(){
            // Type codes are compared exactly: "pcs" means inverter and "meter" means meter; a
            // type matching neither makes both checks false.
            return "pcs".equals(deviceType);
        }

        public boolean isMeter(){
            return "meter".equals(deviceType);
        }

        public boolean isLock() {
            return "2".equals(state);
        }

        public String getState() {
            return state;
        }

        /**
         * Sets the raw state code directly, bypassing the "1"/"2" mapping that setLock applies.
         */
        public void setState(String state) {
            this.state = state;
        }
    }

}
