/*
 * Keeps the US reconnection parameters as display text in one mutable model shared by reads, edits
 * and saves. Three read commands go out, each doubling as its own reply key, and parseParam1 to
 * parseParam3 each decode one of those replies and republish the same model object through
 * LiveData. The setters change the model without publishing, so edits reach the next write but do
 * not notify observers. getWriteCmd turns the text back into register hex and sends each of the
 * three groups twice, first to the running addresses and then to the repeat addresses.
 */
package com.norverio.connection.ble.fragment.store.maintain;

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

/**
 * Reconnection after a grid fault (US protocol): voltage and frequency window at 0x48DC-0x48DF
 * (0.1 V, 0.01 Hz), power rise slope at 0x48E1 and reconnect delay at 0x48E3. The start-up copy
 * one register lower (0x48D8..., 0x48E0, 0x48E2) is written with the same values.
 */
public class BleStoreUsDeviceReconnectViewModel extends BaseConnectionViewModel {

    /**
     * Each field holds text in display units and stays null until the matching reply has been
     * parsed or the user has set it.
     */
    public static final class DeviceReconnectModel {
        public String voltageUp;
        public String voltageDown;
        public String freqUp;
        public String freqDown;
        public String powerRiseSlope;
        public String reconnectTime;
    }

    private final DeviceReconnectModel model = new DeviceReconnectModel();
    /**
     * It starts out holding the model, and every later setValue passes the same instance, so
     * observers see one object that is changed in place.
     */
    private final MutableLiveData<DeviceReconnectModel> _model = new MutableLiveData<>(model);
    public LiveData<DeviceReconnectModel> deviceReconnectModelLiveData = _model;

    /**
     * The command string is both key and payload, so each reply is matched on the exact read
     * command that asked for it.
     */
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_US_GET_RECONNECT_PARAM_1, BleStoreParam.STORE_US_GET_RECONNECT_PARAM_1));
        list.add(new SendDataBean(BleStoreParam.STORE_US_GET_RECONNECT_PARAM_2, BleStoreParam.STORE_US_GET_RECONNECT_PARAM_2));
        list.add(new SendDataBean(BleStoreParam.STORE_US_GET_RECONNECT_PARAM_3, BleStoreParam.STORE_US_GET_RECONNECT_PARAM_3));
        return list;
    }

    /**
     * Registers follow the 6-character header at 4 hex digits each: characters 6-10 hold the upper
     * voltage, 10-14 the lower voltage, 14-18 the upper frequency and 18-22 the lower frequency.
     * The -1f and -2f scales are the ones getWriteCmd uses in reverse.
     */
    public void parseParam1(String data) {
        model.voltageUp = Utils.parseStringValueWithMp(data.substring(6, 10), -1f);
        model.voltageDown = Utils.parseStringValueWithMp(data.substring(10, 14), -1f);
        model.freqUp = Utils.parseStringValueWithMp(data.substring(14, 18), -2f);
        model.freqDown = Utils.parseStringValueWithMp(data.substring(18, 22), -2f);
        _model.setValue(model);
    }

    public void parseParam2(String data) {
        // Only the first register after the header is read here, at the -3f scale that getWriteCmd
        // also uses for the slope.
        model.powerRiseSlope = Utils.parseStringValueWithMp(data.substring(6, 10), -3f);
        _model.setValue(model);
    }

    public void parseParam3(String data) {
        // It is read at scale 0, the same scale getWriteCmd passes for the delay.
        model.reconnectTime = Utils.parseStringValueWithMp(data.substring(6, 10), 0);
        _model.setValue(model);
    }

    /**
     * This setter and the ones below only change the model and publish nothing, so the screen is
     * not redrawn from here.
     */
    public void setVoltageUp(String value) {
        model.voltageUp = value;
    }

    public void setVoltageDown(String value) {
        model.voltageDown = value;
    }

    public void setFreqUp(String value) {
        model.freqUp = value;
    }

    public void setFreqDown(String value) {
        model.freqDown = value;
    }

    public void setPowerRiseSlope(String value) {
        model.powerRiseSlope = value;
    }

    public void setReconnectTime(String value) {
        model.reconnectTime = value;
    }

    /**
     * Turns display text into a register value at the given scale and then into hex text. Each
     * caller passes the same scale that the matching parse used.
     */
    private static String hex(String value, float mp) {
        return LocalUtils.tenTo16(Utils.getSendValueWithMp(value, mp));
    }

    /** Nothing is written while a row fails its range check. */
    public List<SendDataBean> getWriteCmd(List<InfoItem> items) {
        // Every row is checked before any command is built, so a single failing row returns the
        // empty list.
        List<SendDataBean> list = new ArrayList<>();
        for (InfoItem item : items) {
            if (!item.checkData()) {
                return list;
            }
        }
        // The four window values go out in one command in read order: upper voltage, lower
        // voltage, upper frequency, lower frequency.
        String window = hex(model.voltageUp, -1f) + hex(model.voltageDown, -1f) + hex(model.freqUp, -2f) + hex(model.freqDown, -2f);
        String slope = hex(model.powerRiseSlope, -3f);
        String time = hex(model.reconnectTime, 0);
        list.add(new SendDataBean(BleStoreParam.STORE_US_SET_RECONNECT_PARAM_1, BleStoreParam.STORE_US_SET_RECONNECT_PARAM_1 + window));
        list.add(new SendDataBean(BleStoreParam.STORE_US_SET_RECONNECT_PARAM_2, BleStoreParam.STORE_US_SET_RECONNECT_PARAM_2 + slope));
        list.add(new SendDataBean(BleStoreParam.STORE_US_SET_RECONNECT_PARAM_3, BleStoreParam.STORE_US_SET_RECONNECT_PARAM_3 + time));
        // The same three payloads are queued again for the repeat addresses, after all three
        // running-copy writes.
        list.add(new SendDataBean(BleStoreParam.STORE_US_SET_RECONNECT_PARAM_1_REPEAT, BleStoreParam.STORE_US_SET_RECONNECT_PARAM_1_REPEAT + window));
        list.add(new SendDataBean(BleStoreParam.STORE_US_SET_RECONNECT_PARAM_2_REPEAT, BleStoreParam.STORE_US_SET_RECONNECT_PARAM_2_REPEAT + slope));
        list.add(new SendDataBean(BleStoreParam.STORE_US_SET_RECONNECT_PARAM_3_REPEAT, BleStoreParam.STORE_US_SET_RECONNECT_PARAM_3_REPEAT + time));
        return list;
    }
}
