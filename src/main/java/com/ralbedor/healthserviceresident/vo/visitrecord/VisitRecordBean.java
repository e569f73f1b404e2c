/*
 * Holds four strings for one visit record: time, type, department name and name. The class has no
 * annotations, so JSON keys or bindings match the field names.
 */
package com.ralbedor.healthserviceresident.vo.visitrecord;

public class VisitRecordBean {
    /**
     * The time is kept as a string and not parsed, so sorting or comparing records by time needs
     * conversion first.
     */
    private String visitRecordTime;
    private String visitRecordType;
    private String visitRecordDeptName;
    private String visitRecordName;

    public String getVisitRecordTime() {
        return visitRecordTime;
    }

    public void setVisitRecordTime(String visitRecordTime) {
        this.visitRecordTime = visitRecordTime;
    }

    public String getVisitRecordType() {
        return visitRecordType;
    }

    public void setVisitRecordType(String visitRecordType) {
        this.visitRecordType = visitRecordType;
    }

    public String getVisitRecordDeptName() {
        return visitRecordDeptName;
    }

    public void setVisitRecordDeptName(String visitRecordDeptName) {
        this.visitRecordDeptName = visitRecordDeptName;
    }

    public String getVisitRecordName() {
        return visitRecordName;
    }

    public void setVisitRecordName(String visitRecordName) {
        this.visitRecordName = visitRecordName;
    }
}
