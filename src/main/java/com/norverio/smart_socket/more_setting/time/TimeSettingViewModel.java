/*
 * Holds the device time shown by the time setting screen and moves it between the screen and
 * either the device or the server. One mutable TimeSettingModel instance is shared by all paths.
 * The Bluetooth read, the network read and setTime each overwrite its time field and push the same
 * object through the LiveData, and saveData reads it back. saveData uses isConnectByBluetooth to
 * choose between a Bluetooth basicInfo write and a network calibration call.
 */
package com.norverio.smart_socket.more_setting.time;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetSmartDeviceServiceTimeResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.device_control.CmdSendManager;
import com.norverio.smart_socket.data.SmartSocketCmdBean;
import com.norverio.smart_socket.data.SmartSocketCmdParam;
import com.norverio.storage.R;
import com.norverio.storage.base.BaseStorageViewModel;
import com.norverio.storage.utils.CmdUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class TimeSettingViewModel extends BaseStorageViewModel {

    /**
     * Set by the activity from the intent and used as the argument of both network calls, so it
     * must be set before getData.
     */
    public String deviceSn;

    private final TimeSettingModel timeSettingModel = new TimeSettingModel();
    private final MutableLiveData<TimeSettingModel> _timeSettingModel = new MutableLiveData<>();
    /**
     * Read-only view of the same LiveData, so only this class can emit.
     */
    public LiveData<TimeSettingModel> fullPowerOutageModelLiveData = _timeSettingModel;


    @Override
    protected void getDataFromBluetooth() {
        // Pushes the current value before the read, so the screen shows the last known time at
        // once even if the device never answers.
        _timeSettingModel.setValue(timeSettingModel);
        List<SendDataBean> readCmds = new ArrayList<>();
        readCmds.add(SmartSocketCmdParam.read("basicInfo"));

        CmdSendManager.getInstance().read(readCmds, new CmdSendManager.ICmdCallback<SmartSocketCmdBean>() {
            @Override
            public void onReceive(SendDataBean bean, SmartSocketCmdBean receiverBean) {
                super.onReceive(bean, receiverBean);
                CmdUtils.catchException(() -> {
                    // Only the reply to the basicInfo read updates the model. A reply with no
                    // basic info keeps the old time but still re-emits it.
                    if ("basicInfo".equals(bean.funKey)) {
                        //更新数据
                        if (receiverBean.getBasicInfo() != null) {
                            timeSettingModel.time = receiverBean.getBasicInfo().getTime();
                        }

                        _timeSettingModel.setValue(timeSettingModel);
                    }
                }, () -> {});
            }
        });

    }

    @Override
    protected void getDataFromNet() {
        _timeSettingModel.setValue(timeSettingModel);

        NetManager.getInstance().getSmartDeviceServiceTime(deviceSn)
                .startSub(new XYObserver<GetSmartDeviceServiceTimeResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // The loading dialog opens when the request starts and is closed in
                        // onFinish.
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(GetSmartDeviceServiceTimeResponse getSmartDeviceServiceTimeResponse) {
                        // The server's date string replaces the time as it is.
                        timeSettingModel.time = getSmartDeviceServiceTimeResponse.getDateStr();
                        _timeSettingModel.setValue(timeSettingModel);
                    }
                });
    }


    public void saveData() {

        if (isConnectByBluetooth()) {
            SmartSocketCmdBean cmdBean = new SmartSocketCmdBean();

            SmartSocketCmdBean.BasicInfoBean basicInfoBean = new SmartSocketCmdBean.BasicInfoBean();
            cmdBean.setBasicInfo(basicInfoBean);

            // The whole time string, seconds included, goes to the device inside a basicInfo
            // write. The callback below overrides nothing.
            basicInfoBean.setTime(timeSettingModel.time);

            List<SendDataBean> sendList = new ArrayList<>();
            sendList.add(SmartSocketCmdParam.write("basicInfo", cmdBean));

            CmdSendManager.getInstance().write(sendList, new CmdSendManager.ICmdCallback<SmartSocketCmdBean>() {
            });


        } else {

            // The server call takes the time without seconds: everything from the last colon on is
            // cut, so a value ending "13:45:00" is sent ending "13:45". The phone's default time
            // zone ID is sent with it.
            String time = timeSettingModel.time.substring(0, timeSettingModel.time.lastIndexOf(':'));

            NetManager.getInstance().calibrationSmartDeviceTime(deviceSn, time, TimeZone.getDefault().getID())
                    .startSub(new XYObserver<Object>() {
                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                            ldState.showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ldState.hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Object o) {
                            // Success only shows a toast; the model is not read again.
                            ToastUtils.showShort(R.string.local_set_success);
                        }
                    });
        }

    }


    public void setTime(String timeStr) {
        // Changes only the local model and re-emits it; saving is a separate step.
        timeSettingModel.time = timeStr;
        _timeSettingModel.setValue(timeSettingModel);
    }


    public static final class TimeSettingModel {
        public String time;//yyyy-MM-dd HH:mm:ss
    }
}
