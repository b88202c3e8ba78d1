// Stand-in for MPAndroidChart's IBarDataSet (not served): called members only.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {

    String[] getStackLabels();
}
