package com.norverio.common.net.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A meter module of a plant. Only the count of a plant's modules is read so far, so it carries
 * no data through a Parcel.
 */
public class PlantMeterModuleBean implements Parcelable {
    public PlantMeterModuleBean() {
    }

    protected PlantMeterModuleBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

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
