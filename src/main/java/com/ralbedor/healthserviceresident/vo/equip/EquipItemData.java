/*
 * Holds a flat record of eight private fields as a mutable Serializable bean; each field has one
 * getter and one setter that pass the value straight through, with no validation, defaults or
 * derived values.
 */
package com.ralbedor.healthserviceresident.vo.equip;

import java.io.Serializable;

public class EquipItemData implements Serializable {
    /**
     * Stored as raw text: nothing parses or checks its format, so the getter returns exactly what
     * the setter received, or null if it was never set.
     */
    private String BindDate;
    private String Brand;
    /**
     * Primitive int: 0 until set, so absent and zero look the same.
     */
    private int Channels;
    private String DevName;
    private String DevType;
    private String Manufacturer;
    private String SkuId;
    private String Specification;

    public String getBindDate() {
        return BindDate;
    }

    public void setBindDate(String bindDate) {
        BindDate = bindDate;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public int getChannels() {
        return Channels;
    }

    public void setChannels(int channels) {
        Channels = channels;
    }

    public String getDevName() {
        return DevName;
    }

    public void setDevName(String devName) {
        DevName = devName;
    }

    public String getDevType() {
        return DevType;
    }

    public void setDevType(String devType) {
        DevType = devType;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getSkuId() {
        return SkuId;
    }

    public void setSkuId(String skuId) {
        SkuId = skuId;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }
}
