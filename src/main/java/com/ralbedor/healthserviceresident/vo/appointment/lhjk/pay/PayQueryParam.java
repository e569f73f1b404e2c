/*
 * Request parameter holder for three independent values: an appointment code, an order id and an
 * organization code. None of them has a default or a check.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding,
 * removing or retyping a field makes earlier serialized instances unreadable.
 */
public class PayQueryParam implements Serializable {

    /**
     * 预约编码
     */
    private String appointmentCode;

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 统一机构编码
     */
    private String unifiedOrgCode;

    public String getAppointmentCode() {
        return appointmentCode;
    }

    public void setAppointmentCode(String appointmentCode) {
        this.appointmentCode = appointmentCode;
    }

    /**
     * This is a boxed Long, so null means unset, and unboxing an unset value into a primitive long
     * throws NullPointerException.
     */
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getUnifiedOrgCode() {
        return unifiedOrgCode;
    }

    public void setUnifiedOrgCode(String unifiedOrgCode) {
        this.unifiedOrgCode = unifiedOrgCode;
    }
}
