/*
 * Carries one record as a flat set of String properties: record keys and source, the organisation
 * and doctor that did the check, entered the record and last updated it, the woman's identity,
 * contact and address details, sample and test numbers, and her menstrual, childbirth and
 * contraception history. Nothing is parsed, checked or derived, and each setter stores its
 * argument as given. Some getters return the field unchanged. Others replace a null field with ""
 * and write that back, so those properties never read as null, while the rest can still return
 * null.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;


/**
 * Implements Serializable and holds only String fields, so an instance can go through Java
 * serialization whole. A field that has already passed through one of the defaulting getters is
 * written as "" rather than null.
 */
public class GetMchisDataSimpleBean implements Serializable {

    /**
     * Record keys and provenance values. They are stored and returned unchanged, with no check
     * that dbKey or any other key is non-empty or unique.
     */
    private String sysId;
    private String dbKey;   //妇科体检表唯一Key
    private String tbKey;
    private String src;
    private String ext;
    private String uploadTime;
    /**
     * Organisation and doctor appear as name/code pairs for three roles: the check itself, the
     * input* entry and the update* change. Nothing links a name to its code, so a caller that
     * changes one must set the other too.
     */
    private String organCode;
    private String organ;
    private String doctorCode;
    private String doctor;
    /**
     * Like uploadTime, inputDate, updateDate, birthday and sampleDate, this is a plain String, and
     * no date format is enforced on it.
     */
    private String checkDate;
    private String inputOrgan;
    private String inputOrganCode;
    private String inputDoctor;
    private String inputDoctorCode;
    private String inputDate;
    private String updateOrgan;
    private String updateOrganCode;
    private String updateDoctor;
    private String updateDoctorCode;
    private String updateDate;

    /**
     * Identity fields. name, idcard, birthday, cardType and cardNo are read through getters that
     * default to "", while no, patientNo and outpatientNo can still come back null.
     */
    private String no;
    private String name;
    private String idcard;
    private String birthday;
    private String cardType;
    private String cardNo;
    private String patientNo;
    private String outpatientNo;
    /**
     * The check flags are free-form Strings, and the class does not restrict them to any set of
     * values.
     */
    private String checkCervical;
    private String checkBreast;
    private String checkOrgan;

    private String citizenNo;  //居民个人健康档案编号
    private String lowInsuranceNo;  //低保证编号
    private String poor;
    private String freeCheck; // 是否免费检查

    /**
     * age is stored beside birthday and is not computed from it, so nothing here keeps the two
     * consistent. Both getters read an unset value as "".
     */
    private String age;
    private String occupation;//职业
    private String checkIdentity;    //人体身份识别
    private String employment;//就业状
    private String countryCode;//国籍编码

    private String  education;
    private String nationality;
    private String nation;
    private String hosType;
    private String idcardHos;

    /**
     * Address parts from addrCode down to teamNo all read as "" when unset. team, workOrgan,
     * workTel and postCode do not, so code joining an address for display must null-check the
     * second group.
     */
    private String addrCode;
    private String prov;
    private String city;
    private String county;
    private String town;
    private String village;
    private String teamNo;
    private String team;
    private String workOrgan;
    private String  workTel;
    private String postCode;

    /**
     * domicileAddr and domicileMode default to "" when read, but domicileType between them returns
     * null when unset.
     */
    private String domicileAddr;
    private String domicileType;
    private String domicileMode;

    private String tel;

    /**
     * Sample and test numbers, together with isQuick and womanCancerCheck, are returned exactly as
     * set, null included.
     */
    private String outNo;
    private String sampleNo;
    private String sampleDate;
    private String isQuick;
    private String checkOrganCode;
    private String womanCancerCheck;
    private String tctNo;
    private String hpvNo;
    private String ehealthCardId;

    private String townCountryType; //城镇农村类型标志
    private String checkType;

