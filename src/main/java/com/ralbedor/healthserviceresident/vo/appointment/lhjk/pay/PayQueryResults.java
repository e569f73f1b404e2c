/*
 * Result of a payment query exposing one int payStatus, which reads 0 when never set.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay;

import java.io.Serializable;

public class PayQueryResults implements Serializable {
    private int payStatus;

    public int getPayStatus() {
        return payStatus;
    }
}
