/*
 * Holds the form values for the dry contact settings screen. Each value reads and writes the
 * shared dryContactSettingBean through getter and setter callbacks, so editing an item changes the
 * bean directly. Labels are resolved from the top activity when the model is built, so an activity
 * must be on screen at that point. The callbacks reach dryContactSettingBean only when they are
 * called, so declaring it below them still works.
 */
package com.norverio.connection.sep.dry_contact;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.net.response.DryContactSettingBean;

import java.util.ArrayList;
import java.util.List;

public class EManagerDryContactSettingModel {
    /**
     * The switch has no storage of its own: isEnable and setEnable go straight to the bean's
     * enable flag.
     */
    public SwitchValue dryContactEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_control_dry_contact_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return dryContactSettingBean.isEnable();
                }

                @Override
                public void setEnable(boolean b) {
                    dryContactSettingBean.setEnable(b);
                }
            }).build();

    public SingleSelectValue port = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_control_dry_contact))
            .name2(ActivityUtils.getTopActivity().getString(R.string.local_control_mode))
            .description(ActivityUtils.getTopActivity().getString(R.string.local_dry_contact_des))
            .iGsValueList(() -> {
                // DO1 is always offered; DO2 is added only when ATS is not supported, so the ATS
                // case has a single option.
                List<ValueBean> data = new ArrayList<>();
                data.add(new ValueBean(String.valueOf(1), ActivityUtils.getTopActivity().getString(R.string.local_do1_control)));
                if (EmsDataManager.getInstance().isSupportAts()) {
                    return data;
                }
                data.add(new ValueBean(String.valueOf(2), ActivityUtils.getTopActivity().getString(R.string.local_do2_control)));
                return data;
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return String.valueOf(dryContactSettingBean.getPort());
                }

                @Override
                public void setValue(String s) {
                    // The option values are "1" and "2", which parse back to the integer port;
                    // text that is not an integer would throw NumberFormatException.
                    dryContactSettingBean.setPort(Integer.parseInt(s));
                }
            }).build();

    public DryContactSettingBean dryContactSettingBean = new DryContactSettingBean();
    /**
     * Allows 1 to 720 minutes with one decimal place, and the bean stores the value in seconds.
     */
    public StringValue onTaskMaintainTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_on_task_maintain_time))
            .min("1").max("720")
            .unit("min")
            .des(ActivityUtils.getTopActivity().getString(R.string.local_dry_contact_on_time_tip))
            .pointNum(1).iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // The bean stores seconds and the item shows minutes, keeping the fraction,
                    // so 150 s shows as 2.5.
                    return String.valueOf(dryContactSettingBean.getKeepOn() / 60f);
                }

                @Override
                public void setValue(String s) {
                    // Empty input keeps the previous value instead of failing in parseFloat.
                    if (TextUtils.isEmpty(s))return;
                    // Converts minutes to seconds and truncates any fraction: 2.5 becomes 150 and
                    // 1.25 becomes 75.
                    dryContactSettingBean.setKeepOn((int) (Float.parseFloat(s) * 60));
                }
            }).build();

    /**
     * Same conversion as the on time, but limited to 1 to 240 minutes.
     */
    public StringValue offTaskMaintainTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_task_maintain_time))
            .min("1").max("240")
            .unit("min")
            .des(ActivityUtils.getTopActivity().getString(R.string.local_dry_contact_off_time_tip))
            .pointNum(1).iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // Same seconds-to-minutes display as the on time: 150 s shows as 2.5.
                    return String.valueOf(dryContactSettingBean.getKeepOff() / 60f);
                }

                @Override
                public void setValue(String s) {
                    if (TextUtils.isEmpty(s))return;
                    // Stores minutes as truncated seconds, so 2.5 becomes 150; empty input is
                    // skipped.
                    dryContactSettingBean.setKeepOff((int) (Float.parseFloat(s) * 60));
                }
            }).build();

    /**
     * Read by the settings fragment to switch the schedule area between normal and edit mode.
     */
    public boolean isEditSchedule = false;
}
