/*
 * Read-only signing info: a ServiceGroupBean and a list of DoctorsBean entries, each with
 * hospital, online flag, name, duty, expertFields, id and intro.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import java.util.List;

public class SignInfo implements Serializable {
    private ServiceGroupBean serviceGroup;
    private List<DoctorsBean> doctors;

    public ServiceGroupBean getServiceGroup() {
        return serviceGroup;
    }

    public List<DoctorsBean> getDoctors() {
        return doctors;
    }

    /**
     * Static and Serializable, so instances exist and travel without any enclosing SignInfo
     * object.
     */
    public static class DoctorsBean implements Serializable {
        private String hospital;
        /**
         * False on a fresh instance; becomes true only when the incoming data sets it.
         */
        private boolean online;
        private String name;
        private String duty;
        private String expertFields;
        private String id;
        private String intro;

        public String getHospital() {
            return hospital;
        }

        public boolean isOnline() {
            return online;
        }

        public String getName() {
            return name;
        }

        public String getDuty() {
            return duty;
        }

        public String getExpertFields() {
            return expertFields;
        }

        public String getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }
    }
}
