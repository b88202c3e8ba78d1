package com.norverio.common.data.analysis;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A time step the energy statistics chart offers: the shown name and the value sent back as the
 * chart's timeStep (for example "h").
 */
public class TimeStepBean implements Parcelable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    protected TimeStepBean(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<TimeStepBean> CREATOR = new Parcelable.Creator<TimeStepBean>() {
        @Override
        public TimeStepBean createFromParcel(Parcel source) {
            return new TimeStepBean(source);
        }

        @Override
        public TimeStepBean[] newArray(int size) {
            return new TimeStepBean[size];
        }
    };
}
