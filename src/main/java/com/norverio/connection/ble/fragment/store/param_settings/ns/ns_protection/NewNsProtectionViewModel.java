/*
 * Maps the NS protection model onto seven device frames, numbered 1 to 3 and 5 to 8. A read sends
 * one get request per frame. Each reply is routed by its function key: the text after its first
 * six characters goes to parasStringData with that frame's fields in order, and the screen is
 * refreshed. A write builds one set frame per group by appending each field's send value to the
 * frame's set key. Every write reply is reported as a saved event. Each frame must list the same
 * fields, in the same order, in getWriteCmd and parseReadData.
 */
package com.norverio.connection.ble.fragment.store.param_settings.ns.ns_protection;

import static com.norverio.connection.common.param.BleStoreParam.*;

import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class NewNsProtectionViewModel extends BaseCertificationViewModel<NewNsProtectionModel> {


    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(STORE_GET_NS_PROTECT_PARAM_1, STORE_GET_NS_PROTECT_PARAM_1));
        list.add(new SendDataBean(STORE_GET_NS_PROTECT_PARAM_2, STORE_GET_NS_PROTECT_PARAM_2));
        list.add(new SendDataBean(STORE_GET_NS_PROTECT_PARAM_3, STORE_GET_NS_PROTECT_PARAM_3));
        list.add(new SendDataBean(STORE_GET_NS_PROTECT_PARAM_5, STORE_GET_NS_PROTECT_PARAM_5));
        list.add(new SendDataBean(STORE_GET_NS_PROTECT_PARAM_6, STORE_GET_NS_PROTECT_PARAM_6));
        list.add(new SendDataBean(STORE_GET_NS_PROTECT_PARAM_7, STORE_GET_NS_PROTECT_PARAM_7));
        list.add(new SendDataBean(STORE_GET_NS_PROTECT_PARAM_8, STORE_GET_NS_PROTECT_PARAM_8));

        return list;
    }



    @Override
    protected List<SendDataBean> getWriteCmd(NewNsProtectionModel dataModel) {
        // The seven frames are added in the same order as the get requests, 1 to 3 and then 5 to
        // 8.
        List<SendDataBean> list = new ArrayList<>();
        /**
         * param_1
         */
        list.add(new SendDataBean(STORE_SET_NS_PROTECT_PARAM_1, STORE_SET_NS_PROTECT_PARAM_1 +
                this.dataModel.voltProtect10Min.getSendValue() +
                this.dataModel.overVoltProtectV1.getSendValue() +
                this.dataModel.underVoltProtectV1.getSendValue() +
                this.dataModel.overFreqProtectV1.getSendValue() +
                this.dataModel.underFreqProtectV1.getSendValue() +
                this.dataModel.overVoltProtectV2.getSendValue() +
                this.dataModel.underVoltProtectV2.getSendValue() +
                this.dataModel.overFreqProtectV2.getSendValue() +
                this.dataModel.underFreqProtectV2.getSendValue()));


        /**
         * param_2
         */
        list.add(new SendDataBean(STORE_SET_NS_PROTECT_PARAM_2, STORE_SET_NS_PROTECT_PARAM_2
                + this.dataModel.overVoltDisconnectTime1.getSendValue() +
                this.dataModel.underVoltDisconnectTime1.getSendValue() +
                this.dataModel.overVoltDisconnectTime2.getSendValue() +
                this.dataModel.underVoltDisconnectTime2.getSendValue()));


        /**
         * param_3
         */
        list.add(new SendDataBean(STORE_SET_NS_PROTECT_PARAM_3, STORE_SET_NS_PROTECT_PARAM_3
                + this.dataModel.overFreqDisconnectTime1.getSendValue() +
                this.dataModel.underFreqDisconnectTime1.getSendValue() +
                this.dataModel.overFreqDisconnectTime2.getSendValue() +
                this.dataModel.underFreqDisconnectTime2.getSendValue()));


        /**
         * param_5
         */
        list.add(new SendDataBean(STORE_SET_NS_PROTECT_PARAM_5, STORE_SET_NS_PROTECT_PARAM_5 +
                this.dataModel.meanDisconnectTime10Min.getSendValue()));


        /**
         * param_6
         */
        list.add(new SendDataBean(STORE_SET_NS_PROTECT_PARAM_6, STORE_SET_NS_PROTECT_PARAM_6 +
                this.dataModel.maxGridStartVolt.getSendValue() +
                this.dataModel.minGridStartVolt.getSendValue() +
                this.dataModel.maxGridStartFreq.getSendValue() +
                this.dataModel.minGridStartFreq.getSendValue() ));

        /**
         * param_7
         */
        list.add(new SendDataBean(STORE_SET_NS_PROTECT_PARAM_7, STORE_SET_NS_PROTECT_PARAM_7 +
                this.dataModel.powerGradient.getSendValue() +
                this.dataModel.powerGradientGridError.getSendValue() +
                this.dataModel.startUpTime.getSendValue() +
                this.dataModel.startUpTimeGridError.getSendValue()));

        // Frame 8 holds the reconnect limits in the same max volt, min volt, max freq, min freq
        // order that frame 6 uses for the start-up limits.
        list.add(new SendDataBean(STORE_SET_NS_PROTECT_PARAM_8, STORE_SET_NS_PROTECT_PARAM_8 +
                this.dataModel.maxReconnectVolt.getSendValue() +
                this.dataModel.minReconnectVolt.getSendValue() +
                this.dataModel.maxReconnectFreq.getSendValue() +
                this.dataModel.minReconnectFreq.getSendValue()));

        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (STORE_GET_NS_PROTECT_PARAM_1.equals(receiveDataBean.getFunKey())) {
            // The nine fields are given in the same order that getWriteCmd uses for frame 1.
            parasStringData(receiveDataBean.getData().substring(6), this.dataModel.voltProtect10Min,
                    this.dataModel.overVoltProtectV1,
                    this.dataModel.underVoltProtectV1,
                    this.dataModel.overFreqProtectV1,
                    this.dataModel.underFreqProtectV1,
                    this.dataModel.overVoltProtectV2,
                    this.dataModel.underVoltProtectV2,
                    this.dataModel.overFreqProtectV2,
                    this.dataModel.underFreqProtectV2);
            // refreshData runs after each frame, so the screen updates once per reply rather than
            // once after all seven.
            refreshData();
            return;
        }

        if (STORE_GET_NS_PROTECT_PARAM_2.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), this.dataModel.overVoltDisconnectTime1,
                    this.dataModel.underVoltDisconnectTime1,
                    this.dataModel.overVoltDisconnectTime2,
                    this.dataModel.underVoltDisconnectTime2);
            refreshData();
            return;
        }

        if (STORE_GET_NS_PROTECT_PARAM_3.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), this.dataModel.overFreqDisconnectTime1,
                    this.dataModel.underFreqDisconnectTime1,
                    this.dataModel.overFreqDisconnectTime2,
                    this.dataModel.underFreqDisconnectTime2);

            refreshData();
            return;
        }

        if (STORE_GET_NS_PROTECT_PARAM_5.equals(receiveDataBean.getFunKey())) {
            // Frame 5 carries only meanDisconnectTime10Min, so the whole remainder of the reply
            // goes to that one field.
            parasStringData(receiveDataBean.getData().substring(6), this.dataModel.meanDisconnectTime10Min);
            refreshData();
            return;
        }

        if (STORE_GET_NS_PROTECT_PARAM_6.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6),
                    this.dataModel.maxGridStartVolt,
                    this.dataModel.minGridStartVolt,
                    this.dataModel.maxGridStartFreq,
                    this.dataModel.minGridStartFreq);
            refreshData();
            return;
        }

        if (STORE_GET_NS_PROTECT_PARAM_7.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6),
                    this.dataModel.powerGradient,
                    this.dataModel.powerGradientGridError,
                    this.dataModel.startUpTime,
                    this.dataModel.startUpTimeGridError);
            refreshData();
            return;
        }

        if (STORE_GET_NS_PROTECT_PARAM_8.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6),
                    this.dataModel.maxReconnectVolt,
                    this.dataModel.minReconnectVolt,
                    this.dataModel.maxReconnectFreq,
                    this.dataModel.minReconnectFreq);
            // This is the last branch, so it needs no return.
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        saveSuccessEvent.call();
        return true;
    }


}
