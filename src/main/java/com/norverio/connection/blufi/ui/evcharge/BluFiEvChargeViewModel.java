/*
 * Keeps one EvChargeModel, which init creates and every setter mutates before refresh republishes
 * the same instance through evChargeModelLiveData. Reads go out as a command list on
 * readDataEvent. parseWorkModeData decodes the work mode reply into EvChargeWorkModeModel, and the
 * edit methods change that model. checkStatus validates the model and encodes it back in the same
 * register order onto writeDataEvent, while setChargeSwitch writes only the on/off register. init
 * must run before any other method, because each of them dereferences evChargeModel.
 */
package com.norverio.connection.blufi.ui.evcharge;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.blufi.ui.evcharge.data.EvChargeParam;
import com.norverio.connection.blufi.ui.evcharge.data.EvChargeWorkModeModel;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The EV charger behind a BluFi module: its state, clock and work mode, read and written as the
 * registers EvChargeParam names. The screen sends what readDataEvent and writeDataEvent carry.
 */
public class BluFiEvChargeViewModel extends BaseConnectionViewModel {
    /** States in which the work mode may not be changed: preparing and charging. */
    private static final int STATUS_PREPARING = 2;
    private static final int STATUS_CHARGING = 3;
    /**
     * Number of timed-charge slots: three start/end pairs, register indexes 6 to 11 of the work
     * mode block.
     */
    private static final int MAX_CHARGE_TIME = 3;

    /**
     * status holds the state codes EvChargeUtils.getStatusName maps (1 to 6), switchStatus the
     * on/off register, and time the charger clock text.
     */
    public static class EvChargeModel {
        public int status;
        public int switchStatus;
        public String time;
        public EvChargeWorkModeModel evChargeWorkModeModel = new EvChargeWorkModeModel();
    }

    private EvChargeModel evChargeModel;
    /**
     * Observers receive this same mutable object on each refresh, not a copy per change.
     */
    private final MutableLiveData<EvChargeModel> _evChargeModel = new MutableLiveData<>();
    public LiveData<EvChargeModel> evChargeModelLiveData = _evChargeModel;
    public SingleLiveEvent<List<SendDataBean>> readDataEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<SendDataBean>> writeDataEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectWorkModeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> canNotChangeModeEvent = new SingleLiveEvent<>();

    /**
     * Sets the units before the first publish so the work mode card has them before any reply
     * arrives; the rest of the model starts at Java defaults (status 0, strings null).
     */
    public void init() {
        evChargeModel = new EvChargeModel();
        evChargeModel.evChargeWorkModeModel.powerUnit = "W";
        evChargeModel.evChargeWorkModeModel.chargeUnit = "kWh";
        refresh();
    }

