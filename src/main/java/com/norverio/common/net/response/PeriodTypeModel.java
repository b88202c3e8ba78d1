package com.norverio.common.net.response;

import android.graphics.Color;

/**
 * A price period type (e.g. peak, valley) with its name and colour. color holds the "#RRGGBB"
 * string of the answer; getColor gives it as a colour int.
 */
public class PeriodTypeModel {
    private String id;
    private String name;
    private String color;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getColor() {
        return Color.parseColor(color);
    }
}
