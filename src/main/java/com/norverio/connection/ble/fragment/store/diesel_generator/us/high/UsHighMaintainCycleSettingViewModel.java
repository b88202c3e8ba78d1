/*
 * Narrows the diesel generator view model to the maintenance cycle. It keeps the parent's cloud
 * read and save methods but overrides the BLE read and write, the check and the cloud keys.
 * Because applyNetData is inherited, a cloud read still fills every diesel field, while a save
 * sends only the maintenance keys.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.us.high;

import com.norverio.connection.R;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The diesel generator's maintenance cycle (0x3C44 start, 0x3C45 end, 0x3C46 enable, 0x3C47 period
 * in days), on its own page, locally or through the cloud.
 */
public class UsHighMaintainCycleSettingViewModel extends UsHighDieselGeneratorSettingViewModel {

    @Override
    protected UsHighDieselGeneratorSettingModel init() {
        // Each page gets a fresh model of its own.
        return new UsHighDieselGeneratorSettingModel();
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.GET_DIESEL_MAINTAIN_INFO_HIGH_US));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if (BleStoreParam.GET_DIESEL_MAINTAIN_INFO_HIGH_US.equals(bean.getFunKey())) {
            // Values are taken in register order: start 0x3C44, end 0x3C45, enable 0x3C46, period
            // 0x3C47.
            parasStringData(bean.getData().substring(6), dataModel.maintenanceStartTime, dataModel.maintenanceEndTime,
                    dataModel.maintenanceEnableValue, dataModel.maintenanceFreq);
            refreshData();
        }
    }

    @Override
    protected boolean exCheckData() {
        // When maintenance is on, an end equal to or earlier than the start is rejected; for
        // example, identical times fail because compareTo returns 0.
        if (dataModel.maintenanceEnable.isEnable()
                && dataModel.maintenanceEndTime.getValue().compareTo(dataModel.maintenanceStartTime.getValue()) <= 0) {
            ToastUtils.showShort(R.string.local_start_time_must_earlier_end_time);
            return false;
        }
        // Returns true without the parent's checks, so the work-period check does not apply on
        // this page.
        return true;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(UsHighDieselGeneratorSettingModel m) {
        List<SendDataBean> list = new ArrayList<>();
        // When enabled, all four registers go in one write in register order; when disabled, only
        // the enable flag is written.
        if (m.maintenanceEnable.isEnable()) {
            list.add(new SendDataBean(BleStoreParam.SET_DIESEL_MAINTAIN_INFO_HIGH_US, BleStoreParam.SET_DIESEL_MAINTAIN_INFO_HIGH_US
                    + m.maintenanceStartTime.getSendValue() + m.maintenanceEndTime.getSendValue()
                    + m.maintenanceEnableValue.getSendValue() + m.maintenanceFreq.getSendValue()));
        } else {
            list.add(new SendDataBean(BleStoreParam.SET_DIESEL_MAINTAIN_INFO_ENABLE_HIGH_US,
                    BleStoreParam.SET_DIESEL_MAINTAIN_INFO_ENABLE_HIGH_US + m.maintenanceEnableValue.getSendValue()));
        }
        return list;
    }

    @Override
    protected void putNetData(Map<String, Object> map) {
        // The enable flag is always sent, and the window and period only when maintenance is on.
        map.put("maintainEnable", dataModel.maintenanceEnableValue.getValue());
        if (dataModel.maintenanceEnable.isEnable()) {
            map.put("maintainStartTime", dataModel.maintenanceStartTime.getValue());
            map.put("maintainEndTime", dataModel.maintenanceEndTime.getValue());
            map.put("maintainPeriod", dataModel.maintenanceFreq.getValue());
        }
    }
}
