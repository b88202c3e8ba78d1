/*
 * Holds the Wi-Fi networks the EMS module reports, each with an SSID and a signal level. A single
 * entry can be passed between Android components because the nested type implements Parcelable.
 * Its parcel constructor and writeToParcel must stay in step: ssid is written first and level
 * second, and they are read back in that same order.
 */
package com.norverio.connection.ems.data.ems;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Wi-Fi networks the EMS module sees (AT+WIFILISTGET).
 */
public class EmsWifiListBean {
    /**
     * Stays null when the reply has no list, so check it before iterating.
     */
    private List<WifiListBean> wifiList;

    public List<WifiListBean> getWifiList() {
        return wifiList;
    }

    public void setWifiList(List<WifiListBean> wifiList) {
        this.wifiList = wifiList;
    }

    /**
     * One network; handed back from the picker as a Parcelable extra.
     */
    public static class WifiListBean implements Parcelable {
        private String ssid;
        /**
         * Signal strength in dBm (the module's list may name it "rssi").
         */
        @SerializedName(value = "level", alternate = {"rssi"})
        private int level;

        /**
         * Constructor with no arguments, for Gson and for building entries in code.
         */
        public WifiListBean() {
        }

        /**
         * Reads in the order writeToParcel wrote. Swapping the two reads would put the level's
         * bytes where ssid is expected and corrupt both fields.
         */
        protected WifiListBean(Parcel in) {
            ssid = in.readString();
            level = in.readInt();
        }

        public static final Creator<WifiListBean> CREATOR = new Creator<WifiListBean>() {
            @Override
            public WifiListBean createFromParcel(Parcel in) {
                return new WifiListBean(in);
            }

            @Override
            public WifiListBean[] newArray(int size) {
                return new WifiListBean[size];
            }
        };

        /**
         * The parcel holds no file descriptors, so it reports no content flags.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the parcel constructor.
            dest.writeString(ssid);
            dest.writeInt(level);
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
