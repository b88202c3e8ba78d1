/*
 * Reads and writes the US high-voltage diesel generator settings, either as BLE command strings or
 * through the cloud's readDieselGenerator and writeDieselGenerator calls, and keeps them in one
 * model. On BLE, getReadCmd lists six reads, and parseReadData routes each reply by its function
 * key into model fields, refreshing the page after each reply it knows. getWriteCmd builds the
 * writes in a tree that follows the port, work enable, mode, battery type and timing choices. On
 * the cloud path, getDataFromNet fills the model through applyNetData, and saveDataToNet runs
 * exCheckData and then sends the keys putNetData chooses by the same tree. A port write that is
 * answered fires readDataEvent so the page can reload.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.us.high;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.union.MultiSelectTimeValue;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.GetDieselGeneratorResponse;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Diesel generator of the US high-voltage storage inverters, over BLE (block 0x3C2D-0x3C4A) or
 * through the cloud (readDieselGenerator / writeDieselGenerator).
 * <p>
 * 0x3C2D work mode, 0x3C2E manual switch, 0x3C31 work enable, 0x3C32 rated power, 0x3C33/0x3C34
 * start and stop delay, 0x3C35/0x3C36 start and exit voltage, 0x3C37/0x3C38 start and exit SOC,
 * 0x3C39/0x3C3A battery charging and its power, 0x3C3B period mask, 0x3C3C-0x3C43 the four periods,
 * 0x3C44-0x3C47 maintenance, 0x3C48 rated current, 0x3C49 start wait, 0x3C4A port.
 */
public class UsHighDieselGeneratorSettingViewModel extends BaseSendViewModel<UsHighDieselGeneratorSettingModel> {

    /** A write that changes the port re-reads the page. */
    public SingleLiveEvent<Void> readDataEvent = new SingleLiveEvent<>();

    /**
     * Battery protocol read; its reply is matched by comparing this exact string with the reply's
     * function key, and it fills batteryProtocol.
     */
    protected static final String GET_BATTERY_PROTOCOL = "0103371D0001";

