package com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay;

import java.io.Serializable;

public class PaySignResult implements Serializable {
    private int payStatus;
    private String wxPayRS;
    private String callbackUrl;
    private String payType;
    private String aliPayRS;
    private String thirdPayUrl;

    public int getPayStatus() {
        return payStatus;
    }

    public String getWxPayRS() {
        return wxPayRS;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getPayType() {
        return payType;
    }

    public String getAliPayRS() {
        return aliPayRS;
    }

    public String getThirdPayUrl() {
        return thirdPayUrl;
    }
}
