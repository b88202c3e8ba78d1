/*
 * Keeps the devices of an edit screen in one list per RS485 port (485_1, 485_2, 485_3), plus a
 * 485_3 meter list, a LAN list and the SG Ready settings. Its helpers flatten the port lists into
 * comma-separated strings of serials, slave addresses or device types, the same form the add
 * screen's arguments take. It uses those strings to check serials, pick a free address per port
 * and offer the SG Ready port choices. ParseRsDeviceBean is a plain holder for the same four port
 * lists.
 */
package com.norverio.connection.sep.device.edit;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsParamBean;

import java.util.ArrayList;
import java.util.List;

public class EManagerEditDeviceModel {
    /**
     * 485_1 设备列表
     */
    public final List<EmsDeviceBean> rs1List = new ArrayList<>();
    /**
     * 485_2 设备列表
     */
    public final List<EmsDeviceBean> rs2List = new ArrayList<>();
    /**
     * 485_3 设备列表
     */
    public final List<EmsDeviceBean> rs3List = new ArrayList<>();

    /**
     * RS1、RS2、RS3 所有设备列表
     */
    public final List<EmsDeviceBean> allRsDeviceList = new ArrayList<>();

    /**
     * 485_3 表计列表
     */
    public final List<EmsDeviceBean> rs3MeterList = new ArrayList<>();

    /**
     * sg ready 端口
     */
    public String sgPort = "0";

    /**
     * sg ready 设备名称
     */
    public String sgDeviceName;

    /**
     * sg ready 设备型号
     */
    public String sgDeviceModel;

    /**
     * 是否存在 SG Ready 设备
     */
    private boolean existSgDevice;

    public final List<EmsDeviceBean> lanList = new ArrayList<>();

    public EManagerEditDeviceModel() {
    }

    /**
     * 可选的 SG Ready 端口
     */
    public List<DataCommonBean> getSgReadyPortList() {
        List<DataCommonBean> listStr = new ArrayList<>();
        // The values are "0", "1" and "2", and "0" matches the default sgPort. The labels come
        // from the resources of the current top activity.
        listStr.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_policy_no), "0"));
        listStr.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_sg_do2_name), "1"));
        listStr.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_sg_do1_name), "2"));
        return listStr;
    }

    public String getExistSn() {
        // Only the three port lists are joined. Serials in rs3MeterList and lanList are left out,
        // so isSnExist does not see them.
        List<EmsDeviceBean> list = new ArrayList<EmsDeviceBean>();
        list.addAll(rs1List);
        list.addAll(rs2List);
        list.addAll(rs3List);
        return getSnString(list);
    }

    public String getExistAddress(String port) {
        List<EmsDeviceBean> list = new ArrayList<EmsDeviceBean>();
        // Any other port, including null, gives an empty list and so an empty string.
        if ("485_1".equals(port)) {
            list.addAll(rs1List);
        } else if ("485_2".equals(port)) {
            list.addAll(rs2List);
        } else if ("485_3".equals(port)) {
            list.addAll(rs3List);
        }
        return getAddressString(list);
    }

    public String getExistDeviceType(String port) {
        List<EmsDeviceBean> list = new ArrayList<EmsDeviceBean>();
        if ("485_1".equals(port)) {
            list.addAll(rs1List);
        } else if ("485_2".equals(port)) {
            list.addAll(rs2List);
        } else if ("485_3".equals(port)) {
            list.addAll(rs3List);
        }
        // Example: added, non-meter devices of types "pcs", "pcs" and "ac" give "pcs,ac".
        StringBuilder address = new StringBuilder();
        List<String> types = new ArrayList<>();
        for (EmsDeviceBean bean : list) {
            // Only added, non-meter devices count, each type once. Types are compared by their
            // whole name: "ac" is part of "dry_contact" but is a type of its own.
            if (!types.contains(bean.getDevicetype()) && bean.isAdd() && !bean.isMeter()) {
                types.add(bean.getDevicetype());
                if (address.length() > 0) {
                    address.append(",");
                }
                address.append(bean.getDevicetype());
            }
        }
        return address.toString();
    }

    public boolean isSnExist(String sn) {
        // With no devices, the joined string is empty and the split yields one empty string, which
        // matches only an empty sn.
        String[] split = getExistSn().split(",");
        for (String existItem : split) {
            if (existItem.equals(sn)) {
                return true;
            }
        }
        return false;
    }

    public String getAddress(String port) {
        // Example: with slaves "1,2,4" on 485_1, candidates 1 and 2 are taken and "3" is returned.
        // Only the stored port lists are consulted.
        int address = 0;
        // the first candidate address is 1
        do {
            address++;
        } while (isAddressExist(String.valueOf(address), port));
        return String.valueOf(address);
    }

    public boolean isAddressExist(String address, String port) {
        // The joined string for the port is rebuilt on every call, so getAddress rebuilds it once
        // per candidate it tries.
        String[] split = getExistAddress(port).split(",");
        for (String existItem : split) {
            if (existItem.equals(address)) {
                return true;
            }
        }
        return false;
    }

    private String getAddressString(List<EmsDeviceBean> list) {
        StringBuilder address = new StringBuilder();
        for (EmsDeviceBean bean : list) {
            if (address.length() > 0) {
                address.append(",");
            }
            // Slave values are joined as they are, so a null slave appears as "null" in the
            // string.
            address.append(bean.getSlave());
        }
        return address.toString();
    }

    private String getSnString(List<EmsDeviceBean> list) {
        StringBuilder sn = new StringBuilder();
        for (EmsDeviceBean bean : list) {
            if (sn.length() > 0) {
                sn.append(",");
            }
            sn.append(bean.getSn());
        }
        return sn.toString();
    }

    public boolean enableSgReady() {
        // Whether SG Ready is on is decided from sgPort alone, by EmsParamBean.SGReadyBean.
        return EmsParamBean.SGReadyBean.isEnableSgReady(sgPort);
    }

    public boolean isExistSgDevice() {
        return existSgDevice;
    }

    public void setExistSgDevice(boolean existSgDevice) {
        this.existSgDevice = existSgDevice;
    }

    public boolean isSupportAddMeter() {
        return !rs3MeterList.isEmpty();
    }

    public static class ParseRsDeviceBean {
        public List<EmsDeviceBean> rs1List = new ArrayList<>();
        public List<EmsDeviceBean> rs2List = new ArrayList<>();
        public List<EmsDeviceBean> rs3List = new ArrayList<>();
        public List<EmsDeviceBean> rs3MeterList = new ArrayList<>();

        /**
         * Unlike getExistSn, this list also includes the meters. The order is 485_1, 485_2, 485_3,
         * then the meters.
         */
        public List<EmsDeviceBean> getAllRsDeviceList() {
            List<EmsDeviceBean> list = new ArrayList<>();
            list.addAll(rs1List);
            list.addAll(rs2List);
            list.addAll(rs3List);
            list.addAll(rs3MeterList);
            return list;
        }
    }
}
