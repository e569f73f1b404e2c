package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;

public class VerifyQuestionnaireParams implements Serializable {
    private String organId;

    public void setOrganId(String organId) {
        this.organId = organId;
    }
}
