/*
 * Holds the editable settings for the micro-inverter port: a work-enable switch, battery voltage
 * and SOC thresholds, over-frequency and start frequency points, and rated power, each built with
 * a display label, unit and allowed range. The voltage fields do not fix their range at build
 * time; their min and max are computed from deviceTypeCode each time they are asked for, so the
 * range follows whatever code has been assigned by then. Labels are read from the current top
 * activity while the fields initialize, so the model has to be constructed while an activity is in
 * front.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.yafeila;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.DeviceTypeUtil;

public class AsiaMicroInvSettingModel {

    /**
     * 微逆控制总开关 0关1开
     */
    public IntValue workEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * The switch keeps no state of its own: isEnable reads workEnableValue and setEnable writes 1
     * or 0 back into it, so the int value is what gets read and saved; any stored value other than
     * 1 shows as off.
     */
    public SwitchValue workEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return workEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    workEnableValue.setValue(enable ? 1: 0);
                }
            }).build();

    /**
     * Not initialized here, so it stays null until a caller assigns it; the onVolt and offVolt
     * ranges read it on every min/max query.
     */
    public String deviceTypeCode;

    //放电电压上限
    public StringValue onVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_on_volt))
            .mp(-1f)
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    //低压产品放电电压下限为30.0V （正常范围：30.0~70V）高压产品为放电电压下限为40.0v（正常范围：40.0~60V）
                    return DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode) ? "30" : "40";
                }
                @Override
                public String getMax() {
                    return DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode) ? "70" : "60";
                }
            }).unit("V").build();

    //关闭放电电压
    public StringValue offVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_volt))
            .mp(-1f)
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    // Same device-dependent range as onVolt, so both thresholds are validated
                    // against identical limits.
                    return DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode) ? "30" : "40";
                }
                @Override
                public String getMax() {
                    return DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode) ? "70" : "60";
                }
            }).unit("V").build();

    //微逆开启放电SOC
    public StringValue onSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_on_soc))
            .mp(0f)
            .min("0").max("100").unit("%").build();

    //微逆关闭放电Soc
    public StringValue offSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_soc))
            .mp(0f)
            .min("0").max("100").unit("%").build();

    //微逆过频点
    public StringValue microInvFreHigh = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_micro_inv_freq_high))
            .mp(-2f)
            .min("0").max("70").unit("Hz").build();

    //微逆起动频率
    public StringValue microInvFreStart = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_micro_inv_start_freq))
            .mp(-2f)
            .min("0").max("70").unit("Hz").build();

    //微逆max额定输出功率
    public StringValue microInvRatePower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_rated_power))
            .mp(0f)
            .min("0").max("65535").unit("W").build();



}
