/*
 * Describes one sign service bag and the service items inside it. A bag has ids, a name and brief,
 * a price code, a price and current price, required, enable and delete flags, a validity window, a
 * price level, a version, a creator, an institution and a list of items. Each item, an instance of
 * the inner class ServiceItemListBean, repeats most of these fields and adds two extra flags,
 * isCheck and isServiceType. Item prices are rounded to two decimals when read, but the bag's own
 * prices come back exactly as stored. The stored values themselves never change; rounding happens
 * only on each read.
 */
package com.ralbedor.healthserviceresident.vo.signservice;

import java.util.List;

/**
 * 签约服务包
 */
public class HSEServiceBag {

    private String SERVICE_BAG_ID;
    private String NAME;
    private String BREIF;
    private String PRICE_CODE;
    /**
     * The getter returns this double unrounded, unlike ServiceItemListBean.getPRICE, which rounds
     * to two decimals.
     */
    private double PRICE;
    private double CURRENT_PRICE;
    private boolean REQUIRED;
    private String VALIDITY_FROM;
    private String VALIDITY_TO;
    private boolean ENABLE_FLAG;
    private boolean DELETE_FLAG;
    private String PRICE_LEVEL;
    private String VERSION_NO;
    private String CREATE_USER_ID;
    private String INSTITUTION_ID;
    /**
     * The list is null until setServiceItemList is called. The getter returns the same list, not a
     * copy.
     */
    private List<ServiceItemListBean> ServiceItemList;

    public String getSERVICE_BAG_ID() {
        return SERVICE_BAG_ID;
    }

