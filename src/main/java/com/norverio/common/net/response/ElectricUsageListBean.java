/*
 * Holds a usage entry's ID, device serial and operate flag, and moves them through an Android
 * Parcel. The Parcel constructor reads back what writeToParcel wrote, in the same order.
 */
package com.norverio.common.net.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ElectricUsageListBean implements Parcelable {
    private String id;
    private String deviceSn;
    private int enableOper;

    public String getId() {
        return id;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getEnableOper() {
        return enableOper;
    }

    /**
     * Only the serial and the flag have setters, so the ID keeps the value it was filled with or
     * read from a Parcel.
     */
    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setEnableOper(int enableOper) {
        this.enableOper = enableOper;
    }

    public ElectricUsageListBean() {
    }

    /**
     * Reads id, deviceSn, then enableOper. Changing this order without changing writeToParcel
     * shifts values between fields.
     */
    protected ElectricUsageListBean(Parcel in) {
        this.id = in.readString();
        this.deviceSn = in.readString();
        this.enableOper = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.deviceSn);
        dest.writeInt(this.enableOper);
    }

    /**
     * Required by the Parcelable contract to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ElectricUsageListBean> CREATOR = new Creator<ElectricUsageListBean>() {
        @Override
        public ElectricUsageListBean createFromParcel(Parcel source) {
            return new ElectricUsageListBean(source);
        }

        @Override
        public ElectricUsageListBean[] newArray(int size) {
            return new ElectricUsageListBean[size];
        }
    };
}
