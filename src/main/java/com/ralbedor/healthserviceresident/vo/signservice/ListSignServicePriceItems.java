/*
 * Holds one sign service package as a three-level tree of plain values: a top record, a list of
 * bag records, and inside each bag a list of item records. Each level carries its own ids,
 * validity range, version and flags. The class computes nothing, and every accessor reads or
 * writes one field. Both nested classes are non-static inner classes, so a bag can only be created
 * through a package instance and an item only through a bag instance. Each of them keeps a hidden
 * reference to the instance it was created from.
 */
package com.ralbedor.healthserviceresident.vo.signservice;

import java.util.List;

/**
 * A fresh instance has every String and the bag list null and both flags false. Readers must treat
 * null as not set, because nothing here fills defaults or checks that values are present.
 */
public class ListSignServicePriceItems {

    private String CREATE_USER_ID;
    /**
     * This is a primitive boolean, so an unset flag reads false and can't be told apart from an
     * explicit false; the same holds for ENABLE_FLAG.
     */
    private boolean DELETE_FLAG;
    private String DESCRIPTION;
    private boolean ENABLE_FLAG;
    private String HISTORY_PACKAGE_ID;
    private String INSTITUTION_ID;
    private String ITEM_LEVEL;
    private String LIMITED_CODE;
    private String NAME;
    private String PROTOCAL_ID;
    private String SERVICE_PACKAGE_ID;
    private String SIGN_FORM;
    /**
     * The month and year limits are kept as text, so any numeric check must parse them first.
     * Integer.parseInt on an unset (null) value throws NumberFormatException. Compared as strings,
     * "12" sorts before "6" because '1' is less than '6'.
     */
    private String SIGN_MAX_MONTHS;
    private String SIGN_MIN_MONTHS;
    private String SIGN_MONTH_CONDITION;
    private String SIGN_YEAR_AHEAD;
    private String SIGN_YEAR_CONDITION;
    /**
     * The validity range is plain text on each of the three levels. Nothing here checks its
     * format, checks that FROM comes before TO, or checks that a bag's or item's range lies inside
     * its package's.
     */
    private String VALIDITY_FROM;
    private String VALIDITY_TO;
    private String VERSION_NO;

    /**
     * Holds the bags of this package and stays null until set. The setter stores the caller's list
     * itself and the getter hands that same list back. Adding to or clearing that list after
     * either call changes what this object holds.
     */
    private List<HSEServicebagshistoryListBean> HSEServicebagshistoryList;

    public String getCREATE_USER_ID() {
        return CREATE_USER_ID;
    }

    public void setCREATE_USER_ID(String CREATE_USER_ID) {
        this.CREATE_USER_ID = CREATE_USER_ID;
    }

    public boolean isDELETE_FLAG() {
        return DELETE_FLAG;
    }

