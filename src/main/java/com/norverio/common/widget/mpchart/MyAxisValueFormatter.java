/*
 * Turns x-axis values into labels from a given list, using the value truncated to an int as the
 * index, so 2.7 shows entry 2. Values outside the list, or a null list, go to the parent
 * formatter, and any exception yields an empty label.
 */
package com.norverio.common.widget.mpchart;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.List;

public class MyAxisValueFormatter extends IndexAxisValueFormatter {

    private List<String> xAxis;

    public MyAxisValueFormatter(List<String> xAxis) {
        super();
        this.xAxis = xAxis;
    }

    @Override
    public String getFormattedValue(float value) {
        try{
            if (xAxis != null) {
                int index = (int) value;
                if(index >= 0 && index < xAxis.size()){
                    return xAxis.get(index);
                }
            }
        } catch (Exception e){
            return "";
        }
        return super.getFormattedValue(value);
    }
}
