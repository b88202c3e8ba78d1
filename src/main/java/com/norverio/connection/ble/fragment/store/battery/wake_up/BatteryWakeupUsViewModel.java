/*
 * Supplies the read and write commands for the battery wake-up conditions and parses the device's
 * reply into the shared BatteryWakeupUsMenuModel. Each command key comes in an H2 and a US
 * variant, chosen by isAsiaAfricaDevice. The write payload and the parsed reply use the same field
 * order: PV voltage, lower voltage, upper voltage, duration. Changing one order requires changing
 * the other.
 */
package com.norverio.connection.ble.fragment.store.battery.wake_up;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BatteryWakeupUsViewModel extends BaseSendViewModel<BatteryWakeupUsMenuModel> {

    /**
     * Evaluated at construction from the connected device's type code, so device info must already
     * be available; the fragment also reads this flag.
     */
    public boolean isAsiaAfricaDevice = DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        if (isAsiaAfricaDevice){
            list.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_WAKE_UP_CONDITION_H2,BleStoreParam.STORE_GET_BATTERY_WAKE_UP_CONDITION_H2));
        }else {
            list.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_WAKE_UP_CONDITION_US,BleStoreParam.STORE_GET_BATTERY_WAKE_UP_CONDITION_US));
        }
        return list;
    }

    @Override
    public List<SendDataBean> getWriteCmd() {
        List<SendDataBean> list = new ArrayList<>();
        if (isAsiaAfricaDevice){
            list.add(new SendDataBean(BleStoreParam.STORE_SET_BATTERY_WAKE_UP_CONDITION_H2,
                    BleStoreParam.STORE_SET_BATTERY_WAKE_UP_CONDITION_H2 +
                            dataModel.pvVolt.getSendValue() +
                            dataModel.voltMin.getSendValue() +
                            dataModel.voltMax.getSendValue() +
                            dataModel.batTime.getSendValue()));
        }else {
            list.add(new SendDataBean(BleStoreParam.STORE_SET_BATTERY_WAKE_UP_CONDITION_US,
                    BleStoreParam.STORE_SET_BATTERY_WAKE_UP_CONDITION_US +
                            dataModel.pvVolt.getSendValue() +
                            dataModel.voltMin.getSendValue() +
                            dataModel.voltMax.getSendValue() +
                            dataModel.batTime.getSendValue()));
        }

        return list;
    }

    @Override
    protected boolean exCheckData() {
        // Rejects a lower bound at or above the upper bound before the base checks run. For
        // example, 50 and 50 fails, while 45 and 50 passes on to the base check.
        if (Float.parseFloat(dataModel.voltMin.getValue()) >= Float.parseFloat(dataModel.voltMax.getValue())) {
            ToastUtils.showShort(dataModel.voltMax.name + " > " + dataModel.voltMin.name);
            return false;
        }
        return super.exCheckData();
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // Replies to either read variant are accepted; any other key is ignored.
        if (!BleStoreParam.STORE_GET_BATTERY_WAKE_UP_CONDITION_US.equals(receiveDataBean.getFunKey()) &&
                !BleStoreParam.STORE_GET_BATTERY_WAKE_UP_CONDITION_H2.equals(receiveDataBean.getFunKey()))  {
            return;
        }
        String data = receiveDataBean.getData();
        // The first six characters of the reply data are skipped before the four values are read
        // in order.
        int position = 6;
        parasStringData(data.substring(position), dataModel.pvVolt, dataModel.voltMin, dataModel.voltMax, dataModel.batTime);
        refreshData();
    }
}