    public void setDELETE_FLAG(boolean DELETE_FLAG) {
        this.DELETE_FLAG = DELETE_FLAG;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public boolean isENABLE_FLAG() {
        return ENABLE_FLAG;
    }

    public void setENABLE_FLAG(boolean ENABLE_FLAG) {
        this.ENABLE_FLAG = ENABLE_FLAG;
    }

    public String getHISTORY_PACKAGE_ID() {
        return HISTORY_PACKAGE_ID;
    }

    public void setHISTORY_PACKAGE_ID(String HISTORY_PACKAGE_ID) {
        this.HISTORY_PACKAGE_ID = HISTORY_PACKAGE_ID;
    }

    public String getINSTITUTION_ID() {
        return INSTITUTION_ID;
    }

    public void setINSTITUTION_ID(String INSTITUTION_ID) {
        this.INSTITUTION_ID = INSTITUTION_ID;
    }

    public String getITEM_LEVEL() {
        return ITEM_LEVEL;
    }

    public void setITEM_LEVEL(String ITEM_LEVEL) {
        this.ITEM_LEVEL = ITEM_LEVEL;
    }

    public String getLIMITED_CODE() {
        return LIMITED_CODE;
    }

    public void setLIMITED_CODE(String LIMITED_CODE) {
        this.LIMITED_CODE = LIMITED_CODE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPROTOCAL_ID() {
        return PROTOCAL_ID;
    }

    public void setPROTOCAL_ID(String PROTOCAL_ID) {
        this.PROTOCAL_ID = PROTOCAL_ID;
    }

    public String getSERVICE_PACKAGE_ID() {
        return SERVICE_PACKAGE_ID;
    }

    public void setSERVICE_PACKAGE_ID(String SERVICE_PACKAGE_ID) {
        this.SERVICE_PACKAGE_ID = SERVICE_PACKAGE_ID;
    }

    public String getSIGN_FORM() {
        return SIGN_FORM;
    }

    public void setSIGN_FORM(String SIGN_FORM) {
        this.SIGN_FORM = SIGN_FORM;
    }

    public String getSIGN_MAX_MONTHS() {
        return SIGN_MAX_MONTHS;
    }

    public void setSIGN_MAX_MONTHS(String SIGN_MAX_MONTHS) {
        this.SIGN_MAX_MONTHS = SIGN_MAX_MONTHS;
    }

    public String getSIGN_MIN_MONTHS() {
        return SIGN_MIN_MONTHS;
    }

    public void setSIGN_MIN_MONTHS(String SIGN_MIN_MONTHS) {
        this.SIGN_MIN_MONTHS = SIGN_MIN_MONTHS;
    }

    public String getSIGN_MONTH_CONDITION() {
        return SIGN_MONTH_CONDITION;
    }

    public void setSIGN_MONTH_CONDITION(String SIGN_MONTH_CONDITION) {
        this.SIGN_MONTH_CONDITION = SIGN_MONTH_CONDITION;
    }

    public String getSIGN_YEAR_AHEAD() {
        return SIGN_YEAR_AHEAD;
    }

    public void setSIGN_YEAR_AHEAD(String SIGN_YEAR_AHEAD) {
        this.SIGN_YEAR_AHEAD = SIGN_YEAR_AHEAD;
    }

    public String getSIGN_YEAR_CONDITION() {
        return SIGN_YEAR_CONDITION;
    }

    public void setSIGN_YEAR_CONDITION(String SIGN_YEAR_CONDITION) {
        this.SIGN_YEAR_CONDITION = SIGN_YEAR_CONDITION;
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

    public String getVERSION_NO() {
        return VERSION_NO;
    }

    public void setVERSION_NO(String VERSION_NO) {
        this.VERSION_NO = VERSION_NO;
    }

    public List<HSEServicebagshistoryListBean> getHSEServicebagshistoryList() {
        return HSEServicebagshistoryList;
    }

    public void setHSEServicebagshistoryList(List<HSEServicebagshistoryListBean> HSEServicebagshistoryList) {
        this.HSEServicebagshistoryList = HSEServicebagshistoryList;
    }

    /**
     * Being a non-static inner class, it is created as pkg.new HSEServicebagshistoryListBean(),
     * which fixes pkg as its enclosing instance. That link is separate from the list, so a bag may
     * sit in the list of a package other than the one it was created from.
     */
    public class HSEServicebagshistoryListBean {
        /**
         * A bag's brief text is BREIF, with getBREIF and setBREIF, while items spell it BRIEF.
         * Code that treats both levels alike must call each level's own accessor.
         */
        private String BREIF;
        private String CREATE_USER_ID;
        /**
         * Both prices are doubles that default to 0.0, so an unset price reads as zero, and
         * nothing here derives one price from the other. Binary floating point can't hold most
         * decimal fractions exactly: 0.1 + 0.2 yields 0.30000000000000004, so totals need rounding
         * before display or equality checks.
         */
        private double CURRENT_PRICE;
        private boolean DELETE_FLAG;
        private boolean ENABLE_FLAG;
        /**
         * Bag ids are held here and again on every item, and nothing copies them down. An item's
         * HISTORY_BAG_ID and SERVICE_BAG_ID agree with its bag only if whoever builds the tree
         * sets them that way. A bag holds no package id, so it reaches its package only through
         * list membership or its enclosing instance.
         */
        private String HISTORY_BAG_ID;
        private String INSTITUTION_ID;
        private String NAME;
        private double PRICE;
        private String PRICE_CODE;
        private String PRICE_LEVEL;
        /**
         * This is a plain flag, and nothing here acts on it; for example, a required bag can still
         * be removed from the list.
         */
        private boolean REQUIRED;
        private String SERVICE_BAG_ID;
        private String VALIDITY_FROM;
        private String VALIDITY_TO;
        private String VERSION_NO;

        /**
         * Holds the items of this bag. It has the same shared-reference behaviour as the package's
         * bag list and is null until set.
         */
        private List<HSEServiceItemHistoryListBean> HSEServiceItemHistoryList;

        public String getBREIF() {
            return BREIF;
        }

        public void setBREIF(String BREIF) {
            this.BREIF = BREIF;
        }

        public String getCREATE_USER_ID() {
            return CREATE_USER_ID;
        }

        public void setCREATE_USER_ID(String CREATE_USER_ID) {
            this.CREATE_USER_ID = CREATE_USER_ID;
        }


        public boolean isDELETE_FLAG() {
            return DELETE_FLAG;
        }

        public void setDELETE_FLAG(boolean DELETE_FLAG) {
            this.DELETE_FLAG = DELETE_FLAG;
        }

        public boolean isENABLE_FLAG() {
            return ENABLE_FLAG;
        }

        public void setENABLE_FLAG(boolean ENABLE_FLAG) {
            this.ENABLE_FLAG = ENABLE_FLAG;
        }

        public String getHISTORY_BAG_ID() {
            return HISTORY_BAG_ID;
        }

        public void setHISTORY_BAG_ID(String HISTORY_BAG_ID) {
            this.HISTORY_BAG_ID = HISTORY_BAG_ID;
        }

        public String getINSTITUTION_ID() {
            return INSTITUTION_ID;
        }

        public void setINSTITUTION_ID(String INSTITUTION_ID) {
            this.INSTITUTION_ID = INSTITUTION_ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public double getCURRENT_PRICE() {
            return CURRENT_PRICE;
        }

        public void setCURRENT_PRICE(double CURRENT_PRICE) {
            this.CURRENT_PRICE = CURRENT_PRICE;
        }

        public double getPRICE() {
            return PRICE;
        }

        public void setPRICE(double PRICE) {
            this.PRICE = PRICE;
        }

        public String getPRICE_CODE() {
            return PRICE_CODE;
        }

        public void setPRICE_CODE(String PRICE_CODE) {
            this.PRICE_CODE = PRICE_CODE;
        }

        public String getPRICE_LEVEL() {
            return PRICE_LEVEL;
        }

        public void setPRICE_LEVEL(String PRICE_LEVEL) {
            this.PRICE_LEVEL = PRICE_LEVEL;
        }

        public boolean isREQUIRED() {
            return REQUIRED;
        }

        public void setREQUIRED(boolean REQUIRED) {
            this.REQUIRED = REQUIRED;
        }

        public String getSERVICE_BAG_ID() {
            return SERVICE_BAG_ID;
        }

        public void setSERVICE_BAG_ID(String SERVICE_BAG_ID) {
            this.SERVICE_BAG_ID = SERVICE_BAG_ID;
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

        public String getVERSION_NO() {
            return VERSION_NO;
        }

        public void setVERSION_NO(String VERSION_NO) {
            this.VERSION_NO = VERSION_NO;
        }

        public List<HSEServiceItemHistoryListBean> getHSEServiceItemHistoryList() {
            return HSEServiceItemHistoryList;
        }

        public void setHSEServiceItemHistoryList(List<HSEServiceItemHistoryListBean> HSEServiceItemHistoryList) {
            this.HSEServiceItemHistoryList = HSEServiceItemHistoryList;
        }

        /**
         * As an inner class of the inner bag class, it is created as bag.new
         * HSEServiceItemHistoryListBean(), and through its bag it also keeps the bag's package
         * reachable. As with bags, the creating bag need not be the bag whose list holds the item.
         */
        public class HSEServiceItemHistoryListBean {
            private String BRIEF;
            private double CURRENT_PRICE;
            /**
             * On this level the delete flag accessors are isDELETE_FALG and setDELETE_FALG, and
             * the end date is VALIDITYTO with no underscore, unlike the other two levels. Any code
             * mapping fields by name must use these exact spellings.
             */
            private boolean DELETE_FALG;
            private boolean ENABLE_FLAG;
            private String HISTORY_BAG_ID;
            private String HISTORY_ITEM_ID;
            private String NAME;
            private double PRICE;
            private String PRICE_CODE;
            private String PRICE_LEVEL;
            private boolean REQUIRED;
            /**
             * The sequence value is text, so sorting items by it as strings puts "10" before "9".
             * Nothing here orders the item list by it.
             */
            private String SEQ;
            private String SERVICE_BAG_ID;
            private String SERVICE_ITEM_ID;
            private String VALIDITYTO;
            private String VALIDITY_FROM;
            private String VERSION_NO;
            /**
             * The field itself is named isServiceType, while its accessors are isServiceType() and
             * setServiceType, so JavaBeans introspection sees a property called serviceType. The
             * setter needs no "this." because its parameter name differs from the field's.
             */
            private boolean isServiceType;

            public String getBRIEF() {
                return BRIEF;
            }

            public void setBRIEF(String BRIEF) {
                this.BRIEF = BRIEF;
            }

            public double getCURRENT_PRICE() {
                return CURRENT_PRICE;
            }

            public void setCURRENT_PRICE(double CURRENT_PRICE) {
                this.CURRENT_PRICE = CURRENT_PRICE;
            }

            public boolean isDELETE_FALG() {
                return DELETE_FALG;
            }

            public void setDELETE_FALG(boolean DELETE_FALG) {
                this.DELETE_FALG = DELETE_FALG;
            }

            public boolean isENABLE_FLAG() {
                return ENABLE_FLAG;
            }

            public void setENABLE_FLAG(boolean ENABLE_FLAG) {
                this.ENABLE_FLAG = ENABLE_FLAG;
            }

            public String getHISTORY_BAG_ID() {
                return HISTORY_BAG_ID;
            }

            public void setHISTORY_BAG_ID(String HISTORY_BAG_ID) {
                this.HISTORY_BAG_ID = HISTORY_BAG_ID;
            }

            public String getHISTORY_ITEM_ID() {
                return HISTORY_ITEM_ID;
            }

            public void setHISTORY_ITEM_ID(String HISTORY_ITEM_ID) {
                this.HISTORY_ITEM_ID = HISTORY_ITEM_ID;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public double getPRICE() {
                return PRICE;
            }

            public void setPRICE(double PRICE) {
                this.PRICE = PRICE;
            }

            public String getPRICE_CODE() {
                return PRICE_CODE;
            }

            public void setPRICE_CODE(String PRICE_CODE) {
                this.PRICE_CODE = PRICE_CODE;
            }

            public boolean isREQUIRED() {
                return REQUIRED;
            }

            public void setREQUIRED(boolean REQUIRED) {
                this.REQUIRED = REQUIRED;
            }

            public String getSEQ() {
                return SEQ;
            }

            public void setSEQ(String SEQ) {
                this.SEQ = SEQ;
            }

            public String getSERVICE_ITEM_ID() {
                return SERVICE_ITEM_ID;
            }

            public void setSERVICE_ITEM_ID(String SERVICE_ITEM_ID) {
                this.SERVICE_ITEM_ID = SERVICE_ITEM_ID;
            }

            public String getVALIDITYTO() {
                return VALIDITYTO;
            }

            public void setVALIDITYTO(String VALIDITYTO) {
                this.VALIDITYTO = VALIDITYTO;
            }

            public String getVALIDITY_FROM() {
                return VALIDITY_FROM;
            }

            public void setVALIDITY_FROM(String VALIDITY_FROM) {
                this.VALIDITY_FROM = VALIDITY_FROM;
            }

            public String getVERSION_NO() {
                return VERSION_NO;
            }

            public void setVERSION_NO(String VERSION_NO) {
                this.VERSION_NO = VERSION_NO;
            }

            public boolean isServiceType() {
                return isServiceType;
            }

            public void setServiceType(boolean serviceType) {
                isServiceType = serviceType;
            }

            public String getSERVICE_BAG_ID() {
                return SERVICE_BAG_ID;
            }

            public void setSERVICE_BAG_ID(String SERVICE_BAG_ID) {
                this.SERVICE_BAG_ID = SERVICE_BAG_ID;
            }

            public String getPRICE_LEVEL() {
                return PRICE_LEVEL;
            }

            public void setPRICE_LEVEL(String PRICE_LEVEL) {
                this.PRICE_LEVEL = PRICE_LEVEL;
            }
        }
    }
}
