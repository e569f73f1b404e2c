/*
 * Carries one service package whose field names match the JSON keys directly, with no
 * @SerializedName, plus a list of its item entries in the inner ItemsBean type. Getters and
 * setters pass values through unchanged, so null strings or a null Items list reach callers as
 * null.
 */
package com.ralbedor.healthserviceresident.vo;

import java.util.List;

public class ServiceItems {


    private String Id;
    private String Name;
    private String Code;
    /**
     * The package prices are int while the item prices in ItemsBean are double, so assigning an
     * item price to these fields needs an explicit cast.
     */
    private int Price;
    private int CurrentPrice;
    private List<ItemsBean> Items;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public int getCurrentPrice() {
        return CurrentPrice;
    }

    public void setCurrentPrice(int CurrentPrice) {
        this.CurrentPrice = CurrentPrice;
    }

    /**
     * Returns the stored list itself, so changes made through it by the caller show up in this
     * object.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Non-static inner class, so each instance created in Java code needs an enclosing
     * ServiceItems, as in items.new ItemsBean().
     */
    public class ItemsBean {


        private String Brief;
        private String Id;
        private String Name;
        private double Price;
        /**
         * Stored and returned as is; 0 when the key is absent.
         */
        private int Sn;
        private String Type;
        private boolean Used;
        private boolean Required;
        private double CurrentPrice;
        /**
         * These two flags default to false. Their accessors drop the is prefix in the setter
         * names, setCheck and setServiceType, so JavaBeans-style introspection sees properties
         * named check and serviceType.
         */
        private boolean isCheck;
        private boolean isServiceType;


        public String getBrief() {
            return Brief;
        }

        public void setBrief(String Brief) {
            this.Brief = Brief;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getSn() {
            return Sn;
        }

        public void setSn(int Sn) {
            this.Sn = Sn;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public boolean isUsed() {
            return Used;
        }

        public void setUsed(boolean Used) {
            this.Used = Used;
        }

        public boolean isRequired() {
            return Required;
        }

        public void setRequired(boolean Required) {
            this.Required = Required;
        }

        public double getCurrentPrice() {
            return CurrentPrice;
        }

        public void setCurrentPrice(double CurrentPrice) {
            this.CurrentPrice = CurrentPrice;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public boolean isServiceType() {
            return isServiceType;
        }

        public void setServiceType(boolean serviceType) {
            isServiceType = serviceType;
        }
    }
}
