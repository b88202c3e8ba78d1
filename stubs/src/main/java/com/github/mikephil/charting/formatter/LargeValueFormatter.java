// Stand-in for MPAndroidChart's LargeValueFormatter (not served): short labels for big values.
package com.github.mikephil.charting.formatter;

/** 1500 gives "1.5k", 2000000 gives "2m"; below 1000 the plain formatting is used. */
public class LargeValueFormatter extends ValueFormatter {
    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    public LargeValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        double v = value;
        int i = 0;
        while (Math.abs(Math.round(v * 10) / 10.0) >= 1000 && i < SUFFIXES.length - 1) {
            v /= 1000;
            i++;
        }
        if (i == 0) {
            return super.getFormattedValue(value);
        }
        return super.getFormattedValue((float) (Math.round(v * 10) / 10.0)) + SUFFIXES[i];
    }
}
