/*
 * Holds two raw integer registers and two UI values that each map to one bit of a register.
 * npeSwitch reads and writes bit 14 of npeSwitchValue as "1" or "0". npeManualControlEnable reads
 * and writes bit 1 of npeManualControlValue as a boolean. Writes go through setBitOne or
 * setBitZero on the current register value, so the register's other bits keep whatever was last
 * read. Labels come from ActivityUtils.getTopActivity() while the fields initialise, so an
 * activity must be on top when the model is constructed.
 */
package com.norverio.connection.ble.fragment.store.npe_setting;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NpeSettingModel {
    //NPE功能(二进制)
    public IntValue npeSwitchValue = IntValue.Builder.anIntValue().build();

    //NPE
    public SingleSelectValue npeSwitch = SingleSelectValue.Builder.aSingleSelectValue()
            .showUnit(false)
            .name(ActivityUtils.getTopActivity().getString(R.string.local_npe_switch))
            .iGsValueList(() -> {
                // The option keys "0" and "1" match the only two strings getValue returns, so the
                // current state always maps to an option.
                List<ValueBean> valueBeans = new ArrayList<>();
                valueBeans.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_switch_off)));
                valueBeans.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_switch_on)));
                return valueBeans;
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // The option shown is derived from bit 14 alone; any other bits set in the
                    // register do not affect it.
                    if(Utils.isBitOne(npeSwitchValue.getValue(),14)){
                        return "1";
                    }
                    return "0";
                }

                @Override
                public void setValue(String value) {
                    // Only the exact string "1" sets the bit; "0", any other text or null clears
                    // it.
                    if("1".equals(value)){
                        npeSwitchValue.setValue(Utils.setBitOne(npeSwitchValue.getValue(),14));
                    }else{
                        npeSwitchValue.setValue(Utils.setBitZero(npeSwitchValue.getValue(),14));
                    }
                }
            })
            .build();

    //手动控制功率功能(二进制)
    public IntValue npeManualControlValue = IntValue.Builder.anIntValue().build();

    //手动控制功率功能
    public SwitchValue npeManualControlEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_npe_manual_control))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Bit 1 of the register is the switch state; the rest of the register is left
                    // untouched both here and in setEnable.
                    return Utils.isBitOne(npeManualControlValue.getValue(),1);
                }

                @Override
                public void setEnable(boolean enable) {
                    if(enable) {
                        npeManualControlValue.setValue(Utils.setBitOne(npeManualControlValue.getValue(),1));
                    }else{
                        npeManualControlValue.setValue(Utils.setBitZero(npeManualControlValue.getValue(),1));
                    }
                }
            })
            .build();
}
