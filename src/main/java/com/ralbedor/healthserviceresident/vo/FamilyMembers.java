/*
 * Read-only family record with a name, an id and a list of members, each a MemberIDsBean holding a
 * u_ID and a u_NAME string.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import java.util.List;

public class FamilyMembers implements Serializable {
    private String familyName;
    /**
     * Null on a fresh instance, since nothing in the class creates the list.
     */
    private List<MemberIDsBean> memberIDs;
    private String familyID;

    public String getFamilyName() {
        return familyName;
    }

    public List<MemberIDsBean> getMemberIDs() {
        return memberIDs;
    }

    public String getFamilyID() {
        return familyID;
    }

    public static class MemberIDsBean implements Serializable {
        private String u_ID;

        public String getU_ID() {
            return u_ID;
        }

        private String u_NAME;

        public String getU_NAME() {
            return u_NAME;
        }
    }
}
