// Stand-in for MPAndroidChart's ValueFormatter (not served): turns a chart value into its label.
package com.github.mikephil.charting.formatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class ValueFormatter {

    /** Used where no formatter was set. */
    public static final ValueFormatter DEFAULT = new ValueFormatter() {
    };

    /** The value with at most two decimals and no trailing zeros, e.g. 2.50 gives "2.5". */
    public String getFormattedValue(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
