/*
 * Wrapper around a list of selectable periods. Each ListDTO has a dateType, a desc, start and end
 * date text, and a writable check flag. A caller can mark entries as chosen while the other fields
 * stay as received.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;
import java.util.List;

public class GetBaseTimeBean implements Serializable {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO implements Serializable {
        private String dateType;
        private String desc;
        private String startDate;
        private String endDate;
        /**
         * Nothing here keeps check exclusive, so setting it on one entry leaves the other entries
         * unchanged.
         */
        private boolean check;

        public String getDateType() {
            return dateType;
        }

        public String getDesc() {
            return desc;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
