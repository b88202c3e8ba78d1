// Stand-in for MPAndroidChart's IDataSet (not served): what charts read from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getColor();

    List<Integer> getColors();

    int getHighLightColor();

    AxisDependency getAxisDependency();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The entry whose x is closest to the given x, or null when the set is empty. */
    T getEntryForXValue(float x);

    boolean isDrawValues();

    void setDrawValues(boolean enabled);

    float getValueTextSize();

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);

    float getFormSize();

    float getFormLineWidth();

    void calcMinMax();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
