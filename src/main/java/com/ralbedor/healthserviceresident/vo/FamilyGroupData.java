/*
 * Entry for a family group list: sortLetters and f_RemarkName can be set by callers, while f_ID
 * has only a getter and so stays null unless filled from outside.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class FamilyGroupData implements Serializable {
    private String sortLetters;
    private String f_RemarkName;
    private String f_ID;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getF_RemarkName() {
        return f_RemarkName;
    }

    public void setF_RemarkName(String f_RemarkName) {
        this.f_RemarkName = f_RemarkName;
    }

    public String getF_ID() {
        return f_ID;
    }
}
