/*
 * Carries eight plain string slots named only by number for a prescription detail. There are no
 * serialization annotations and no Serializable marker, so any mapping to outside data uses the
 * field names as they stand. The code gives no meaning or order to the slots beyond their numbers.
 * Each getter and setter reads or writes exactly the field with its number.
 */
package com.ralbedor.healthserviceresident.vo.visitrecord;

public class PrescriptionDetailBean {
    /**
     * Each slot is independent. Unset slots stay null, and nothing checks that they are filled or
     * consistent.
     */
    private String prescriptionInfo1;
    private String prescriptionInfo2;
    private String prescriptionInfo3;
    private String prescriptionInfo4;
    private String prescriptionInfo5;
    private String prescriptionInfo6;
    private String prescriptionInfo7;
    private String prescriptionInfo8;

    public String getPrescriptionInfo1() {
        return prescriptionInfo1;
    }

    public void setPrescriptionInfo1(String prescriptionInfo1) {
        this.prescriptionInfo1 = prescriptionInfo1;
    }

    public String getPrescriptionInfo2() {
        return prescriptionInfo2;
    }

    public void setPrescriptionInfo2(String prescriptionInfo2) {
        this.prescriptionInfo2 = prescriptionInfo2;
    }

    public String getPrescriptionInfo3() {
        return prescriptionInfo3;
    }

    public void setPrescriptionInfo3(String prescriptionInfo3) {
        this.prescriptionInfo3 = prescriptionInfo3;
    }

    public String getPrescriptionInfo4() {
        return prescriptionInfo4;
    }

    public void setPrescriptionInfo4(String prescriptionInfo4) {
        this.prescriptionInfo4 = prescriptionInfo4;
    }

    public String getPrescriptionInfo5() {
        return prescriptionInfo5;
    }

    public void setPrescriptionInfo5(String prescriptionInfo5) {
        this.prescriptionInfo5 = prescriptionInfo5;
    }

    public String getPrescriptionInfo6() {
        return prescriptionInfo6;
    }

    public void setPrescriptionInfo6(String prescriptionInfo6) {
        this.prescriptionInfo6 = prescriptionInfo6;
    }

    public String getPrescriptionInfo7() {
        return prescriptionInfo7;
    }

    public void setPrescriptionInfo7(String prescriptionInfo7) {
        this.prescriptionInfo7 = prescriptionInfo7;
    }

    public String getPrescriptionInfo8() {
        return prescriptionInfo8;
    }

    public void setPrescriptionInfo8(String prescriptionInfo8) {
        this.prescriptionInfo8 = prescriptionInfo8;
    }
}
