/*
 * Read-only doctor listing: name, specialty and sourceLevel, plus a list of ListBean slots. Each
 * slot gives a remaining count, ids and codes for doctor, organization and source, a source level,
 * schedule date, registration period, and medical and registration fees.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

import java.io.Serializable;
import java.util.List;

public class ListDeptDoctorsBean implements Serializable {
    private String name;
    private String specialty;
    private String sourceLevel;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getSourceLevel() {
        return sourceLevel;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * An int, so it reads 0 both when no slots remain and when the value was never filled.
         */
        private int leftCnt;
        private String id;
        private String unifiedOrgCode;
        private String docName;
        private String docCode;
        /**
         * Each slot has its own sourceLevel, separate from the listing-level one, so the two can
         * differ.
         */
        private String sourceLevel;
        private String scheduleDate;
        private String sourceCode;
        private String regPeriod;
        /**
         * Both fees are strings and must be parsed before adding medicalFee and regFee.
         */
        private String medicalFee;
        private String regFee;

        public int getLeftCnt() {
            return leftCnt;
        }

        public String getId() {
            return id;
        }

        public String getUnifiedOrgCode() {
            return unifiedOrgCode;
        }

        public String getDocName() {
            return docName;
        }

        public String getDocCode() {
            return docCode;
        }

        public String getSourceLevel() {
            return sourceLevel;
        }

        public String getScheduleDate() {
            return scheduleDate;
        }

        public String getSourceCode() {
            return sourceCode;
        }

        public String getRegPeriod() {
            return regPeriod;
        }

        public String getMedicalFee() {
            return medicalFee;
        }

        public String getRegFee() {
            return regFee;
        }
    }
}
