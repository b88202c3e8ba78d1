/*
 * Parcelable holder for a chart's horizontal axis: the list of coordinate labels and an axis name.
 * ChartDataListModel passes the list from getCoordinateList to each series it builds.
 */
package com.norverio.common.data.analysis;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class XAxisBean implements Parcelable {
    private List<String> coordinateList;    //时间轴集合
    private String name;

    public XAxisBean() {
    }

    protected XAxisBean(Parcel in) {
        coordinateList = in.createStringArrayList();
        name = in.readString();
    }

    public static final Creator<XAxisBean> CREATOR = new Creator<XAxisBean>() {
        @Override
        public XAxisBean createFromParcel(Parcel in) {
            return new XAxisBean(in);
        }

        @Override
        public XAxisBean[] newArray(int size) {
            return new XAxisBean[size];
        }
    };

    public List<String> getCoordinateList() {
        return coordinateList;
    }

    public void setCoordinateList(List<String> coordinateList) {
        this.coordinateList = coordinateList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first and the name second, the same order the Parcel constructor reads
        // them.
        dest.writeStringList(this.coordinateList);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
