/*
 * Tracks whether the connected device supports over-frequency and under-frequency active power
 * response. For default or Europe parameter settings, getReadCmdList queues reads of the two
 * enable words. parseReadData stores each 16-bit reply in the shared model and republishes it
 * through LiveData. The support checks then look at bit 15 of the stored words. For any other
 * setting no reads are queued and both checks return true.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BleActivePowerViewModel extends BaseConnectionViewModel {
    /**
     * One model instance is kept for the view model's lifetime, and refreshData republishes this
     * same object, so observers see fields updated in place rather than a new copy.
     */
    private final BleActivePowerModel bleActivePowerModel = new BleActivePowerModel();
    private final MutableLiveData<BleActivePowerModel> _bleActivePowerModel = new MutableLiveData<>();
    public LiveData<BleActivePowerModel> bleActivePowerViewModelLiveData = _bleActivePowerModel;

    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // When neither default nor Europe settings apply, the list comes back empty and nothing is
        // read.
        if (bleActivePowerModel.needReadSupportBit()) {
            list.add(new SendDataBean(BleStoreParam.STORE_US_GET_OVER_FREQ_PARAM_ENABLE, BleStoreParam.STORE_US_GET_OVER_FREQ_PARAM_ENABLE));
            list.add(new SendDataBean(BleStoreParam.STORE_US_GET_UNDER_FREQ_PARAM_ENABLE, BleStoreParam.STORE_US_GET_UNDER_FREQ_PARAM_ENABLE));
        }
        return list;
    }

    public void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_US_GET_OVER_FREQ_PARAM_ENABLE.equals(receiveDataBean.getFunKey())) {
            // Characters 6 to 9 are four hex digits, one 16-bit word after a six-character prefix;
            // for example a reply ending "8000" in that slot gives 32768, which has bit 15 set.
            // Data shorter than ten characters throws StringIndexOutOfBoundsException, and non-hex
            // digits throw NumberFormatException.
            bleActivePowerModel.overFreqPowerRespEnable = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
            refreshData();
        } else if (BleStoreParam.STORE_US_GET_UNDER_FREQ_PARAM_ENABLE.equals(receiveDataBean.getFunKey())) {
            bleActivePowerModel.underFreqPowerRespEnable = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
            refreshData();
        }
    }

    public void refreshData() {
        // LiveData.setValue must be called on the main thread, so this and parseReadData rely on
        // their callers running there.
        _bleActivePowerModel.setValue(bleActivePowerModel);
    }

    static final class BleActivePowerModel {
        /**
         * These flags are computed once, when the model is built alongside the view model, so the
         * BLE device info must already be available at that point; a later device change is not
         * picked up.
         */
        public boolean isDefaultParamSetting = DeviceTypeUtil.isDefaultParamSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        public boolean isAustraliaParamSetting = DeviceTypeUtil.isAustraliaParamSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), BleDataManager.getInstance().getBleDeviceInfo().getSafeType());
        public boolean isEuropeParamSetting = DeviceTypeUtil.isEuropeParamSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), BleDataManager.getInstance().getBleDeviceInfo().getSafeType());
        public int overFreqPowerRespEnable;
        public int underFreqPowerRespEnable;

        public boolean needReadSupportBit() {
            return isDefaultParamSetting || isEuropeParamSetting;
        }

        /**
         * Until parseReadData has stored a reply the word is 0, and the result comes from
         * Utils.isBitOne on bit 15 of that stored value.
         */
        public boolean isSupportOverFreqPowerResp() {
            if (needReadSupportBit()) {
                return Utils.isBitOne(overFreqPowerRespEnable, 15);
            }
            return true;
        }

        public boolean isSupportUnderFreqPowerResp() {
            if (needReadSupportBit()) {
                return Utils.isBitOne(underFreqPowerRespEnable, 15);
            }
            return true;
        }
    }
}
