/*
 * Holds the values returned for a placed appointment: its id, identifying code, appointment code,
 * payment window, status codes and pay types, each with a plain getter and setter and no checks.
 * identifyCode is typed Object, so callers must convert it themselves, for example to the String
 * that CancleAppiontmentLHJKParams.setIdentifyCode accepts.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

public class AppointmentResultLHJKBean {

    /** 标识*/
    private String id;

    /** 唯一标识码*/
    private Object identifyCode;

    /** 预约编号*/
    private String appointmentCode;

    /** 支付开始时间*/
    private String payStartTime;

    /** 支付结束时间*/
    private String payEndTime;

    /** 就诊状态 0已停诊 1未就诊 2已就诊 */
    private int  operationStatus;

    /** 支付状态 0可预约1未支付*/
    private int payStatus;

    /**支付类型医保门诊*/
    private String payTypes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getIdentifyCode() {
        return identifyCode;
    }

    public void setIdentifyCode(Object identifyCode) {
        this.identifyCode = identifyCode;
    }

    public String getAppointmentCode() {
        return appointmentCode;
    }

    public void setAppointmentCode(String appointmentCode) {
        this.appointmentCode = appointmentCode;
    }

    public String getPayStartTime() {
        return payStartTime;
    }

    public void setPayStartTime(String payStartTime) {
        this.payStartTime = payStartTime;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    /**
     * An unset bean reads 0 here, which the field comment lists as 已停诊, so a bean whose status was
     * never filled looks the same as a stopped one.
     */
    public int getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    /**
     * Also 0 by default, which matches the first pay state in the field comment.
     */
    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(String payTypes) {
        this.payTypes = payTypes;
    }
}