    private String token;
    /**
     * height, weight and bodyMassIndex are independent Strings, so changing one does not change
     * the others. For example, after setHeight("160") and setWeight("64"), getBodyMassIndex()
     * still returns whatever was last set, or null, so a caller must recompute and set it.
     */
    private String height; //身高
    private String weight; //体重
    private String bodyMassIndex; //体质量指数
    private String mensesAge; //月经初潮年龄
    private String lmp; //末次月经
    private String menopause;//绝经
    private String menopauseAge; //绝经年龄
    private String delivery;//生育
    private String deliveryAge; //首次生育年龄
    private String lactation;//哺乳
    private String breastfeedingTime; //人工喂养时间

    /**
     * larcAcyeYear and larcIudYear are kept apart from larcAcyeterion and larcIud. Setting or
     * clearing one field of a pair leaves the other as it was.
     */
    private String menstrual;//月经是否规律
    private String cyc;//月经周期
    private String larcControl;//节育听
    private String larcCondom; //避孕套
    private String larcAcyeterion; //输精管
    private String larcAcyeYear; //输精管年限
    private String larcIud; //宫内节育器
    private String larcIudYear; //宫内节育器年限

    private String larcOther; //（其它
    private String larcOtherCont; //避孕方法其它描述

    private String lmpForget; //月经史是否忘记

    /**
     * Counts are kept as Strings, so callers parse them and must handle null or non-numeric values
     * themselves.
     */
    private String gravidityTimes; //孕次
    private String deliverTimes; //产次

    private String kupperman;//更年期综合征量表

    private String kuppermanCont;//更年期综合征量表

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getDbKey() {
        return dbKey;
    }

    public void setDbKey(String dbKey) {
        this.dbKey = dbKey;
    }

    public String getTbKey() {
        return tbKey;
    }

