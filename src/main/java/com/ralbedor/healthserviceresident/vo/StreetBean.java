/*
 * Holds one street entry with its id, its display name and the RegionId of the region it belongs
 * to. Getters and setters pass the values through unchanged.
 */
package com.ralbedor.healthserviceresident.vo;

public class StreetBean {

    private String Id;
    private String Name;
    private String RegionId;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String RegionId) {
        this.RegionId = RegionId;
    }
}
