/*
 * Models the two meters' CT wiring words and exposes each phase's direction as a forward/reverse
 * choice. Six select values sit over the two IntValues. Each one reads a single bit of its meter's
 * word and writes that bit back into the same word, so a meter's three phases share and change one
 * stored value. Nothing here talks to the device: MeterWiringCheckViewModel fills the words and
 * builds the writes.
 */
package com.norverio.connection.ble.fragment.store.meter_wiring;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * CT direction of each phase of the two meters: one word per meter (0x36E4 meter A, 0x36E5 meter
 * B), bit 0 phase R, bit 1 phase S, bit 2 phase T; a set bit turns that CT round.
 */
public class MeterWiringCheckModel {
    public static final String CT_FORWARD = "0";
    public static final String CT_REVERSE = "1";

    /**
     * These are filled from the read reply, and the phase selects below read and change them in
     * place.
     */
    public IntValue aMeterValue = IntValue.Builder.anIntValue().build();
    public IntValue bMeterValue = IntValue.Builder.anIntValue().build();

    /**
     * Java runs field initializers in textual order, so these must stay below aMeterValue and
     * bMeterValue. Moved above them, the selects would capture null.
     */
    public SingleSelectValue aMeterCtSetR = phase(aMeterValue, 0, "R");
    public SingleSelectValue aMeterCtSetS = phase(aMeterValue, 1, "S");
    public SingleSelectValue aMeterCtSetT = phase(aMeterValue, 2, "T");
    public SingleSelectValue bMeterCtSetR = phase(bMeterValue, 0, "R");
    public SingleSelectValue bMeterCtSetS = phase(bMeterValue, 1, "S");
    public SingleSelectValue bMeterCtSetT = phase(bMeterValue, 2, "T");

    /**
     * bit is the phase's position in the meter word (0 R, 1 S, 2 T). The row name and option
     * labels come from the top activity's resources when the model is built.
     */
    private static SingleSelectValue phase(IntValue meterValue, int bit, String phase) {
        return SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_ct_channel) + " " + phase)
                .valueList(getDirectionList())
                .iGsValue(new IGsValue() {
                    @Override
                    public String getValue() {
                        // The bit is shown as "0" or "1", which are the CT_FORWARD and CT_REVERSE
                        // keys of the option list.
                        return String.valueOf(Utils.getBit(meterValue.getValue(), bit));
                    }

                    @Override
                    public void setValue(String value) {
                        // Any value other than CT_REVERSE clears the bit. For example, word 5 has
                        // R and T reversed; setting S to "1" sets bit 1 and gives 7, leaving the
                        // other bits as they were.
                        meterValue.setValue(CT_REVERSE.equals(value) ? Utils.setBitOne(meterValue.getValue(), bit)
                                : Utils.setBitZero(meterValue.getValue(), bit));
                    }
                })
                .build();
    }

    /**
     * The option keys are the bit values that getValue produces, so the current selection matches
     * one of them.
     */
    private static List<ValueBean> getDirectionList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(CT_FORWARD, ActivityUtils.getTopActivity().getString(R.string.local_ct_forward)));
        list.add(new ValueBean(CT_REVERSE, ActivityUtils.getTopActivity().getString(R.string.local_ct_reverse)));
        return list;
    }
}
