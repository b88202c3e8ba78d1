/*
 * Drives the AFCI page in two stages. getReadCmd asks only for the extended feature value. When
 * that reply arrives, getExReadCmd adds reads of one to three board channel words if the model
 * grants permission and AFCI is on. parseReadData routes each reply by key into its model field
 * and refreshes. getWriteCmd writes the same number of channel words, and getSwitchCmd writes the
 * AFCI switch. A switch reply posts readDataEvent so the page can read again after the delay.
 */
package com.norverio.connection.ble.fragment.grid.afci;

import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the extended feature value (AFCI enable) and, with permission and AFCI on, the channel
 * words of up to three AFCI boards (four PV channels each). Switching AFCI re-reads after 3 s.
 */
public class GridAfciSettingViewModel extends BaseSendViewModel<GridAfciSettingModel> {

    /**
     * Milliseconds, posted by parseWriteData after a switch reply.
     */
    private static final int READ_DELAY = 3000;

    /** Posts the delay in ms before the next read. */
    public SingleLiveEvent<Integer> readDataEvent = new SingleLiveEvent<>();

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
        return list;
    }

    @Override
    public List<SendDataBean> getExReadCmd(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM.equals(receiveDataBean.getFunKey())
                && dataModel.withFunPermission() && dataModel.getAfciEnable()) {
            List<SendDataBean> list = new ArrayList<>();
            int boards = getBoardCount();
            list.add(new SendDataBean(BleStoreParam.GET_H2_AFCI_INFO));
            // The first board is always read; the board count decides whether the second and third
            // are also read.
            if (boards >= 2) {
                list.add(new SendDataBean(BleStoreParam.GET_H2_AFCI_INFO_2));
            }
            if (boards >= 3) {
                list.add(new SendDataBean(BleStoreParam.GET_H2_AFCI_INFO_3));
            }
            return list;
        }
        // Other replies, or AFCI off or no permission, fall back to the base class.
        return super.getExReadCmd(receiveDataBean);
    }

    private int getBoardCount() {
        // Rounds the PV count up to boards of four, capped at 12 channels and at least one board.
        // For example, 0 gives (0+3)/4=0 and so 1; 5 gives 8/4=2; 12 gives 15/4=3; 20 is capped to
        // 12 and gives 3.
        return Math.max(1, (Math.min(dataModel.getPvNum(), 12) + 3) / 4);
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        String key = receiveDataBean.getFunKey();
        if (BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM.equals(key)) {
            // substring(6) drops the six hex digits of the reply header before the values.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.afciEnableValue);
        } else if (BleStoreParam.GET_H2_AFCI_INFO.equals(key)) {
            // The two leading nulls take the places of values that are not stored, so only the
            // third lands in the channel field.
            parasStringData(receiveDataBean.getData().substring(6), null, null, dataModel.deviceChannelValue1);
        } else if (BleStoreParam.GET_H2_AFCI_INFO_2.equals(key)) {
            parasStringData(receiveDataBean.getData().substring(6), null, null, dataModel.deviceChannelValue2);
        } else if (BleStoreParam.GET_H2_AFCI_INFO_3.equals(key)) {
            parasStringData(receiveDataBean.getData().substring(6), null, null, dataModel.deviceChannelValue3);
        } else {
            // Unknown keys return here, so no refresh happens.
            return;
        }
        refreshData();
    }

    public List<SendDataBean> getSwitchCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM,
                BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM + dataModel.afciEnableValue.getSendValue()));
        return list;
    }

    public List<SendDataBean> getClearAfciAlarmCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // Writes the number 3, turned into hex by tenTo16, after the clear-error prefix.
        list.add(new SendDataBean(BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG, BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG + LocalUtils.tenTo16(3)));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(GridAfciSettingModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // AFCI off or a model that forbids editing gives an empty list, so no frame is sent.
        if (!model.getAfciEnable() || !model.canEdit()) {
            return list;
        }
        // Uses the same board count as the reads, so the writes cover exactly the boards that were
        // read.
        int boards = getBoardCount();
        list.add(new SendDataBean(BleStoreParam.SET_H2_AFCI_INFO_1, BleStoreParam.SET_H2_AFCI_INFO_1 + model.deviceChannelValue1.getSendValue()));
        if (boards >= 2) {
            list.add(new SendDataBean(BleStoreParam.SET_H2_AFCI_INFO_2, BleStoreParam.SET_H2_AFCI_INFO_2 + model.deviceChannelValue2.getSendValue()));
        }
        if (boards >= 3) {
            list.add(new SendDataBean(BleStoreParam.SET_H2_AFCI_INFO_3, BleStoreParam.SET_H2_AFCI_INFO_3 + model.deviceChannelValue3.getSendValue()));
        }
        return list;
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM.equals(receiveDataBean.getFunKey())) {
            // The device restarts its AFCI board after a switch; read back once it has.
            readDataEvent.setValue(READ_DELAY);
        }
        // The base class still decides the return value for every reply.
        return super.parseWriteData(receiveDataBean);
    }
}
