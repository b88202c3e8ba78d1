/*
 * Loads and changes the state of one smart socket over either Bluetooth or the network and
 * publishes it to the page. A single SmartSocketPageModel is updated in place and pushed again
 * through smartDeviceDetail after each change. connectType picks the path: Bluetooth reads four
 * data blocks through CmdSendManager, the network path queries NetManager for the device detail.
 * When a load ends, or times out over Bluetooth, startRefreshData schedules a silent getData on
 * the main looper 15 seconds later, so polling repeats until stopRefreshData cancels it.
 * switchDeviceOn writes the inverted on/off state over the same channel and updates the model only
 * after that call ends.
 */
package com.norverio.smart_socket.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.TimeUtils;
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
import com.norverio.smart_socket.util.SmarkSocketUtils;
import com.norverio.storage.R;
import com.norverio.storage.utils.CmdUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SmartSocketPageViewModel extends BaseViewModel {
    /**
     * One shared instance for both channels, so fields set by one path stay visible after
     * switching until the other path overwrites them.
     */
    private final SmartSocketPageModel smartSocketPageModel = new SmartSocketPageModel();
    /**
     * Set by the activity from intent extras before the first getData; the network calls and the
     * page routes use deviceSn.
     */
    public String deviceSn, bluetoothUid;
    public MutableLiveData<SmartSocketPageModel> smartDeviceDetail = new MutableLiveData<>();
    /**
     * Posting on the main looper keeps the refresh on the main thread, which LiveData.setValue
     * requires.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Timed refreshes pass false so polling never pops up the loading dialog.
     */
    private final Runnable refreshRunnable = () -> getData(false);

    /**
     * Cancels any pending timed refresh first, so a manual reload is not followed moments later by
     * an older timer; the next timer is armed only when this load ends.
     */
    public void getData(boolean isShowLoadingDialog) {
        stopRefreshData();
        if (smartSocketPageModel.isConnectByBluetooth()) {
            // Each requested block answers separately in onReceive, matched by its funKey, so the
            // page fills in progressively.
            List<SendDataBean> readList = new ArrayList<>();
            readList.add(SmartSocketCmdParam.read("basicInfo"));
            readList.add(SmartSocketCmdParam.read("monitoringData"));
            readList.add(SmartSocketCmdParam.read("wifi"));
            readList.add(SmartSocketCmdParam.read("alarm"));
            CmdSendManager.getInstance().read(isShowLoadingDialog, readList, new CmdSendManager.ICmdCallback<SmartSocketCmdBean>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    startRefreshData();
                }

                @Override
                public void onTimeOut() {
                    super.onTimeOut();
                    // A timeout marks the socket offline, which makes the getters show "--" and
                    // the page use the offline layout until a later basicInfo reply restores
                    // on/off.
                    smartSocketPageModel.setDeviceOnline(false);
                    smartDeviceDetail.setValue(smartSocketPageModel);
                    startRefreshData();
                }

                @Override
                public void onReceive(SendDataBean sendDataBean, SmartSocketCmdBean smartSocketCmdBean) {
                    super.onReceive(sendDataBean, smartSocketCmdBean);
                    CmdUtils.catchException(() -> {
                        // Published before parsing, so the page refreshes even when the reply's
                        // block is null or its key matches none below.
                        smartDeviceDetail.setValue(smartSocketPageModel);
                        if ("basicInfo".equals(sendDataBean.funKey)) {
                            if (smartSocketCmdBean.getBasicInfo() != null) {
                                // Overwrites deviceStatus with on or off, replacing an offline
                                // status left by an earlier timeout.
                                smartSocketPageModel.setDeviceOn(smartSocketCmdBean.getBasicInfo().isDeviceOn());
                                smartDeviceDetail.setValue(smartSocketPageModel);
                            }
                        } else if ("monitoringData".equals(sendDataBean.funKey)) {
                            if (smartSocketCmdBean.getMonitoringData() != null) {
                                smartSocketPageModel.todayEnergy = smartSocketCmdBean.getMonitoringData().getDailyElectricity();
                                smartSocketPageModel.totalEnergy = smartSocketCmdBean.getMonitoringData().getTotalElectricity();
                                smartSocketPageModel.power = smartSocketCmdBean.getMonitoringData().getPower();
                                // Stamped with the phone's current time, formatted by TimeUtils,
                                // when the monitoring block arrives.
                                smartSocketPageModel.updateDate = TimeUtils.getStringByNow(0, 1000);
                                smartDeviceDetail.setValue(smartSocketPageModel);
                            }
                        } else if ("wifi".equals(sendDataBean.funKey)) {
                            if (smartSocketCmdBean.getWifi() != null) {
                                smartSocketPageModel.isWifiConnected = smartSocketCmdBean.getWifi().isWifiConnected();
                                // Over Bluetooth the signal is a level from 1 to 4, read by
                                // getWifiSignalResFromBluetooth rather than the dBm-style
                                // thresholds.
                                smartSocketPageModel.wifiSignal = smartSocketCmdBean.getWifi().getSignal();
                                smartDeviceDetail.setValue(smartSocketPageModel);
                            }
                        } else if ("alarm".equals(sendDataBean.funKey)) {
                            if (smartSocketCmdBean.getAlarm() != null) {
                                smartSocketPageModel.alarmNum = smartSocketCmdBean.getAlarm().getAlarmNum();
                                smartDeviceDetail.setValue(smartSocketPageModel);
                            }
                        }
                    }, () -> {

                    });
                }
            });
        } else {
            querySmartDeviceDetail(isShowLoadingDialog);
        }
    }

    /**
     * Assumes a selected plant exists; the request is keyed by its uid plus the serial.
     */
    public void querySmartDeviceDetail(boolean isShowLoadingDialog) {
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        NetManager.getInstance().querySmartDeviceDetail(plantBasicInfo.getPlantUid(), deviceSn, 1)
                .startSub(new XYObserver<SmartDeviceDetailBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // The dialog is shown and hidden under the same flag, so a silent refresh
                        // neither opens nor closes it.
                        if (isShowLoadingDialog) {
                            ldState.showLoadingDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isShowLoadingDialog) {
                            ldState.hideLoadingDialog();
                        }
                        // Re-arms polling after the network load so the next refresh comes 15
                        // seconds after this one ended.
                        startRefreshData();
                    }

                    @Override
                    public void onSuccess(SmartDeviceDetailBean smartDeviceDetailBean) {
                        smartSocketPageModel.deviceName = smartDeviceDetailBean.getDeviceName();
                        smartSocketPageModel.deviceStatus = smartDeviceDetailBean.getDeviceState();
                        smartSocketPageModel.todayEnergy = smartDeviceDetailBean.getTodayEnergy();
                        smartSocketPageModel.totalEnergy = smartDeviceDetailBean.getTotalEnergy();
                        smartSocketPageModel.power = smartDeviceDetailBean.getPower();
                        smartSocketPageModel.updateDate = smartDeviceDetailBean.getUpdateDate();
                        smartSocketPageModel.wifiSignal = smartDeviceDetailBean.getWifiSignal();
                        // A status of 1 counts as connected; any other value makes
                        // getWifiSignalIconRes show the offline icon.
                        smartSocketPageModel.isWifiConnected = smartDeviceDetailBean.getWifiStatus() == 1;
                        smartSocketPageModel.isShowSmartAutoScene = smartDeviceDetailBean.getIsShowSmartAutoScene();
                        // Reset first so a missing alarm list clears an old count instead of
                        // keeping it; a list of three alarms gives 3.
                        smartSocketPageModel.alarmNum = 0;
                        if (smartDeviceDetailBean.getAlarmBeanList() != null) {
                            smartSocketPageModel.alarmNum = smartDeviceDetailBean.getAlarmBeanList().size();
                        }
                        smartDeviceDetail.setValue(smartSocketPageModel);
                    }
                });
    }

    public void stopRefreshData() {
        // Removing the runnable before any post keeps at most one refresh pending.
        mHandler.removeCallbacks(refreshRunnable);
    }

    public void startRefreshData() {
        stopRefreshData();
        // 15 * 1000 ms gives a 15-second gap between the end of one load and the start of the
        // next.
        mHandler.postDelayed(refreshRunnable, 15 * 1000);
    }

    public void switchDeviceOn() {
        // Computed from the current model: anything other than on, offline included, leads to an
        // "on" command, e.g. offline gives actionOn true.
        final boolean actionOn = !smartSocketPageModel.isDeviceOn();
        if (smartSocketPageModel.isConnectByBluetooth()) {
            SmartSocketCmdBean smartSocketCmdBean = new SmartSocketCmdBean();
            SmartSocketCmdBean.BasicInfoBean basicInfoBean = new SmartSocketCmdBean.BasicInfoBean();
            smartSocketCmdBean.setBasicInfo(basicInfoBean);
            basicInfoBean.setDeviceOn(actionOn);
            List<SendDataBean> writeList = new ArrayList<>();
            writeList.add(SmartSocketCmdParam.write("basicInfo", smartSocketCmdBean));
            // The Bluetooth write updates the model in onFinish, so the switch icon flips once the
            // write call ends.
            CmdSendManager.getInstance().write(writeList, new CmdSendManager.ICmdCallback() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    smartSocketPageModel.setDeviceOn(actionOn);
                    smartDeviceDetail.setValue(smartSocketPageModel);
                }
            });
        } else {
            NetManager.getInstance().setSmartDeviceSwitch(deviceSn, actionOn)
                    .startSub(new XYObserver<Object>() {
                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                            // Unlike loads, a network switch always shows the loading dialog.
                            ldState.showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ldState.hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Object o) {
                            // The model changes only on success, so a failed request leaves the
                            // switch showing its previous state.
                            smartSocketPageModel.setDeviceOn(actionOn);
                            smartDeviceDetail.setValue(smartSocketPageModel);
                        }
                    });
        }
    }

    /**
     * Publishes the new type first so the channel icons change at once, then reloads through the
     * new channel with a loading dialog.
     */
    public void changeConnectType(int connectType) {
        smartSocketPageModel.connectType = connectType;
        smartDeviceDetail.setValue(smartSocketPageModel);
        getData(true);
    }

    public int getConnectType() {
        return smartSocketPageModel.connectType;
    }

    /**
     * Holds raw values from either channel and turns them into display text and icon resources,
     * with offline forcing placeholders.
     */
    public final static class SmartSocketPageModel {
        public String deviceName;
        public int deviceStatus;
        public String todayEnergy;
        public String totalEnergy;
        public String power;
        public String updateDate;
        public int wifiSignal;
        public boolean isWifiConnected;
        public int isShowSmartAutoScene;
        public int alarmNum;
        // 1: bluetooth, 2: network
        public int connectType = 2;

        public boolean isConnectByBluetooth() {
            return 1 == connectType;
        }

        public boolean isOffline() {
            return SmarkSocketUtils.STATUS_OFFLINE == deviceStatus;
        }

        public boolean isDeviceOn() {
            return SmarkSocketUtils.DEVICE_ON == deviceStatus;
        }

        public boolean isDeviceOff() {
            return SmarkSocketUtils.DEVICE_OFF == deviceStatus;
        }

        public void setDeviceOn(boolean isOn) {
            deviceStatus = (isOn ? SmarkSocketUtils.DEVICE_ON : SmarkSocketUtils.DEVICE_OFF);
        }

        public void setDeviceOnline(boolean isOnline) {
            deviceStatus = (isOnline ? SmarkSocketUtils.STATUS_ONLINE : SmarkSocketUtils.STATUS_OFFLINE);
        }

        /**
         * Only the on and off states get a readable name; offline, online or any other status
         * shows "--".
         */
        public String getDeviceStatusName(Context context) {
            if (isDeviceOn() || isDeviceOff()) {
                return SmarkSocketUtils.getDeviceStatusName(context, deviceStatus);
            }
            return "--";
        }

        /**
         * The energy and power getters return "--" while offline, whatever value was last loaded.
         */
        public String getTodayEnergy() {
            if (isOffline()) {
                return "--";
            }
            return UnitUtils.getDefaultString(todayEnergy);
        }

        public String getTotalEnergy() {
            if (isOffline()) {
                return "--";
            }
            return UnitUtils.getDefaultString(totalEnergy);
        }

        public String getPower() {
            if (isOffline()) {
                return "--";
            }
            return UnitUtils.getDefaultString(power);
        }

        /**
         * Offline or no Wi-Fi wins over everything; otherwise Bluetooth levels map 1 to 4, and
         * network values use thresholds where higher is stronger, e.g. -55 fails -40 but passes
         * -60 and gives the normal icon, while -120 falls past -100 to the close icon.
         */
        public int getWifiSignalIconRes() {
            if (isOffline() || !isWifiConnected) {
                return R.mipmap.common_ic_smart_socket_offline;
            }
            if (isConnectByBluetooth()) {
                return getWifiSignalResFromBluetooth();
            }
            if (wifiSignal >= -40) {
                return R.mipmap.common_ic_smart_socket_online;
            } else if (wifiSignal >= -60) {
                return R.mipmap.common_icon_wifi_signal_normal;
            } else if (wifiSignal >= -80) {
                return R.mipmap.common_icon_wifi_signal_middle;
            } else if (wifiSignal >= -100) {
                return R.mipmap.common_icon_wifi_signal_worse;
            }
            return R.mipmap.common_ic_smart_socket_close;
        }

        /**
         * Level 4 is strongest and 1 weakest; any other value, such as 0, gives the close icon.
         */
        public int getWifiSignalResFromBluetooth() {
            if (wifiSignal == 4) {
                return R.mipmap.common_ic_smart_socket_online;
            } else if (wifiSignal == 3) {
                return R.mipmap.common_icon_wifi_signal_normal;
            } else if (wifiSignal == 2) {
                return R.mipmap.common_icon_wifi_signal_middle;
            } else if (wifiSignal == 1) {
                return R.mipmap.common_icon_wifi_signal_worse;
            }
            return R.mipmap.common_ic_smart_socket_close;
        }
    }
}
