/*
 * The outer class holds no fields and only scopes MembersBean, one member row carrying group and
 * member ids, relationship, user name, dictCode and a mutable checked flag.
 */
package com.ralbedor.healthserviceresident.vo.signservice;

import java.io.Serializable;

public class LoadFamilyGroup implements Serializable {

    public static class MembersBean implements Serializable {
        /**
         * checked is the only mutable field; it starts false and changes only through setChecked.
         */
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        private String familyGroupId;
        private String ID;
        private String memberId;
        private String relationship;
        private String userName;
        private String dictCode;

        /**
         * Sets only the group id, ID and user name; memberId, relationship and dictCode stay null,
         * since no setters exist for them.
         */
        public MembersBean(String familyGroupId, String ID, String userName) {
            this.familyGroupId = familyGroupId;
            this.ID = ID;
            this.userName = userName;
        }

        public String getFamilyGroupId() {
            return familyGroupId;
        }

        public String getID() {
            return ID;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getRelationship() {
            return relationship;
        }

        public String getUserName() {
            return userName;
        }

        public String getDictCode() {
            return dictCode;
        }
    }
}
