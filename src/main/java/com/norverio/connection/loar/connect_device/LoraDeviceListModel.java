/*
 * Holds the listed devices and the module serial number that the view model fills and the fragment
 * reads. It also derives bus address lists from that device list, covering either every device or
 * only the online ones.
 */
package com.norverio.connection.loar.connect_device;

import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.bsaj.DeviceControlHelper;

import java.util.ArrayList;
import java.util.List;

public class LoraDeviceListModel {
    public final List<InverterlistBean> deviceList = new ArrayList<>();
    public String moduleSn = "";

    /**
     * Removes every entry with that SN; the i-- re-checks the index after the shift, so adjacent
     * duplicates are both removed. An entry with a null SN would throw.
     */
    public void removeDevice(String sn) {
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).getSn().equals(sn)) {
                deviceList.remove(i);
                i--;
            }
        }
    }

    /**
     * Only online devices are included, so the result can be empty while deviceList is not.
     */
    public List<DeviceControlHelper.BusAddressInfo> getMultiControlList() {
        List<DeviceControlHelper.BusAddressInfo> list = new ArrayList<>();
        for (InverterlistBean item : deviceList) {
            if (item.isOnline()) {
                list.add(new DeviceControlHelper.BusAddressInfo(item.getSn(), item.getAddr()));
            }
        }
        return list;
    }

    public List<DeviceControlHelper.BusAddressInfo> getAllDeviceAddressList() {
        List<DeviceControlHelper.BusAddressInfo> list = new ArrayList<>();
        for (InverterlistBean item : deviceList) {
            list.add(new DeviceControlHelper.BusAddressInfo(item.getSn(), item.getAddr()));
        }
        return list;
    }
}
