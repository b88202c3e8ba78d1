/*
 * Edits the AC-coupling settings and checks them before writing. getReadCmd asks for five values.
 * parseReadData matches each reply by its function key, loads the matching fields of dataModel,
 * and then refreshes. getWriteCmd builds its writes from dataModel only after exCheckData has
 * passed. When the diesel-info write is acknowledged, readDataEvent fires so that observers can
 * read the values back.
 */
package com.norverio.connection.ble.fragment.store.ac_couple_fun;

import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.diesel_generator.us.high.UsHighDieselGeneratorSettingModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AcCoupleViewModel extends BaseSendViewModel<AcCoupleFunModel> {

    public SingleLiveEvent<Void> readDataEvent = new SingleLiveEvent<>();

    /**
     * The order of this list is the order of the requests. The diesel port value comes from the
     * last entry, and exCheckData checks it against the PV device port.
     */
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendList = new ArrayList<>();
        sendList.add(new SendDataBean(BleStoreParam.GET_PV_DEVICE_CONNECT));
        // battery protocol
        sendList.add(new SendDataBean("0103371D0001"));
        sendList.add(new SendDataBean(BleStoreParam.STORE_US_GET_AC_COUPLE_FUN));
        sendList.add(new SendDataBean(BleStoreParam.GET_AC_COUPLE_MICRO_INFO));
        sendList.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_4));
        return sendList;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(AcCoupleFunModel model) {
        List<SendDataBean> sendList = new ArrayList<>();
        // The PV device port is always written, so the list is never empty.
        sendList.add(new SendDataBean(BleStoreParam.SET_PV_DEVICE_CONNECT,BleStoreParam.SET_PV_DEVICE_CONNECT + dataModel.pvDevicePort.getSendValue()));
        if (dataModel.isPvDeviceConnect()){
            sendList.add(new SendDataBean(BleStoreParam.STORE_US_SET_AC_COUPLE_FUN,BleStoreParam.STORE_US_SET_AC_COUPLE_FUN + dataModel.funSel.getSendValue()));
            if (dataModel.isLithiumBattery()){
                // The five values are joined in the order start SOC, close SOC, end frequency,
                // rated power, start frequency. parseReadData splits the reply to
                // GET_AC_COUPLE_MICRO_INFO into fields in the same order.
                sendList.add(new SendDataBean(BleStoreParam.SET_AC_COUPLE_MICRO_INFO,
                        BleStoreParam.SET_AC_COUPLE_MICRO_INFO + dataModel.microStartSoc.getSendValue() + dataModel.microCloseSoc.getSendValue()
                                + dataModel.microEndFreq.getSendValue() + dataModel.microRatedPower.getSendValue()
                                + dataModel.microStartFreq.getSendValue()));
            }
        }
        // If the chosen PV port is a diesel port, the diesel port value is forced to 3 before it
        // is sent, so the two settings agree.
        if (AcCoupleFunModel.isDieselPort(dataModel.pvDevicePort.getValue())){
            dataModel.dieselPortValue.setValue(3);
            sendList.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US,
                    BleStoreParam.SET_DIESEL_INFO_HIGH_US + dataModel.dieselPortValue.getSendValue()));
        }
        return sendList;
    }

    @Override
    protected boolean exCheckData() {
        // Rejects a load port for the PV device while the stored diesel port value counts as a PV
        // device port.
        if (AcCoupleFunModel.isLoadPort(dataModel.pvDevicePort.getValue())
                && UsHighDieselGeneratorSettingModel.isPvDevicePort(dataModel.dieselPortValue.getValue())){
            ToastUtils.showShort(R.string.local_diesel_load_error_tip);
            return false;
        }
        if (dataModel.isPvDeviceConnect() && dataModel.isLithiumBattery()){
            // Both comparisons use strict greater-than, so equal values pass. For example, start
            // 20 and close 90 passes, while start 95 and close 90 shows the toast and returns
            // false.
            if (Double.parseDouble(dataModel.microStartSoc.getValue()) > Double.parseDouble(dataModel.microCloseSoc.getValue())){
                ToastUtils.showShort(R.string.local_start_soc_less_equal_end_soc);
                return false;
            }
            if (Double.parseDouble(dataModel.microStartFreq.getValue()) > Double.parseDouble(dataModel.microEndFreq.getValue())){
                ToastUtils.showShort(R.string.local_start_freq_less_equal_end_freq);
                return false;
            }
        }
        return super.exCheckData();
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // Only the diesel write triggers a re-read. The result still comes from the base class.
        if (BleStoreParam.SET_DIESEL_INFO_HIGH_US.equals(receiveDataBean.getFunKey())){
            readDataEvent.call();
        }
        return super.parseWriteData(receiveDataBean);
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_US_GET_AC_COUPLE_FUN.equals(receiveDataBean.getFunKey())){
            // Each branch skips the first six characters of the reply data and then fills its
            // fields.
            parasStringData(receiveDataBean.getData().substring(6),dataModel.funSel);
            refreshData();
        } else if ("0103371D0001".equals(receiveDataBean.getFunKey())){
            parasStringData(receiveDataBean.getData().substring(6),dataModel.batteryProtocol);
            refreshData();
        } else if (BleStoreParam.GET_PV_DEVICE_CONNECT.equals(receiveDataBean.getFunKey())){
            parasStringData(receiveDataBean.getData().substring(6),dataModel.pvDevicePort);
            refreshData();
        } else if (BleStoreParam.GET_AC_COUPLE_MICRO_INFO.equals(receiveDataBean.getFunKey())){
            parasStringData(receiveDataBean.getData().substring(6),dataModel.microStartSoc,dataModel.microCloseSoc,dataModel.microEndFreq,
                    dataModel.microRatedPower,dataModel.microStartFreq);
            refreshData();
        } else if (BleStoreParam.GET_DIESEL_INFO_HIGH_US_4.equals(receiveDataBean.getFunKey())){
            parasStringData(receiveDataBean.getData().substring(6),dataModel.dieselPortValue);
            refreshData();
        }
    }

}
