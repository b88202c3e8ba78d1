/*
 * Turns a charger work-mode choice into a write on the charger, and holds the screen state for
 * making that choice. setChargerMode builds a ChargerManagerConfigBean from the chosen mode, the
 * strategies and the phase of the loaded chargerManager. For the Bluetooth Aio3 source it instead
 * builds a list of SendDataBean commands and emits it on saveModeEvent. Every other source sends
 * the config as JSON through writeChargerManagerConfig, which runs either a local command or a
 * network request and, on success, closes the top activity and posts ChargerModeSettingEvent. The
 * remaining setters edit one shared ChargingModeSettingModel and republish it through LiveData.
 */
package com.norverio.plant.charging_pile;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.ChargerModeSettingEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ChargerManagerBean;
import com.norverio.common.net.response.ChargerManagerConfigBean;
import com.norverio.common.net.response.ChargerStrategiesBean;
import com.norverio.common.net.response.ChargerTimeModeBean;
import com.norverio.common.net.response.ChgPowerBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChargingModeSettingViewModel extends BaseViewModel {
    /**
     * value:1001，来自本地蓝牙ems协议
     * value:1002，来自远程ems协议
     * value:1003，来自本地蓝牙aio3协议
     * value:1004，来自远程aio3协议
     */
    public int chargerFromType = 0;
    /**
     * Serial passed to the network write in writeChargerManagerConfig; in this class only that
     * path reads it.
     */
    public String chargerSn;
    public String plantUid;

    /**
     * Must be set before setChargerMode is called, because that method copies its phase into the
     * new config; if it is null, setChargerMode throws before any source check.
     */
    public ChargerManagerBean chargerManager;
    public ChgPowerBean chgPowerBean;
    /**
     * A single model instance shared by every setter below; each setter changes its fields in
     * place and then hands the same object to the LiveData.
     */
    public ChargingModeSettingModel chargingModeSettingModel = new ChargingModeSettingModel();
    /**
     * Starts with the model as its value, so an observer attached before any setter call already
     * receives it. setValue must be called on the main thread, so the setters below are for the UI
     * thread only.
     */
    public MutableLiveData<ChargingModeSettingModel> chargingModeSettingModelMutableLiveData = new MutableLiveData<>(chargingModeSettingModel);
    /**
     * Carries the Aio3 Bluetooth command list out of setChargerMode; this class does not send
     * those commands itself.
     */
    public SingleLiveEvent<List<SendDataBean>> saveModeEvent = new SingleLiveEvent<>();

    /**
     * With the default chargerFromType of 0, this check and the other three are all false, so
     * setChargerMode takes the network path.
     */
    public boolean isFromBluetoothEms() {
        return 1001 == chargerFromType;
    }

    public boolean isFromBluetoothAio3() {
        return 1003 == chargerFromType;
    }

    public boolean isFromRemoteConnectionEms() {
        return 1002 == chargerFromType;
    }

    public boolean isFromRemoteConnectionAio3() {
        return 1004 == chargerFromType;
    }

    /**
     * mode is compared with the literal keys "standrdMode", "pvMode" and "timeMode".
     * chargerStrategiesBean must hold the sub-strategy for the chosen mode, because the Aio3
     * branch dereferences getStandrdMode(), getPvMode() or getTimeMode() without null checks.
     */
    public void setChargerMode(String mode, ChargerStrategiesBean chargerStrategiesBean) {
        ChargerManagerConfigBean chargerManagerConfigBean = new ChargerManagerConfigBean();
        ChargerManagerBean chargerManagerBean = new ChargerManagerBean();
        chargerManagerBean.setPhase(chargerManager.getPhase());
        chargerManagerBean.setMode(mode);
        chargerManagerBean.setStrategies(chargerStrategiesBean);
        chargerManagerConfigBean.setChargerManager(chargerManagerBean);
        // The Aio3 Bluetooth source never reaches the JSON write: it returns right after emitting
        // the command list, so no loading dialog or activity finish happens here on this path.
        if (isFromBluetoothAio3()) {
            List<SendDataBean> sendDataBeanList = new ArrayList<>();
            // Mode codes for the command: standrdMode gives 1, timeMode gives 2 and pvMode gives
            // 3. Any other string keeps 0, which is still sent as the mode command, with no
            // follow-up command.
            String modeStr = "0";
            if ("standrdMode".equals(mode)) {
                modeStr = "1";
            } else if ("pvMode".equals(mode)) {
                modeStr = "3";
            } else if ("timeMode".equals(mode)) {
                modeStr = "2";
            }
            //模式
            sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_1, BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_1 + LocalUtils.tenTo16(modeStr)));
            //标准模式
            if ("standrdMode".equals(mode)) {
                // Each command's payload is its BleStoreParam key followed by the encoded value;
                // for the standard mode that value is the configured charge power.
                sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_2, BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_2 + LocalUtils.tenTo16Long(chargerStrategiesBean.getStandrdMode().getChgPower())));
            } else if ("pvMode".equals(mode)) {
                //pv模式
                int sValue = 0;
                // sValue starts from 0 and only bit index 2 is touched: Utils.setBitOne is used
                // when minimum-power mode is on, and Utils.setBitZero otherwise.
                if (chargerStrategiesBean.getPvMode().isMinPowerMode()) {
                    sValue = Utils.setBitOne(0, 2);
                } else {
                    sValue = Utils.setBitZero(0, 2);
                }
                sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_4, BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_4 + LocalUtils.tenTo16(sValue)));
                // The PV mode path always sends this fixed key and payload as a second command,
                // after the bit value.
                sendDataBeanList.add(new SendDataBean("STORE_SET_AntiRefluxCurrentmode_KEY", "0110365C0001020000"));
            } else if ("timeMode".equals(mode)) {
                //时间段模式
                StringBuilder charger_pile_time_data_param = new StringBuilder();
                // Each period appends, in order, start hour, start minute, end hour, end minute,
                // the combined date-and-enable value and the charge power, so the list order
                // decides the period order in the payload.
                for (ChargerTimeModeBean chargerTimeModeBean : chargerStrategiesBean.getTimeMode()) {
                    // Times must be text with a colon between hour and minute; a value without one
                    // makes split[1] throw ArrayIndexOutOfBoundsException.
                    String[] split = chargerTimeModeBean.getStartTime().split(":");
                    String startHour = split[0];
                    String startMinute = split[1];
                    charger_pile_time_data_param.append(LocalUtils.tenTo16Two(startHour));
                    charger_pile_time_data_param.append(LocalUtils.tenTo16Two(startMinute));
                    split = chargerTimeModeBean.getEndTime().split(":");
                    String endHour = split[0];
                    String endMinute = split[1];
                    charger_pile_time_data_param.append(LocalUtils.tenTo16Two(endHour));
                    charger_pile_time_data_param.append(LocalUtils.tenTo16Two(endMinute));

                    int standrdEnableStatus = 0;//0:不启用 1:启用
                    int chargerPowerValue = 0;//充电功率
                    // A period without its own standard-mode entry is sent disabled, with power 0.
                    if (chargerTimeModeBean.getStandrdMode() != null) {
                        standrdEnableStatus = 1;//0:不启用 1:启用
                        chargerPowerValue = chargerTimeModeBean.getStandrdMode().getChgPower();//充电功率
                    }
                    // The right shift by one drops bit 0 of date, the mask keeps the next seven
                    // bits, and the left shift moves them into the high byte, with the enable flag
                    // in bit 0. Example: for date 6, 6 >> 1 = 3, 3 & 0x7F = 3 and 3 << 8 = 768;
                    // with the flag set, 768 | 1 = 769.
                    int dateAndStandrdEnableValue = ((chargerTimeModeBean.getDate() >> 1 & 0x7F) << 8) | standrdEnableStatus;
                    charger_pile_time_data_param.append(LocalUtils.tenTo16(dateAndStandrdEnableValue));
                    charger_pile_time_data_param.append(LocalUtils.tenTo16Long(chargerPowerValue));
                }
                //不足7套时间段时补0
                for (int j = chargerStrategiesBean.getTimeMode().size(); j < 7; j++) {
                    charger_pile_time_data_param.append(LocalUtils.tenTo16(0));
                    charger_pile_time_data_param.append(LocalUtils.tenTo16(0));
                    charger_pile_time_data_param.append(LocalUtils.tenTo16(0));
                    charger_pile_time_data_param.append(LocalUtils.tenTo16(0));
                    charger_pile_time_data_param.append(LocalUtils.tenTo16(0));
                }
                sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_3, BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_3 + charger_pile_time_data_param));
            }
            // Only observers of saveModeEvent receive the list.
            saveModeEvent.setValue(sendDataBeanList);
            return;
        }
        // Every source other than Bluetooth Aio3, including the default 0, sends the whole config
        // serialized with EmsCmdManager.GSON.
        writeChargerManagerConfig(EmsCmdManager.GSON.toJson(chargerManagerConfigBean));
    }

    /**
     * config is the whole serialized config. Only Bluetooth EMS uses the local command path; all
     * other sources write over the network.
     */
    public void writeChargerManagerConfig(String config) {
        // On the local path the loading dialog is shown before the command and hidden in both
        // callbacks. Success also finishes whatever activity is on top and then posts
        // ChargerModeSettingEvent.
        if (isFromBluetoothEms()) {
            ldState.showLoadingDialog();
            ChargePileCmdUtils.setChargerConfig(ActivityUtils.getTopActivity(), config, () -> {
                ldState.hideLoadingDialog();
                ActivityUtils.getTopActivity().finish();
                EventBusUtil.postEvent(new ChargerModeSettingEvent());
            }, () -> {
                // Failure keeps the activity open and only shows a toast before hiding the dialog.
                ToastUtils.showShort(R.string.local_set_failed);
                ldState.hideLoadingDialog();
            });
        } else {
            // The network call sends chargerSn, the fixed value 3 and the config text; the loading
            // dialog is shown in onStart and hidden in onFinish.
            NetManager.getInstance().writeChargerManagerConfig(chargerSn, 3, config).startSub(new XYObserver<Object>() {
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
                public void onSuccess(Object obj) {
                    // The same ending as the local path: close the top activity, then post
                    // ChargerModeSettingEvent.
                    ActivityUtils.getTopActivity().finish();
                    EventBusUtil.postEvent(new ChargerModeSettingEvent());
                }
            });
        }
    }

    /**
     * Sets both the current and the selected mode, whereas setMode below only moves the selection.
     */
    public void setCurMode(String mode) {
        chargingModeSettingModel.curMode = mode;
        chargingModeSettingModel.selectMode = mode;
        chargingModeSettingModelMutableLiveData.setValue(chargingModeSettingModel);
    }

    public void setMode(String mode) {
        chargingModeSettingModel.selectMode = mode;
        chargingModeSettingModelMutableLiveData.setValue(chargingModeSettingModel);
    }

    /**
     * Each of these setters changes one field of the shared model and republishes the same
     * instance, so observers redraw from the whole model.
     */
    public void showStandrdMode(boolean isShow) {
        chargingModeSettingModel.isShowStandrdMode = isShow;
        chargingModeSettingModelMutableLiveData.setValue(chargingModeSettingModel);
    }

    public void showPvMode(boolean isShow) {
        chargingModeSettingModel.isShowPvMode = isShow;
        chargingModeSettingModelMutableLiveData.setValue(chargingModeSettingModel);
    }

    public void setMinPowerSwitch(boolean isSelected) {
        chargingModeSettingModel.ivMinPowerSwitch = isSelected;
        chargingModeSettingModelMutableLiveData.setValue(chargingModeSettingModel);
    }

    public void showTimeMode(boolean isShow) {
        chargingModeSettingModel.isShowTimeMode = isShow;
        chargingModeSettingModelMutableLiveData.setValue(chargingModeSettingModel);
    }

    /**
     * pos is a list index, because the int overload of remove is used; an index outside the list
     * throws IndexOutOfBoundsException.
     */
    public void removePeriod(int pos) {
        chargingModeSettingModel.chargerTimeModeList.remove(pos);
        chargingModeSettingModelMutableLiveData.setValue(chargingModeSettingModel);
    }

    public void addPeriod() {
        // New periods start blank: null time, mode and power text, date 0 and minPowerMode false.
        chargingModeSettingModel.chargerTimeModeList.add(new ChargerTimeModel());
        chargingModeSettingModelMutableLiveData.setValue(chargingModeSettingModel);
    }

    /**
     * Screen state for the mode picker, published as one object; chargerTimeModeList starts empty
     * and is changed in this class only through addPeriod and removePeriod.
     */
    public static final class ChargingModeSettingModel {
        public boolean isShowStandrdMode;
        public boolean isShowPvMode;
        public boolean ivMinPowerSwitch;
        public boolean isShowTimeMode;
        public String selectMode;
        public String curMode;
        public List<ChargerTimeModel> chargerTimeModeList = new ArrayList<>();
    }

    /**
     * One editable period row. chgPower is kept as text here, while setChargerMode reads the power
     * from ChargerTimeModeBean as an int.
     */
    public static final class ChargerTimeModel {
        public boolean minPowerMode;
        public String startTime;
        public String endTime;
        public int date;
        public String mode;
        public String chgPower;
    }
}
