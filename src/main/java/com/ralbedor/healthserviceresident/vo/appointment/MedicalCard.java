/*
 * Mutable card number and patient name pair; both are plain strings with no checks, so any value,
 * including null, is accepted.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

import java.io.Serializable;

public class MedicalCard implements Serializable {
    private String cardNo;
    private String patientName;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }
}