    /**
     * Three Modbus reads (state, on/off, the 12-register work mode block) plus one AT query for
     * the charger clock, sent together as one list.
     */
    public void readData() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(EvChargeParam.EV_CHARGE_GET_STATUS));
        list.add(new SendDataBean(EvChargeParam.EV_CHARGE_GET_ON_OFF));
        list.add(new SendDataBean(EvChargeParam.EV_CHARGE_GET_WORK_MODE));
        list.add(SendDataBean.at("0AT+CHARGER_TIME?", "0AT+CHARGER_TIME?"));
        readDataEvent.setValue(list);
    }

    /**
     * Each of these three setters replaces one field and republishes the whole model.
     */
    public void setEvChargeStatus(int status) {
        evChargeModel.status = status;
        refresh();
    }

    public void setEvChargeSwitchOff(int switchStatus) {
        evChargeModel.switchStatus = switchStatus;
        refresh();
    }

    public void setCurTime(String time) {
        evChargeModel.time = time;
        refresh();
    }

    /**
     * The work mode block as EvChargeParam lays it out, from the hex reply of its read.
     */
    public void parseWorkModeData(String data) {
        // The reply must hold at least 54 hex characters: 6 skipped plus 12 registers of 4. A
        // shorter reply throws StringIndexOutOfBoundsException, and non-hex text throws
        // NumberFormatException, both before anything is republished.
        EvChargeWorkModeModel model = evChargeModel.evChargeWorkModeModel;
        model.workMode = register(data, 0);
        model.power = String.valueOf(register(data, 1));
        model.powerMin = register(data, 2);
        model.powerMax = register(data, 3);
        // Use-car time packs hour in the high byte and minute in the low byte, e.g. 0x0A1E gives
        // hour 10 and minute 30.
        model.useCarHour = register(data, 4) >> 8;
        model.useCarMin = register(data, 4) & 0xFF;
        model.chargeEnergy = String.valueOf(register(data, 5));
        // Cleared and rebuilt so slots from an earlier read do not linger; a slot with either end
        // at EMPTY_SLOT is dropped, so the list holds 0 to 3 entries.
        model.timeModelList.clear();
        for (int i = 0; i < MAX_CHARGE_TIME; i++) {
            int start = register(data, 6 + 2 * i);
            int end = register(data, 7 + 2 * i);
            if (start == EvChargeParam.EMPTY_SLOT || end == EvChargeParam.EMPTY_SLOT) {
                continue;
            }
            EvChargeWorkModeModel.ChargeTimeModel timeModel = new EvChargeWorkModeModel.ChargeTimeModel();
            timeModel.startHour = start >> 8;
            timeModel.startMin = start & 0xFF;
            timeModel.endHour = end >> 8;
            timeModel.endMin = end & 0xFF;
            model.timeModelList.add(timeModel);
        }
        refresh();
    }

    /**
     * Register index reads 4 hex characters starting at 6 + 4 * index; e.g. index 4 (use-car time)
     * is characters 22 to 25.
     */
    private static int register(String data, int index) {
        return Integer.parseInt(data.substring(6 + 4 * index, 10 + 4 * index), 16);
    }

    /**
     * Mode 3 with no slot gets one blank ChargeTimeModel; switching to another mode leaves any
     * slots in place.
     */
    public void setWorkMode(int workMode) {
        EvChargeWorkModeModel model = evChargeModel.evChargeWorkModeModel;
        model.workMode = workMode;
        // Smart charging needs at least one slot to edit.
        if (workMode == 3 && model.timeModelList.isEmpty()) {
            model.timeModelList.add(new EvChargeWorkModeModel.ChargeTimeModel());
        }
        refresh();
    }

    /**
     * Unlike the other edits this and setChargeEnergy do not call refresh, so observers see the
     * text only at the next refresh.
     */
    public void setRatedPower(String power) {
        evChargeModel.evChargeWorkModeModel.power = power;
    }

    public void setChargeEnergy(String energy) {
        evChargeModel.evChargeWorkModeModel.chargeEnergy = energy;
    }

    public void setUseCarTime(int hour, int min) {
        evChargeModel.evChargeWorkModeModel.useCarHour = hour;
        evChargeModel.evChargeWorkModeModel.useCarMin = min;
        refresh();
    }

    /**
     * At three slots the call does nothing and gives no message.
     */
    public void addChargeTime() {
        List<EvChargeWorkModeModel.ChargeTimeModel> list = evChargeModel.evChargeWorkModeModel.timeModelList;
        if (list.size() < MAX_CHARGE_TIME) {
            list.add(new EvChargeWorkModeModel.ChargeTimeModel());
            refresh();
        }
    }

    /**
     * A position outside the list is ignored.
     */
    public void deleteChargeTime(int position) {
        List<EvChargeWorkModeModel.ChargeTimeModel> list = evChargeModel.evChargeWorkModeModel.timeModelList;
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            refresh();
        }
    }

    /**
     * No bounds check here: a position outside timeModelList throws IndexOutOfBoundsException, as
     * in setEndTime.
     */
    public void setStartTime(int position, int hour, int min) {
        EvChargeWorkModeModel.ChargeTimeModel timeModel = evChargeModel.evChargeWorkModeModel.timeModelList.get(position);
        timeModel.startHour = hour;
        timeModel.startMin = min;
        refresh();
    }

    public void setEndTime(int position, int hour, int min) {
        EvChargeWorkModeModel.ChargeTimeModel timeModel = evChargeModel.evChargeWorkModeModel.timeModelList.get(position);
        timeModel.endHour = hour;
        timeModel.endMin = min;
        refresh();
    }

    /**
     * Saves the work mode unless the charger is preparing or charging, which asks to stop first.
     */
    public void checkStatus() {
        if (evChargeModel.status == STATUS_PREPARING || evChargeModel.status == STATUS_CHARGING) {
            canNotChangeModeEvent.call();
            return;
        }
        // Checks run in order and stop at the first failure with a toast; nothing is sent until
        // all pass.
        EvChargeWorkModeModel model = evChargeModel.evChargeWorkModeModel;
        if (model.workMode < 1 || model.workMode > 3) {
            ToastUtils.showShort(R.string.local_please_select_charge_mode);
            return;
        }
        // Only mode 1 needs a power, which must lie within the read limits, e.g. min 1400 and max
        // 7000 reject 8000. Modes 2 and 3 skip this check and write an empty power as 0.
        if (model.workMode == 1) {
            if (TextUtils.isEmpty(model.power)) {
                ToastUtils.showShort(R.string.local_please_input_charge_power);
                return;
            }
            int power = Integer.parseInt(model.power);
            if (power < model.powerMin || power > model.powerMax) {
                ToastUtils.showShort(R.string.local_out_of_range);
                return;
            }
        }
        // Values are appended in the register order parseWorkModeData reads: mode, power, min,
        // max, packed use-car time, energy.
        StringBuilder value = new StringBuilder()
                .append(LocalUtils.tenTo16(model.workMode))
                .append(LocalUtils.tenTo16(TextUtils.isEmpty(model.power) ? 0 : Integer.parseInt(model.power)))
                .append(LocalUtils.tenTo16(model.powerMin))
                .append(LocalUtils.tenTo16(model.powerMax))
                .append(LocalUtils.tenTo16(model.useCarHour << 8 | model.useCarMin))
                .append(LocalUtils.tenTo16(TextUtils.isEmpty(model.chargeEnergy) ? 0 : Integer.parseInt(model.chargeEnergy)));
        // Unused slots are filled with EMPTY_SLOT, so the write always covers all 12 registers (6
        // fields plus 3 slots of 2) whatever the list size.
        for (int i = 0; i < MAX_CHARGE_TIME; i++) {
            if (i < model.timeModelList.size()) {
                EvChargeWorkModeModel.ChargeTimeModel timeModel = model.timeModelList.get(i);
                value.append(LocalUtils.tenTo16(timeModel.startHour << 8 | timeModel.startMin))
                        .append(LocalUtils.tenTo16(timeModel.endHour << 8 | timeModel.endMin));
            } else {
                value.append(LocalUtils.tenTo16(EvChargeParam.EMPTY_SLOT)).append(LocalUtils.tenTo16(EvChargeParam.EMPTY_SLOT));
            }
        }
        List<SendDataBean> list = new ArrayList<>();
        // The value hex is appended to the write command string itself.
        list.add(new SendDataBean(EvChargeParam.EV_CHARGE_SET_WORK_MODE, EvChargeParam.EV_CHARGE_SET_WORK_MODE + value));
        writeDataEvent.setValue(list);
    }

    /**
     * Starts (1) or stops (0) charging.
     */
    public void setChargeSwitch(int on) {
        List<SendDataBean> list = new ArrayList<>();
        // Writes only the on/off register; the model is not changed here.
        list.add(new SendDataBean(EvChargeParam.EV_CHARGE_SET_ON_OFF, EvChargeParam.EV_CHARGE_SET_ON_OFF + LocalUtils.tenTo16(on)));
        writeDataEvent.setValue(list);
    }

    /**
     * Uses setValue, so it must be called on the main thread, as LiveData requires.
     */
    private void refresh() {
        _evChargeModel.setValue(evChargeModel);
    }
}
