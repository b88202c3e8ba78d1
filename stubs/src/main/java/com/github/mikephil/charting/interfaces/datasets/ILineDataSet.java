// Stand-in for MPAndroidChart's ILineDataSet (not served): what the line renderer reads.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {

    LineDataSet.Mode getMode();

    float getLineWidth();

    boolean isDrawCircles();

    /**
     * No index is taken here; MPAndroidChart's getCircleColor takes an entry index.
     */
    int getCircleColor();

    float getCircleRadius();

    boolean isDrawCircleHole();

    boolean isDrawFilled();

    Drawable getFillDrawable();

    boolean isDrawHighlightIndicators();

    float getHighlightLineWidth();
}
