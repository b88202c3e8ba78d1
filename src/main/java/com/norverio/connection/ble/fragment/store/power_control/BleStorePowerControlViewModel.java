/*
 * Keeps the power control settings for a store device in one mutable model and republishes that
 * same instance through LiveData after each change. The setters write into the model's value
 * holders or plain fields. The two enable switches store nothing of their own: they read and
 * rewrite one bit of the IntValue word they wrap. The with... checks decide which optional
 * settings apply from the safety string and the function flag words, so setSafety, setFunFlag2 and
 * setFunFlag5 must run before those checks give useful answers.
 */
package com.norverio.connection.ble.fragment.store.power_control;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;

public class BleStorePowerControlViewModel extends BaseConnectionViewModel {

    /**
     * The single model instance: setters mutate it in place and republish the same reference, so
     * observers always get this object, never a copy.
     */
    private BleStorePowerControlModel bleStorePowerControlModel = new BleStorePowerControlModel();
    private MutableLiveData<BleStorePowerControlModel> _bleStorePowerControlModel = new MutableLiveData<>();
    /**
     * Read-only view for the UI. LiveData.setValue must run on the main thread, so every setter
     * here is main-thread only.
     */
    public LiveData<BleStorePowerControlModel> bleStorePowerControlModelLiveData = _bleStorePowerControlModel;

    /**
     * 设置电网功率限制值，仅当 update 为 true 时通知观察者更新。
     */
    public void setAcGridPowerLimit(String data, boolean update) {
        bleStorePowerControlModel.acGridPowerLimit.setValue(data);
        // Passing false stores the text without a rebuild; observers only see it the next time any
        // setter publishes the model.
        if (update) {
            _bleStorePowerControlModel.setValue(bleStorePowerControlModel);
        }
    }

    /**
     * The switch keeps no flag of its own; this goes through its ISwitch and rewrites bit 5 of
     * acGridLimitValue, so that word changes as well.
     */
    public void setAcGridLimitEnable(boolean enable) {
        bleStorePowerControlModel.acGridLimitEnable.setEnable(enable);
        _bleStorePowerControlModel.setValue(bleStorePowerControlModel);
    }

    public void setDynamicCompensationEnable(boolean enable) {
        bleStorePowerControlModel.dynamicCompensationEnable.setEnable(enable);
        _bleStorePowerControlModel.setValue(bleStorePowerControlModel);
    }

    /**
     * Replaces the whole word, so the state that acGridLimitEnable reports follows whatever bit 5
     * the new value carries.
     */
    public void setAcGridLimitValue(int acGridLimitValue) {
        bleStorePowerControlModel.acGridLimitValue.setValue(acGridLimitValue);
        _bleStorePowerControlModel.setValue(bleStorePowerControlModel);
    }

    public boolean withDynamicCompensation() {
        // funFlag2 stays 0 until setFunFlag2 runs, so calling this earlier reflects the default,
        // not the device.
        return StoreFunFlagUtils.isSupportDynamicCompensation(bleStorePowerControlModel.funFlag2);
    }

    public boolean withAcCoupleGridLimit() {
        //【澳标逆变器】
        return SafeTypeUtil.isAustraliaSafeType(bleStorePowerControlModel.safety)
                && StoreFunFlagUtils.isSupportAcMaxPowerGridLimit(bleStorePowerControlModel.funFlag5);
    }

    public void setSafety(String safety) {
        bleStorePowerControlModel.safety = safety;
        _bleStorePowerControlModel.setValue(bleStorePowerControlModel);
    }

    public void setFunFlag5(int funFlag5) {
        bleStorePowerControlModel.funFlag5 = funFlag5;
        _bleStorePowerControlModel.setValue(bleStorePowerControlModel);
    }

    public void setFunFlag2(int funFlag2) {
        bleStorePowerControlModel.funFlag2 = funFlag2;
        _bleStorePowerControlModel.setValue(bleStorePowerControlModel);
    }

    public void setH2ExtendParam3(int h2ExtendParam3) {
        // Replaces the whole word, so dynamicCompensationEnable then reports whatever bit 11 the
        // new value carries.
        bleStorePowerControlModel.h2ExtendParam3.setValue(h2ExtendParam3);
        _bleStorePowerControlModel.setValue(bleStorePowerControlModel);
    }

    /**
     * Returns the live instance; writes made through it reach observers only when a setter next
     * publishes.
     */
    public BleStorePowerControlModel getBleStorePowerControlModel() {
        return bleStorePowerControlModel;
    }

    /**
     * Plain mutable holder. Its field initializers call ActivityUtils.getTopActivity().getString,
     * so creating it, including through the view model's field, needs an activity on top at that
     * moment.
     */
    public static final class BleStorePowerControlModel {

        //安规
        public String safety;
        //功能表字 5
        public int funFlag5;
        //功能表字 2
        public int funFlag2;

        /**
         * 【动态补偿】扩展表字3(bit11) -- 0-不使能；1-使能
         */
        public IntValue h2ExtendParam3 = IntValue.Builder.anIntValue().build();
        public SwitchValue dynamicCompensationEnable = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_dynamic_compensation)).iSwitch(new ISwitch() {
            @Override
            public boolean isEnable() {
                // Reads bit 11 on every call rather than caching it, so it always matches the
                // current h2ExtendParam3 word.
                return Utils.isBitOne(h2ExtendParam3.getValue(), 11);
            }

            @Override
            public void setEnable(boolean enable) {
                if (enable) {
                    // Stores the helper's result for bit index 11 back into h2ExtendParam3, so the
                    // switch and the raw word share one storage.
                    h2ExtendParam3.setValue(Utils.setBitOne(h2ExtendParam3.getValue(), 11));
                } else {
                    h2ExtendParam3.setValue(Utils.setBitZero(h2ExtendParam3.getValue(), 11));
                }
            }
        }).build();

        /**
         * 【交流耦合电网功率限制】bit5 为使能位
         */
        public IntValue acGridLimitValue = IntValue.Builder.anIntValue().build();
        public SwitchValue acGridLimitEnable = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_ac_couple_grid_limit)).iSwitch(new ISwitch() {
            @Override
            public boolean isEnable() {
                // Same pattern as the dynamic compensation switch, but on bit 5 of
                // acGridLimitValue.
                return Utils.isBitOne(acGridLimitValue.getValue(), 5);
            }

            @Override
            public void setEnable(boolean enable) {
                if (enable) {
                    acGridLimitValue.setValue(Utils.setBitOne(acGridLimitValue.getValue(), 5));
                } else {
                    acGridLimitValue.setValue(Utils.setBitZero(acGridLimitValue.getValue(), 5));
                }
            }
        }).build();

        /**
         * 【电网功率限制】单位 W
         */
        public StringValue acGridPowerLimit = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_grid_power_limit)).longInput().unit("W").build();

    }

}
