/*
 * Read-only bill result: a pay flag, a noPayReason string and five integer amounts for cash,
 * person, social, subsidy and total.
 */
package com.ralbedor.healthserviceresident.vo.signservice;

import java.io.Serializable;

public class SocialPayBill implements Serializable {
    /**
     * pay defaults to false and each amount to 0 when never written, so an unset bill reads as not
     * pay with all amounts zero.
     */
    private boolean pay;
    private String noPayReason;
    private int cashShouldPay;
    private int personShouldPay;
    private int socialShouldPay;
    private int subsidyShouldPay;
    private int totalPay;

    public boolean isPay() {
        return pay;
    }

    public String getNoPayReason() {
        return noPayReason;
    }

    public int getCashShouldPay() {
        return cashShouldPay;
    }

    public int getPersonShouldPay() {
        return personShouldPay;
    }

    public int getSocialShouldPay() {
        return socialShouldPay;
    }

    public int getSubsidyShouldPay() {
        return subsidyShouldPay;
    }

    public int getTotalPay() {
        return totalPay;
    }
}
