/*
 * Holds a device's over-voltage power-response settings and converts them to and from Bluetooth
 * command strings. getReadCmd requests five parameter groups. The activity routes each reply by
 * key to parseData1 through parseData5, which fill fields of the single OverVoltPowerModel and
 * publish it again. Edits go straight into that model, or through setVoltPowerRespEnable for the
 * switch, and getWriteCmd then encodes all five groups. Each write group packs its fields in the
 * same order, and with the same factor, that the matching parse method uses to read them.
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

public class BLeOverVoltPowerViewModel extends BaseConnectionViewModel {

    /**
     * Starts with null strings and an enable word of 0, so the switch reads off until parseData1
     * or the user changes it.
     */
    private final OverVoltPowerModel overVoltPowerModel = new OverVoltPowerModel();

    private final MutableLiveData<OverVoltPowerModel> _overVoltPowerModel = new MutableLiveData<>(overVoltPowerModel);

    public LiveData<OverVoltPowerModel> overVoltPowerModelLiveData = _overVoltPowerModel;

    public OverVoltPowerModel getOverVoltPowerModel() {
        return overVoltPowerModel;
    }

    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendCmd = new ArrayList<>();
        sendCmd.add(new SendDataBean(BleStoreParam.STORE_GET_OVER_VOLT_POWER_PARAM_1, BleStoreParam.STORE_GET_OVER_VOLT_POWER_PARAM_1));
        sendCmd.add(new SendDataBean(BleStoreParam.STORE_GET_OVER_VOLT_POWER_PARAM_2, BleStoreParam.STORE_GET_OVER_VOLT_POWER_PARAM_2));
        sendCmd.add(new SendDataBean(BleStoreParam.STORE_GET_OVER_VOLT_POWER_PARAM_3, BleStoreParam.STORE_GET_OVER_VOLT_POWER_PARAM_3));
        sendCmd.add(new SendDataBean(BleStoreParam.STORE_GET_OVER_VOLT_POWER_PARAM_4, BleStoreParam.STORE_GET_OVER_VOLT_POWER_PARAM_4));
        sendCmd.add(new SendDataBean(BleStoreParam.STORE_GET_OVER_VOLT_POWER_PARAM_5, BleStoreParam.STORE_GET_OVER_VOLT_POWER_PARAM_5));
        return sendCmd;
    }

    /**
     * If any item fails checkData, an empty list is returned, which the activity treats as nothing
     * to send. cmd1 sends the whole enable word, not just the switch bit, so the other bits kept
     * from parseData1 go back as they were read.
     */
    public List<SendDataBean> getWriteCmd(List<InfoItem> items) {
        for (InfoItem item : items) {
            if(!item.checkData()) return new ArrayList<>();
        }
        List<SendDataBean> sendCmd = new ArrayList<>();
        String cmd1 = BleStoreParam.STORE_SET_OVER_VOLT_POWER_PARAM_1
                + LocalUtils.tenTo16(overVoltPowerModel.overVoltPowerRespEnable);
        sendCmd.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_VOLT_POWER_PARAM_1, cmd1));
        String cmd2 = BleStoreParam.STORE_SET_OVER_VOLT_POWER_PARAM_2
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(overVoltPowerModel.voltActiveConstant, 0.02f));
        sendCmd.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_VOLT_POWER_PARAM_2, cmd2));
        // The three voltage nodes are appended back to back as volt1, volt2, volt3, matching
        // offsets 6, 10 and 14 in parseData3.
        String cmd3 = BleStoreParam.STORE_SET_OVER_VOLT_POWER_PARAM_3
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(overVoltPowerModel.volt1, -1.0f))
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(overVoltPowerModel.volt2, -1.0f))
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(overVoltPowerModel.volt3, -1.0f));
        sendCmd.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_VOLT_POWER_PARAM_3, cmd3));
        String cmd4 = BleStoreParam.STORE_SET_OVER_VOLT_POWER_PARAM_4
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(overVoltPowerModel.powerChangeNode1, -1.0f))
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(overVoltPowerModel.powerChangeNode2, -1.0f))
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(overVoltPowerModel.powerChangeNode3, -1.0f));
        sendCmd.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_VOLT_POWER_PARAM_4, cmd4));
        // The slope comes before delayRespTime0 because parseData5 reads the slope at offset 6 and
        // the delay at offset 10. Both time fields use 0.02f on read and on write.
        String cmd5 = BleStoreParam.STORE_SET_OVER_VOLT_POWER_PARAM_5
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(overVoltPowerModel.powerChangeSlope, -1.0f))
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(overVoltPowerModel.delayRespTime0, 0.02f));

        sendCmd.add(new SendDataBean(BleStoreParam.STORE_SET_OVER_VOLT_POWER_PARAM_5, cmd5));
        return sendCmd;
    }

    /**
     * Publishing the model again is what makes the activity add or remove the edit rows when the
     * switch changes.
     */
    public void setVoltPowerRespEnable(boolean enable) {
        overVoltPowerModel.setOverVoltPowerRespEnable(enable);
        _overVoltPowerModel.setValue(overVoltPowerModel);
    }

    public void parseData1(String receiveData) {
        String data = receiveData.substring(6, 10);
        // The text is parsed as hex, so a payload of "4000" gives 16384, which is 1 << 14.
        overVoltPowerModel.overVoltPowerRespEnable = Integer.parseInt(data, 16);
        _overVoltPowerModel.setValue(overVoltPowerModel);
    }

    public void parseData2(String receiveData) {
        String data = receiveData.substring(6, 10);
        overVoltPowerModel.voltActiveConstant = Utils.parseStringValueWithMp(data, 0.02f);
        _overVoltPowerModel.setValue(overVoltPowerModel);
    }

    public void parseData3(String receiveData) {
        // Each field is four characters wide, so this reply needs at least 18 characters; a
        // shorter one throws StringIndexOutOfBoundsException.
        String data1 = receiveData.substring(6, 10);
        overVoltPowerModel.volt1 = Utils.parseStringValueWithMp(data1, -1.0f);
        String data2 = receiveData.substring(10, 14);
        overVoltPowerModel.volt2 = Utils.parseStringValueWithMp(data2, -1.0f);
        String data3 = receiveData.substring(14, 18);
        overVoltPowerModel.volt3 = Utils.parseStringValueWithMp(data3, -1.0f);
        _overVoltPowerModel.setValue(overVoltPowerModel);
    }

    public void parseData4(String receiveData) {
        String data1 = receiveData.substring(6, 10);
        overVoltPowerModel.powerChangeNode1 = Utils.parseStringValueWithMp(data1, -1.0f);
        String data2 = receiveData.substring(10, 14);
        overVoltPowerModel.powerChangeNode2 = Utils.parseStringValueWithMp(data2, -1.0f);
        String data3 = receiveData.substring(14, 18);
        overVoltPowerModel.powerChangeNode3 = Utils.parseStringValueWithMp(data3, -1.0f);
        _overVoltPowerModel.setValue(overVoltPowerModel);

    }

    public void parseData5(String receiveData) {
        String data1 = receiveData.substring(6, 10);
        overVoltPowerModel.powerChangeSlope = Utils.parseStringValueWithMp(data1, -1.0f);
        String data2 = receiveData.substring(10, 14);
        overVoltPowerModel.delayRespTime0 = Utils.parseStringValueWithMp(data2, 0.02f);
        _overVoltPowerModel.setValue(overVoltPowerModel);
    }

    static final class OverVoltPowerModel {

        public int overVoltPowerRespEnable; // 过压功率响应使能（bit14）

        public boolean getOverVoltPowerRespEnable() {
            return Utils.isBitOne(overVoltPowerRespEnable, 14);
        }

        /**
         * Changes bit 14 through Utils and stores the result back in the same int, which
         * getWriteCmd sends whole.
         */
        public void setOverVoltPowerRespEnable(boolean enable) {
            if(enable) {
                overVoltPowerRespEnable = Utils.setBitOne(overVoltPowerRespEnable, 14);
            } else {
                overVoltPowerRespEnable = Utils.setBitZero(overVoltPowerRespEnable, 14);
            }
        }

        public String powerChangeSlope; // 功率变化斜率(%/V)

        public String delayRespTime0; // 延时响应时间

        public String voltActiveConstant; // 电压有功响应固定时间常数

        public String volt1; // 电压节点1

        public String volt2; // 电压节点2

        public String volt3; // 电压节点3

        public String powerChangeNode1; // 功率变化节点1

        public String powerChangeNode2; // 功率变化节点2

        public String powerChangeNode3; // 功率变化节点3


    }
}
