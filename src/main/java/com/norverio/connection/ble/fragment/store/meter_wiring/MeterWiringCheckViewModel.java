/*
 * Reads both meter CT words with one command and saves one phase per write. The words as last read
 * are kept apart from the editable model, so a write starts from the device's value rather than
 * from the model, which may hold other phases' unsaved choices. phaseWord changes only the chosen
 * bit, and every write reply fires readDataEvent so the screen can ask for a fresh read.
 */
package com.norverio.connection.ble.fragment.store.meter_wiring;

import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each phase is saved on its own: the meter word as read goes out with only that phase's bit
 * changed, and the page reads back after every acknowledged write.
 */
public class MeterWiringCheckViewModel extends BaseSendViewModel<MeterWiringCheckModel> {

    /**
     * Fired from parseWriteData, before the base handling runs.
     */
    public SingleLiveEvent<Void> readDataEvent = new SingleLiveEvent<>();
    /**
     * These are the meter words as last read. The phase selects change the model's IntValues and
     * not these fields, so other phases' pending edits never reach a write.
     */
    private int aMeterRead;
    private int bMeterRead;

    /** The word as read, with only the given phase's bit taken from the selection. */
    private static String phaseWord(int read, SingleSelectValue value, int phase) {
        // For example, a read word of 1 (R reversed) with T set to reverse and phase 2 gets bit 2
        // set, giving 5, which is then turned into hex text. Any selection other than CT_REVERSE
        // clears the bit.
        int word = MeterWiringCheckModel.CT_REVERSE.equals(value.getValue()) ? Utils.setBitOne(read, phase) : Utils.setBitZero(read, phase);
        return LocalUtils.tenTo16(word);
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.GET_METER_CT_SET));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.GET_METER_CT_SET.equals(receiveDataBean.getFunKey())) {
            // Both words come from one reply after the 6-character header, meter A first and then
            // meter B.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.aMeterValue, dataModel.bMeterValue);
            // The snapshots are taken here, when the reply lands, so later edits to the model
            // cannot change what a write starts from.
            aMeterRead = dataModel.aMeterValue.getValue();
            bMeterRead = dataModel.bMeterValue.getValue();
            refreshData();
        }
    }

    /** phase: 0 R, 1 S, 2 T. */
    public List<SendDataBean> getMeterACmdList(SingleSelectValue value, int phase) {
        List<SendDataBean> list = new ArrayList<>();
        // The command text is the key, and the payload is that key plus the new meter A word.
        list.add(new SendDataBean(BleStoreParam.SET_METER_A_CT_SET, BleStoreParam.SET_METER_A_CT_SET + phaseWord(aMeterRead, value, phase)));
        return list;
    }

    public List<SendDataBean> getMeterBCmdList(SingleSelectValue value, int phase) {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.SET_METER_B_CT_SET, BleStoreParam.SET_METER_B_CT_SET + phaseWord(bMeterRead, value, phase)));
        return list;
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // The event fires for every write reply that reaches this method, before the base class
        // decides the return value.
        readDataEvent.call();
        return super.parseWriteData(receiveDataBean);
    }
}
