/*
 * Reads and writes the two DI function settings as a single command and validates them before
 * saving. One read command goes out, and its reply fills di2 and then di1 from fixed hex
 * positions. The write command concatenates the values in the same di2-then-di1 order, so the read
 * and write layouts must stay in step.
 */
package com.norverio.connection.ble.fragment.store.dry_contact.di_setting;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;

import java.util.ArrayList;
import java.util.List;

public class DiSettingViewModel extends BaseSendViewModel<DiSettingModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.add(new SendDataBean(BleStoreParam.GET_DI_SETTING_PARAM));
        return cmdList;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(DiSettingModel model) {
        List<SendDataBean> cmdList = new ArrayList<>();
        // The payload is the set parameter followed by di2's converted value and then di1's,
        // matching the order in which parseReadData takes them.
        cmdList.add(new SendDataBean(BleStoreParam.SET_DI_SETTING_PARAM, BleStoreParam.SET_DI_SETTING_PARAM +
                LocalUtils.tenTo16Two(dataModel.di2.getValue()) +
                LocalUtils.tenTo16Two(dataModel.di1.getValue())));
        return cmdList;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveBean) {
        if (BleStoreParam.GET_DI_SETTING_PARAM.equals(receiveBean.getFunKey())) {
            // Characters 6–7 of the reply go to di2 and characters 8–9 to di1. A reply shorter
            // than 10 characters makes substring throw StringIndexOutOfBoundsException.
            dataModel.di2.setHexValue(receiveBean.getData().substring(6, 8));
            dataModel.di1.setHexValue(receiveBean.getData().substring(8, 10));
            refreshData();
        }
    }

    @Override
    protected boolean exCheckData() {
        // The save is blocked only when both inputs share the same non-closed function. For
        // example, "1" and "1" shows the tip dialog and returns false, while "0" and "0" or "1"
        // and "2" go on to the base check.
        if (!DiSettingModel.VALUE_CLOSE.equals(dataModel.di1.getValue()) &&
                !DiSettingModel.VALUE_CLOSE.equals(dataModel.di2.getValue()) &&
                dataModel.di1.getValue().equals(dataModel.di2.getValue())) {
            new EmsConfirmTipDialog(ActivityUtils.getTopActivity())
                    .setContent(ActivityUtils.getTopActivity().getString(R.string.local_di_fun_can_not_same))
                    .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.local_i_known), view -> {
                    }).show();
            return false;
        }
        return super.exCheckData();
    }

}
