/*
 * Holds one resident's archive record as a flat set of String properties, with a public getter and
 * setter for each private field and no other logic. Many attributes come in pairs: a code field
 * plus a companion field holding its display text, such as sex with sexname or bloodtype with
 * bloodtypevalue. Each setter stores its argument exactly as given, so both halves of a pair
 * change only when a caller sets both. Being Serializable lets an instance travel through Java
 * serialization, and every field is a String, which is serializable itself.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs, and each getter returns null rather than an empty string for an unset field.
 */
public class GangZhengPerson implements Serializable {
    private String id;//id
    private String archiveserial;// 档案编号
    private String name;//姓名
    /**
     * Dates are kept as plain text, so no format is checked or parsed here; whatever string the
     * caller supplies comes back unchanged.
     */
    private String archivedate;// 档案日期
    private String birthday;//出生日期
    /**
     * Code half of a pair whose display text is sexname; nothing here checks that the two agree,
     * so a caller changing one must also change the other.
     */
    private String sex;//性别编码
    private String sexname;//性别
    private String paperstype;// 证件类型编码
    /**
     * Set independently of paperstype, so updating the code alone leaves this text describing the
     * old value.
     */
    private String papersvalue;//证件类型名称
    /**
     * Stored as text, so leading zeros or a trailing letter in the number survive unchanged.
     */
    private String idno;//证件编码
    private String phonetype;//电话类型编码
    private String phonename;//电话类型名称
    /**
     * Held as a string, so separators or a leading plus sign are kept as entered.
     */
    private String phonevalue;//电话号码
    private String committee;// 所属居委
    private String committeevalue;// 所属居委名称
    private String addresscontent;// 详细地址
    /**
     * Companion of addresscontent with no label of its own; like the other value fields it is
     * filled only by its setter.
     */
    private String addresscontentvalue;
    /**
     * One of three independent address fields alongside addresscontent and domiciliaryaddress;
     * setting one never copies into the others.
     */
    private String caddress;// 现居住地址
    private String paytypeid;// 支付方式
    private String paytypeidvalue;// 支付方式名称
    private String healthcard;// 公费医疗证号
    private String emergencycontact;// 紧急联络人
    private String workunit;// 工作单位
    /**
     * state has a display partner in statevalue, while status below is a separate field with no
     * partner, so the two must not be confused when mapping.
     */
    private String state;// 档案状态
    private String statevalue;// 档案状态值
    private String bloodtype;// 血型
    /**
     * Display text for bloodtype; rhgenevalue, educatevalue, marriedname, jztypevalue,
     * occupationvalue, archiveorgvalue and nationalityvalue below play the same role for the code
     * field just above each.
     */
    private String bloodtypevalue;
    private String rhgene;//Rh血型编码
    private String rhgenevalue;
    private String educate;//文化程度编码
    private String educatevalue;
    private String married;//婚姻状况编码
    private String marriedname;
    private String jztype;//居住类型(常住/暂住)编码
    private String jztypevalue;
    private String status;//档案转管状态
    private String occupation;//职业编码
    private String occupationvalue;
    private String domiciliaryaddress;//户籍地址
    private String archiveorgid;//建档机构
    private String archiveorgvalue;
    /**
     * Code for the pair whose text is nationalityvalue, following the same code-then-text order as
     * the fields above.
     */
    private String nationality;
    private String nationalityvalue;
    /**
     * The only camelCase fields; their accessors use the same casing, so tools binding by
     * JavaBeans property names see adminUserId and adminUserName.
     */
    private String adminUserId;//建档医生ID
    private String adminUserName;//建档医生
    private String nativeplace;// 籍贯地址
    private String prelamaster;// 过敏史其它
    private String prelamastervalue;// 过敏史
    /**
     * Kept as a string rather than a boolean, so any text is accepted and callers must compare
     * against the exact values they expect.
     */
    private String signed;// 已签约-未签约
    /**
     * Both management states are free text with no allowed set enforced here.
     */
    private String gxyglstatus;// 高血压管理状态
    private String tnbglstatus;// 糖尿病管理状态

    /**
     * Accessors follow JavaBeans get/set naming for each field, so tools that bind by property
     * name can read and fill the whole record.
     */
    public String getId() {
        return id;
    }

    /**
     * No check on null, empty or duplicate ids; the value is stored as passed.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getArchiveserial() {
        return archiveserial;
    }

    public void setArchiveserial(String archiveserial) {
        this.archiveserial = archiveserial;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArchivedate() {
        return archivedate;
    }

    public void setArchivedate(String archivedate) {
        this.archivedate = archivedate;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSexname() {
        return sexname;
    }

    public void setSexname(String sexname) {
        this.sexname = sexname;
    }

    public String getPaperstype() {
        return paperstype;
    }

    public void setPaperstype(String paperstype) {
        this.paperstype = paperstype;
    }

    public String getPapersvalue() {
        return papersvalue;
    }

    public void setPapersvalue(String papersvalue) {
        this.papersvalue = papersvalue;
    }

    public String getIdno() {
        return idno;
    }

    /**
     * No format or length check is done, so an invalid certificate number is stored as readily as
     * a valid one.
     */
    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getPhonetype() {
        return phonetype;
    }

    public void setPhonetype(String phonetype) {
        this.phonetype = phonetype;
    }

    public String getPhonename() {
        return phonename;
    }

    public void setPhonename(String phonename) {
        this.phonename = phonename;
    }

    public String getPhonevalue() {
        return phonevalue;
    }

    public void setPhonevalue(String phonevalue) {
        this.phonevalue = phonevalue;
    }

    public String getCommittee() {
        return committee;
    }

