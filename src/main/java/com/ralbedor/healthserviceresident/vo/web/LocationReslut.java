/*
 * Pairs a success flag with a nested Data block of address parts and coordinates. Data is a
 * non-static inner class, so each instance is bound to an enclosing LocationReslut and is created
 * through one, as in result.new Data(). The address fields can only be written; only latitude and
 * longitude can be read back.
 */
package com.ralbedor.healthserviceresident.vo.web;

import java.io.Serializable;

/**
 * 返回给网页的定位结果
 */
public class LocationReslut implements Serializable {
    private Data data;
    /**
     * Defaults to false, so a result whose setOk was never called reads as not ok.
     */
    private boolean ok;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    /**
     * Non-static, so each Data holds a reference to its outer result, and serializing a Data also
     * serializes that result.
     */
    public class Data implements Serializable {
        private String address;
        private String city;
        private String country;
        private String streetNum;
        private String street;
        private String district;
        private String province;
        /**
         * Unset coordinates stay 0.0, and the getters cannot tell that apart from a real zero.
         */
        private double latitude;
        private double longitude;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setStreetNum(String streetNum) {
            this.streetNum = streetNum;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
