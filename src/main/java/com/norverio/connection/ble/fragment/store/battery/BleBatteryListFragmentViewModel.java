/*
 * Builds the read-command batches for the battery list and turns hex reply strings into one
 * BatteryListModel, which is republished through LiveData after each parse that changes what the
 * list shows. The multi-group and CM1 flags are fixed once at construction from the connected
 * device's type code, and they decide which batch getReadCmdList returns. getBatteryOnlineCmd
 * depends on earlier state, since it reads the high-voltage flag set by parseBatteryProtocol and
 * the version stored by parseBasicInfo2.
 */
package com.norverio.connection.ble.fragment.store.battery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BleBatteryListFragmentViewModel extends BaseConnectionViewModel {

    /**
     * One model instance is reused and republished by setValue, so observers always read its
     * current fields rather than a snapshot.
     */
    private final BatteryListModel batteryListModel = new BatteryListModel();
    private final MutableLiveData<BatteryListModel> _batteryListModel = new MutableLiveData<>();
    public LiveData<BatteryListModel> batteryListModelLiveData = _batteryListModel;
    /**
     * Both flags are read once from the device info held by BleDataManager when the view model is
     * created.
     */
    public final boolean withMultiBatteryGroup;
    public final boolean isCm1;

    public BleBatteryListFragmentViewModel() {
        withMultiBatteryGroup = DeviceTypeUtil.isSupportMultiBatteryGroupCmd(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        isCm1 = DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * The AC function type is checked first, so it wins even on multi-group devices. Otherwise
     * multi-group or Asia-Africa requests come next, and the legacy batch is the fallback.
     */
    public List<SendDataBean> getReadCmdList(String funType, int batteryGroupNum) {
        List<SendDataBean> list = new ArrayList<>();

        if (BleBatterySingleVoltFragment.FUN_AC_SINGLE_VOLT.equals(funType)) {
            list.add(new SendDataBean("STORE_BATTERY_NUM", "0103A0000001"));

        } else if (withMultiBatteryGroup || BleBatterySingleVoltFragment.FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT.equals(funType)) {
            //New request
            if (isCm1) {
                list.add(new SendDataBean("STORE_GET_BatteryBrand_KEY", BleStoreParam.STORE_H2_GET_BATTERY_GROUP_PROTOCOL));

            } else {
                // For non-CM1 devices the protocol read is chosen by group number 1 to 3. Any
                // other group number adds no protocol read, only the group-count commands.
                if (batteryGroupNum == 3) {
                    list.add(new SendDataBean("STORE_GET_BatteryBrand_KEY", BleStoreParam.STORE_GET_BATTERY_BRAND_3));

                } else if (batteryGroupNum == 2) {
                    list.add(new SendDataBean("STORE_GET_BatteryBrand_KEY", BleStoreParam.STORE_GET_BATTERY_BRAND_2));

                } else if (batteryGroupNum == 1) {
                    list.add(new SendDataBean("STORE_GET_BatteryBrand_KEY", "0103363B0001"));
                }
            }
            list.addAll(getMultiGroupHelper().getGroupCountCmd());

        } else {
            //old request
            if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                // Legacy batch: protocol read, then basic info 2, whose reply makes the fragment
                // send the online-battery batch.
                list.add(new SendDataBean("STORE_GET_BatteryBrand_KEY", "0103371D0001"));

            } else {
                list.add(new SendDataBean("STORE_GET_BatteryBrand_KEY", "0103363B0001"));
            }
            list.add(new SendDataBean("STORE_DEVICEINF02_BASE", "01038F0D0010"));
        }

        return list;
    }

    public void parseBatteryNum(String value) {
        // Converts the four characters at index 6 to 9 of the reply; an "N/A" result is stored as
        // zero batteries.
        String tmpBatInvalid = LocalUtils.unit16TO10_int(value.substring(6, 10));
        if ("N/A".equals(tmpBatInvalid)) {
            batteryListModel.batNum = 0;
        } else {
            batteryListModel.batNum = Integer.parseInt(tmpBatInvalid);
        }
        _batteryListModel.setValue(batteryListModel);
    }

    public void parseBatteryProtocol(String data) {
        String batTypeValue = LocalUtils.unit16TO10_int(data.substring(6, 10));
        // The high-voltage flag depends on both the battery type value and the device type code.
        batteryListModel.isHighVoltage = ConstantsData.isHighVoltBattery(batTypeValue, BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        _batteryListModel.setValue(batteryListModel);
    }

    public void parseBasicInfo2(String value) {
        // Only stored, not published; its DV field is read later by getBatteryOnlineCmd.
        batteryListModel.deviceInfoBean.setBasicInfo2(value, false);
    }

    public void parseBatteryOnline(String value) {
        String data = value.substring(6, 10);
        // The four characters are read as hex and only bits 0 to 7 are tested. For example, 0005
        // sets bits 0 and 2, giving [0, 2], which the fragment shows as batteries 1 and 3.
        int tmp = Integer.parseInt(data, 16);

        // Cleared first so repeated reads replace the list instead of appending duplicates.
        batteryListModel.batOnlineList.clear();
        for (int i = 0; i < 8; i++) {
            if (Utils.isBitOne(tmp, i)) {
                batteryListModel.batOnlineList.add(i);
            }
        }
        _batteryListModel.setValue(batteryListModel);
    }

    public List<SendDataBean> getBatteryOnlineCmd() {
        List<SendDataBean> list = new ArrayList<>();
        //高压电池，进行在线电池请求
        if (batteryListModel.isHighVoltage) {
            if (DeviceTypeUtil.isStoreH2()) {
                // The version is compared as text after every "V" is removed, so "V1.040" becomes
                // "1.040", which is at least "1.035". For StoreH2 devices the US-protocol check
                // alone is also enough.
                if ((!"N/A".equals(batteryListModel.deviceInfoBean.getDV()) && batteryListModel.deviceInfoBean.getDV().replaceAll("V", "").compareTo("1.035") >= 0)
                        || DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    list.add(new SendDataBean("STORE_GET_BAT_ONLINE_KEY", BleStoreParam.STORE_GET_BAT_ONLINE));
                }
            } else {
                if (!"N/A".equals(batteryListModel.deviceInfoBean.getDV()) && batteryListModel.deviceInfoBean.getDV().replaceAll("V", "").compareTo("3.017") >= 0) {
                    list.add(new SendDataBean("STORE_GET_BAT_ONLINE_KEY", BleStoreParam.STORE_GET_BAT_ONLINE));
                }
            }
        }
        // The battery count is always requested, so the count-based list still works when no
        // online read is sent.
        list.add(new SendDataBean("STORE_BATTERY_NUM", "0103A0000001"));

        return list;
    }

    /**
     * Used after MultiGroupHelper parses, since those parsers change the model without publishing
     * it.
     */
    public void refreshData() {
        _batteryListModel.setValue(batteryListModel);
    }

    public MultiGroupHelper getMultiGroupHelper() {
        return batteryListModel.multiGroupHelper;
    }

    /**
     * Shared state behind the LiveData: count, device info, voltage class, online indices and the
     * multi-group helper.
     */
    public static final class BatteryListModel {
        public int batNum;//电池个数
        public BleStoreDeviceInfoBean deviceInfoBean = new BleStoreDeviceInfoBean();
        public boolean isHighVoltage;//是否是高压电池
        public final List<Integer> batOnlineList = new ArrayList<>();//在线电池列表

        public MultiGroupHelper multiGroupHelper = new MultiGroupHelper();
    }
}
