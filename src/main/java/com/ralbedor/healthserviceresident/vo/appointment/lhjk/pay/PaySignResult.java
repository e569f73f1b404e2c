/*
 * Result of a pay-signing call. It holds a status, the pay type, a callback URL and several
 * payment targets: a WeChat page holder, an Alipay page holder and a third-party URL. Nothing here
 * ties payType to which target is filled, so callers must null-check whichever holder or URL they
 * use.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay;

import java.io.Serializable;

public class PaySignResult implements Serializable {
    /**
     * An int, so an absent status reads as 0.
     */
    private int payStatus;
    private WxPayRS wxPayRS;
    private String callbackUrl;
    private String payType;
    private AliPayRS aliPayRS;
    private String thirdPayUrl;

    public int getPayStatus() {
        return payStatus;
    }

    public WxPayRS getWxPayRS() {
        return wxPayRS;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getPayType() {
        return payType;
    }

    public AliPayRS getAliPayRS() {
        return aliPayRS;
    }

    public String getThirdPayUrl() {
        return thirdPayUrl;
    }

    /** 微信 H5 支付的页面 */
    public static class WxPayRS implements Serializable {
        private String webURL;
        private String referer;

        public String getWebURL() {
            return webURL;
        }

        public String getReferer() {
            return referer;
        }
    }

    /** 支付宝 H5 支付的页面 */
    public static class AliPayRS implements Serializable {
        private String alipayUrl;

        public String getAlipayUrl() {
            return alipayUrl;
        }
    }
}
