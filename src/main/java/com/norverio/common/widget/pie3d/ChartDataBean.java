package com.norverio.common.widget.pie3d;

/**
 * One value of the 3D pie and the colour of its slice.
 */
public class ChartDataBean {
    private final float value;
    private final int color;

    public ChartDataBean(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
