/*
 * Holds the same three query values as PayQueryParam, each a plain field with a getter and setter
 * and no checks. Unlike PayQueryParam, it does not implement Serializable.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay;

/**
 * 退款查询参数
 */
public class RefundQueryParam {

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
     * A boxed Long that stays null until set, and auto-unboxing it in that state throws
     * NullPointerException.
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
