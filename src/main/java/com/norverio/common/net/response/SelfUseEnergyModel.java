/*
 * Carries a period's self consumption figures: energy amounts as strings sharing one energyUnit,
 * and four rates as floats. It is Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must write and read all eleven fields in exactly the
 * same order and with the same types, because a Parcel stores no field names. The no-argument
 * constructor leaves every field at its default.
 */
package com.norverio.common.net.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Self consumption of a period. The rates are fractions (0.75 is 75 %).
 */
public class SelfUseEnergyModel implements Parcelable {
    /**
     * There is only one unit field, so all energy strings of one model are expressed in the same
     * unit.
     */
    private String energyUnit;
    private String pvEnergy;
    private String pvSelfConsumedEnergy;
    private float pvSelfConsumedRate;
    private String sellEnergy;
    private float pvSellRate;
    private String loadEnergy;
    private String loadSelfConsumedEnergy;
    private float loadSelfConsumedRate;
    private String buyEnergy;
    private float loadBuyRate;

    public String getEnergyUnit() {
        return energyUnit;
    }

    public String getPvEnergy() {
        return pvEnergy;
    }

    public String getPvSelfConsumedEnergy() {
        return pvSelfConsumedEnergy;
    }

    public float getPvSelfConsumedRate() {
        return pvSelfConsumedRate;
    }

    public String getSellEnergy() {
        return sellEnergy;
    }

    public float getPvSellRate() {
        return pvSellRate;
    }

    public String getLoadEnergy() {
        return loadEnergy;
    }

    public String getLoadSelfConsumedEnergy() {
        return loadSelfConsumedEnergy;
    }

    public float getLoadSelfConsumedRate() {
        return loadSelfConsumedRate;
    }

    public String getBuyEnergy() {
        return buyEnergy;
    }

    public float getLoadBuyRate() {
        return loadBuyRate;
    }

    public SelfUseEnergyModel() {
    }

    /**
     * Reads in the order writeToParcel wrote: three strings, a float, a string, a float, and so
     * on. Swapping two reads would silently shift values or misread a float as a string.
     */
    protected SelfUseEnergyModel(Parcel in) {
        this.energyUnit = in.readString();
        this.pvEnergy = in.readString();
        this.pvSelfConsumedEnergy = in.readString();
        this.pvSelfConsumedRate = in.readFloat();
        this.sellEnergy = in.readString();
        this.pvSellRate = in.readFloat();
        this.loadEnergy = in.readString();
        this.loadSelfConsumedEnergy = in.readString();
        this.loadSelfConsumedRate = in.readFloat();
        this.buyEnergy = in.readString();
        this.loadBuyRate = in.readFloat();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.energyUnit);
        dest.writeString(this.pvEnergy);
        dest.writeString(this.pvSelfConsumedEnergy);
        dest.writeFloat(this.pvSelfConsumedRate);
        dest.writeString(this.sellEnergy);
        dest.writeFloat(this.pvSellRate);
        dest.writeString(this.loadEnergy);
        dest.writeString(this.loadSelfConsumedEnergy);
        dest.writeFloat(this.loadSelfConsumedRate);
        dest.writeString(this.buyEnergy);
        dest.writeFloat(this.loadBuyRate);
    }

    /**
     * The framework looks up this static CREATOR to rebuild instances. createFromParcel delegates
     * to the protected Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<SelfUseEnergyModel> CREATOR = new Creator<SelfUseEnergyModel>() {
        @Override
        public SelfUseEnergyModel createFromParcel(Parcel source) {
            return new SelfUseEnergyModel(source);
        }

        @Override
        public SelfUseEnergyModel[] newArray(int size) {
            return new SelfUseEnergyModel[size];
        }
    };
}
