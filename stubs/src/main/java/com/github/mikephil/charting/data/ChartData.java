// Stand-in for MPAndroidChart's ChartData (not served): the data sets of a chart and their ranges.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets;

    protected ChartData(List<T> dataSets) {
        mDataSets = new ArrayList<>(dataSets);
        notifyDataChanged();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** The set at the index, or null outside the list. */
    public T getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public void addDataSet(T set) {
        mDataSets.add(set);
        set.calcMinMax();
    }

    /** Removes every data set. */
    public void clearValues() {
        mDataSets.clear();
    }

    /** Re-reads the ranges after entries were changed. */
    public void notifyDataChanged() {
        for (T set : mDataSets) {
            set.calcMinMax();
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : mDataSets) {
            set.setValueFormatter(formatter);
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public Entry getEntryForHighlight(Highlight h) {
        T set = getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(h.getX());
    }

    /**
     * With no non-empty set this stub gives 0, whereas MPAndroidChart returns its unset cached
     * bound, Float.MAX_VALUE.
     */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getXMin());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    /**
     * An empty chart gives 0 here, not -Float.MAX_VALUE as in MPAndroidChart.
     */
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0) {
                max = Math.max(max, set.getXMax());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    /** Lowest y of the sets on the axis; an axis with no sets of its own follows all sets. */
    public float getYMin(AxisDependency axis) {
        // When neither axis has entries this gives 0, where MPAndroidChart returns
        // Float.MAX_VALUE.
        float min = Float.MAX_VALUE;
        boolean own = hasSetsOn(axis);
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0 && (!own || set.getAxisDependency() == axis)) {
                min = Math.min(min, set.getYMin());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax(AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        boolean own = hasSetsOn(axis);
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0 && (!own || set.getAxisDependency() == axis)) {
                max = Math.max(max, set.getYMax());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    private boolean hasSetsOn(AxisDependency axis) {
        for (T set : mDataSets) {
            if (set.getAxisDependency() == axis && set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }
}
