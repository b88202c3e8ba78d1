// Stand-in for MPAndroidChart's LineDataProvider (not served): what a line renderer asks its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

public interface LineDataProvider {

    LineData getLineData();

    Transformer getTransformer(AxisDependency axis);

    float getXChartMin();

    float getXChartMax();

    float getYChartMin();

    float getYChartMax();

    /** Values are drawn only while the data has fewer entries than this. */
    int getMaxVisibleCount();
}
