/*
 * Holds the page state: the device list from the latest config, the subset the user has ticked,
 * and the data-id bean that getSearchDeviceCmd sets and sends when a search is requested.
 */
package com.norverio.connection.ems.add_device;

import com.norverio.connection.ems.data.setting.DataIdBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddDeviceModel {
    public DataIdBean.IdBean searchDevice;

    public AddDeviceModel() {
        searchDevice = DataIdBean.IdBean.Builder.aIdBean("90000").build();
    }

    // 保存的新设备列表
    public final List<ConnectDevice> newDeviceList = new ArrayList<>();
    // 保存的选中设备列表
    public final List<ConnectDevice> selectDeviceList = new ArrayList<>();

    public void setNewDeviceList(List<AddDeviceModel.ConnectDevice> newDeviceList) {
        // Replacing the list drops all selections, so callers must add preselected devices only
        // after this call.
        this.selectDeviceList.clear();
        this.newDeviceList.clear();
        this.newDeviceList.addAll(newDeviceList);
    }


    public static final class ConnectDevice {
        public String model;
        public String sn;
        public String uuid;

        public ConnectDevice(String uuid, String model, String sn) {
            this.model = model;
            this.sn = sn;
            this.uuid = uuid;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            ConnectDevice that = (ConnectDevice) obj;
            // Equality and hash use uuid alone, so list contains and remove treat two entries with
            // the same uuid as one device, and two null uuids as equal.
            return Objects.equals(uuid, that.uuid);
        }

        @Override
        public int hashCode() {
            return Objects.hash(uuid);
        }
    }
}
