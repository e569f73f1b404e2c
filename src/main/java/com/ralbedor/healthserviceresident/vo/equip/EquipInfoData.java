/*
 * Holds one equipment record as a plain mutable bean: twelve private fields, each read and written
 * only through its own getter and setter, with no validation, defaults or logic between them.
 * Being Serializable, an instance can pass through Java object serialization as a whole. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding, removing
 * or retyping a field makes earlier serialized forms unreadable.
 */
package com.ralbedor.healthserviceresident.vo.equip;

import java.io.Serializable;

public class EquipInfoData implements Serializable {
    private String Brand;
    /**
     * Primitive int, so it reads 0 until set; an unset value and an explicit 0 cannot be told
     * apart.
     */
    private int Channels;
    private String Id;
    private String ImageUrl;
    /**
     * Defaults to false when never set; its getter uses the is-prefix form rather than get.
     */
    private boolean InStore;
    private String Manufacturer;
    private String Model;
    private String Name;
    private String Specification;
    private String SpuCode;
    private String SpuId;
    private String Type;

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

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public boolean isInStore() {
        return InStore;
    }

    public void setInStore(boolean inStore) {
        InStore = inStore;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public String getSpuCode() {
        return SpuCode;
    }

    public void setSpuCode(String spuCode) {
        SpuCode = spuCode;
    }

    public String getSpuId() {
        return SpuId;
    }

    public void setSpuId(String spuId) {
        SpuId = spuId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
