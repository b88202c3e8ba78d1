/*
 * Keeps one BatteryCountModel for the battery list screen and publishes it through
 * batterySetModelLiveData whenever it changes. getReadDataCmd chooses the first commands to send.
 * Both parseCountModel and addBatteryGroup modify that same instance and post it again, so
 * observers always receive one object whose contents change.
 */
package com.norverio.connection.ble.fragment.store.battery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel;
import com.norverio.connection.ble.fragment.store.utils.BatteryBrandHelper;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class BleMultiBatteryViewModel extends BaseConnectionViewModel {
    /**
     * setValue posts the same object each time, and LiveData requires it to be called on the main
     * thread.
     */
    private final MutableLiveData<BatteryCountModel> _batterySetModel = new MutableLiveData<>();
    public LiveData<BatteryCountModel> batterySetModelLiveData = _batterySetModel;
    private final BatteryCountModel batteryCountModel = new BatteryCountModel();

    //根据设备类型确定电池数量，未确定时读取电池组数量信息
    public List<SendDataBean> getReadDataCmd(String type) {
        List<SendDataBean> sendList = new ArrayList<>();
        if (BleMultiBatteryListActivity.PARAM_SETTING.equals(type)) {
            // A count of 0 means the device type does not fix the number of groups. For example, a
            // count of 3 queues the brand reads for groups 1, 2 and 3 in that order, which keeps
            // the clearing group-1 reply first.
            int batteryNum = BatteryBrandHelper.getDeterminedBatteryNum(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
            if (batteryNum != 0) {
                for (int i = 0; i < batteryNum; i++) {
                    List<SendDataBean> list = BatteryBrandHelper.getReadBatteryBrandCmd(i + 1, BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
                    sendList.addAll(list);
                }
            } else {
                sendList.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_GROUP_COUNT_INFO, BleStoreParam.STORE_GET_BATTERY_GROUP_COUNT_INFO));
            }
            return sendList;
        } else {
            sendList.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_GROUP_COUNT_INFO, BleStoreParam.STORE_GET_BATTERY_GROUP_COUNT_INFO));
            return sendList;
        }
    }

    /**
     * Replaces the model's data from the hex reply and posts it, which rebuilds the list.
     */
    public void parseCountModel(String data) {
        batteryCountModel.parseHex(data);
        _batterySetModel.setValue(batteryCountModel);
    }

    /**
     * Nothing checks for duplicates: the same num added twice gives two rows. Passing clear as
     * true drops all earlier groups before adding this one.
     */
    public void addBatteryGroup(int num, boolean clear) {
        if (clear) {
            batteryCountModel.getGroupList().clear();
        }
        BatteryCountModel.GroupCountInfo countInfo = new BatteryCountModel.GroupCountInfo(num);
        batteryCountModel.getGroupList().add(countInfo);
        _batterySetModel.setValue(batteryCountModel);
    }

}
