/*
 * Carries a battery's charge and discharge totals, each split into source or destination amounts
 * with their rates. Energies stay strings in energyUnit, while rates are floats that default to 0.
 * It is Parcelable, so it can be put into an Android Intent or Bundle. The Parcel constructor and
 * writeToParcel walk the eleven fields in the same fixed order.
 */
package com.norverio.common.net.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BatteryChargeEnergyData implements Parcelable {
    private String energyUnit;
    private String totalChargeEnergy;
    private String pvChargeEnergy;
    private float pvChargeRate;
    private String gridChargeEnergy;
    private float gridChargeRate;
    private String totalDischargeEnergy;
    private String disChargeToLoadEnergy;
    private float disChargeToLoadRate;
    private String dischargeToGridEnergy;
    private float dischargeToGridRate;

    public String getEnergyUnit() {
        return energyUnit;
    }

    public String getTotalChargeEnergy() {
        return totalChargeEnergy;
    }

    public String getPvChargeEnergy() {
        return pvChargeEnergy;
    }

    public float getPvChargeRate() {
        return pvChargeRate;
    }

    public String getGridChargeEnergy() {
        return gridChargeEnergy;
    }

    public float getGridChargeRate() {
        return gridChargeRate;
    }

    public String getTotalDischargeEnergy() {
        return totalDischargeEnergy;
    }

    public String getDisChargeToLoadEnergy() {
        return disChargeToLoadEnergy;
    }

    public float getDisChargeToLoadRate() {
        return disChargeToLoadRate;
    }

    public String getDischargeToGridEnergy() {
        return dischargeToGridEnergy;
    }

    public float getDischargeToGridRate() {
        return dischargeToGridRate;
    }

    /**
     * Leaves every string null and every rate 0; the Parcel constructor is the only other way to
     * build one.
     */
    public BatteryChargeEnergyData() {
    }

    /**
     * Reads the fields, string or float, in exactly the order writeToParcel writes them. Swapping
     * two reads, or adding a field on one side only, shifts every later value.
     */
    protected BatteryChargeEnergyData(Parcel in) {
        this.energyUnit = in.readString();
        this.totalChargeEnergy = in.readString();
        this.pvChargeEnergy = in.readString();
        this.pvChargeRate = in.readFloat();
        this.gridChargeEnergy = in.readString();
        this.gridChargeRate = in.readFloat();
        this.totalDischargeEnergy = in.readString();
        this.disChargeToLoadEnergy = in.readString();
        this.disChargeToLoadRate = in.readFloat();
        this.dischargeToGridEnergy = in.readString();
        this.dischargeToGridRate = in.readFloat();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and floats, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.energyUnit);
        dest.writeString(this.totalChargeEnergy);
        dest.writeString(this.pvChargeEnergy);
        dest.writeFloat(this.pvChargeRate);
        dest.writeString(this.gridChargeEnergy);
        dest.writeFloat(this.gridChargeRate);
        dest.writeString(this.totalDischargeEnergy);
        dest.writeString(this.disChargeToLoadEnergy);
        dest.writeFloat(this.disChargeToLoadRate);
        dest.writeString(this.dischargeToGridEnergy);
        dest.writeFloat(this.dischargeToGridRate);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the object from a Parcel;
     * without it, unparcelling fails.
     */
    public static final Creator<BatteryChargeEnergyData> CREATOR = new Creator<BatteryChargeEnergyData>() {
        @Override
        public BatteryChargeEnergyData createFromParcel(Parcel source) {
            return new BatteryChargeEnergyData(source);
        }

        @Override
        public BatteryChargeEnergyData[] newArray(int size) {
            // Builds an empty array of the requested size for parcelled arrays.
            return new BatteryChargeEnergyData[size];
        }
    };
}
