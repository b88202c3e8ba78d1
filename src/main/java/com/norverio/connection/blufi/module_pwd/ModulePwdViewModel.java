/*
 * Reads and writes a BLE module's Bluetooth password settings as AT commands. getReadCmd asks for
 * the switch state and the password, and parseReadData stores each reply in dataModel and
 * refreshes the view. getWriteCmd checks the password and builds the write list. parseWriteData
 * acts on the reply to the password write before handing every reply to the base class.
 */
package com.norverio.connection.blufi.module_pwd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.blufi.BluFiManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ModulePwdViewModel extends BaseSendViewModel<ModulePwdModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        // Two queries, switch first and password second; parseReadData tells their replies apart
        // by prefix.
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.add(SendDataBean.at("0AT+BLE_PSW_SWITCH?", "0AT+BLE_PSW_SWITCH?"));
        cmdList.add(SendDataBean.at("0AT+BLE_PSW?", "0AT+BLE_PSW?"));
        return cmdList;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(ModulePwdModel model) {
        // While the switch is on, the password must be exactly six characters. Otherwise the user
        // sees a toast and an empty list comes back, so nothing is written; for example "12345"
        // with the switch on sends no command.
        if (model.pwdEnable.isEnable() && model.password.getValue().length() != 6){
            ToastUtils.showShort(
                    ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " "
                    + ActivityUtils.getTopActivity().getString(R.string.local_bluetooth_password_tip)
            );
            return new ArrayList<>();
        }
        List<SendDataBean> cmdList = new ArrayList<>();
        // The switch command always comes first and carries pswEnableValue, so 1 gives
        // "0AT+BLE_PSW_SWITCH=1". The password command is added only while the switch is enabled.
        cmdList.add(SendDataBean.at("0AT+BLE_PSW_SWITCH=", "0AT+BLE_PSW_SWITCH=" + dataModel.pswEnableValue.getValue()));
        if (dataModel.pwdEnable.isEnable()){
            cmdList.add(SendDataBean.at("0AT+BLE_PSW=", "0AT+BLE_PSW=" + dataModel.password.getValue()));
        }
        return cmdList;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (receiveDataBean.isRead()) {
            String data = receiveDataBean.getData();
            // A reply containing ERROR, in any letter case, shows a toast and leaves both fields
            // unchanged.
            if (data.toUpperCase().contains("ERROR")) {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }
            if (receiveDataBean.getData().startsWith("0+BLE_PSW_SWITCH=")) {
                String value = BluFiUtils.parseNormalReceiveCustomData("0+BLE_PSW_SWITCH=", receiveDataBean.getData());
                dataModel.pswEnableValue.setValue(Integer.parseInt(value));
                refreshData();
            } else if (receiveDataBean.getData().startsWith("0+BLE_PSW=")) {
                String value = BluFiUtils.parseNormalReceiveCustomData("0+BLE_PSW=", receiveDataBean.getData());
                dataModel.password.setValue(value);
                refreshData();
            }
        }

    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // Only the reply to the password write reaches this block; switch writes go straight to
        // the base handling.
        if ("0AT+BLE_PSW=".equals(receiveDataBean.getFunKey())) {
            // 清空本地保存的蓝牙密码, 延时断开连接
            ModulePswHelper.setBluetoothPsw(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName(), "");
            ThreadUtils.runOnUiThreadDelayed(()->{
                BluFiManager.getInstance().disconnectGatt(4);
            }, 3000);
            // The new password is also sent to the server with the module and device serials. Both
            // callbacks are empty, so the result of that request never changes this flow.
            RemoteUtils.updateModuleBluePassword(dataModel.moduleSn, dataModel.deviceSnList, dataModel.password.getValue())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse response) {

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
        return super.parseWriteData(receiveDataBean);
    }
}
