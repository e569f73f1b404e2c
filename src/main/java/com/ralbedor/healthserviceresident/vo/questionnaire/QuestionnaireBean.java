/*
 * Holds one questionnaire record as plain mutable fields, each read and written only through its
 * own getter and setter. It implements Serializable, so a whole instance can go through Java
 * object serialization.
 */
package com.ralbedor.healthserviceresident.vo.questionnaire;

import java.io.Serializable;

public class QuestionnaireBean implements Serializable{
    /**
     * This is an int here, while QuestionnaireNotificationBean keeps its AssessmentType as a
     * String, so comparing the two needs a conversion.
     */
    private int AssessmentType;
    /**
     * The time is kept as raw text, and this class does no parsing or format check on it.
     */
    private String CreateTime;
    private String Id;
    private String Identity;
    private String Name;
    private String OperUserId;

    public int getAssessmentType() {
        return AssessmentType;
    }

    public void setAssessmentType(int AssessmentType) {
        this.AssessmentType = AssessmentType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getIdentity() {
        return Identity;
    }

    public void setIdentity(String Identity) {
        this.Identity = Identity;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getOperUserId() {
        return OperUserId;
    }

    public void setOperUserId(String OperUserId) {
        this.OperUserId = OperUserId;
    }
}
