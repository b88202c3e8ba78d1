/*
 * Carries a meter module sn as a Parcelable. writeToParcel writes the single string and the Parcel
 * constructor reads it back, so both must keep the same field order.
 */
package com.norverio.common.net.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A meter module of a plant.
 */
public class PlantMeterModuleBean implements Parcelable {
    private String moduleSn;

    /**
     * Leaves moduleSn null; there is no setter, so it is only filled by the Parcel constructor or
     * from outside.
     */
    public PlantMeterModuleBean() {
    }

    protected PlantMeterModuleBean(Parcel in) {
        moduleSn = in.readString();
    }

    public String getModuleSn() {
        return moduleSn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(moduleSn);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<PlantMeterModuleBean> CREATOR = new Creator<PlantMeterModuleBean>() {
        @Override
        public PlantMeterModuleBean createFromParcel(Parcel source) {
            return new PlantMeterModuleBean(source);
        }

        @Override
        public PlantMeterModuleBean[] newArray(int size) {
            return new PlantMeterModuleBean[size];
        }
    };
}
