/*
 * Builds the Bluetooth commands that read and write three over-frequency power settings, and turns
 * each reply back into one shared OverFreqPowerModel. getReadCmd lists one request per setting.
 * The caller hands each reply to parseData1, parseData2 or parseData3, and each of these updates
 * one field and publishes the same model object again through the LiveData. getWriteCmd later
 * encodes those same three fields, so whatever has been edited into the model is what gets sent.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BLeOverFreqPowerRespViewModel extends BaseConnectionViewModel {

    /**
     * One model instance lasts as long as the ViewModel, and the LiveData always carries this same
     * object. Callers that set its fields directly therefore change what getWriteCmd will send.
     */
    private final OverFreqPowerModel overFreqPowerModel = new OverFreqPowerModel();

    private final MutableLiveData<OverFreqPowerModel> _overFreqPowerModel = new MutableLiveData<>(overFreqPowerModel);

    public LiveData<OverFreqPowerModel> overFreqPowerModelLiveData = _overFreqPowerModel;

    /**
     * The get constant fills both SendDataBean arguments, and the three requests are listed in
     * setting order 1 to 3.
     */
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendCmd = new ArrayList<>();
        sendCmd.add(new SendDataBean(BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_1, BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_1));
        sendCmd.add(new SendDataBean(BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_2, BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_2));
        sendCmd.add(new SendDataBean(BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_3, BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_3));
        return sendCmd;
    }

    /**
     * Returns an empty list as soon as any item fails checkData, so the caller sends nothing. An
     * empty items list passes the check and all three commands are built. Each command is its set
     * constant followed by the encoded field, using the same factors (-2.0f, -1.0f and 0.02f) that
     * parseData1 to parseData3 pass when reading.
     */
    public List<SendDataBean> getWriteCmd(List<InfoItem> items) {
        for (InfoItem item : items) {
            if(!item.checkData()) return new ArrayList<>();
        }
        List<SendDataBean> sendCmd = new ArrayList<>();
        String cmd1 = BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_1
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(overFreqPowerModel.freqPointPowerResp, -2.0f));
        sendCmd.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_1, cmd1));
        String cmd2 = BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_2
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(overFreqPowerModel.powerDroopAmplitude, -1.0f));
        sendCmd.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_2, cmd2));
        String cmd3 = BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_3
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(overFreqPowerModel.delayRespTime, 0.02f));
        sendCmd.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_FREQ_POWER_PARAM_3, cmd3));
        return sendCmd;
    }

    public OverFreqPowerModel getOverFreqPowerModel() {
        return overFreqPowerModel;
    }

    public void parseData1(String receiveData) {
        // Takes the four characters at offsets 6 to 9 of the reply. A reply shorter than ten
        // characters throws StringIndexOutOfBoundsException to the caller.
        String data = receiveData.substring(6, 10);
        overFreqPowerModel.freqPointPowerResp = Utils.parseStringValueWithMp(data, -2.0f);
        _overFreqPowerModel.setValue(overFreqPowerModel);

    }

    public void parseData2(String receiveData) {
        String data = receiveData.substring(6, 10);
        overFreqPowerModel.powerDroopAmplitude = Utils.parseStringValueWithMp(data, -1.0f);
        _overFreqPowerModel.setValue(overFreqPowerModel);
    }

    public void parseData3(String receiveData) {
        String data = receiveData.substring(6, 10);
        overFreqPowerModel.delayRespTime = Utils.parseStringValueWithMp(data, 0.02f);
        _overFreqPowerModel.setValue(overFreqPowerModel);
    }

    static final class OverFreqPowerModel {

        public String freqPointPowerResp; // 频率响应功率点
            public String getFreqPointPowerRespRangeMin() {
                return "50";
            }

            public String getFreqPointPowerRespRangeMax() {
                return "65";
            }

        public String powerDroopAmplitude; // 功率下垂幅度

        public String delayRespTime; // 延迟响应时间

    }

}
