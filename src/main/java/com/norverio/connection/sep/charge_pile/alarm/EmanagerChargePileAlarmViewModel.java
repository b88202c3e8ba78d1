/*
 * Requests the device time and the charger information with two AT read commands keyed "time" and
 * "chargeInfo". Each reply is routed by its key into the shared data model. A charger-info reply
 * rebuilds the alarm list and triggers a screen refresh.
 */
package com.norverio.connection.sep.charge_pile.alarm;

import com.google.gson.Gson;
import com.norverio.connection.ems.data.EmsParam;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class EmanagerChargePileAlarmViewModel extends BaseSendViewModel<EmanagerChargePileAlarmModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // These keys come back as the reply's fun key and must match the strings tested in
        // parseReadData.
        list.add(SendDataBean.atCmdBean("time", AtStringCmd.readDefault(EmsParam.AT_EMS_TIME)));
        list.add(SendDataBean.atCmdBean("chargeInfo", AtStringCmd.readDefault(EmsParam.AT_EMANAGER_GET_CHARGER_INFO)));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if ("time".equals(receiveDataBean.getFunKey())) {
            // Only stores the time. Alarms pick it up the next time the list is rebuilt.
            dataModel.systemTime.setValue(receiveDataBean.getData());
        } else if ("chargeInfo".equals(receiveDataBean.getFunKey())) {
            // Parses the reply as JSON with Gson. A null result or a missing charger section
            // leaves the previous codes and alarm list unchanged.
            EmsConfigBean emsConfigBean = new Gson().fromJson(receiveDataBean.getData(), EmsConfigBean.class);
            if (emsConfigBean != null && emsConfigBean.getChargerInfo() != null) {
                dataModel.errCode1 = emsConfigBean.getChargerInfo().getErrorCode1();
                dataModel.errCode2 = emsConfigBean.getChargerInfo().getErrorCode2();
                // Both error codes must be set before the rebuild, because the combined code is
                // computed from them. The screen is refreshed only after the list is rebuilt.
                dataModel.refreshRealTimeAlarmInfo();
                refreshData();
            }
        }
    }
}
