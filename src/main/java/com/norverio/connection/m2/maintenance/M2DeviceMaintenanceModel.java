/*
 * Holds the maintenance page state: which menu entries to show, and the inverter on/off value. The
 * switch reads and writes the same controlValue. The item name is read from the top activity when
 * the model is built, so one must exist then.
 */
package com.norverio.connection.m2.maintenance;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SwitchValue;

import java.util.ArrayList;
import java.util.List;

public class M2DeviceMaintenanceModel {
    // 需要显示的功能菜单项
    public List<String> menuList = new ArrayList<>();
    public IntValue controlValue = IntValue.Builder.anIntValue().build();
    public SwitchValue inverterStop = SwitchValue.Builder
            .aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_inverter_open_shutdown))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Value 0 means the inverter is on. Any other value, for example 1, reads as
                    // off.
                    return controlValue.getValue() == 0;// true才是打开，false为关闭
                }

                @Override
                public void setEnable(boolean b) {
                    if (b) {
                        controlValue.setValue(0);
                    } else {
                        controlValue.setValue(1);
                    }
                }
            }).build();
}
