/*
 * Holds the wiring form state: grid type, grid meter, PV meter, two CT ratio choices with custom
 * number fields, and an off-grid tip. The option lists are built in lambdas that read the other
 * fields when they run, so the choices offered depend on earlier choices. The grid and PV meter
 * setters keep the single-phase IA/IC pair linked. The helper checks read the stored values, and
 * getSystemSchematicList uses them to pick one wiring diagram. Every display name comes from the
 * top activity, so one must exist when an instance is constructed.
 */
package com.norverio.connection.sep.wiring.new_protocol;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment reads the public fields and helpers here to decide which form rows and which
 * diagram to show.
 */
public class NewEManagerWiringInfoModel {

    /**
     * Offers single phase (value "4") or three phase (value "1"); the meter lists below change
     * with this choice.
     */
    public SingleSelectValue netType = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_grid_type))
            .iGsValueList(() -> {
                List<ValueBean> valueBeanList = new ArrayList<>();
                valueBeanList.add(new ValueBean(SINGLE_PHASE, ActivityUtils.getTopActivity().getString(R.string.local_single_phase)));
                valueBeanList.add(new ValueBean(THREE_PHASE, ActivityUtils.getTopActivity().getString(R.string.local_three_phase)));
                return valueBeanList;
            })
            .build();

    /**
     * External meter options added to the grid meter list, only on three-phase grids; values are
     * expected to contain OUTER_METER_PREFIX so isGridMeterOuterMeter can spot them.
     */
    public List<ValueBean> outerMerterSelectList = new ArrayList<>();//外置仪表列表

    public SingleSelectValue gridMeterType = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_meter_export_limit))
            .iGsValueList(() -> {
                List<ValueBean> valueBeanList = new ArrayList<>();
                // The GH style uses its own labels; the other style puts the eManager name in
                // front of each CT label. The set of values is the same in both.
                if (Customer.isGhStyle()) {
                    valueBeanList.add(new ValueBean(CT_INNER, ActivityUtils.getTopActivity().getString(R.string.local_ct_inner_gh)));
                    valueBeanList.add(new ValueBean(CT_OUTER, ActivityUtils.getTopActivity().getString(R.string.local_ct_outer_gh)));
                    if (SINGLE_PHASE.equals(netType.getValue())) {
                        valueBeanList.add(new ValueBean(CT_OUTER_IA, ActivityUtils.getTopActivity().getString(R.string.local_ct_outer_ia_gh)));
                    }
                } else {
                    valueBeanList.add(new ValueBean(CT_INNER, ActivityUtils.getTopActivity().getString(R.string.local_emanager) + " " + ActivityUtils.getTopActivity().getString(R.string.local_ct_inner)));
                    valueBeanList.add(new ValueBean(CT_OUTER, ActivityUtils.getTopActivity().getString(R.string.local_emanager) + " " + ActivityUtils.getTopActivity().getString(R.string.local_ct_outer)));
                    if (SINGLE_PHASE.equals(netType.getValue())) {
                        valueBeanList.add(new ValueBean(CT_OUTER_IA, ActivityUtils.getTopActivity().getString(R.string.local_emanager) + " " + ActivityUtils.getTopActivity().getString(R.string.local_ct_outer) + " IA"));
                    }
                }
                // On three phase the list is internal CT, external CT and then the external
                // meters. On single phase it is internal CT, external CT and IA, with no external
                // meters.
                if (THREE_PHASE.equals(netType.getValue())) {
                    //三相网络 增加外置仪表
                    valueBeanList.addAll(outerMerterSelectList);
                }
                return valueBeanList;
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // Reads the stored value directly so getValue has no side effects.
                    return gridMeterType.getInSideValue();
                }

                @Override
                public void setValue(String newValue) {
                    // Example: picking IA ("3") sets the PV meter to IC ("4"). A later pick of
                    // internal CT ("1") finds IC on the PV side and clears it to an empty string.
                    // The other field is written with setInSideValue, not through its own setter.
                    if (CT_OUTER_IA.equals(newValue)) {
                        //电网仪表选择IA 电表则需要选择IC
                        pvMeterType.setInSideValue(CT_OUTER_IC);
                    } else if (CT_OUTER_IC.equals(pvMeterType.getValue())) {
                        pvMeterType.setInSideValue("");
                    }
                    gridMeterType.setInSideValue(newValue);
                }
            })
            .build();

    /**
     * External CT is left out of the PV options when the grid meter already uses the external CT.
     * IC is offered only on single phase.
     */
    public SingleSelectValue pvMeterType = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_pv_meter))
            .iGsValueList(() -> {
                List<ValueBean> valueBeanList = new ArrayList<>();
                if (Customer.isGhStyle()) {
                    valueBeanList.add(new ValueBean(NO_METER, ActivityUtils.getTopActivity().getString(R.string.local_no_meter)));
                    if (!CT_OUTER.equals(gridMeterType.getValue())) {
                        valueBeanList.add(new ValueBean(CT_OUTER, ActivityUtils.getTopActivity().getString(R.string.local_ct_outer_gh)));
                    }
                    if (SINGLE_PHASE.equals(netType.getValue())) {
                        valueBeanList.add(new ValueBean(CT_OUTER_IC, ActivityUtils.getTopActivity().getString(R.string.local_ct_outer_ic_gh)));
                    }
                } else {
                    valueBeanList.add(new ValueBean(NO_METER, ActivityUtils.getTopActivity().getString(R.string.local_no_meter)));
                    if (!CT_OUTER.equals(gridMeterType.getValue())) {
                        valueBeanList.add(new ValueBean(CT_OUTER, ActivityUtils.getTopActivity().getString(R.string.local_emanager) + " " + ActivityUtils.getTopActivity().getString(R.string.local_ct_outer)));
                    }
                    if (SINGLE_PHASE.equals(netType.getValue())) {
                        valueBeanList.add(new ValueBean(CT_OUTER_IC, ActivityUtils.getTopActivity().getString(R.string.local_emanager) + " " + ActivityUtils.getTopActivity().getString(R.string.local_ct_outer) + " IC"));
                    }
                }
                return valueBeanList;
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return pvMeterType.getInSideValue();
                }

                @Override
                public void setValue(String newValue) {
                    // The mirror of the grid setter: choosing IC forces the grid meter to IA.
                    // Leaving IC while the grid is still IA clears the grid meter, so one side of
                    // the pair never stays alone.
                    if (CT_OUTER_IC.equals(newValue)) {
                        //电表选择IC 电网仪表则需要选择IA
                        gridMeterType.setInSideValue(CT_OUTER_IA);
                    } else if (CT_OUTER_IA.equals(gridMeterType.getValue())) {
                        gridMeterType.setInSideValue("");
                    }
                    pvMeterType.setInSideValue(newValue);
                }
            })
            .build();

    /**
     * The stored value is the first field of each ValueBean ("10", "25" or "50"), not the label
     * text. CT_RATIO_CUSTOM makes the fragment show gridCtRatioCustom.
     */
    public SingleSelectValue gridCtRatio = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ct_outer_ratio))
            .iGsValueList(() -> {
                List<ValueBean> valueBeanList = new ArrayList<>();
                valueBeanList.add(new ValueBean("10", "100A/50mA"));
                valueBeanList.add(new ValueBean("25", "250A/50mA"));
                valueBeanList.add(new ValueBean("50", "500A/50mA"));
                valueBeanList.add(new ValueBean(CT_RATIO_CUSTOM, ActivityUtils.getTopActivity().getString(R.string.local_custom)));
                return valueBeanList;
            })
            .build();

    /**
     * A whole number from 100 to 1000, in A/50mA, shown without its name right under the ratio
     * choice.
     */
    public StringValue gridCtRatioCustom = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ct_outer_ratio))
            .isShowName(false) //不显示名字
            .min("100")
            .max("1000")
            .pointNum(0)
            .unit("A/50mA")
            .build();

    /**
     * The same options as gridCtRatio. This one is used when the PV meter is the external CT, and
     * also for the single-phase IA/IC pairing.
     */
    public SingleSelectValue pvCtRatio = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ct_outer_ratio))
            .iGsValueList(() -> {
                List<ValueBean> valueBeanList = new ArrayList<>();
                valueBeanList.add(new ValueBean("10", "100A/50mA"));
                valueBeanList.add(new ValueBean("25", "250A/50mA"));
                valueBeanList.add(new ValueBean("50", "500A/50mA"));
                valueBeanList.add(new ValueBean(CT_RATIO_CUSTOM, ActivityUtils.getTopActivity().getString(R.string.local_custom)));
                return valueBeanList;
            })
            .build();
    /**
     * The custom ratio input for pvCtRatio, with the same 100 to 1000 whole-number limits.
     */
    public StringValue pvCtRatioCustom = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ct_outer_ratio))
            .isShowName(false) //不显示名字
            .min("100")
            .max("1000")
            .pointNum(0)
            .unit("A/50mA")
            .build();

    /**
     * Only its name carries the tip text; the fragment shows it as a plain text row.
     */
    public StringValue offGridModeTip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_grid_mode_meter_tip))
            .build();


    /**
     * True only while the grid ratio choice is the custom option; an empty or numeric value
     * returns false.
     */
    public boolean isGridCtRatioCustom() {
        return CT_RATIO_CUSTOM.equals(gridCtRatio.getValue());
    }

    public boolean isPvCtRatioCustom() {
        return CT_RATIO_CUSTOM.equals(pvCtRatio.getValue());
    }

    /**
     * 获取系统图
     *
     * @return List
     */
    public List<SystemSchematicModel> getSystemSchematicList() {
        // Returns at most one diagram, chosen by the first case that matches. Combinations with no
        // matching case, such as an empty meter choice, give an empty list, so no diagram is
        // shown.
        List<SystemSchematicModel> systemSchematicModelList = new ArrayList<>();
        // Checked before the grid type, but isMeterIAorMeterIC is already limited to single phase,
        // so this diagram covers the IA/IC pair for either side.
        if (isMeterIAorMeterIC()) {
            //电网仪表是IA 或光伏仪表是IC
            systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_wiring_grid_ia_ic_single));
            return systemSchematicModelList;
        }
        // Example: three phase with grid "1" and PV "-1" gives the internal CT, no PV meter
        // diagram. Grid external CT and PV external CT matches no case here and falls through to
        // the empty list.
        if (THREE_PHASE.equals(netType.getValue())) {
            //三相
            //内部仪表
            if (CT_INNER.equals(gridMeterType.getValue()) && NO_METER.equals(pvMeterType.getValue())) {
                //内部CT 无电表
                systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_wiring_grid_inner_pv_no_three));
                return systemSchematicModelList;
            }

            //外部仪表
            if (CT_OUTER.equals(gridMeterType.getValue()) && NO_METER.equals(pvMeterType.getValue())) {
                //电网仪表选择的是外部CT 且没有电表
                systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_wiring_grid_out_pv_no_three));
                return systemSchematicModelList;
            }

            if (CT_INNER.equals(gridMeterType.getValue()) && CT_OUTER.equals(pvMeterType.getValue())) {
                //电网仪表选择的是内部CT pv仪表是外部CT
                systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_wiring_grid_inner_pv_out_three));
                return systemSchematicModelList;
            }
            // External meter cases come last; they match any grid value containing METER_OUT_.
            if (isGridMeterOuterMeter() && NO_METER.equals(pvMeterType.getValue())) {
                //电网是外部仪表 且没有电表
                systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_wiring_grid_out_meter_pv_no_three));
                return systemSchematicModelList;
            }
            if (isGridMeterOuterMeter() && CT_OUTER.equals(pvMeterType.getValue())) {
                //电网是外部仪表 pv仪表是外部CT
                systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_wiring_grid_out_meter_pv_out_three));
                return systemSchematicModelList;
            }

        } else if (SINGLE_PHASE.equals(netType.getValue())) {
            //单相
            //内部仪表
            if (CT_INNER.equals(gridMeterType.getValue()) && NO_METER.equals(pvMeterType.getValue())) {
                //内部CT 无电表
                systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_wiring_grid_inner_pv_no_single));
                return systemSchematicModelList;
            }
            if (CT_INNER.equals(gridMeterType.getValue()) && CT_OUTER.equals(pvMeterType.getValue())) {
                //电网仪表选择的是内部CT pv仪表是外部CT
                systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_wiring_grid_inner_pv_out_single));
                return systemSchematicModelList;
            }

            //外部仪表
            if (CT_OUTER.equals(gridMeterType.getValue()) && NO_METER.equals(pvMeterType.getValue())) {
                //电网仪表选择的是外部CT 且没有电表
                systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_wiring_grid_out_pv_no_single));
                return systemSchematicModelList;
            }
        }
        // Reached when no case matched, including an unset grid type.
        return systemSchematicModelList;
    }

    /**
     * One diagram row: a tip, which is always empty here so the fragment hides it, and a drawable
     * resource id.
     */
    static final class SystemSchematicModel {
        public String tip;
        public int imageRes;

        public SystemSchematicModel(String tip, int imageRes) {
            this.tip = tip;
            this.imageRes = imageRes;
        }
    }

    /**
     * Option values compared against the stored strings. A value only has meaning for the field it
     * belongs to, since for example "4" means single phase in netType but IC in pvMeterType.
     */
    public static final String NO_METER = "-1";//没有仪表
    public static final String CT_INNER = "1";//内部ct
    public static final String CT_OUTER = "0";//外部ct
    private static final String THREE_PHASE = "1";//三相网络
    private static final String SINGLE_PHASE = "4";//单相网络
    public static final String CT_OUTER_IA = "3";//外置ct IA
    public static final String CT_OUTER_IC = "4";//外置ct IC


    /**
     * 单相网络下 电网仪表是IA 或电表仪表是IC
     */
    public boolean isMeterIAorMeterIC() {
        // The grid type must be single phase; then either side of the IA/IC pair is enough, which
        // covers a pair that has been only half set.
        return (CT_OUTER_IA.equals(gridMeterType.getValue()) || CT_OUTER_IC.equals(pvMeterType.getValue())) &&
                SINGLE_PHASE.equals(netType.getValue());
    }

    /**
     * 电网仪表选择的是外部ct
     */
    public boolean isGridMeterOuterCt() {
        return CT_OUTER.equals(gridMeterType.getValue());
    }

    public static boolean isGridMeterOuterMeter(String gridMeter) {
        // Null or empty is false; otherwise any value containing the prefix counts as an external
        // meter.
        return !TextUtils.isEmpty(gridMeter) && gridMeter.contains(OUTER_METER_PREFIX);
    }

    /**
     * 电网仪表选择的是外部电表
     */
    public boolean isGridMeterOuterMeter() {
        return isGridMeterOuterMeter(gridMeterType.getValue());
    }

    /**
     * Checks the given string, not the pvMeterType field.
     */
    public boolean isNoMeter(String pvMeter) {
        return NO_METER.equals(pvMeter);
    }

    /**
     * 电表选择的是外部ct
     */
    public boolean isPvMeterOuterCt() {
        return CT_OUTER.equals(pvMeterType.getValue());
    }

    /**
     * The value of the custom option in both CT ratio lists.
     */
    public static final String CT_RATIO_CUSTOM = "CT_RATIO_CUSTOM";//自定义ct变比
    /**
     * Marks external meter values: a value containing this text is treated as an external meter.
     */
    public static final String OUTER_METER_PREFIX = "METER_OUT_";//外置仪表前缀
    public static final String OUTER_METER = "2";//外置仪表
    /**
     * Display name of the chosen external meter, set by the fragment; null until the grid meter is
     * first chosen, and an empty string for non-meter choices.
     */
    public String gridMeterLabel;//电网仪表的label
}
