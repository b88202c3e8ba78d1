/*
 * Loads one smart socket's readings and publishes them as a single detail model for the detail
 * screen. With connect type 1 it sends a "monitoringData" read command to the device itself; with
 * any other value it asks the server, using the currently selected plant's UID and deviceSn. Both
 * paths copy the readings into the same SmartSocketDetailModel instance and post that instance to
 * smartDeviceDetail. The model's getters pass each value through UnitUtils.getDefaultString,
 * except the update time, which is returned unchanged.
 */
package com.norverio.smart_socket.device;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.SmartDeviceDetailBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.UnitUtils;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.device_control.CmdSendManager;
import com.norverio.smart_socket.data.SmartSocketCmdBean;
import com.norverio.smart_socket.data.SmartSocketCmdParam;
import com.norverio.storage.utils.CmdUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SmartSocketDetailViewModel extends BaseViewModel {
    /**
     * Must be set before querySmartDeviceDetail, because both paths use it or the connect type.
     */
    public String deviceSn;
    public int connectType;

    /**
     * The one instance is changed in place on each read, so a field that a read does not set keeps
     * the value from the previous read.
     */
    public final SmartSocketDetailModel smartSocketDetailModel = new SmartSocketDetailModel();
    public MutableLiveData<SmartSocketDetailModel> smartDeviceDetail = new MutableLiveData<>();

    public void querySmartDeviceDetail() {
        // Only exactly 1 takes the device path; 2 and every other value go to the server.
        if (connectType == 1) {
            List<SendDataBean> list = new ArrayList<>();
            list.add(SmartSocketCmdParam.read("monitoringData"));
            CmdSendManager.getInstance().read(list, new CmdSendManager.ICmdCallback<SmartSocketCmdBean>() {
                @Override
                public void onTimeOut() {
                    super.onTimeOut();
                }

                @Override
                public void onReceive(SendDataBean sendBean, SmartSocketCmdBean cmdBean) {
                    super.onReceive(sendBean, cmdBean);
                    // The field copy runs inside CmdUtils.catchException, so a missing field does
                    // not escape from the callback.
                    CmdUtils.catchException(() -> {
                        // Replies to any other command key are ignored.
                        if ("monitoringData".equals(sendBean.funKey)) {
                            // With no monitoring data in the reply, the model is still posted,
                            // holding its earlier values.
                            if (null != cmdBean.getMonitoringData()) {
                                smartSocketDetailModel.todayEnergy = cmdBean.getMonitoringData().getDailyElectricity();
                                smartSocketDetailModel.monthEnergy = cmdBean.getMonitoringData().getMonthlyElectricity();
                                smartSocketDetailModel.yearEnergy = cmdBean.getMonitoringData().getYearlyElectricity();
                                smartSocketDetailModel.totalEnergy = cmdBean.getMonitoringData().getTotalElectricity();
                                smartSocketDetailModel.volt = cmdBean.getMonitoringData().getVoltage();
                                smartSocketDetailModel.current = cmdBean.getMonitoringData().getCurrent();
                                smartSocketDetailModel.power = cmdBean.getMonitoringData().getPower();
                                smartSocketDetailModel.updateDate = cmdBean.getMonitoringData().getUpdateTime();
                            }
                            smartDeviceDetail.setValue(smartSocketDetailModel);
                        }
                    }, () -> {
                    });
                }
            });
        } else {
            // Relies on a plant already being selected in the shared data, because its UID is read
            // directly from the current value.
            PlantBasicInfo plantInfo = Injection.shareData().getSelectPlantInfo().getValue();
            NetManager.getInstance()
                    .querySmartDeviceDetail(plantInfo.getPlantUid(), deviceSn, 1)
                    .startSub(new XYObserver<SmartDeviceDetailBean>() {
                        @Override
                        public void onStart(Disposable disposable) {
                            super.onStart(disposable);
                            // The dialog is raised through this view model's ldState for the
                            // duration of the request.
                            ldState.showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ldState.hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(SmartDeviceDetailBean smartDeviceDetailBean) {
                            smartSocketDetailModel.power = smartDeviceDetailBean.getPower();
                            smartSocketDetailModel.volt = smartDeviceDetailBean.getVoltage();
                            smartSocketDetailModel.current = smartDeviceDetailBean.getCurrent();
                            smartSocketDetailModel.todayEnergy = smartDeviceDetailBean.getTodayEnergy();
                            smartSocketDetailModel.monthEnergy = smartDeviceDetailBean.getMonthEnergy();
                            smartSocketDetailModel.yearEnergy = smartDeviceDetailBean.getYearEnergy();
                            smartSocketDetailModel.totalEnergy = smartDeviceDetailBean.getTotalEnergy();
                            smartSocketDetailModel.updateDate = smartDeviceDetailBean.getUpdateDate();
                            smartDeviceDetail.setValue(smartSocketDetailModel);
                        }
                    });
        }
    }

    /**
     * The detail activity reads these values through its getters. Private fields can still be
     * written by the enclosing view model, since Java grants an outer class access to a nested
     * class's private members.
     */
    public static final class SmartSocketDetailModel {
        private String updateDate;
        public String power;
        public String volt;
        public String current;
        private String todayEnergy;
        private String monthEnergy;
        private String yearEnergy;
        private String totalEnergy;

        public SmartSocketDetailModel() {
        }

        /**
         * Unlike the other getters, this returns the raw value without going through UnitUtils.
         */
        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getPower() {
            return UnitUtils.getDefaultString(power);
        }

        public String getVolt() {
            return UnitUtils.getDefaultString(volt);
        }

        public String getCurrent() {
            return UnitUtils.getDefaultString(current);
        }

        public String getTodayEnergy() {
            return UnitUtils.getDefaultString(todayEnergy);
        }

        public String getMonthEnergy() {
            return UnitUtils.getDefaultString(monthEnergy);
        }

        public String getYearEnergy() {
            return UnitUtils.getDefaultString(yearEnergy);
        }

        public String getTotalEnergy() {
            return UnitUtils.getDefaultString(totalEnergy);
        }
    }
}
