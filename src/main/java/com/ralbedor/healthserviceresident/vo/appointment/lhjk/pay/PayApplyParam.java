/*
 * Payment request carrying an order id, an amount, a pay type and the client IP. Only orderId and
 * amount can be read back through getters.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay;

import java.io.Serializable;

public class PayApplyParam implements Serializable {
    private long orderId;
    /**
     * An int, so it holds whole numbers only. No unit is defined in this class.
     */
    private int amount;
    private String payType;
    private String clientIp;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getAmount() {
        return amount;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }
}
