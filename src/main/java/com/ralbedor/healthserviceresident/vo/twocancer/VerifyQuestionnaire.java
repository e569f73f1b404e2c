/*
 * Holds the inputs for a questionnaire check: two classification codes, an organ id and a user id.
 * All four are primitives, so any field left unset is sent as 0 rather than left out.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

public class VerifyQuestionnaire {
    private int classify1;
    /**
     * Ids are longs here, while SubmitOrderParams carries ids as strings.
     */
    private long organId;
    private int classify2;
    private long userId;

    public int getClassify1() {
        return classify1;
    }

    public void setClassify1(int classify1) {
        this.classify1 = classify1;
    }

    public long getOrganId() {
        return organId;
    }

    public void setOrganId(long organId) {
        this.organId = organId;
    }

    public int getClassify2() {
        return classify2;
    }

    public void setClassify2(int classify2) {
        this.classify2 = classify2;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
