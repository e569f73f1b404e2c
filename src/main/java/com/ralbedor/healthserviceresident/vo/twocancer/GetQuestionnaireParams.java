/*
 * Request payload of a classify number plus user and organ ids, all readable and writable through
 * plain accessors.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;

public class GetQuestionnaireParams implements Serializable {
    /**
     * classify is an int and reads 0 until setClassify is called; no range is checked.
     */
    private int classify;
    private String userId;
    private String organId;

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public String getUserId() {
        return userId;
    }

    public String getOrganId() {
        return organId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }
}
