/*
 * Groups ValueBean entries under one key string; each entry carries a group flag, an id, a name
 * and a surveryWay string.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import java.util.List;

public class GetArchivesListByClassifBean implements Serializable {
    private String key;
    private List<ValueBean> value;

    public String getKey() {
        return key;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    /**
     * Callers can change the group flag, id and name, while surveryWay has only a getter.
     */
    public static class ValueBean implements Serializable {
        /**
         * False until setGroup is called or the field is filled from outside.
         */
        private boolean group;
        private String id;
        private String name;
        private String surveryWay;

        public boolean isGroup() {
            return group;
        }

        public void setGroup(boolean group) {
            this.group = group;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSurveryWay() {
            return surveryWay;
        }
    }
}
