/*
 * Holds the dry-contact settings being edited and exposes each field as a value object the
 * settings list can show and write. Every accessor reads or writes the dryContactSettingBean field
 * when it is called, so assigning a new bean to that field redirects every row at once. Most
 * labels are looked up through the top activity when the field is built, so the model must be
 * created while an activity is on top; only the enable label is chosen again on each read from
 * devType. isEditSchedule is a display flag kept next to the bean, not inside it.
 */
package com.norverio.connection.sep.dry_contact.load2;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsLoadBean;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.net.response.DryContactSettingBean;

import java.util.ArrayList;
import java.util.List;

public class EManagerDryContactLoad2SettingModel {

    /**
     * Starts as an empty bean, so the accessors have an object before any data is loaded.
     */
    public DryContactSettingBean dryContactSettingBean = new DryContactSettingBean();

    /**
     * Used only by isSgReady, which picks both the enable-switch label and the screen title.
     */
    public String devType;

    public SwitchValue dryContactEnable = SwitchValue.Builder.aSwitchValue()
            .name(new IGsValue() {
                @Override
                public String getValue() {
                    // This label is worked out on every read rather than at construction, so it
                    // follows a devType set after the model is built.
                    if (EManagerDryContactLoad2SettingModel.this.isSgReady()) {
                        return ActivityUtils.getTopActivity().getString(R.string.local_sg_ready);
                    } else {
                        return ActivityUtils.getTopActivity().getString(R.string.local_control_dry_contact_enable);
                    }
                }

                // The label is computed, so writes are ignored.
                @Override
                public void setValue(String s) {

                }
            })
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return dryContactSettingBean.isEnable();
                }

                @Override
                public void setEnable(boolean enable) {
                    dryContactSettingBean.setEnable(enable);
                }
            })
            .build();

    public SingleSelectValue port = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_control_port))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean(String.valueOf(1), ActivityUtils.getTopActivity().getString(R.string.local_do1_control)));
                // When ATS is supported only DO1, value "1", is offered; otherwise DO2, value "2",
                // is added.
                if (EmsDataManager.getInstance().isSupportAts()) {
                    return list;
                }
                list.add(new ValueBean(String.valueOf(2), ActivityUtils.getTopActivity().getString(R.string.local_do2_control)));
                return list;
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return String.valueOf(dryContactSettingBean.getPort());
                }

                @Override
                public void setValue(String s) {
                    // The option value is parsed back to the integer port, so "2" stores port 2;
                    // text that is not a number makes parseInt throw NumberFormatException.
                    dryContactSettingBean.setPort(Integer.parseInt(s));
                }
            })
            .build();

    /**
     * Rated power is kept as the raw string in watts, shown with no decimals.
     */
    public StringValue loadRatePower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_load_rated_power))
            .unit("W")
            .pointNum(0)
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return dryContactSettingBean.getRatePower();
                }

                @Override
                public void setValue(String s) {
                    dryContactSettingBean.setRatePower(s);
                }
            })
            .build();

    /**
     * Entered in minutes from 1 to 720 with one decimal and stored in the bean as seconds.
     */
    public StringValue onTaskMaintainTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_on_task_maintain_time))
            .min("1")
            .max("720")
            .unit("min")
            .des(ActivityUtils.getTopActivity().getString(R.string.local_dry_contact_on_time_tip))
            .pointNum(1)
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // Seconds are shown as minutes, keeping the fraction, for example 150 becomes
                    // "2.5".
                    return String.valueOf(dryContactSettingBean.getKeepOn() / 60f);
                }

                @Override
                public void setValue(String s) {
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    // Minutes go back to seconds with truncation, so "2.5" gives 150 and "0.01"
                    // gives 0 because 0.6 is cut off; empty input leaves the stored value
                    // unchanged.
                    dryContactSettingBean.setKeepOn((int) (Float.parseFloat(s) * 60));
                }
            })
            .build();

    /**
     * Same minute-to-second conversion as the on time but limited to 1–240 minutes: "1.5" stores
     * 90 seconds, and 90 reads back as "1.5".
     */
    public StringValue offTaskMaintainTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_task_maintain_time))
            .min("1")
            .max("240")
            .unit("min")
            .des(ActivityUtils.getTopActivity().getString(R.string.local_dry_contact_off_time_tip))
            .pointNum(1)
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return String.valueOf(dryContactSettingBean.getKeepOff() / 60f);
                }

                @Override
                public void setValue(String s) {
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    dryContactSettingBean.setKeepOff((int) (Float.parseFloat(s) * 60));
                }
            })
            .build();

    /**
     * The fragment reads this to switch the schedule list between normal and edit display.
     */
    public boolean isEditSchedule = false;

    public SingleSelectValue controlMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_control_mode))
            .iGsValueList(() -> {
                // The options come from the same contact-control definition that isAutoMode and
                // isManualMode test the stored mode against.
                return EmsLoadBean.Load1Bean.ContactCtrlBean.getModeList();
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return String.valueOf(dryContactSettingBean.getMode());
                }

                @Override
                public void setValue(String s) {
                    dryContactSettingBean.setMode(s);
                }
            })
            .build();


    /**
     * Unlike the other rows this one has no name, and its option values are "off" and "on".
     */
    public SingleSelectValue handMode = SingleSelectValue.Builder.aSingleSelectValue()
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean("off", ActivityUtils.getTopActivity().getString(R.string.local_dry_contact_off)));
                list.add(new ValueBean("on", ActivityUtils.getTopActivity().getString(R.string.local_dry_contact_on)));
                return list;
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // Without a hand bean an empty string is returned, which matches neither
                    // option.
                    if (dryContactSettingBean.getHand() != null) {
                        return dryContactSettingBean.getHand().getMode();
                    } else {
                        return "";
                    }
                }

                @Override
                public void setValue(String s) {
                    EmsLoadBean.Load1Bean.ScheduleBean.HandBean handBean = dryContactSettingBean.getHand();
                    // A missing hand bean is created on the first write, and the bean is set back
                    // on the setting in either case.
                    if (handBean == null) {
                        handBean = new EmsLoadBean.Load1Bean.ScheduleBean.HandBean();
                    }
                    handBean.setMode(s);
                    dryContactSettingBean.setHand(handBean);
                }
            })
            .build();

    public boolean isAutoMode() {
        return EmsLoadBean.Load1Bean.ContactCtrlBean.isAutoMode(dryContactSettingBean.getMode());
    }

    public boolean isManualMode() {
        return EmsLoadBean.Load1Bean.ContactCtrlBean.isManualMode(dryContactSettingBean.getMode());
    }

    /**
     * Uses the SG Ready title for that device type and the generic dry-contact title otherwise,
     * the same rule as the enable-switch label.
     */
    public String getTitleName(Context context) {
        if (isSgReady()) {
            return context.getString(R.string.local_sg_ready);
        }
        return context.getString(R.string.local_dry_contact_control);
    }

    public boolean isSgReady() {
        return EmsLoadBean.Load1Bean.ContactCtrlBean.isSgReady(devType);
    }
}