    public void setSERVICE_BAG_ID(String SERVICE_BAG_ID) {
        this.SERVICE_BAG_ID = SERVICE_BAG_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getBREIF() {
        return BREIF;
    }

    public void setBREIF(String BREIF) {
        this.BREIF = BREIF;
    }

    public String getPRICE_CODE() {
        return PRICE_CODE;
    }

    public void setPRICE_CODE(String PRICE_CODE) {
        this.PRICE_CODE = PRICE_CODE;
    }

    public double getPRICE() {
        return PRICE;
    }

    public void setPRICE(double PRICE) {
        this.PRICE = PRICE;
    }

    public double getCURRENT_PRICE() {
        return CURRENT_PRICE;
    }

    public void setCURRENT_PRICE(double CURRENT_PRICE) {
        this.CURRENT_PRICE = CURRENT_PRICE;
    }

    public boolean isREQUIRED() {
        return REQUIRED;
    }

    public void setREQUIRED(boolean REQUIRED) {
        this.REQUIRED = REQUIRED;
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

    public String getPRICE_LEVEL() {
        return PRICE_LEVEL;
    }

    public void setPRICE_LEVEL(String PRICE_LEVEL) {
        this.PRICE_LEVEL = PRICE_LEVEL;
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

    public String getINSTITUTION_ID() {
        return INSTITUTION_ID;
    }

    public void setINSTITUTION_ID(String INSTITUTION_ID) {
        this.INSTITUTION_ID = INSTITUTION_ID;
    }

    public List<ServiceItemListBean> getServiceItemList() {
        return ServiceItemList;
    }

    public void setServiceItemList(List<ServiceItemListBean> ServiceItemList) {
        this.ServiceItemList = ServiceItemList;
    }

    /**
     * This is a non-static inner class, so each item holds a reference to an enclosing
     * HSEServiceBag. Code must create one through a bag instance, as in bag.new
     * ServiceItemListBean(), not with a plain new.
     */
    public class ServiceItemListBean {

        private String SERVICE_ITEM_ID;
        private String NAME;
        private double PRICE;
        private String PRICE_CODE;
        private String BRIEF;
        private String SEQ;
        private boolean REQUIRED;
        private double CURRENT_PRICE;
        private String VALIDITY_FROM;
        /**
         * The field is spelled VALIDITYTO, with accessors getVALIDITYTO and setVALIDITYTO. Any
         * mapping by name must use that exact spelling rather than the bag's VALIDITY_TO.
         */
        private String VALIDITYTO;
        private boolean ENABLE_FLAG;
        /**
         * The field is spelled DELETE_FALG, with accessors isDELETE_FALG and setDELETE_FALG. Any
         * mapping by name must use that spelling, not the bag's DELETE_FLAG.
         */
        private boolean DELETE_FALG;
        private String SERVICE_BAG_ID;
        private String VERSION_NO;
        private String PRICE_LEVEL;


        /**
         * Because these booleans carry an is prefix while their accessors are isCheck/setCheck and
         * isServiceType/setServiceType, bean introspection sees properties named check and
         * serviceType. Both read false until set.
         */
        private boolean isCheck;
        private boolean isServiceType;

        public String getSERVICE_ITEM_ID() {
            return SERVICE_ITEM_ID;
        }

        public void setSERVICE_ITEM_ID(String SERVICE_ITEM_ID) {
            this.SERVICE_ITEM_ID = SERVICE_ITEM_ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public double getPRICE() {
            // Multiplies by 100, rounds half up to a long with Math.round, then divides by 100.00,
            // and the stored PRICE stays unchanged. For example, 19.996 becomes 1999.6, rounds to
            // 2000 and returns 20.0. Math.round clamps at Long.MAX_VALUE, so very large values do
            // not survive this step intact.
            return Math.round(PRICE*100)/100.00;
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

        public String getBRIEF() {
            return BRIEF;
        }

        public void setBRIEF(String BRIEF) {
            this.BRIEF = BRIEF;
        }

        public String getSEQ() {
            return SEQ;
        }

        public void setSEQ(String SEQ) {
            this.SEQ = SEQ;
        }

        public boolean isREQUIRED() {
            return REQUIRED;
        }

        public void setREQUIRED(boolean REQUIRED) {
            this.REQUIRED = REQUIRED;
        }

        public double getCURRENT_PRICE() {
            // Uses the same two-decimal rounding on read as getPRICE. For example, a stored 0.004
            // becomes 0.4, rounds to 0 and returns 0.0.
            return Math.round(CURRENT_PRICE*100)/100.00;
        }

        public void setCURRENT_PRICE(double CURRENT_PRICE) {
            this.CURRENT_PRICE = CURRENT_PRICE;
        }

        public String getVALIDITY_FROM() {
            return VALIDITY_FROM;
        }

        public void setVALIDITY_FROM(String VALIDITY_FROM) {
            this.VALIDITY_FROM = VALIDITY_FROM;
        }

        public String getVALIDITYTO() {
            return VALIDITYTO;
        }

        public void setVALIDITYTO(String VALIDITYTO) {
            this.VALIDITYTO = VALIDITYTO;
        }

        public boolean isENABLE_FLAG() {
            return ENABLE_FLAG;
        }

        public void setENABLE_FLAG(boolean ENABLE_FLAG) {
            this.ENABLE_FLAG = ENABLE_FLAG;
        }

        public boolean isDELETE_FALG() {
            return DELETE_FALG;
        }

        public void setDELETE_FALG(boolean DELETE_FALG) {
            this.DELETE_FALG = DELETE_FALG;
        }

        public String getSERVICE_BAG_ID() {
            return SERVICE_BAG_ID;
        }

        public void setSERVICE_BAG_ID(String SERVICE_BAG_ID) {
            this.SERVICE_BAG_ID = SERVICE_BAG_ID;
        }

        public String getVERSION_NO() {
            return VERSION_NO;
        }

        public void setVERSION_NO(String VERSION_NO) {
            this.VERSION_NO = VERSION_NO;
        }

        public String getPRICE_LEVEL() {
            return PRICE_LEVEL;
        }

        public void setPRICE_LEVEL(String PRICE_LEVEL) {
            this.PRICE_LEVEL = PRICE_LEVEL;
        }

        public boolean isServiceType() {
            return isServiceType;
        }

        public void setServiceType(boolean serviceType) {
            this.isServiceType = serviceType;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            this.isCheck = check;
        }
    }

}
