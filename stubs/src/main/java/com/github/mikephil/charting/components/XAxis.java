// Stand-in for MPAndroidChart's XAxis (not served): called members only.
package com.github.mikephil.charting.components;

/** The x axis, drawn with its labels under the chart. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
