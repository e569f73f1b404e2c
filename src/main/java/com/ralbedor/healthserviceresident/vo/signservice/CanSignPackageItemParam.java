/*
 * Carries the arguments for one query about whether an item can be signed: a user id, a package
 * id, a bag id, an item id and a from/to time window, all as strings. Unlike the questionnaire
 * beans, it does not implement Serializable.
 */
package com.ralbedor.healthserviceresident.vo.signservice;

public class CanSignPackageItemParam {
    private String Uid;
    private String PackageId;
    private String BagId;
    private String ItemId;
    /**
     * Both times stay as raw strings, and any field left unset reads as null.
     */
    private String FromTime;
    private String ToTime;

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getPackageId() {
        return PackageId;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public String getBagId() {
        return BagId;
    }

    public void setBagId(String bagId) {
        BagId = bagId;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        FromTime = fromTime;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }
}
