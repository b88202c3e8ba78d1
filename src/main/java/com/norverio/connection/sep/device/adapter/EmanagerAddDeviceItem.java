/*
 * Is the row model of the add-device list. Its type is fixed at creation through the two factory
 * methods. Inverter items carry only deviceBean, and meter items carry only the selected value,
 * the option list and the selection callback, so the fields of the other kind stay null.
 */
package com.norverio.connection.sep.device.adapter;

import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;

import java.util.List;

public class EmanagerAddDeviceItem {

    public static final int TYPE_ADD_INVERTER = 1;
    public static final int TYPE_ADD_METER = 2;
    private int itemType;

    public EmsDeviceBean deviceBean;

    public String selectValue;
    public List<ValueBean> selectList;
    public ICallback<ValueBean> selectCallback;

    /**
     * Keeping the constructor private means every item is built through a factory with a type the
     * adapter knows.
     */
    private EmanagerAddDeviceItem(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public static EmanagerAddDeviceItem inverterItem(EmsDeviceBean deviceBean) {
        EmanagerAddDeviceItem item = new EmanagerAddDeviceItem(TYPE_ADD_INVERTER);
        item.deviceBean = deviceBean;
        return item;
    }

    /**
     * Keeps the given list and callback as they are for the meter provider to read on binding.
     */
    public static EmanagerAddDeviceItem meterItem(String value, List<ValueBean> selectList, ICallback<ValueBean> callback) {
        EmanagerAddDeviceItem item = new EmanagerAddDeviceItem(TYPE_ADD_METER);
        item.selectValue = value;
        item.selectList = selectList;
        item.selectCallback = callback;
        return item;
    }
}