    /**
     * Six reads in a fixed order: battery protocol, port, then the remaining diesel blocks; each
     * reply is handled on its own in parseReadData.
     */
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(GET_BATTERY_PROTOCOL));
        list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_4));
        list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US));
        list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_2));
        list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_3));
        list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_5));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        String key = bean.getFunKey();
        // The first six characters of the reply are dropped, and the register values start after
        // them.
        String data = bean.getData().substring(6);
        UsHighDieselGeneratorSettingModel m = dataModel;
        if (GET_BATTERY_PROTOCOL.equals(key)) {
            parasStringData(data, m.batteryProtocol);
        } else if (BleStoreParam.GET_DIESEL_INFO_HIGH_US_4.equals(key)) {
            parasStringData(data, m.portValue);
        } else if (BleStoreParam.GET_DIESEL_INFO_HIGH_US.equals(key)) {
            parasStringData(data, m.workMode, m.manualModeEnableValue);
        } else if (BleStoreParam.GET_DIESEL_INFO_HIGH_US_2.equals(key)) {
            // The argument order must follow the reply's register order, from work enable at
            // 0x3C31 through the four periods ending at 0x3C43; moving one shifts every field
            // after it.
            parasStringData(data, m.workEnableValue, m.ratedPower, m.startTime, m.closeTime, m.startBatteryVolt, m.exitBatteryVolt,
                    m.startSoc, m.exitSoc, m.chargeBatteryEnableValue, m.chargeBatteryPower, m.timingEnableValue,
                    m.timeValue1.startTime, m.timeValue1.endTime, m.timeValue2.startTime, m.timeValue2.endTime,
                    m.timeValue3.startTime, m.timeValue3.endTime, m.timeValue4.startTime, m.timeValue4.endTime);
            // The inside switch follows the period mask: any non-zero mask turns it on, and 0
            // leaves it off.
            m.timingEnable.setInsideEnable(m.timingEnableValue.getValue() != 0);
        } else if (BleStoreParam.GET_DIESEL_INFO_HIGH_US_3.equals(key)) {
            parasStringData(data, m.rateCurrent);
        } else if (BleStoreParam.GET_DIESEL_INFO_HIGH_US_5.equals(key)) {
            parasStringData(data, m.startWaitingTime);
        } else {
            // A reply with an unknown key changes nothing and causes no refresh.
            return;
        }
        refreshData();
    }

    @Override
    protected boolean exCheckData() {
        // Periods are checked only when work, auto mode and timing are all on, the same case in
        // which getWriteCmd sends the period block.
        if (dataModel.workEnable.isEnable() && dataModel.isAutoMode() && dataModel.timingEnable.isEnable()) {
            if (!dataModel.isTimeSelect()) {
                ToastUtils.showShort(R.string.local_please_select_work_time);
                return false;
            }
            // A false result stops the save; no toast is shown here.
            if (!dataModel.checkTimeCorrect()) {
                return false;
            }
        }
        // The base checks still run after the period checks pass.
        return super.exCheckData();
    }

    /**
     * Builds a write whose function key is the command itself and whose payload is the command
     * followed by the data, so parseWriteData can match the reply by command.
     */
    private static SendDataBean write(String cmd, String data) {
        return new SendDataBean(cmd, cmd + data);
    }

    @Override
    protected List<SendDataBean> getWriteCmd(UsHighDieselGeneratorSettingModel m) {
        List<SendDataBean> list = new ArrayList<>();
        // The port is the first write in every case.
        list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US, m.portValue.getSendValue()));
        // On a port that isn't a diesel generator, only the port is written.
        if (!UsHighDieselGeneratorSettingModel.isDieselGenerator(m.portValue.getValue())) {
            return list;
        }
        list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_2, m.workEnableValue.getSendValue()));
        // With work disabled, only the port and the enable flag are sent.
        if (!m.workEnable.isEnable()) {
            return list;
        }
        list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_3, m.workMode.getSendValue()));
        if (m.isManualMode()) {
            list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_4, m.manualModeEnableValue.getSendValue()));
        }
        // Rated power, start delay and stop delay are adjacent registers (0x3C32 to 0x3C34), so
        // their values are joined into one write.
        list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_5, m.ratedPower.getSendValue() + m.startTime.getSendValue() + m.closeTime.getSendValue()));
        list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_6, m.rateCurrent.getSendValue()));
        list.add(write(BleStoreParam.SET_DIESEL_START_WAITING_TIME, m.startWaitingTime.getSendValue()));
        // Without a battery, both the start and exit thresholds and the charging writes are
        // skipped.
        if (!m.isNoBattery()) {
            if (m.isAutoMode()) {
                // Acid batteries use the voltage pair, and any other battery uses the SOC pair;
                // either pair is sent only in auto mode.
                if (m.isAcidBattery()) {
                    list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_7, m.startBatteryVolt.getSendValue() + m.exitBatteryVolt.getSendValue()));
                } else {
                    list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_8, m.startSoc.getSendValue() + m.exitSoc.getSendValue()));
                }
            }
            list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_9, m.chargeBatteryEnableValue.getSendValue()));
            if (m.chargeBatteryEnable.isEnable()) {
                list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_10, m.chargeBatteryPower.getSendValue()));
            }
        }
        // Timing is written only in auto mode: with timing on, the mask and all eight times go in
        // one write; with it off, only the mask is written with the _11 command.
        if (m.isAutoMode()) {
            if (m.timingEnable.isEnable()) {
                // The payload is the mask followed by start1, end1 and so on through end4, nine
                // values in register order from 0x3C3B to 0x3C43.
                StringBuilder times = new StringBuilder(m.timingEnableValue.getSendValue());
                for (MultiSelectTimeValue time : new MultiSelectTimeValue[]{m.timeValue1, m.timeValue2, m.timeValue3, m.timeValue4}) {
                    times.append(time.startTime.getSendValue()).append(time.endTime.getSendValue());
                }
                list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_12, times.toString()));
            } else {
                list.add(write(BleStoreParam.SET_DIESEL_INFO_HIGH_US_11, m.timingEnableValue.getSendValue()));
            }
        }
        return list;
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // Only the acknowledgement of the port write triggers the reload; the result still comes
        // from the base parser.
        if (BleStoreParam.SET_DIESEL_INFO_HIGH_US.equals(receiveDataBean.getFunKey())) {
            readDataEvent.call();
        }
        return super.parseWriteData(receiveDataBean);
    }

    /**
     * An empty or null string gives 0; any other text goes to Integer.parseInt, which throws on a
     * non-number.
     */
    private static int toInt(String value) {
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    /** Copies the cloud's diesel settings into the model. */
    protected void applyNetData(GetDieselGeneratorResponse data) {
        // Fields that arrive as strings are converted with toInt, and the rest are set as they
        // arrive.
        UsHighDieselGeneratorSettingModel m = dataModel;
        m.portValue.setValue(toInt(data.getPortConnect()));
        m.workEnableValue.setValue(toInt(data.getWorkEnable()));
        m.workMode.setValue(data.getWorkMode());
        m.manualModeEnableValue.setValue(toInt(data.getHandSwitch()));
        m.ratedPower.setValue(data.getPowerRated());
        m.rateCurrent.setValue(data.getCurrRated());
        m.startWaitingTime.setValue(data.getStartWaitTime());
        m.startTime.setValue(data.getPreheatTime());
        m.closeTime.setValue(data.getCoolingTime());
        m.startBatteryVolt.setValue(data.getStartBatVol());
        m.exitBatteryVolt.setValue(data.getExitBatVol());
        m.startSoc.setValue(data.getStartBatSOC());
        m.exitSoc.setValue(data.getExitBatSOC());
        m.chargeBatteryEnableValue.setValue(toInt(data.getBatChargeEnable()));
        m.chargeBatteryPower.setValue(data.getBatChargePower());
        // The charge power limit is derived from the device's rated power and then copied to
        // chargeBatteryPower.max, so the editor's range follows the device.
        m.setChargeBatteryPowerMax(data.getDevicePowerRated());
        m.chargeBatteryPower.max = m.getChargeBatteryPowerMax();
        m.timingEnableValue.setValue(toInt(data.getTimedWorkSegmentEnable()));
        // Keeps the timing switch in step with the mask, as after a BLE read.
        m.timingEnable.setInsideEnable(m.timingEnableValue.getValue() != 0);
        m.timeValue1.startTime.setValue(data.getWorkPeriodStartTime1());
        m.timeValue1.endTime.setValue(data.getWorkPeriodEndTime1());
        m.timeValue2.startTime.setValue(data.getWorkPeriodStartTime2());
        m.timeValue2.endTime.setValue(data.getWorkPeriodEndTime2());
        m.timeValue3.startTime.setValue(data.getWorkPeriodStartTime3());
        m.timeValue3.endTime.setValue(data.getWorkPeriodEndTime3());
        m.timeValue4.startTime.setValue(data.getWorkPeriodStartTime4());
        m.timeValue4.endTime.setValue(data.getWorkPeriodEndTime4());
        // The maintenance fields are filled here too, so the maintenance page's subclass can read
        // the cloud through this same method.
        m.maintenanceEnableValue.setValue(toInt(data.getMaintainEnable()));
        m.maintenanceStartTime.setValue(data.getMaintainStartTime());
        m.maintenanceEndTime.setValue(data.getMaintainEndTime());
        m.maintenanceFreq.setValue(data.getMaintainPeriod());
    }

    /** The cloud keys of the page's settings. */
    protected void putNetData(Map<String, Object> map) {
        UsHighDieselGeneratorSettingModel m = dataModel;
        // Follows the same tree as getWriteCmd: the port always goes in, and the other keys depend
        // on port, work enable, mode and battery type.
        map.put("portConnect", m.portValue.getValue());
        if (!UsHighDieselGeneratorSettingModel.isDieselGenerator(m.portValue.getValue())) {
            return;
        }
        map.put("workEnable", m.workEnableValue.getValue());
        if (!m.workEnable.isEnable()) {
            return;
        }
        map.put("workMode", m.workMode.getValue());
        if (m.isManualMode()) {
            map.put("handSwitch", m.manualModeEnableValue.getValue());
        }
        map.put("powerRated", m.ratedPower.getValue());
        map.put("currRated", m.rateCurrent.getValue());
        map.put("startWaitTime", m.startWaitingTime.getValue());
        map.put("preheatTime", m.startTime.getValue());
        map.put("coolingTime", m.closeTime.getValue());
        if (!m.isNoBattery()) {
            if (m.isAutoMode()) {
                if (m.isAcidBattery()) {
                    map.put("startBatVol", m.startBatteryVolt.getValue());
                    map.put("exitBatVol", m.exitBatteryVolt.getValue());
                } else {
                    map.put("startBatSOC", m.startSoc.getValue());
                    map.put("exitBatSOC", m.exitSoc.getValue());
                }
            }
            map.put("batChargeEnable", m.chargeBatteryEnableValue.getValue());
            if (m.chargeBatteryEnable.isEnable()) {
                map.put("batChargePower", m.chargeBatteryPower.getValue());
            }
        }
        // Unlike the BLE write, all four periods are sent whenever the mode is auto, whether or
        // not timing is on.
        if (m.isAutoMode()) {
            // The mask is sent as a string, while the other values go in as the model holds them.
            map.put("timedWorkSegmentEnable", String.valueOf(m.timingEnableValue.getValue()));
            MultiSelectTimeValue[] times = {m.timeValue1, m.timeValue2, m.timeValue3, m.timeValue4};
            for (int i = 0; i < times.length; i++) {
                map.put("workPeriodStartTime" + (i + 1), times[i].startTime.getValue());
                map.put("workPeriodEndTime" + (i + 1), times[i].endTime.getValue());
            }
        }
    }

    /**
     * Loading starts on subscribe and results are handled on the main thread. Error code "0" with
     * data fills the model and refreshes it; otherwise any error message is shown. A thrown error
     * switches the page to its error state.
     */
    public void getDataFromNet(String deviceSn, String menuId, boolean isParallelBatchSetting) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("menuId", menuId);
        map.put("isParallelBatchSetting", isParallelBatchSetting ? 1 : 0);
        JsonHttpClient.getInstance().getRemoteApiService().readDieselGenerator(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Code "0" with null data falls through to the message branch and leaves the
                    // model as it was.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        applyNetData(response.getData());
                        refreshData();
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> lceState.showError());
    }

    public void saveDataToNet(String deviceSn, String menuId, boolean isParallelBatchSetting) {
        // This is the override on the subclass, so the maintenance page runs its own check here.
        if (!exCheckData()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("menuId", menuId);
        map.put("isParallelBatchSetting", isParallelBatchSetting ? 1 : 0);
        // putNetData is overridden by the maintenance subclass, so on that page this call adds
        // only the maintenance keys.
        putNetData(map);
        JsonHttpClient.getInstance().getRemoteApiService().writeDieselGenerator(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> lceState.showError());
    }
}
