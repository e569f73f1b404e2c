/*
 * Read-only family member detail holding name, cardType, cardNo and mobile as text, all populated
 * from outside since there are no setters.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;

public class GetFamiliesDetailBean implements Serializable {
    private String name;
    private String cardType;
    private String cardNo;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getMobile() {
        return mobile;
    }
}
