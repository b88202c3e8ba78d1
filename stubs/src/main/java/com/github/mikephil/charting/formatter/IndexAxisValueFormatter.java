// Stand-in for MPAndroidChart's IndexAxisValueFormatter (not served): called members only.
package com.github.mikephil.charting.formatter;

/**
 * Labels an axis by index. Callers make it only with no labels of its own and override the
 * formatting, so any value left to it has no label.
 */
public class IndexAxisValueFormatter extends ValueFormatter {

    public IndexAxisValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        return "";
    }
}
