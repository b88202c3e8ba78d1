/*
 * Parcelable holder for a tip string and a list of peak points, each a title and value pair, so
 * the data can pass through Android Parcels. The outer writeToParcel writes tip and then the typed
 * list, and the Parcel constructor reads them back in that same order. The nested PeakPointBean
 * does the same for its two strings.
 */
package com.norverio.common.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlantMonthPeakPointListBean implements Parcelable {


    private String tip;   //描述,此值为“此处为上月截止本时间的峰值”
    private List<PeakPointBean> peakPointList;


    /**
     * The only constructor takes a Parcel, so instances come from CREATOR during unparcelling. The
     * read order must match writeToParcel exactly, or fields receive each other's data.
     */
    protected PlantMonthPeakPointListBean( Parcel in) {
        tip = in.readString();
        // createTypedArrayList builds each element with PeakPointBean.CREATOR. It returns null
        // when writeTypedList was given a null list.
        peakPointList = in.createTypedArrayList(PeakPointBean.CREATOR);
    }

    public static final Creator<PlantMonthPeakPointListBean> CREATOR = new Creator<PlantMonthPeakPointListBean>() {
        @Override
        public PlantMonthPeakPointListBean createFromParcel( Parcel in) {
            return new PlantMonthPeakPointListBean(in);
        }

        @Override
        public PlantMonthPeakPointListBean[] newArray(int size) {
            return new PlantMonthPeakPointListBean[size];
        }
    };

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<PeakPointBean> getPeakPointList() {
        return peakPointList;
    }

    public void setPeakPointList(List<PeakPointBean> peakPointList) {
        this.peakPointList = peakPointList;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        dest.writeString(tip);
        dest.writeTypedList(peakPointList);
    }

    /**
     * Returns 0 because neither class holds file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final class PeakPointBean implements Parcelable {

        private String pointTitle;
        private String pointValue;

        /**
         * Reads pointTitle before pointValue, mirroring writeToParcel. Swapping the order on
         * either side swaps the two values.
         */
        protected PeakPointBean( Parcel in) {
            pointTitle = in.readString();
            pointValue = in.readString();
        }

        public static final Creator<PeakPointBean> CREATOR = new Creator<PeakPointBean>() {
            @Override
            public PeakPointBean createFromParcel( Parcel in) {
                return new PeakPointBean(in);
            }

            @Override
            public PeakPointBean[] newArray(int size) {
                return new PeakPointBean[size];
            }
        };

        public String getPointTitle() {
            return pointTitle;
        }

        public void setPointTitle(String pointTitle) {
            this.pointTitle = pointTitle;
        }

        public String getPointValue() {
            return pointValue;
        }

        public void setPointValue(String pointValue) {
            this.pointValue = pointValue;
        }

        @Override
        public void writeToParcel( Parcel dest, int flags) {
            dest.writeString(pointTitle);
            dest.writeString(pointValue);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
