/*
 * Holds one agreement record: its id, the InstitutionId it belongs to, a type, a Used flag and the
 * Content text. Fields are named after the JSON keys, and the accessors return values unchanged.
 */
package com.ralbedor.healthserviceresident.vo;

public class ViewAgreementBean {

    private String Id;
    private String InstitutionId;
    private String Type;
    private boolean Used;
    /**
     * May be null when the key is absent, since no default is applied.
     */
    private String Content;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getInstitutionId() {
        return InstitutionId;
    }

    public void setInstitutionId(String InstitutionId) {
        this.InstitutionId = InstitutionId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public boolean isUsed() {
        return Used;
    }

    public void setUsed(boolean Used) {
        this.Used = Used;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
