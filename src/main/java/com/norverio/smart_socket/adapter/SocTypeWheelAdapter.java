package com.norverio.smart_socket.adapter;

import com.norverio.smart_socket.util.SmarkSocketUtils;

/**
 * The comparison wheel of a SOC condition: 0 "higher than" (gt), 1 "lower than" (lt).
 */
public class SocTypeWheelAdapter extends SocWheelAdapter {

    public SocTypeWheelAdapter(int minValue, int maxValue, String unit) {
        super(minValue, maxValue, unit);
    }

    @Override
    protected String getValueText(int value) {
        return SmarkSocketUtils.getConditionSymbolName(value == 0 ? "gt" : "lt");
    }
}
