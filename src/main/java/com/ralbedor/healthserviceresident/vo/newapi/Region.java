/*
 * Holds one region record: ids, names, a city and zip code, coordinates, a level and a status,
 * each with a plain getter and setter. It is Serializable so instances can pass through Java
 * object streams, and all its fields are Strings or ints, which serialize too.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

import java.io.Serializable;

public class Region implements Serializable {
    private String cityCode;
    /**
     * id and parentId are Strings here, while RegionParams keeps parentId as an int, so moving a
     * value between the two needs parsing or formatting.
     */
    private String id;
    /**
     * lat and lng are kept as strings; nothing here converts them to numbers or checks their
     * range.
     */
    private String lat;
    private int levelType;
    private String lng;
    private String name;
    private String parentId;
    private String pinyin;
    private String shortName;
    private int status;
    private String zipCode;

    public String getCityCode() {
        return cityCode;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public int getLevelType() {
        return levelType;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getShortName() {
        return shortName;
    }

    public int getStatus() {
        return status;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