    public void setCommittee(String committee) {
        this.committee = committee;
    }

    public String getCommitteevalue() {
        return committeevalue;
    }

    public void setCommitteevalue(String committeevalue) {
        this.committeevalue = committeevalue;
    }

    public String getAddresscontent() {
        return addresscontent;
    }

    public void setAddresscontent(String addresscontent) {
        this.addresscontent = addresscontent;
    }

    public String getAddresscontentvalue() {
        return addresscontentvalue;
    }

    public void setAddresscontentvalue(String addresscontentvalue) {
        this.addresscontentvalue = addresscontentvalue;
    }

    public String getCaddress() {
        return caddress;
    }

    public void setCaddress(String caddress) {
        this.caddress = caddress;
    }

    public String getPaytypeid() {
        return paytypeid;
    }

    public void setPaytypeid(String paytypeid) {
        this.paytypeid = paytypeid;
    }

    public String getPaytypeidvalue() {
        return paytypeidvalue;
    }

    public void setPaytypeidvalue(String paytypeidvalue) {
        this.paytypeidvalue = paytypeidvalue;
    }

    public String getHealthcard() {
        return healthcard;
    }

    public void setHealthcard(String healthcard) {
        this.healthcard = healthcard;
    }

    public String getEmergencycontact() {
        return emergencycontact;
    }

    public void setEmergencycontact(String emergencycontact) {
        this.emergencycontact = emergencycontact;
    }

    public String getWorkunit() {
        return workunit;
    }

    public void setWorkunit(String workunit) {
        this.workunit = workunit;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatevalue() {
        return statevalue;
    }

    public void setStatevalue(String statevalue) {
        this.statevalue = statevalue;
    }

    public String getBloodtype() {
        return bloodtype;
    }

    public void setBloodtype(String bloodtype) {
        this.bloodtype = bloodtype;
    }

    public String getBloodtypevalue() {
        return bloodtypevalue;
    }

    public void setBloodtypevalue(String bloodtypevalue) {
        this.bloodtypevalue = bloodtypevalue;
    }

    public String getRhgene() {
        return rhgene;
    }

    public void setRhgene(String rhgene) {
        this.rhgene = rhgene;
    }

    public String getRhgenevalue() {
        return rhgenevalue;
    }

    public void setRhgenevalue(String rhgenevalue) {
        this.rhgenevalue = rhgenevalue;
    }

    public String getEducate() {
        return educate;
    }

    public void setEducate(String educate) {
        this.educate = educate;
    }

    public String getEducatevalue() {
        return educatevalue;
    }

    public void setEducatevalue(String educatevalue) {
        this.educatevalue = educatevalue;
    }

    public String getMarried() {
        return married;
    }

    public void setMarried(String married) {
        this.married = married;
    }

    public String getMarriedname() {
        return marriedname;
    }

    public void setMarriedname(String marriedname) {
        this.marriedname = marriedname;
    }

    public String getJztype() {
        return jztype;
    }

    public void setJztype(String jztype) {
        this.jztype = jztype;
    }

    public String getJztypevalue() {
        return jztypevalue;
    }

    public void setJztypevalue(String jztypevalue) {
        this.jztypevalue = jztypevalue;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Independent of setState; changing one status field never touches the other.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getOccupationvalue() {
        return occupationvalue;
    }

    public void setOccupationvalue(String occupationvalue) {
        this.occupationvalue = occupationvalue;
    }

    public String getDomiciliaryaddress() {
        return domiciliaryaddress;
    }

    public void setDomiciliaryaddress(String domiciliaryaddress) {
        this.domiciliaryaddress = domiciliaryaddress;
    }

    public String getArchiveorgid() {
        return archiveorgid;
    }

    public void setArchiveorgid(String archiveorgid) {
        this.archiveorgid = archiveorgid;
    }

    public String getArchiveorgvalue() {
        return archiveorgvalue;
    }

    public void setArchiveorgvalue(String archiveorgvalue) {
        this.archiveorgvalue = archiveorgvalue;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationalityvalue() {
        return nationalityvalue;
    }

    public void setNationalityvalue(String nationalityvalue) {
        this.nationalityvalue = nationalityvalue;
    }

    public String getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(String adminUserId) {
        this.adminUserId = adminUserId;
    }

    public String getAdminUserName() {
        return adminUserName;
    }

    public void setAdminUserName(String adminUserName) {
        this.adminUserName = adminUserName;
    }

    public String getNativeplace() {
        return nativeplace;
    }

    public void setNativeplace(String nativeplace) {
        this.nativeplace = nativeplace;
    }

    public String getPrelamaster() {
        return prelamaster;
    }

    public void setPrelamaster(String prelamaster) {
        this.prelamaster = prelamaster;
    }

    public String getPrelamastervalue() {
        return prelamastervalue;
    }

    public void setPrelamastervalue(String prelamastervalue) {
        this.prelamastervalue = prelamastervalue;
    }

    public String getSigned() {
        return signed;
    }

    /**
     * Accepts any string, including null, and does not derive it from any other field.
     */
    public void setSigned(String signed) {
        this.signed = signed;
    }

    public String getGxyglstatus() {
        return gxyglstatus;
    }

    public void setGxyglstatus(String gxyglstatus) {
        this.gxyglstatus = gxyglstatus;
    }

    public String getTnbglstatus() {
        return tnbglstatus;
    }

    /**
     * Last accessor pair; a new field needs its own getter and setter here too, or property-based
     * tools will not see it.
     */
    public void setTnbglstatus(String tnbglstatus) {
        this.tnbglstatus = tnbglstatus;
    }
}
