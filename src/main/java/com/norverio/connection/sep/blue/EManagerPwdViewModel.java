/*
 * Loads and saves the Bluetooth password through the EMS parameter config commands. getData copies
 * the device's blue section into the model. exCheckData rejects an enabled password whose length
 * is not six. saveInfo sends a config with only a blue section filled in. On success it stores an
 * empty password under the connected device's name, disconnects after a delay and sends the module
 * serial and password through RemoteUtils. Each command shows the loading dialog before it starts
 * and hides it in both its success and failure callbacks.
 */
package com.norverio.connection.sep.blue;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.blufi.module_pwd.ModulePswHelper;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerPwdViewModel extends BaseEmsViewModel<EManagerBluePwdModel> {

    public void getData(Context context) {
        loadingDialogState.showLoadingDialog();

        EmsCmdManager.getParamConfig(
                context,
                emsParamBean -> {
                    loadingDialogState.hideLoadingDialog();

                    // A response without a blue section still hides the dialog, but leaves the
                    // model unchanged and skips the refresh.
                    if (emsParamBean.getBlue() != null) {
                        dataModel.pwdEnable.setEnable(emsParamBean.getBlue().isPswOn());
                        dataModel.password.setValue(emsParamBean.getBlue().getPassword());
                        // Refreshes after both values are set, so the screen shows the switch
                        // state and password together.
                        refreshData();
                    }

                },
                () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_data_error);
                });
    }

    @Override
    public boolean exCheckData() {

        if (dataModel.pwdEnable.isEnable()) {
            // Only the length is checked, and it must be exactly six. "123456" passes, while
            // "12345" and "1234567" fail with a message built from two strings.
            if (dataModel.password.getValue().length() != 6) {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + ActivityUtils.getTopActivity().getString(R.string.local_bluetooth_password_tip));
                return false;
            }
        }
        // While the password is off, no password rule applies and only the base checks run.
        return super.exCheckData();
    }

    @Override
    public void saveInfo(Context context) {
        super.saveInfo(context);

        // Only the blue section is filled in here.
        EmsParamBean emsParamBean = new EmsParamBean();
        EmsParamBean.BlueBean bluetoothBean = new EmsParamBean.BlueBean();

        emsParamBean.setBlue(bluetoothBean);

        bluetoothBean.setPswOn(dataModel.pwdEnable.isEnable());
        // While the switch is off, the bean's password is left unset and only the off state is
        // sent.
        if (dataModel.pwdEnable.isEnable()) {
            bluetoothBean.setPassword(dataModel.password.getValue());
        }

        loadingDialogState.showLoadingDialog();
        EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), () -> {
            loadingDialogState.hideLoadingDialog();

            ToastUtils.showShort(R.string.local_set_success);

            // Stores an empty password under the connected device's name.
            ModulePswHelper.setBluetoothPsw(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName(), "");

            // Disconnect 3 seconds after the new setting is saved
            ThreadUtils.runOnUiThreadDelayed(() -> BleFunManager.getInstance().disconnectGatt(4), 3000);

            // Runs on the io scheduler with empty success and error handlers, so its result never
            // reaches the user. It sends the model's password value even when the switch is off.
            RemoteUtils
                    .updateModuleBluePassword(dataModel.moduleSn, "", dataModel.password.getValue())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> {
                    }, tr -> {
                    });

        }, () -> {
            // On failure only a toast is shown; the model and the connection are left as they
            // were.
            loadingDialogState.hideLoadingDialog();

            ToastUtils.showShort(R.string.local_set_failed);

        });


    }
}
