/*
 * Holds the multi-control screen's state: the menu keys to show, the device list fed from LoRa
 * data, and a flag that the device-info reads are done. It turns the device list into bus address
 * pairs of serial number and address.
 */
package com.norverio.connection.loar.multi_control;

import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.bsaj.DeviceControlHelper;

import java.util.ArrayList;
import java.util.List;

public class LoraMultiControlModel {
    /**
     * Set by goMenu after the reads succeed, and cleared on every successful load in the view
     * model.
     */
    public boolean isGetDeviceInfo = false;

    public final List<String> menuKeuList = new ArrayList<>();

    public List<InverterlistBean> deviceList = new ArrayList<>();

    public List<DeviceControlHelper.BusAddressInfo> getMultiControlList() {
        List<DeviceControlHelper.BusAddressInfo> addressInfoList = new ArrayList<>();
        for (InverterlistBean listBean : deviceList) {
            // 过滤在线设备才向下传递
            if (listBean.isOnline()) {
                addressInfoList.add(new DeviceControlHelper.BusAddressInfo(listBean.getSn(), listBean.getAddr()));
            }
        }
        return addressInfoList;
    }

    /**
     * Includes every device whatever its online state, in deviceList order.
     */
    public List<DeviceControlHelper.BusAddressInfo> getAllDeviceAddressList() {
        List<DeviceControlHelper.BusAddressInfo> addressInfoList = new ArrayList<>();
        for (InverterlistBean listBean : deviceList) {
            addressInfoList.add(new DeviceControlHelper.BusAddressInfo(listBean.getSn(), listBean.getAddr()));
        }
        return addressInfoList;
    }
}