    public void setTbKey(String tbKey) {
        this.tbKey = tbKey;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getOrgan() {
        return organ;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getInputOrganCode() {
        return inputOrganCode;
    }

    public void setInputOrganCode(String inputOrganCode) {
        this.inputOrganCode = inputOrganCode;
    }

    public String getInputOrgan() {
        return inputOrgan;
    }

    public void setInputOrgan(String inputOrgan) {
        this.inputOrgan = inputOrgan;
    }

    public String getInputDoctorCode() {
        return inputDoctorCode;
    }

    public void setInputDoctorCode(String inputDoctorCode) {
        this.inputDoctorCode = inputDoctorCode;
    }

    public String getInputDoctor() {
        return inputDoctor;
    }

    public void setInputDoctor(String inputDoctor) {
        this.inputDoctor = inputDoctor;
    }

    public String getInputDate() {
        return inputDate;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public String getUpdateOrganCode() {
        return updateOrganCode;
    }

    public void setUpdateOrganCode(String updateOrganCode) {
        this.updateOrganCode = updateOrganCode;
    }

    public String getUpdateOrgan() {
        return updateOrgan;
    }

    public void setUpdateOrgan(String updateOrgan) {
        this.updateOrgan = updateOrgan;
    }

    public String getUpdateDoctorCode() {
        return updateDoctorCode;
    }

    public void setUpdateDoctorCode(String updateDoctorCode) {
        this.updateDoctorCode = updateDoctorCode;
    }

    public String getUpdateDoctor() {
        return updateDoctor;
    }

    public void setUpdateDoctor(String updateDoctor) {
        this.updateDoctor = updateDoctor;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    /**
     * Normalises on read: a null name is replaced by "" and written back to the field. After
     * setName(null), the first getName() returns "" and leaves the field "". A later setName(null)
     * makes it null again until the next read. Callers can call isEmpty() on the result without a
     * null check.
     */
    public String getName() {
        if(name==null)
            name="";
        return name;
    }

    /**
     * Stores the argument unchanged, null included. The null is only turned into "" on the next
     * getName().
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Uses the same null-to-"" write-back as getName. getIdcardHos has no such default, so the two
     * id-card properties differ in how an unset value reads.
     */
    public String getIdcard() {
        if(idcard==null)
            idcard="";
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    /**
     * Returns "" for an unset birthday and stores it, so code that parses the date must treat ""
     * as missing.
     */
    public String getBirthday() {
        if(birthday==null)
            birthday="";
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Same write-back default as getName, so an unset card type reads as "", not null.
     */
    public String getCardType() {
        if(cardType==null)
            cardType="";
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Reads an unset card number as "" and keeps that value in the field.
     */
    public String getCardNo() {
        if(cardNo==null)
            cardNo="";
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Returns the raw field, so an unset value is null here, unlike the identity getters above.
     */
    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public String getOutpatientNo() {
        return outpatientNo;
    }

    public void setOutpatientNo(String outpatientNo) {
        this.outpatientNo = outpatientNo;
    }

    public String getCheckCervical() {
        return checkCervical;
    }

    public void setCheckCervical(String checkCervical) {
        this.checkCervical = checkCervical;
    }

    public String getCheckBreast() {
        return checkBreast;
    }

    public void setCheckBreast(String checkBreast) {
        this.checkBreast = checkBreast;
    }

    public String getCitizenNo() {
        return citizenNo;
    }

    public void setCitizenNo(String citizenNo) {
        this.citizenNo = citizenNo;
    }

    public String getLowInsuranceNo() {
        return lowInsuranceNo;
    }

    public void setLowInsuranceNo(String lowInsuranceNo) {
        this.lowInsuranceNo = lowInsuranceNo;
    }

    public String getPoor() {
        return poor;
    }

    public void setPoor(String poor) {
        this.poor = poor;
    }

    public String getFreeCheck() {
        return freeCheck;
    }

    public void setFreeCheck(String freeCheck) {
        this.freeCheck = freeCheck;
    }

    /**
     * Returns "" for an age that was never set. A caller parsing it with Integer.parseInt gets a
     * NumberFormatException, not a null result, and must check for "" first.
     */
    public String getAge() {
        if(age==null)
            age="";
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * occupation, education, nationality, nation and hosType all write "" back when null.
     * employment and countryCode, stored beside them, have no such default and can be null.
     */
    public String getOccupation() {
        if(occupation==null)
            occupation="";
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getEducation() {
        if(education==null)
            education="";
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getNationality() {
        if(nationality==null)
            nationality="";
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNation() {
        if(nation==null)
            nation="";
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getHosType() {
        if(hosType==null)
            hosType="";
        return hosType;
    }

    public void setHosType(String hosType) {
        this.hosType = hosType;
    }

    public String getIdcardHos() {
        return idcardHos;
    }

    public void setIdcardHos(String idcardHos) {
        this.idcardHos = idcardHos;
    }

    /**
     * The first of the address getters that default to "", which runs through getTeamNo.
     */
    public String getAddrCode() {
        if(addrCode==null)
            addrCode="";
        return addrCode;
    }

    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }

    public String getProv() {
        if(prov==null)
            prov="";
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getCity() {
        if(city==null)
            city="";
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        if(county==null)
            county="";
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getTown() {
        if(town==null)
            town="";
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getVillage() {
        if(village==null)
            village="";
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getTeamNo() {
        if(teamNo==null)
            teamNo="";
        return teamNo;
    }

    public void setTeamNo(String teamNo) {
        this.teamNo = teamNo;
    }

    /**
     * Unlike getTeamNo, this may return null.
     */
    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getWorkOrgan() {
        return workOrgan;
    }

    public void setWorkOrgan(String workOrgan) {
        this.workOrgan = workOrgan;
    }

    public String getWorkTel() {
        return workTel;
    }

    public void setWorkTel(String workTel) {
        this.workTel = workTel;
    }

    public String getDomicileAddr() {
        if(domicileAddr==null)
            domicileAddr="";
        return domicileAddr;
    }

    public void setDomicileAddr(String domicileAddr) {
        this.domicileAddr = domicileAddr;
    }

    public String getDomicileType() {
        return domicileType;
    }

    public void setDomicileType(String domicileType) {
        this.domicileType = domicileType;
    }

    public String getDomicileMode() {
        if(domicileMode==null)
            domicileMode="";
        return domicileMode;
    }

    public void setDomicileMode(String domicileMode) {
        this.domicileMode = domicileMode;
    }

    public String getOutNo() {
        return outNo;
    }

    public void setOutNo(String outNo) {
        this.outNo = outNo;
    }

    public String getSampleNo() {
        return sampleNo;
    }

    public void setSampleNo(String sampleNo) {
        this.sampleNo = sampleNo;
    }

    public String getSampleDate() {
        return sampleDate;
    }

    public void setSampleDate(String sampleDate) {
        this.sampleDate = sampleDate;
    }

    public String getIsQuick() {
        return isQuick;
    }

    public void setIsQuick(String isQuick) {
        this.isQuick = isQuick;
    }

    public String getCheckOrganCode() {
        return checkOrganCode;
    }

    public void setCheckOrganCode(String checkOrganCode) {
        this.checkOrganCode = checkOrganCode;
    }

    public String getCheckOrgan() {
        return checkOrgan;
    }

    public void setCheckOrgan(String checkOrgan) {
        this.checkOrgan = checkOrgan;
    }

    public String getWomanCancerCheck() {
        return womanCancerCheck;
    }

    public void setWomanCancerCheck(String womanCancerCheck) {
        this.womanCancerCheck = womanCancerCheck;
    }

    /**
     * Defaults to "", but getWorkTel has no such default and can return null.
     */
    public String getTel() {
        if(tel==null)
            tel="";
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTctNo() {
        return tctNo;
    }

    public void setTctNo(String tctNo) {
        this.tctNo = tctNo;
    }

    public String getHpvNo() {
        return hpvNo;
    }

    public void setHpvNo(String hpvNo) {
        this.hpvNo = hpvNo;
    }

    /**
     * The token is stored with the record and returned as is, and the class does nothing else with
     * it.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns "" when unset, so numeric parsing needs an empty-string check first.
     */
    public String getHeight() {
        if(height==null)
            height="";
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        if(weight==null)
            weight="";
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Has no default, so an unset value reads as null, whereas getHeight and getWeight read as "".
     */
    public String getBodyMassIndex() {
        return bodyMassIndex;
    }

    public void setBodyMassIndex(String bodyMassIndex) {
        this.bodyMassIndex = bodyMassIndex;
    }

    /**
     * Defaults to "", while the other age values here (menopauseAge, deliveryAge) return null when
     * unset.
     */
    public String getMensesAge() {
        if(mensesAge==null)
            mensesAge="";
        return mensesAge;
    }

    public void setMensesAge(String mensesAge) {
        this.mensesAge = mensesAge;
    }

    public String getLmp() {
        return lmp;
    }

    public void setLmp(String lmp) {
        this.lmp = lmp;
    }

    public String getMenopause() {
        return menopause;
    }

    public void setMenopause(String menopause) {
        this.menopause = menopause;
    }

    public String getMenopauseAge() {
        return menopauseAge;
    }

    public void setMenopauseAge(String menopauseAge) {
        this.menopauseAge = menopauseAge;
    }

    /**
     * Defaults to "", while getDeliveryAge can return null, so a caller checking both must handle
     * the two empty forms.
     */
    public String getDelivery() {
        if(delivery==null)
            delivery="";
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getDeliveryAge() {
        return deliveryAge;
    }

    public void setDeliveryAge(String deliveryAge) {
        this.deliveryAge = deliveryAge;
    }

    /**
     * Defaults to "", but getBreastfeedingTime returns null when unset.
     */
    public String getLactation() {
        if(lactation==null)
            lactation="";
        return lactation;
    }

    public void setLactation(String lactation) {
        this.lactation = lactation;
    }

    public String getBreastfeedingTime() {
        return breastfeedingTime;
    }

    public void setBreastfeedingTime(String breastfeedingTime) {
        this.breastfeedingTime = breastfeedingTime;
    }

    public String getMenstrual() {
        return menstrual;
    }

    public void setMenstrual(String menstrual) {
        this.menstrual = menstrual;
    }

    /**
     * Defaults to "", while getMenstrual, declared beside it, returns null when unset.
     */
    public String getCyc() {
        if(cyc==null)
            cyc="";
        return cyc;
    }

    public void setCyc(String cyc) {
        this.cyc = cyc;
    }

    public String getLarcControl() {
        return larcControl;
    }

    public void setLarcControl(String larcControl) {
        this.larcControl = larcControl;
    }

    public String getLarcCondom() {
        return larcCondom;
    }

    public void setLarcCondom(String larcCondom) {
        this.larcCondom = larcCondom;
    }

    public String getLarcAcyeterion() {
        return larcAcyeterion;
    }

    public void setLarcAcyeterion(String larcAcyeterion) {
        this.larcAcyeterion = larcAcyeterion;
    }

    public String getLarcAcyeYear() {
        return larcAcyeYear;
    }

    public void setLarcAcyeYear(String larcAcyeYear) {
        this.larcAcyeYear = larcAcyeYear;
    }

    public String getLarcIud() {
        return larcIud;
    }

    public void setLarcIud(String larcIud) {
        this.larcIud = larcIud;
    }

    public String getLarcIudYear() {
        return larcIudYear;
    }

    public void setLarcIudYear(String larcIudYear) {
        this.larcIudYear = larcIudYear;
    }

    public String getLarcOther() {
        return larcOther;
    }

    public void setLarcOther(String larcOther) {
        this.larcOther = larcOther;
    }

    public String getLarcOtherCont() {
        return larcOtherCont;
    }

    public void setLarcOtherCont(String larcOtherCont) {
        this.larcOtherCont = larcOtherCont;
    }

    public String getGravidityTimes() {
        return gravidityTimes;
    }

    public void setGravidityTimes(String gravidityTimes) {
        this.gravidityTimes = gravidityTimes;
    }

    public String getDeliverTimes() {
        return deliverTimes;
    }

    public void setDeliverTimes(String deliverTimes) {
        this.deliverTimes = deliverTimes;
    }

    public String getEhealthCardId() {
        return ehealthCardId;
    }

    public void setEhealthCardId(String ehealthCardId) {
        this.ehealthCardId = ehealthCardId;
    }

    public String getTownCountryType() {
        return townCountryType;
    }

    public void setTownCountryType(String townCountryType) {
        this.townCountryType = townCountryType;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getKupperman() {
        return kupperman;
    }

    public void setKupperman(String kupperman) {
        this.kupperman = kupperman;
    }

    public String getKuppermanCont() {
        return kuppermanCont;
    }

    public void setKuppermanCont(String kuppermanCont) {
        this.kuppermanCont = kuppermanCont;
    }

    /**
     * Defaults to "", but getEmployment and getCountryCode, declared with it, return the raw
     * field.
     */
    public String getCheckIdentity() {
        if(checkIdentity==null)
            checkIdentity="";
        return checkIdentity;
    }

    public void setCheckIdentity(String checkIdentity) {
        this.checkIdentity = checkIdentity;
    }

    public String getEmployment() {
        return employment;
    }

    public void setEmployment(String employment) {
        this.employment = employment;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Kept separate from lmp, so setting one leaves the other unchanged, and callers decide how
     * the two combine.
     */
    public String getLmpForget() {
        return lmpForget;
    }

    public void setLmpForget(String lmpForget) {
        this.lmpForget = lmpForget;
    }
}
