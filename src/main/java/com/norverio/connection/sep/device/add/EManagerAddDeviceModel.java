/*
 * Holds the state for adding devices: the serials, addresses and device types already present,
 * split from comma-separated strings, plus the list of newly added devices. isSnExist and
 * isAddressExist check a value against both the existing values and the new list. getAddress uses
 * this to pick the next free slave address on the configured port.
 */
package com.norverio.connection.sep.device.add;

import android.text.TextUtils;

import com.norverio.connection.ems.data.ems.EmsDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class EManagerAddDeviceModel {
    /**
     * Each exist array stays null until its setter runs. A setter turns an empty or null string
     * into an empty array.
     */
    private String[] existSn;
    private String[] existAddress;

    /**
     * 新添加的设备列表
     */
    public List<EmsDeviceBean> deviceList = new ArrayList<>();
    private String port;
    private String[] existDeviceType;

    public EManagerAddDeviceModel() {
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setExistDeviceType(String devicetypes) {
        if (TextUtils.isEmpty(devicetypes)) {
            existDeviceType = new String[]{};
        } else {
            existDeviceType = devicetypes.split(",");
        }
    }

    /**
     * 接入设备类型个数是否超过 1
     */
    public boolean isMultiDeviceType() {
        // Starts from the number of existing types and adds one for each new device whose type is
        // not among them. Example: existing "pcs" with one new "pcs" device gives 1, so false.
        // Existing "pcs" with a new "ac" device gives 2, so true.
        int deviceCount = existDeviceType.length;
        for (EmsDeviceBean bean : deviceList) {
            boolean sameType = false;
            for (String string : existDeviceType) {
                if (string.equals(bean.getDevicetype())) {
                    sameType = true;
                    break;
                }
            }

            if (!sameType) {
                deviceCount++;
            }
        }

        if (deviceCount > 1) {
            return true;
        }

        return false;
    }

    public void setExistSn(String sn) {
        if (TextUtils.isEmpty(sn)) {
            existSn = new String[]{};
        } else {
            existSn = sn.split(",");
        }
    }

    public void setExistAddress(String existAddress) {
        if (TextUtils.isEmpty(existAddress)) {
            this.existAddress = new String[]{};
        } else {
            this.existAddress = existAddress.split(",");
        }
    }

    public boolean isSnExist(String sn) {
        if (existSn != null) {
            for (String existItem : existSn) {
                if (existItem.equals(sn)) {
                    return true;
                }
            }
        }

        // New devices are checked too, so a serial that appears twice in one batch is added only
        // once.
        for (EmsDeviceBean item : deviceList) {
            if (item.getSn().equals(sn)) {
                return true;
            }
        }
        return false;
    }

    public boolean isAddressExist(String address) {
        if (existAddress != null) {
            for (String existItem : existAddress) {
                if (existItem.equals(address)) {
                    return true;
                }
            }
        }

        for (EmsDeviceBean item : deviceList) {
            if (item.getSlave().equals(address)) {
                return true;
            }
        }
        return false;
    }

    public String getAddress() {
        // Port "485_3" makes the search start at 2; any other port, or null, starts at 1. Example:
        // on "485_3" with "2" and "3" taken, the result is "4".
        int address = "485_3".equals(port) ? 1 : 0;
        // the start value itself is never used; the first candidate is start + 1
        do {
            address++;
        } while (isAddressExist(String.valueOf(address)));
        return String.valueOf(address);
    }

    /**
     * 设置添加的设备类型
     */
    public String getDeviceType(String sn) {
        // The serial does not affect the result; every added device gets type "pcs".
        return "pcs";
    }
}
