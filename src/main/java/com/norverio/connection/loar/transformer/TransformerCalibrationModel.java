/*
 * Holds the calibration state as two packed integers, enableValue and directionValue, and exposes
 * them as four UI values: an on/off switch and a direction selector for each of the grid and
 * inverter transformers. Every switch and selector reads and writes the shared integers through
 * its callback, with the grid using bit 0 and the inverter bit 1. This lets the LoRa path load and
 * save the raw integers while the cloud path works through the per-item values. Display names come
 * from the current top activity, so one must exist when the model is built.
 */
package com.norverio.connection.loar.transformer;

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

public class TransformerCalibrationModel {

    /**
     * Holds the enable flags for both transformers, with bit 0 for the grid switch and bit 1 for
     * the inverter switch; setting one switch leaves the other bit untouched.
     */
    public IntValue enableValue = IntValue.Builder.anIntValue().build();
    /**
     * Holds the direction flags in the same bit layout, where a set bit means FORWARD ("1") and a
     * clear bit means REVERSE ("0").
     */
    public IntValue directionValue = IntValue.Builder.anIntValue().build();

    public SwitchValue gridEnable;
    public SingleSelectValue gridTransformer;


    public SwitchValue inverterEnable;
    public SingleSelectValue inverterTransformer;

    /**
     * These codes serve both as the ValueBean keys in the selector list and as the strings the
     * selectors' getValue returns, which is how a stored bit maps to a list entry.
     */
    public static final String FORWARD = "1";//正向
    public static final String REVERSE = "0";//反向

    public TransformerCalibrationModel() {
        gridEnable = SwitchValue.Builder.aSwitchValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_lora_grid_transformer_enable))
                .iSwitch(new ISwitch() {
                    @Override
                    public boolean isEnable() {
                        return Utils.isBitOne(enableValue.getValue(), 0);
                    }

                    @Override
                    public void setEnable(boolean enable) {
                        if (enable) {
                            enableValue.setValue(Utils.setBitOne(enableValue.getValue(), 0));
                        } else {
                            enableValue.setValue(Utils.setBitZero(enableValue.getValue(), 0));
                        }
                    }
                })
                .build();

        gridTransformer = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_lora_grid_transformer))
                .valueList(getMeterWiringList())
                .iGsValue(new IGsValue() {
                    @Override
                    public String getValue() {
                        // Turns bit 0 into "1" or "0" so it matches a list key; for example,
                        // directionValue 2 (binary 10) yields "0" here and "1" for the inverter.
                        return String.valueOf(Utils.getBit(directionValue.getValue(), 0));
                    }

                    @Override
                    public void setValue(String s) {
                        // Any string other than FORWARD or REVERSE is ignored, leaving the bit as
                        // it was.
                        if (FORWARD.equals(s)) {
                            directionValue.setValue(Utils.setBitOne(directionValue.getValue(), 0));
                        } else if (REVERSE.equals(s)) {
                            directionValue.setValue(Utils.setBitZero(directionValue.getValue(), 0));
                        }
                    }
                })
                .build();

        inverterEnable = SwitchValue.Builder.aSwitchValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_lora_inverter_transformer_enable))
                .iSwitch(new ISwitch() {
                    @Override
                    public boolean isEnable() {
                        return Utils.isBitOne(enableValue.getValue(), 1);
                    }

                    @Override
                    public void setEnable(boolean enable) {
                        if (enable) {
                            enableValue.setValue(Utils.setBitOne(enableValue.getValue(), 1));
                        } else {
                            enableValue.setValue(Utils.setBitZero(enableValue.getValue(), 1));
                        }
                    }
                })
                .build();

        inverterTransformer = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_lora_inverter_transformer))
                .valueList(getMeterWiringList())
                .iGsValue(new IGsValue() {
                    @Override
                    public String getValue() {
                        return String.valueOf(Utils.getBit(directionValue.getValue(), 1));
                    }

                    @Override
                    public void setValue(String s) {
                        if (FORWARD.equals(s)) {
                            directionValue.setValue(Utils.setBitOne(directionValue.getValue(), 1));
                        } else if (REVERSE.equals(s)) {
                            directionValue.setValue(Utils.setBitZero(directionValue.getValue(), 1));
                        }
                    }
                })
                .build();
    }

    /**
     * Builds a fresh two-entry list on each call, with forward first, so the grid and inverter
     * selectors each get their own list.
     */
    public List<ValueBean> getMeterWiringList() {
        List<ValueBean> meterWiringList = new ArrayList<>();
        meterWiringList.add(new ValueBean(FORWARD, ActivityUtils.getTopActivity().getString(R.string.local_lora_forward_direction)));
        meterWiringList.add(new ValueBean(REVERSE, ActivityUtils.getTopActivity().getString(R.string.local_reverse)));
        return meterWiringList;
    }

}
