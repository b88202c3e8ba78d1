/*
 * Filter entry for one chart parameter, identified by group type and tag name, and carrying a
 * unit, a color resource, a legend key and a default-show flag. Equality goes through getParamId,
 * so GroupParamBean treats two beans with the same group type and tag as duplicates even when
 * their units differ. The class is Parcelable, and its write and read methods must keep the same
 * field order.
 */
package com.norverio.common.data.analysis;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data Filter bean
 */
public class ParamBean implements Parcelable {
    public int groupType;
    public String tagName;
    public String unit;
    private int colorRes;
    private String legendKey;
    /** 0非必选,1必选 */
    private int defaultShow;

    public int getDefaultShow() {
        return defaultShow;
    }

    public void setDefaultShow(int defaultShow) {
        this.defaultShow = defaultShow;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public String getLegendKey() {
        return legendKey;
    }

    public void setLegendKey(String legendKey) {
        this.legendKey = legendKey;
    }

    /**
     * Each constructor sets only the fields it takes; the others keep their defaults, so colorRes
     * and defaultShow stay 0 and legendKey stays null.
     */
    public ParamBean(int groupType, String tagName, String unit) {
        this.groupType = groupType;
        this.tagName = tagName;
        this.unit = unit;
    }

    public ParamBean(int defaultShow, int groupType, String tagName, String unit) {
        this.defaultShow = defaultShow;
        this.groupType = groupType;
        this.tagName = tagName;
        this.unit = unit;
    }

    public ParamBean(int groupType, String tagName, String unit, int colorRes) {
        this.groupType = groupType;
        this.tagName = tagName;
        this.unit = unit;
        this.colorRes = colorRes;
    }

    /**
     * Joins the int and the tag as text: groupType 3 with tagName "pv" gives "3pv", and a null tag
     * gives "3null".
     */
    public String getParamId() {
        return groupType + tagName;
    }

    public String getTagName() {
        return tagName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ParamBean def = (ParamBean) obj;
        return getParamId().equals(def.getParamId());
    }

    @Override
    public int hashCode() {
        // Mixes groupType, tagName and unit with the usual multiplier of 31; null strings add 0.
        int result = groupType;
        result = 31 * result + (tagName != null ? tagName.hashCode() : 0);
        result = 31 * result + (unit != null ? unit.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is groupType, defaultShow, tagName, unit, colorRes, legendKey, and the Parcel
        // constructor reads the fields in that same order. A new field must go in the same place
        // in both.
        dest.writeInt(this.groupType);
        dest.writeInt(this.defaultShow);
        dest.writeString(this.tagName);
        dest.writeString(this.unit);
        dest.writeInt(this.colorRes);
        dest.writeString(this.legendKey);
    }

    protected ParamBean(Parcel in) {
        this.groupType = in.readInt();
        this.defaultShow = in.readInt();
        this.tagName = in.readString();
        this.unit = in.readString();
        this.colorRes = in.readInt();
        this.legendKey = in.readString();
    }

    public static final Parcelable.Creator<ParamBean> CREATOR = new Parcelable.Creator<ParamBean>() {
        @Override
        public ParamBean createFromParcel(Parcel source) {
            return new ParamBean(source);
        }

        @Override
        public ParamBean[] newArray(int size) {
            return new ParamBean[size];
        }
    };
}
