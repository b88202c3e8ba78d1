/*
 * Holds the editable state of a smart-load settings screen: battery protocol, control method
 * (voltage or SOC), two enable switches, on/off voltage and SOC thresholds, and a PV power
 * threshold. The instance initializer builds each UI value with a label taken from the top
 * activity's resources. The switches map booleans onto IntValue fields (1 enabled, 0 disabled).
 * The voltage and PV power limits come from callbacks, so they follow deviceTypeCode and
 * devicePowerRated as they are when queried. The predicate methods read the current battery
 * protocol and the selected control method.
 */
package com.norverio.connection.ble.fragment.store.smart_load.asia;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class AsiaSmartLoadSettingModel {
    public static final String METHOD_VOLT_CONTROL = "0";//电压控制
    public static final String METHOD_SOC_CONTROL = "1";//soc控制

    public String devicePowerRated;//设备额定功率

    /**
     * Read on every voltage min/max query and by getPower, so setting it after construction still
     * changes the voltage ranges and the PV power limit.
     */
    public String deviceTypeCode;
    //电池协议
    public IntValue batteryProtocol = IntValue.Builder.anIntValue().build();
    /**
     * 控制方式
     * 0 电压控制
     * 1 SOC控制
     */
    public SingleSelectValue controlMethod;

    public SwitchValue handSwitchEnable;
    public IntValue handSwitchValue = IntValue.Builder.anIntValue().build();//0-禁用 1-使能
    public SwitchValue gridAlwaysEnable;
    public IntValue gridAlwaysEnableValue = IntValue.Builder.anIntValue().build();//0-禁用 1-使能

    public StringValue onVolt;
    public StringValue offVolt;

    public StringValue onSoc;
    public StringValue offSoc;

    public StringValue onPvPower;

    {
        // Field initializers above run before this block, so handSwitchValue and
        // gridAlwaysEnableValue already exist when the anonymous switches capture them. The
        // switches keep no state of their own and read or write those IntValues on each call.
        handSwitchEnable = SwitchValue.Builder.aSwitchValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_work_enable))
                .iSwitch(new ISwitch() {
                    @Override
                    public boolean isEnable() {
                        // Any value other than 1 reads as disabled.
                        return handSwitchValue.getValue() == 1;
                    }

                    @Override
                    public void setEnable(boolean isEnable) {
                        handSwitchValue.setValue(isEnable ? 1 : 0);
                    }
                })
                .build();
        gridAlwaysEnable = SwitchValue.Builder.aSwitchValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_grid_always_enable))
                .iSwitch(new ISwitch() {
                    @Override
                    public boolean isEnable() {
                        return gridAlwaysEnableValue.getValue() == 1;
                    }

                    @Override
                    public void setEnable(boolean isEnable) {
                        gridAlwaysEnableValue.setValue(isEnable ? 1 : 0);
                    }
                })
                .build();
        // The option list is rebuilt on every call, so labels come from the current top activity.
        // The stored value is the code "0" or "1", which isVoltControlMethod and
        // isSocControlMethod match.
        controlMethod = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_smart_load_switch_control_method))
                .iGsValueList(() -> {
                    List<ValueBean> list = new ArrayList<>();
                    list.add(new ValueBean(METHOD_VOLT_CONTROL, ActivityUtils.getTopActivity().getString(R.string.local_volt_control)));
                    list.add(new ValueBean(METHOD_SOC_CONTROL, ActivityUtils.getTopActivity().getString(R.string.local_soc_control)));
                    return list;
                })
                .build();


        onVolt = StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_on_volt))
                .mp(-1F).iGsMinMax(new IGsMinMax() {
                    @Override
                    public String getMin() {
                        // US low-voltage devices get a 30 to 70 V range and all others 40 to 60 V;
                        // offVolt below uses the same limits.
                        if (DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode)) {
                            return "30";
                        }
                        return "40";
                    }

                    @Override
                    public String getMax() {
                        if (DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode)) {
                            return "70";
                        }
                        return "60";
                    }
                }).unit("V").build();
        offVolt = StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_off_volt))
                .mp(-1F).iGsMinMax(new IGsMinMax() {
                    @Override
                    public String getMin() {
                        if (DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode)) {
                            return "30";
                        }
                        return "40";
                    }

                    @Override
                    public String getMax() {
                        if (DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode)) {
                            return "70";
                        }
                        return "60";
                    }
                }).unit("V").build();

        // SOC thresholds have a fixed 0 to 100 percent range that does not depend on the device.
        onSoc = StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_on_soc))
                .mp(0F).min("0").max("100").unit("%").build();
        offSoc = StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_off_soc))
                .mp(0F).min("0").max("100").unit("%").build();

        onPvPower = StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_on_pv_power))
                .mp(0F).iGsMinMax(new IGsMinMax() {
                    @Override
                    public String getMin() {
                        return "0";
                    }

                    @Override
                    public String getMax() {
                        // The upper bound is recomputed from getPower on each query, so it
                        // reflects the rated power present at that moment.
                        return getPower();
                    }
                }).unit("W").build();
    }

    public boolean isNoBattery() {
        return ConstantsData.isNoBattery(String.valueOf(batteryProtocol.getValue()));
    }
    public boolean isAcidBattery() {
        return ConstantsData.isAcidBattery(String.valueOf(batteryProtocol.getValue()));
    }

    public boolean isVoltControlMethod() {
        // The constant is compared first, so a null selection returns false instead of throwing.
        return METHOD_VOLT_CONTROL.equals(controlMethod.getValue());
    }
    public boolean isSocControlMethod() {
        return METHOD_SOC_CONTROL.equals(controlMethod.getValue());
    }


    /**
     * Returns the PV power limit in watts as a string, starting from devicePowerRated when it is
     * non-empty and otherwise from the connected device's sub type in BleDataManager.
     */
    public String getPower() {
        String power;
        if (!TextUtils.isEmpty(devicePowerRated)) {
            power = devicePowerRated;
        } else {
            power = BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
        // For US low-voltage devices the value is scaled by 1.5 and truncated, so "5000" gives
        // 7500.0 and then "7500". A value that fails to parse, null included, is returned as it
        // is.
        if (DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode)) {
            try {
                return String.valueOf((int) (Float.parseFloat(power) * 1.5f));
            } catch (Exception e) {
                return power;
            }
        }
        // Other devices map only three known ratings to 1.5 times their value (7600 to 11400, 8000
        // to 12000, 10000 to 15000). Any other value passes through unchanged, so "6000" stays
        // "6000".
        if ("7600".equals(power)) {
            return "11400";
        } else if ("8000".equals(power)) {
            return "12000";
        } else if ("10000".equals(power)) {
            return "15000";
        }
        return power;
    }

}
