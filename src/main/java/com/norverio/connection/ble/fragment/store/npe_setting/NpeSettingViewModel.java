/*
 * Reads two registers, feature param 3 for manual control and the extended feature param for NPE,
 * and writes them back. Feature param 3 is always written. The extended param is written only
 * while the manual control bit is set. Each reply is matched by function key and stored into its
 * IntValue, then refreshData is called.
 */
package com.norverio.connection.ble.fragment.store.npe_setting;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class NpeSettingViewModel extends BaseSendViewModel<NpeSettingModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendBeanList = new ArrayList<>();
        //手动控制功率功能
        sendBeanList.add(new SendDataBean(BleStoreParam.STORE_H2_GET_FEATURE_PARAM_3));
        //NPE功能
        sendBeanList.add(new SendDataBean(BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
        return sendBeanList;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(NpeSettingModel model) {
        List<SendDataBean> sendBeanList = new ArrayList<>();
        // The write command text is the function key with the register's send value appended to
        // it.
        sendBeanList.add(new SendDataBean(BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3
                ,BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3+dataModel.npeManualControlValue.getSendValue()));
        // When manual control is off, the NPE register is not written, even if its bit was
        // changed.
        if(dataModel.npeManualControlEnable.isEnable()) {
            //NPE功能
            sendBeanList.add(new SendDataBean(BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM
                    ,BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM + dataModel.npeSwitchValue.getSendValue()));
        }
        return sendBeanList;
    }

    @Override
    protected void parseReadData(ReceiveDataBean data) {
        //手动控制功率功能
        if(BleStoreParam.STORE_H2_GET_FEATURE_PARAM_3.equals(data.getFunKey())){
            // The first six characters of the reply data are dropped before parsing; data shorter
            // than six characters would throw StringIndexOutOfBoundsException.
            parasStringData(data.getData().substring(6),dataModel.npeManualControlValue);
            refreshData();
        }
        //NPE
        else if(BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM.equals(data.getFunKey())){
            parasStringData(data.getData().substring(6),dataModel.npeSwitchValue);
            refreshData();
        }
    }
}
