/*
 * Parcelable holder for one y-axis series from a chart response: group type and name, legend,
 * unit, tag, raw values as strings, remark values, legend key and a default-show flag.
 * ChartDataListModel groups these by groupType and reads their values through getDataList. Values
 * stay as text and are turned into floats on each read, through two getters that differ only in
 * how blank entries are handled.
 */
package com.norverio.common.data.analysis;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class YAxisBean implements Parcelable {
    private int groupType;
    private String groupName;
    private String legendName;
    private String unit;
    private String tagName;
    private List<String> dataList;
    private List<String> remarkDataList;
    private String legendKey;
    private int defaultShow;

    public YAxisBean() {
    }

    protected YAxisBean(Parcel in) {
        // The lists are created before reading because readStringList fills an existing list, so
        // both are non-null after unparceling.
        dataList = new ArrayList<>();
        in.readStringList(dataList);
        groupName = in.readString();
        groupType = in.readInt();
        defaultShow = in.readInt();
        legendName = in.readString();
        tagName = in.readString();
        unit = in.readString();
        remarkDataList = new ArrayList<>();
        in.readStringList(remarkDataList);
        legendKey = in.readString();
    }

    public static final Creator<YAxisBean> CREATOR = new Creator<YAxisBean>() {
        @Override
        public YAxisBean createFromParcel(Parcel in) {
            return new YAxisBean(in);
        }

        @Override
        public YAxisBean[] newArray(int size) {
            return new YAxisBean[size];
        }
    };

    /**
     * 转换为浮点数据，空值按0处理
     */
    public List<Float> getDataList() {
        // Builds a new list on every call, so editing the result does not change the stored
        // strings. Example: ["1.5", "", "3"] gives [1.5, 0.0, 3.0]. Null and empty strings become
        // 0.0. Non-numeric text makes Float.valueOf throw NumberFormatException, and a null
        // dataList fails at the loop.
        List<Float> listNew = new ArrayList<>();
        for (String s : dataList) {
            if (TextUtils.isEmpty(s)) {
                listNew.add(0.0f);
                continue;
            }
            float v = Float.valueOf(s);
            listNew.add(v);
        }
        return listNew;
    }

    /**
     * 转换为浮点数据，空值保留为NaN
     */
    public List<Float> getOriginDataList() {
        // Same conversion, but blank entries become NaN, so callers can tell a gap from a real
        // zero: ["1.5", "", "3"] gives [1.5, NaN, 3.0].
        List<Float> listNew = new ArrayList<>();
        for (String s : dataList) {
            if (TextUtils.isEmpty(s)) {
                listNew.add(Float.NaN);
                continue;
            }
            float v = Float.valueOf(s);
            listNew.add(v);
        }
        return listNew;
    }

    public int getDefaultShow() {
        return defaultShow;
    }

    public void setDefaultShow(int defaultShow) {
        this.defaultShow = defaultShow;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getLegendName() {
        return legendName;
    }

    public void setLegendName(String legendName) {
        this.legendName = legendName;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<String> getRemarkDataList() {
        return remarkDataList;
    }

    public void setRemarkDataList(List<String> remarkDataList) {
        this.remarkDataList = remarkDataList;
    }

    public String getLegendKey() {
        return legendKey;
    }

    public void setLegendKey(String legendKey) {
        this.legendKey = legendKey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the Parcel constructor: dataList, groupName,
        // groupType, defaultShow, legendName, tagName, unit, remarkDataList, legendKey.
        dest.writeStringList(this.dataList);
        dest.writeString(this.groupName);
        dest.writeInt(this.groupType);
        dest.writeInt(this.defaultShow);
        dest.writeString(this.legendName);
        dest.writeString(this.tagName);
        dest.writeString(this.unit);
        dest.writeStringList(this.remarkDataList);
        dest.writeString(this.legendKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
