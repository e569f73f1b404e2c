/*
 * Wraps a list of ListDTO entries, each holding ten string fields that are set independently of
 * one another. The outer object only stores and returns the list reference; entries are filled one
 * field at a time through their setters.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

import java.util.List;

public class BuryPointAddParams {

    /**
     * Null until setList is called; the setter stores the given list object itself, so later
     * additions by the caller appear here too.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * ListDTO is a non-static inner class, so each instance is tied to an enclosing
     * BuryPointAddParams and must be created through one, as in params.new ListDTO(); it also
     * keeps a hidden reference to that outer object.
     */
    public class ListDTO {
        /**
         * All ten fields are Strings with no defaults, so unset ones read null.
         */
        private String cardNum;
        private String cardType;
        private String eventId;
        private String extra;
        private String mobile;
        private String name;
        private String occDate;
        private String result;
        private String sysUserId;
        private String version;

        public String getCardNum() {
            return cardNum;
        }

        public String getCardType() {
            return cardType;
        }

        public String getEventId() {
            return eventId;
        }

        public String getExtra() {
            return extra;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getOccDate() {
            return occDate;
        }

        public String getResult() {
            return result;
        }

        public String getSysUserId() {
            return sysUserId;
        }

        public String getVersion() {
            return version;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOccDate(String occDate) {
            this.occDate = occDate;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setSysUserId(String sysUserId) {
            this.sysUserId = sysUserId;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
