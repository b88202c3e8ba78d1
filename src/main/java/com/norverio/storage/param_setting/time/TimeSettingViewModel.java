/*
 * Reads and writes a device clock over either Bluetooth commands or a network service, and
 * publishes the result as a 'year-month-day hour:min' string. getDataFromBluetooth and
 * getDataFromNet fill one shared TimeSettingModel and push it through a LiveData that the activity
 * observes. saveData picks its transport with isConnectByBluetooth and, after a write, stores the
 * submitted string in the same model. deviceSn must be set before any network call.
 */
package com.norverio.storage.param_setting.time;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetDeviceServiceTimeResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.device_control.CmdSendManager;
import com.norverio.storage.R;
import com.norverio.storage.base.BaseStorageViewModel;
import com.norverio.storage.manager.CmdFactory;
import com.norverio.storage.utils.CmdUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TimeSettingViewModel extends BaseStorageViewModel {

    /**
     * Holds the displayed time. It starts empty, so before any reply arrives the observer receives
     * an empty string.
     */
    static final class TimeSettingModel {
        public String time = "";
    }

    public String deviceSn;

    /**
     * This one instance is changed and posted again for every update; setValue notifies observers
     * even when the same reference is posted again.
     */
    private final TimeSettingModel timeSettingModel = new TimeSettingModel();
    private final MutableLiveData<TimeSettingModel> _timeSettingModel = new MutableLiveData<>();
    public LiveData<TimeSettingModel> timeSettingModelLiveData = _timeSettingModel;

    @Override
    protected void getDataFromBluetooth() {
        final List<SendDataBean> dataList = new ArrayList<>();
        dataList.add(new SendDataBean(CmdFactory.GET_TIME));
        CmdSendManager.getInstance().read(dataList, new CmdSendManager.ICmdCallback() {
            @Override
            public void onReceive(SendDataBean bean, String content) {
                CmdUtils.catchException(() -> {
                    // The reply is a hex string: characters 6 to 9 hold the year as four hex
                    // digits, and month, day, hour and minute follow as two hex digits each. For
                    // example, a month field of '0C' parses to 12, and a minute field of '05'
                    // parses to 5 and is shown as '05'.
                    if (CmdFactory.GET_TIME.equals(bean.funKey)) {
                        String year = String.valueOf(Integer.parseInt(content.substring(6, 10), 16));
                        String month = getTimeString(Integer.parseInt(content.substring(10, 12), 16));
                        String day = getTimeString(Integer.parseInt(content.substring(12, 14), 16));
                        String hour = getTimeString(Integer.parseInt(content.substring(14, 16), 16));
                        String min = getTimeString(Integer.parseInt(content.substring(16, 18), 16));
                        timeSettingModel.time = String.format("%s-%s-%s %s:%s", year, month, day, hour, min);
                        _timeSettingModel.setValue(timeSettingModel);
                    }
                });
            }

            @Override
            public void onTimeOut() {
                // On timeout the last known model is posted again, so observers still get a value.
                _timeSettingModel.setValue(timeSettingModel);
            }

            @Override
            public void onFinish() {
                _timeSettingModel.setValue(timeSettingModel);
            }
        });
    }

    @Override
    protected void getDataFromNet() {
        NetManager.getInstance()
            .getDeviceServiceTime(deviceSn)
            .startSub(new XYObserver<GetDeviceServiceTimeResponse>() {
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
                public void onSuccess(GetDeviceServiceTimeResponse result) {
                    timeSettingModel.time = result.getDateStr();
                    _timeSettingModel.setValue(timeSettingModel);
                }
            });
    }

    public void saveData(String time) {
        if (isConnectByBluetooth()) {
            try {
                final List<SendDataBean> dataList = new ArrayList<>();

                String year = LocalUtils.tenTo16AddFourSize(time.split(" ")[0].split("-")[0]);
                String month = LocalUtils.tenTo16Two(time.split(" ")[0].split("-")[1]);
                String day = LocalUtils.tenTo16Two(time.split(" ")[0].split("-")[2]);
                String hour = LocalUtils.tenTo16Two(time.split(" ")[1].split(":")[0]);
                String min = LocalUtils.tenTo16Two(time.split(" ")[1].split(":")[1]);
                String dst = "00";
                String second = "00";
                // Fields go out in the order year (four hex digits), month, day, hour and minute,
                // followed by dst and second, both fixed at '00'.
                String information = CmdFactory.SET_TIME + LocalUtils.tenTo16(170) + year + month + day + hour + min + dst + second;
                dataList.add(new SendDataBean(information));
                CmdSendManager.getInstance().write(dataList, new CmdSendManager.ICmdCallback() {
                    @Override
                    public void onFinish() {
                        // Only this callback is handled, so the model takes the submitted string
                        // once the write finishes; no reply content is read.
                        timeSettingModel.time = time;
                        _timeSettingModel.setValue(timeSettingModel);
                    }
                });
            } catch (Exception e) {
                // Reached when the string does not split into the expected date and time parts;
                // for example, a missing space puts index 1 out of range.
                ToastUtils.showShort(R.string.common_storege_please_select_time);
            }
        } else {
            NetManager.getInstance().calibrationTime(deviceSn, time).startSub(new XYObserver<Object>() {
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
                public void onSuccess(Object result) {
                    timeSettingModel.time = time;
                    _timeSettingModel.setValue(timeSettingModel);
                    ToastUtils.showShort(R.string.local_set_success);
                }
            });
        }
    }

    /**
     * Pads single-digit values with a leading zero, so 5 becomes '05' while 12 stays '12'.
     */
    public String getTimeString(int time) {
        return time < 10 ? "0" + time : time + "";
    }
}
