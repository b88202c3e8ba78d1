/*
 * Supplies the socket's alarm list to SmartSocketAlarmActivity from either a Bluetooth read or the
 * server. Both paths clear one shared alarmList and republish it through _alarmList. The Bluetooth
 * path decodes an alarm bitmask against a fixed template list, while the server path copies the
 * alarm beans that the server returns.
 */
package com.norverio.smart_socket.alarm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.SmartDeviceDetailBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;
import com.norverio.device_control.CmdSendManager;
import com.norverio.smart_socket.data.SmartSocketCmdBean;
import com.norverio.smart_socket.data.SmartSocketCmdParam;
import com.norverio.smart_socket.util.SmarkSocketUtils;
import com.norverio.storage.base.BaseStorageViewModel;
import com.norverio.storage.utils.CmdUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SmartSocketAlarmViewModel extends BaseStorageViewModel {
    public String deviceSn;
    /**
     * Reused by both paths: cleared, refilled, then published again as the same instance.
     */
    private final List<SmartDeviceDetailBean.AlarmBeanListBean> alarmList = new ArrayList<>();
    private final MutableLiveData<List<SmartDeviceDetailBean.AlarmBeanListBean>> _alarmList = new MutableLiveData<>();
    public LiveData<List<SmartDeviceDetailBean.AlarmBeanListBean>> alarmListLiveData = _alarmList;


    @Override
    protected void getDataFromBluetooth() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        sendDataBeans.add(SmartSocketCmdParam.read("alarm"));
        CmdSendManager.getInstance().read(sendDataBeans, new CmdSendManager.ICmdCallback<SmartSocketCmdBean>() {
            @Override
            public void onReceive(SendDataBean sendDataBean, SmartSocketCmdBean cmdBean) {
                super.onReceive(sendDataBean, cmdBean);
                CmdUtils.catchException(() -> {
                    // Responses for other keys, or with no alarm part, leave the previous list
                    // unchanged.
                    if ("alarm".equals(sendDataBean.funKey) && cmdBean.getAlarm() != null) {
                        alarmList.clear();
                        if (cmdBean.getAlarm() != null) {
                            List<SmartDeviceDetailBean.AlarmBeanListBean> alarmListBeans =
                                    SmarkSocketUtils.getSmartSocketAlarmList(ActivityUtils.getTopActivity());
                            // Entry i is kept when Utils.isBitOne reports bit i set, so if only
                            // bits 0 and 2 are set, template entries 0 and 2 are shown; bits past
                            // the template's length are never checked.
                            for (int i = 0; i < alarmListBeans.size(); i++) {
                                if (Utils.isBitOne(cmdBean.getAlarm().getValue(),i)){
                                    alarmList.add(alarmListBeans.get(i));
                                }
                            }
                        }
                        _alarmList.setValue(alarmList);
                    }
                }, () ->{});

            }
        });
    }

    @Override
    protected void getDataFromNet() {
        // With no plant selected the query is skipped and the current list stays.
        PlantBasicInfo selectPlant = Injection.shareData().getSelectPlantInfo().getValue();
        if (selectPlant == null) {
            return;
        }
        NetManager.getInstance().querySmartDeviceDetail(selectPlant.getPlantUid(), deviceSn, 1)
                .startSub(new XYObserver<SmartDeviceDetailBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // Loading dialog is shown when the request starts and hidden in onFinish.
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(SmartDeviceDetailBean data) {
                        alarmList.clear();
                        // A null list from the server publishes an empty list, clearing old
                        // alarms.
                        if (data.getAlarmBeanList() != null) {
                            alarmList.addAll(data.getAlarmBeanList());
                        }
                        _alarmList.setValue(alarmList);
                    }
                });
    }

}
