package com.norverio.common.data.location;

/**
 * A picked or located place. adCode is the six-digit area code of a domestic address (province in
 * its first two digits, city in its first four); locationTitle names the picked spot.
 */
public class LocationBean {
    private double latitude;
    private double longitude;
    private String country;
    private String province;
    private String city;
    private String district;
    private String adCode;
    private String detailAddress;
    private String locationTitle;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getLocationTitle() {
        return locationTitle;
    }
}
