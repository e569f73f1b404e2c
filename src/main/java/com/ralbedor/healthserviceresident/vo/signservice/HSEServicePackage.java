/*
 * Describes one signable service package. It has ids and a name, a description, a protocol id, a
 * validity window, enable and delete flags, a limited code, an item level, an institution, a
 * version, a creator and an int personalization marker. A group of sign rules is kept as strings:
 * the form, the minimum and maximum months, the month and year conditions, and the year-ahead
 * value. Every accessor passes its value straight through except getSIGN_YEAR_AHEAD, which
 * substitutes a default when the value is missing.
 */
package com.ralbedor.healthserviceresident.vo.signservice;

public class HSEServicePackage {

    private String SERVICE_PACKAGE_ID;
    private String NAME;
    private String DESCRIPTION;
    private String PROTOCAL_ID;
    private String VALIDITY_FROM;
    private String VALIDITY_TO;
    private boolean ENABLE_FLAG;
    private boolean DELETE_FLAG;
    private String LIMITED_CODE;
    private String ITEM_LEVEL;
    private String INSTITUTION_ID;
    private String VERSION_NO;
    private String CREATE_USER_ID;
    /**
     * This is a primitive int, so it reads 0 until setIsPersonalized is called.
     */
    private int IsPersonalized;

    private String SIGN_FORM;
    /**
     * The month limits and conditions are strings that callers must parse themselves. Unlike
     * SIGN_YEAR_AHEAD, they get no default and read as null when unset.
     */
    private String SIGN_MIN_MONTHS;
    private String SIGN_MAX_MONTHS;
    private String SIGN_MONTH_CONDITION;
    private String SIGN_YEAR_CONDITION;
    private String SIGN_YEAR_AHEAD;

    public String getSERVICE_PACKAGE_ID() {
        return SERVICE_PACKAGE_ID;
    }

    public void setSERVICE_PACKAGE_ID(String SERVICE_PACKAGE_ID) {
        this.SERVICE_PACKAGE_ID = SERVICE_PACKAGE_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getPROTOCAL_ID() {
        return PROTOCAL_ID;
    }

    public void setPROTOCAL_ID(String PROTOCAL_ID) {
        this.PROTOCAL_ID = PROTOCAL_ID;
    }

    public String getVALIDITY_FROM() {
        return VALIDITY_FROM;
    }

    public void setVALIDITY_FROM(String VALIDITY_FROM) {
        this.VALIDITY_FROM = VALIDITY_FROM;
    }

    public String getVALIDITY_TO() {
        return VALIDITY_TO;
    }

    public void setVALIDITY_TO(String VALIDITY_TO) {
        this.VALIDITY_TO = VALIDITY_TO;
    }

    public boolean isENABLE_FLAG() {
        return ENABLE_FLAG;
    }

    public void setENABLE_FLAG(boolean ENABLE_FLAG) {
        this.ENABLE_FLAG = ENABLE_FLAG;
    }

    public boolean isDELETE_FLAG() {
        return DELETE_FLAG;
    }

    public void setDELETE_FLAG(boolean DELETE_FLAG) {
        this.DELETE_FLAG = DELETE_FLAG;
    }

    public String getLIMITED_CODE() {
        return LIMITED_CODE;
    }

    public void setLIMITED_CODE(String LIMITED_CODE) {
        this.LIMITED_CODE = LIMITED_CODE;
    }

    public String getITEM_LEVEL() {
        return ITEM_LEVEL;
    }

    public void setITEM_LEVEL(String ITEM_LEVEL) {
        this.ITEM_LEVEL = ITEM_LEVEL;
    }

    public String getINSTITUTION_ID() {
        return INSTITUTION_ID;
    }

    public void setINSTITUTION_ID(String INSTITUTION_ID) {
        this.INSTITUTION_ID = INSTITUTION_ID;
    }

    public String getVERSION_NO() {
        return VERSION_NO;
    }

    public void setVERSION_NO(String VERSION_NO) {
        this.VERSION_NO = VERSION_NO;
    }

    public String getCREATE_USER_ID() {
        return CREATE_USER_ID;
    }

    public void setCREATE_USER_ID(String CREATE_USER_ID) {
        this.CREATE_USER_ID = CREATE_USER_ID;
    }

    public String getSIGN_FORM() {
        return SIGN_FORM;
    }

    public void setSIGN_FORM(String SIGN_FORM) {
        this.SIGN_FORM = SIGN_FORM;
    }

    public String getSIGN_MIN_MONTHS() {
        return SIGN_MIN_MONTHS;
    }

    public void setSIGN_MIN_MONTHS(String SIGN_MIN_MONTHS) {
        this.SIGN_MIN_MONTHS = SIGN_MIN_MONTHS;
    }

    public String getSIGN_MAX_MONTHS() {
        return SIGN_MAX_MONTHS;
    }

    public void setSIGN_MAX_MONTHS(String SIGN_MAX_MONTHS) {
        this.SIGN_MAX_MONTHS = SIGN_MAX_MONTHS;
    }

    public String getSIGN_MONTH_CONDITION() {
        return SIGN_MONTH_CONDITION;
    }

    public void setSIGN_MONTH_CONDITION(String SIGN_MONTH_CONDITION) {
        this.SIGN_MONTH_CONDITION = SIGN_MONTH_CONDITION;
    }

    public String getSIGN_YEAR_CONDITION() {
        return SIGN_YEAR_CONDITION;
    }

    public void setSIGN_YEAR_CONDITION(String SIGN_YEAR_CONDITION) {
        this.SIGN_YEAR_CONDITION = SIGN_YEAR_CONDITION;
    }

    public String getSIGN_YEAR_AHEAD() {
        // When the field is null or exactly "", it is replaced with "0" before being returned. For
        // example, setSIGN_YEAR_AHEAD(null) followed by a get returns "0", while "2" is returned
        // unchanged. A whitespace-only value such as " " does not match this check and comes back
        // as is.
        if(SIGN_YEAR_AHEAD ==null||
                SIGN_YEAR_AHEAD.equals("")){
            // This line writes to the field itself, so after the first get the object holds "0".
            // Code that reads the field directly before any get call still sees null or "".
            SIGN_YEAR_AHEAD = "0";
        }
        return SIGN_YEAR_AHEAD;
    }

    public void setSIGN_YEAR_AHEAD(String SIGN_YEAR_AHEAD) {
        this.SIGN_YEAR_AHEAD = SIGN_YEAR_AHEAD;
    }

    public int getIsPersonalized() {
        return IsPersonalized;
    }

    public void setIsPersonalized(int isPersonalized) {
        IsPersonalized = isPersonalized;
    }
}
