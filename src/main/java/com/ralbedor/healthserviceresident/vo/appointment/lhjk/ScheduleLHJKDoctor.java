/*
 * Holds one doctor entry from a schedule listing: code, name, introduction, title, picture,
 * gender, count of available numbers and service level. Every field is exposed through a plain
 * getter and setter, with no defaults or conversion.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

/**
 * 浪潮健康医生信息
 */
public class ScheduleLHJKDoctor {

    /**
     * 医生代码
     */
    private String docCode;
    /**
     * 医生名称
     */
    private String docName;
    /**
     * 医生简介
     */
    private String docIntroduction;
    /**
     * 医生头衔
     */
    private String docTitle;
    /**
     * 医生图片
     */
    private String docPic;
    /**
     * 医生性别：男 |女
     */
    private String genderCode;

    /**
     * 医生号源数
     */
    private int hasSourceNum;
    /**
     * 常规|特需服务选项，普通号|特需门诊
     */
    private String sourceLevel;

    public String getDocCode() {
        return docCode;
    }

    public void setDocCode(String docCode) {
        this.docCode = docCode;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocIntroduction() {
        return docIntroduction;
    }

    public void setDocIntroduction(String docIntroduction) {
        this.docIntroduction = docIntroduction;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getDocPic() {
        return docPic;
    }

    public void setDocPic(String docPic) {
        this.docPic = docPic;
    }

    /**
     * Gender is held as text, following the values listed in the field note, and returned as
     * stored.
     */
    public String getGenderCode() {
        return genderCode;
    }

    public void setGenderCode(String genderCode) {
        this.genderCode = genderCode;
    }

    /**
     * Reads 0 when never set, so an unset doctor looks the same as one with no numbers left.
     */
    public int getHasSourceNum() {
        return hasSourceNum;
    }

    public void setHasSourceNum(int hasSourceNum) {
        this.hasSourceNum = hasSourceNum;
    }

    /**
     * Service level is free text; this class does not check it against the two options named in
     * the field note.
     */
    public String getSourceLevel() {
        return sourceLevel;
    }

    public void setSourceLevel(String sourceLevel) {
        this.sourceLevel = sourceLevel;
    }
}
