/*
 * Write-only parameter holder for a questionnaire check. Callers set the organ, order and user
 * ids, and there are no getters to read them back.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;

public class VerifyQuestionnaireParams implements Serializable {
    private String organId;

    public void setOrganId(String organId) {
        this.organId = organId;
    }
    private String orderId;
    private String userId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
