package com.norverio.storage.param_setting.timing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.toast.ToastUtils;
import com.norverio.storage.R;
import com.norverio.storage.data.ChargeTiming;

/**
 * The draft of one charge timing: a copy of the edited one, or a new one.
 */
public class AddTimingChargeViewModel extends BaseViewModel {
    public boolean isEdit;
    public ChargeTiming chargeTiming = new ChargeTiming();
    /**
     * Measured width of the power bar, in px.
     */
    public int width;

    private final MutableLiveData<ChargeTiming> _chargeTiming = new MutableLiveData<>();
    public LiveData<ChargeTiming> chargeTimingLiveData = _chargeTiming;

    /**
     * A null timing starts a new one at the lowest power, switched on.
     */
    public void init(ChargeTiming timing, int powerMax, int powerMin) {
        isEdit = timing != null;
        if (isEdit) {
            chargeTiming = timing;
        } else {
            chargeTiming = new ChargeTiming();
            chargeTiming.switchOn = true;
            chargeTiming.power = powerMin;
        }
        chargeTiming.powerMax = powerMax;
        chargeTiming.powerMin = powerMin;
        _chargeTiming.setValue(chargeTiming);
    }

    /**
     * A power from the bar itself is stored without redrawing the bar (notify false).
     */
    public void setPower(int power, boolean notify) {
        chargeTiming.power = power;
        if (notify) {
            _chargeTiming.setValue(chargeTiming);
        }
    }

    public void setStarTime(int hour, int min) {
        chargeTiming.startHour = hour;
        chargeTiming.startMin = min;
        _chargeTiming.setValue(chargeTiming);
    }

    public void setEndTime(int hour, int min) {
        chargeTiming.endHour = hour;
        chargeTiming.endMin = min;
        _chargeTiming.setValue(chargeTiming);
    }

    public void setWeek(int week) {
        chargeTiming.week = week;
        _chargeTiming.setValue(chargeTiming);
    }

    /**
     * Start before end, at least one day and a power within the limits; the first failing rule
     * is told to the user.
     */
    public boolean checkData() {
        if (!chargeTiming.isCorrectTime()) {
            ToastUtils.showShort(R.string.common_start_time_cant_bigger_end_time);
            return false;
        }
        if (!chargeTiming.isCorrectDay()) {
            ToastUtils.showShort(R.string.common_please_select_week);
            return false;
        }
        if (!chargeTiming.isCorrectPower()) {
            ToastUtils.showShort(R.string.common_charge_power);
            return false;
        }
        return true;
    }
}
