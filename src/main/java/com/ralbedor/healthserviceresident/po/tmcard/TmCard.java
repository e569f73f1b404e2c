/*
 * Plain entity for one TM_CARD row, holding the hospital, treatment id and card, type, default
 * flag and the holder's name, id card and mobile. TmCardDao maps it column by column, and id stays
 * null until insert. It is Serializable, so Java serialization such as Bundle extras can carry a
 * card.
 */
package com.ralbedor.healthserviceresident.po.tmcard;

import java.io.Serializable;

/**
 * 就诊卡（表 TM_CARD）：某医院的就诊人及其卡号；type 0 为就诊卡，1 为医保卡，2 为身份证
 */
public class TmCard implements Serializable {
    /**
     * Null means the card is not stored yet; insert then fills it with the row id.
     */
    private Long id;
    private String hospitalName;
    private String treatmentId;
    private String treatmentCard;
    /**
     * Stored in a NOT NULL integer column.
     */
    private int type;
    /**
     * Field, accessors and column all use the spelling defualt. The value is stored as 1 or 0, and
     * any nonzero value reads back as true.
     */
    private boolean defualt;
    /**
     * These three holder fields are nullable text columns.
     */
    private String name;
    private String idCard;
    private String mobile;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getTreatmentId() {
        return treatmentId;
    }

    public void setTreatmentId(String treatmentId) {
        this.treatmentId = treatmentId;
    }

    public String getTreatmentCard() {
        return treatmentCard;
    }

    public void setTreatmentCard(String treatmentCard) {
        this.treatmentCard = treatmentCard;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isDefualt() {
        return defualt;
    }

    public void setDefualt(boolean defualt) {
        this.defualt = defualt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
