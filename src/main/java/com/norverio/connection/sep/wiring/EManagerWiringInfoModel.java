/*
 * Holds the editable meter wiring settings as four value objects and derives from them which
 * follow-up fields and which schematic drawing apply. The view model fills these fields from the
 * cloud or the device and reads them back when saving. The fragment turns them into list rows.
 * Labels are looked up through the current top activity while the fields are initialised, so
 * construction needs an activity on screen.
 */
package com.norverio.connection.sep.wiring;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.List;

public class EManagerWiringInfoModel {

    /**
     * Wiring-mode codes. Only these two are offered, and only they are recognised by
     * getSystemSchematicList.
     */
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER = "1";
    private static final String WIRE_MODE_ONE_SINGLE_PHASE_METER = "3";
    /**
     * CT channel codes. Only "0" counts as the outer CT in every check.
     */
    public static final String CT_CHANNEL_OUTER = "0";
    public static final String CT_CHANNEL_INNER = "1";
    /**
     * Selector value for the custom option. It is never sent as is, because saving replaces it
     * with the converted custom number.
     */
    public static final String CT_RATIO_CUSTOM = "CT_RATIO_CUSTOM";

    /**
     * 接线方式
     */
    public SingleSelectValue wiringMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_romote_control_connect_type))
            .iGsValueList(() -> {
                List<ValueBean> valueList = new ArrayList<>();
                valueList.add(new ValueBean(WIRE_MODE_ONE_SINGLE_PHASE_METER, ActivityUtils.getTopActivity().getString
                        (R.string.local_one_single_phase_meter)));
                valueList.add(new ValueBean(WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER, ActivityUtils.getTopActivity()
                        .getString
                                (R.string.local_one_three_phase_four_wire_meter)));
                return valueList;
            })
            .build();

    /***
     *  CT通道
     */
    public SingleSelectValue ctChannel = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ct_channel))
            .iGsValueList(() -> {
                List<ValueBean> valueList = new ArrayList<>();
                valueList.add(new ValueBean(CT_CHANNEL_OUTER, ActivityUtils.getTopActivity().getString(R.string
                        .local_ct_outer)));
                valueList.add(new ValueBean(CT_CHANNEL_INNER, ActivityUtils.getTopActivity().getString(R.string
                        .local_ct_inner)));
                return valueList;
            })
            .build();
    /**
     * CT变比
     */
    public SingleSelectValue ctRatio = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ct_ratio))
            .iGsValueList(() -> {
                List<ValueBean> valueList = new ArrayList<>();
                // Preset codes are a tenth of the primary current in their labels: "10" stands for
                // 100A/50mA and "50" for 500A/50mA.
                valueList.add(new ValueBean("10", "100A/50mA"));
                valueList.add(new ValueBean("25", "250A/50mA"));
                valueList.add(new ValueBean("50", "500A/50mA"));
                valueList.add(new ValueBean("CT_RATIO_CUSTOM", ActivityUtils.getTopActivity().getString(R.string
                        .local_custom)));
                return valueList;
            })
            .build();
    /**
     * 自定义CT变比
     */
    public StringValue ctRatioCustom = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ct_ratio))
            .isShowName(false)
            .min("100")
            .max("1000")
            .pointNum(0)
            .unit("A/50mA")
            .build();

    /**
     * CT选外置.
     */
    public boolean isOuterCt() {
        // False for the inner channel and also for an unset value, since the constant is the
        // receiver of equals.
        return CT_CHANNEL_OUTER.equals(ctChannel.getValue());
    }

    /**
     * CT变比选自定义
     */
    public boolean isCtRatioCustom() {
        return CT_RATIO_CUSTOM.equals(ctRatio.getValue());
    }

    public List<SystemSchematicModel> getSystemSchematicList() {
        List<SystemSchematicModel> mList = new ArrayList<>();

        // Picks one drawing per wiring mode and channel, and any channel other than outer gets the
        // inner drawing. An unknown or unset wiring mode returns an empty list, which clears the
        // schematic list on screen.
        if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER.equals(wiringMode.getValue())) {
            if (isOuterCt()) {
                mList.add(new SystemSchematicModel("", R.drawable.local_check_device_1_outer));
            } else {
                mList.add(new SystemSchematicModel("", R.drawable.local_check_device_1_inner));
            }
        } else if (WIRE_MODE_ONE_SINGLE_PHASE_METER.equals(wiringMode.getValue())) {
            if (isOuterCt()) {
                mList.add(new SystemSchematicModel("", R.drawable.local_check_device_3_outer));
            } else {
                mList.add(new SystemSchematicModel("", R.drawable.local_check_device_3_inner));
            }
        }
        return mList;
    }

    /**
     * One schematic entry: an optional tip and a drawable resource id.
     */
    static final class SystemSchematicModel {
        public String tip;
        public int imageRes;

        public SystemSchematicModel(String tip, int imageRes) {
            this.tip = tip;
            this.imageRes = imageRes;
        }
    }

}
