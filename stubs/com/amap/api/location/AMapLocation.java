/*
 * Stand-in (stubs/) for the map vendor's location record: a fix (coordinates and address) or an error.
 */
package com.amap.api.location;

/**
 * A plain record of one fix or one error; unlike the vendor class, which extends
 * android.location.Location, it cannot be passed where a Location is expected.
 */
public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private double latitude;
    private double longitude;
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String streetNum = "";
    private String address = "";

    /** 一个定位结果 */
    public AMapLocation(double latitude, double longitude, String province, String city, String district, String street, String streetNum) {
        this.errorCode = 0;
        this.errorInfo = "success";
        this.latitude = latitude;
        this.longitude = longitude;
        this.country = "中国";
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNum = streetNum;
        this.address = province + city + district + street + streetNum;
    }

    /** 定位失败 */
    public AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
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

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAddress() {
        return address;
    }
}
