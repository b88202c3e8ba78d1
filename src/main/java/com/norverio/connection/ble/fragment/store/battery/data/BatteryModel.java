/*
 * Holds one entry of the battery list and makes it Parcelable, so it can travel in a Bundle or
 * Intent. writeToParcel and the Parcel constructor handle the same eight fields in the same fixed
 * order.
 */
package com.norverio.connection.ble.fragment.store.battery.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One battery in the battery list: a pack, or with high-voltage batteries a whole cluster, with
 * where its cell voltages and temperatures sit in the group's register blocks.
 */
public class BatteryModel implements Parcelable {
    /** 1-based position in the list. */
    public int num;
    public boolean isCluster;
    public String sn;
    public int groupPackCount;
    public int groupUnitCount;
    public int unitOffset;
    public int temperatureCount;
    public int temperatureOffset;

    public BatteryModel(int num, boolean isCluster) {
        this.num = num;
        this.isCluster = isCluster;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field on one side only would shift every later value.
     */
    protected BatteryModel(Parcel in) {
        num = in.readInt();
        // The flag travels as one byte, and any nonzero byte reads as true, matching the 1 or 0
        // written below.
        isCluster = in.readByte() != 0;
        sn = in.readString();
        groupPackCount = in.readInt();
        groupUnitCount = in.readInt();
        unitOffset = in.readInt();
        temperatureCount = in.readInt();
        temperatureOffset = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(num);
        dest.writeByte((byte) (isCluster ? 1 : 0));
        dest.writeString(sn);
        dest.writeInt(groupPackCount);
        dest.writeInt(groupUnitCount);
        dest.writeInt(unitOffset);
        dest.writeInt(temperatureCount);
        dest.writeInt(temperatureOffset);
    }

    @Override
    public int describeContents() {
        // Returns zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<BatteryModel> CREATOR = new Creator<BatteryModel>() {
        @Override
        public BatteryModel createFromParcel(Parcel in) {
            return new BatteryModel(in);
        }

        @Override
        public BatteryModel[] newArray(int size) {
            return new BatteryModel[size];
        }
    };
}
