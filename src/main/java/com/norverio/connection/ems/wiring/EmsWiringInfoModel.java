/*
 * Holds the wiring mode as a bit mask keyed by the BIT_ constants, and turns it into the pieces
 * the wiring screen shows: selectable meter types, the PV meter count, an optional tip and the
 * schematic image for the exact combination. getSelectModeValue reduces a mask to only the bits
 * that getWiringValueList offers, which drops the extra PV count bits 11 and 12 before any
 * comparison with fixed combinations. getSendValue goes the other way, rebuilding a mask from the
 * offered bits and expanding the PV meter bit into bits 10, 11 and 12 according to pvMeterNum. The
 * combiner box option exists only when withCm1 is set.
 */
package com.norverio.connection.ems.wiring;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class EmsWiringInfoModel {
    /**
     * Each constant is a bit number in the wiring mask, not a mask value; combinations are built
     * with Utils.setBitOne(0, bit) and ORed together.
     */
    public static final int BIT_1_METER_EXPORT_LIMIT = 1;
    public static final int BIT_2_METER_STORE_ENERGY = 2;
    public static final int BIT_10_METER_PV = 10;
    public static final int BIT_20_METER_ATS = 20;
    public static final int BIT_21_METER_PV_CONTROLLER = 21;
    public static final int BIT_22_METER_CM1_COMBINER_BOX = 22;
    /**
     * Bits 11 and 12 are never offered as choices; they only record a second and third PV meter
     * next to bit 10.
     */
    public static final int BIT_11_METER_PV = 11;
    public static final int BIT_12_METER_PV = 12;
    /**
     * Raw mask as selected, which may include bits 11 and 12.
     */
    public int wiringMode;
    /**
     * PV meter count, 1 to 3 from the picker; getSendValue turns it into bits 10, 11 and 12.
     */
    public int pvMeterNum;
    public boolean withCm1;

    /**
     * List order sets the display order (1, 10, 2, 20, 21, then 22) and also the set of bits
     * getSelectModeValue and getSendValue keep. Labels come from the current top activity, so one
     * must exist when this runs.
     */
    public List<ValueBean> getWiringValueList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(String.valueOf(BIT_1_METER_EXPORT_LIMIT), ActivityUtils.getTopActivity().getString(R.string.local_meter_export_limit)));
        list.add(new ValueBean(String.valueOf(BIT_10_METER_PV), ActivityUtils.getTopActivity().getString(R.string.local_meter_pv)));
        list.add(new ValueBean(String.valueOf(BIT_2_METER_STORE_ENERGY), ActivityUtils.getTopActivity().getString(R.string.local_meter_store_energy)));
        list.add(new ValueBean(String.valueOf(BIT_20_METER_ATS), ActivityUtils.getTopActivity().getString(R.string.local_meter_ats)));
        list.add(new ValueBean(String.valueOf(BIT_21_METER_PV_CONTROLLER), ActivityUtils.getTopActivity().getString(R.string.local_meter_pv_controller)));

        if (withCm1) {
            list.add(new ValueBean(String.valueOf(BIT_22_METER_CM1_COMBINER_BOX), ActivityUtils.getTopActivity().getString(R.string.local_saj_combiner_box)));
        }
        return list;
    }

    public boolean isShowTip() {
        // True only for the two combinations that getTip has text for.
        if (isWiring1And21() || isWiring1And10And21()) {
            return true;
        }
        return false;
    }

    public String getTip(Context context) {
        // The three-bit combination is checked first; any other combination gets an empty string,
        // which the screen hides through isShowTip.
        if (isWiring1And10And21()) {
            return context.getString(R.string.local_ems_wiring_tip_1_21);
        } else if (isWiring1And21()) {
            return context.getString(R.string.local_ems_wiring_tip_21);
        }
        return "";
    }

    boolean isWiring1And21() {
        return getSelectModeValue(wiringMode) == (Utils.setBitOne(0, BIT_1_METER_EXPORT_LIMIT) | Utils.setBitOne(0, BIT_21_METER_PV_CONTROLLER));
    }

    public boolean isWiring1And10And21() {
        return getSelectModeValue(wiringMode) == (Utils.setBitOne(0, BIT_1_METER_EXPORT_LIMIT) | Utils.setBitOne(0, BIT_10_METER_PV) | Utils.setBitOne(0, BIT_21_METER_PV_CONTROLLER));
    }

    /**
     * Matches the reduced mask exactly against a fixed set of combinations and returns one
     * drawable, or an empty list when none matches. Example: a mask with bits 1, 10 and 11 reduces
     * to bits 1 and 10 and yields local_ems_wiring_1_10, while bits 10 and 21 without bit 1 match
     * nothing.
     */
    public List<SystemSchematicModel> getSystemSchematicList() {
        List<SystemSchematicModel> list = new ArrayList<>();
        int value = getSelectModeValue(wiringMode);
        if (value == (Utils.setBitOne(0, BIT_1_METER_EXPORT_LIMIT) | Utils.setBitOne(0, BIT_2_METER_STORE_ENERGY) | Utils.setBitOne(0, BIT_10_METER_PV) | Utils.setBitOne(0, BIT_21_METER_PV_CONTROLLER))) {
            list.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_1_2_10_21));
        } else {
            // The combiner box combinations also require withCm1, since bit 22 only survives the
            // reduction when that option is offered.
            if (withCm1 && value == (Utils.setBitOne(0, BIT_1_METER_EXPORT_LIMIT) | Utils.setBitOne(0, BIT_2_METER_STORE_ENERGY) | Utils.setBitOne(0, BIT_10_METER_PV) | Utils.setBitOne(0, BIT_22_METER_CM1_COMBINER_BOX))) {
                list.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_1_2_10_22));
            } else {
                if (withCm1 && value == (Utils.setBitOne(0, BIT_1_METER_EXPORT_LIMIT) | Utils.setBitOne(0, BIT_2_METER_STORE_ENERGY) | Utils.setBitOne(0, BIT_22_METER_CM1_COMBINER_BOX))) {
                    list.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_1_2_22));
                } else {

                    if (value == (Utils.setBitOne(0, BIT_1_METER_EXPORT_LIMIT) | Utils.setBitOne(0, BIT_2_METER_STORE_ENERGY) | Utils.setBitOne(0, BIT_10_METER_PV))) {
                        list.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_1_2_10));
                    } else {
                        if (value == (Utils.setBitOne(0, BIT_1_METER_EXPORT_LIMIT) | Utils.setBitOne(0, BIT_10_METER_PV) | Utils.setBitOne(0, BIT_21_METER_PV_CONTROLLER))) {
                            list.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_10_21));
                        } else {
                            if (value == (Utils.setBitOne(0, BIT_1_METER_EXPORT_LIMIT) | Utils.setBitOne(0, BIT_2_METER_STORE_ENERGY))) {
                                list.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_1_2));
                            } else {
                                if (value == (Utils.setBitOne(0, BIT_1_METER_EXPORT_LIMIT) | Utils.setBitOne(0, BIT_10_METER_PV))) {
                                    list.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_1_10));
                                } else {
                                    if (value == (Utils.setBitOne(0, BIT_1_METER_EXPORT_LIMIT) | Utils.setBitOne(0, BIT_20_METER_ATS))) {
                                        list.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_1_20));
                                    } else {
                                        if (value == (Utils.setBitOne(0, BIT_1_METER_EXPORT_LIMIT) | Utils.setBitOne(0, BIT_21_METER_PV_CONTROLLER))) {
                                            list.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_21));
                                        } else {
                                            // Export limit meter alone is the last combination
                                            // tried; every branch sets at most one image.
                                            if (value == Utils.setBitOne(0, BIT_1_METER_EXPORT_LIMIT)) {
                                                list.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_1));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Copies every offered bit from the input to the result and clears it otherwise, leaving
     * unlisted bits (11, 12, and 22 without withCm1) at zero. Example: bits 1, 10 and 12 give bits
     * 1 and 10.
     */
    public int getSelectModeValue(int value) {
        int selectValue = 0;
        for (ValueBean item : getWiringValueList()) {
            if (Utils.isBitOne(value, Integer.parseInt(item.getValue()))) {
                selectValue = Utils.setBitOne(selectValue, Integer.parseInt(item.getValue()));
            } else {
                selectValue = Utils.setBitZero(selectValue, Integer.parseInt(item.getValue()));
            }
        }
        return selectValue;
    }

    /**
     * Decodes the PV meter count: bit 10 alone is 1, bits 10 and 11 are 2, all three are 3. Any
     * other pattern, such as no bit 10 or bit 12 without bit 11, falls back to 1.
     */
    public int getPvMeterNum(int mode) {
        if (Utils.isBitOne(mode, BIT_10_METER_PV) && !Utils.isBitOne(mode, BIT_11_METER_PV) && !Utils.isBitOne(mode, BIT_12_METER_PV)) {
            return 1;
        } else if (Utils.isBitOne(mode, BIT_10_METER_PV) && Utils.isBitOne(mode, BIT_11_METER_PV) && !Utils.isBitOne(mode, BIT_12_METER_PV)) {
            return 2;
        } else if (Utils.isBitOne(mode, BIT_10_METER_PV) && Utils.isBitOne(mode, BIT_11_METER_PV) && Utils.isBitOne(mode, BIT_12_METER_PV)) {
            return 3;
        }
        return 1;
    }

    public boolean isSelectPvMeter() {
        return Utils.isBitOne(wiringMode, BIT_10_METER_PV);
    }

    /**
     * Values and labels match so the picker's chosen value parses straight to the count.
     */
    public List<ValueBean> getPvMeterValueList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("1", "1"));
        list.add(new ValueBean("2", "2"));
        list.add(new ValueBean("3", "3"));
        return list;
    }

    /**
     * Only offered bits set in wiringMode are sent, so bits 11 and 12 already in wiringMode are
     * ignored and rebuilt from pvMeterNum. Example: bits 1 and 10 with pvMeterNum 2 send bits 1,
     * 10 and 11; with pvMeterNum 0 even bit 10 is left out.
     */
    public int getSendValue() {
        int value = 0;
        for (ValueBean item : getWiringValueList()) {
            if (Utils.isBitOne(wiringMode, Integer.parseInt(item.getValue()))) {
                if (BIT_10_METER_PV == Integer.parseInt(item.getValue())) {
                    if (pvMeterNum >= 1) {
                        value = Utils.setBitOne(value, BIT_10_METER_PV);
                    }
                    if (pvMeterNum >= 2) {
                        value = Utils.setBitOne(value, BIT_11_METER_PV);
                    }
                    if (pvMeterNum >= 3) {
                        value = Utils.setBitOne(value, BIT_12_METER_PV);
                    }
                } else {
                    value = Utils.setBitOne(value, Integer.parseInt(item.getValue()));
                }
            }
        }
        return value;
    }

    /**
     * One diagram entry: an optional caption and a drawable resource id, which the fragment also
     * turns into a preview Uri.
     */
    public static final class SystemSchematicModel {
        public String tip;
        public int imageRes;

        public SystemSchematicModel(String tip, int imageRes) {
            this.tip = tip;
            this.imageRes = imageRes;
        }
    }
}
