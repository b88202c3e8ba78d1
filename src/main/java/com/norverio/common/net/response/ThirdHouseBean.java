/*
 * Holds one house with its address parts and coordinates as strings, plus two flags. bound comes
 * with the data. selected is the only field with a setter, so a list screen can mark the user's
 * choice locally.
 */
package com.norverio.common.net.response;

/**
 * A house of the third party account; the chosen one is bound to the plant.
 */
public class ThirdHouseBean {
    private String houseId;
    private String houseName;
    private String houseType;
    private String address;
    private String province;
    private String city;
    private String county;
    private String zone;
    /**
     * lat and lon are strings, so they must be parsed before any numeric use.
     */
    private String lat;
    private String lon;
    private boolean bound;
    /**
     * selected defaults to false and changes only through setSelected. Keeping just one house
     * selected across a list is the caller's job.
     */
    private boolean selected;

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getZone() {
        return zone;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public boolean isBound() {
        return bound;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
