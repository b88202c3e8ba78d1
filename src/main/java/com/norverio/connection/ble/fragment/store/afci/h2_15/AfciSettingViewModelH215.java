/*
 * Reads and writes the AFCI settings. It reads the extended feature value first and asks for
 * channel details only when AFCI is on and the user has permission. The enable switch is written
 * through getSwitchCmd. Acknowledging that write starts a 30-second countdown dialog, after which
 * the data is read again. Channel bits are written through getWriteCmd, and only while AFCI is
 * enabled. getClearAfciAlarmCmd is a separate single-command list.
 */
package com.norverio.connection.ble.fragment.store.afci.h2_15;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AfciSettingViewModelH215 extends BaseSendViewModel<AfciSettingModelH215> {

    public SingleLiveEvent<Void> readDataEvent = new SingleLiveEvent<>();

    /**
     * Created when it is first needed. It is reset to null when its countdown finishes, so the
     * next acknowledgement builds a new dialog.
     */
    private CountdownAlertDialog countdownAlertDialog;

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendList = new ArrayList<>();
        sendList.add(new SendDataBean(BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
        return sendList;
    }

    /**
     * Sends all of afciEnableValue, so any other bits in it go back to the device as read.
     */
    public List<SendDataBean> getSwitchCmd(){
        List<SendDataBean> sendList = new ArrayList<>();
        sendList.add(new SendDataBean(BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM,
                BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM + dataModel.afciEnableValue.getSendValue()));
        return sendList;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(AfciSettingModelH215 model) {
        List<SendDataBean> sendList = new ArrayList<>();
        // When AFCI is off the list is empty and no channel data is written.
        if (dataModel.getAfciEnable()){
            sendList.add(new SendDataBean(BleStoreParam.SET_H2_AFCI_INFO_1, BleStoreParam.SET_H2_AFCI_INFO_1 + dataModel.deviceChannelValue1.getSendValue()));
        }
        return sendList;
    }

    public List<SendDataBean> getClearAfciAlarmCmd(){
        List<SendDataBean> sendList = new ArrayList<>();
        // The argument 3 is turned into a string by LocalUtils.tenTo16 and appended to the command
        // key.
        sendList.add(new SendDataBean(BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG, BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG + LocalUtils.tenTo16(3)));
        return sendList;
    }

    @Override
    public List<SendDataBean> getExReadCmd(ReceiveDataBean receiveDataBean) {
        // The follow-up channel read depends on afciEnableValue already holding the value from
        // this reply.
        if (withFunPermission()){
            if (BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM.equals(receiveDataBean.getFunKey())
                    && dataModel.getAfciEnable()){
                List<SendDataBean> sendList = new ArrayList<>();
                sendList.add(new SendDataBean(BleStoreParam.GET_H2_AFCI_INFO));
                return sendList;
            }
        }
        return super.getExReadCmd(receiveDataBean);
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM.equals(receiveDataBean.getFunKey())){
            parasStringData(receiveDataBean.getData().substring(6),dataModel.afciEnableValue);
            refreshData();
        } else if (BleStoreParam.GET_H2_AFCI_INFO.equals(receiveDataBean.getFunKey())){
            // The two nulls skip the first two fields, so deviceChannelValue1 receives the third.
            parasStringData(receiveDataBean.getData().substring(6),null,null,dataModel.deviceChannelValue1);
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // A switch write is handled here and returns true without going to the base class. The
        // countdown dialog replaces the base class handling.
        if (BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM.equals(receiveDataBean.getFunKey())){
            if (countdownAlertDialog == null){
                // The dialog cannot be dismissed by the user and counts down for 30000
                // milliseconds.
                countdownAlertDialog = new CountdownAlertDialog(ActivityUtils.getTopActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false).setCanceShowFinishNotice(false).setCountTime(30000);
            }
            // The listener is set again on every acknowledgement. When it runs it clears the
            // dialog, shows the success toast, and re-reads only for users with permission.
            countdownAlertDialog.setFinishedConfirmListener(() -> {
                countdownAlertDialog = null;
                ToastUtils.showShort(R.string.local_set_success);
                if (withFunPermission()){
                    readDataEvent.call();
                }
            });
            countdownAlertDialog.show();
            return true;
        }
        return super.parseWriteData(receiveDataBean);
    }

    /**
     * Permission is granted to administrators, to technical support, or when the goto type of
     * BleDataManager equals 2.
     */
    public boolean withFunPermission(){
        return LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet()
                || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet()
                || BleDataManager.getInstance().getGotoType() == 2;
    }
}
