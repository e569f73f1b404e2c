/*
 * Flat form record of a person's identity, contact, address and health-history details, every
 * value held as a string and mostly exposed through getter and setter pairs. Address parts run
 * from prov through city, county, town and village, alongside addrCode and domicileAddr. Values
 * pass through unchanged: no setter trims, parses or validates, and nothing relates pairs such as
 * age and birthday or menopause and menopauseAge.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;

public class SaveMchisSimpleParams implements Serializable {
    private String cardType;
    private String domicileAddr;
    /**
     * height and weight are kept as strings, so nothing here parses them or checks a range; an
     * empty string and null are both stored as given.
     */
    private String height;
    private String weight;
    private String cyc;
    private String lmp;
    private String teamNo;
    /**
     * menopauseAge, deliveryAge and breastfeedingTime are stored apart from the menopause,
     * delivery and lactation strings; the class never requires both of a pair to be set.
     */
    private String menopauseAge;
    private String deliveryAge;
    private String breastfeedingTime;
    private String lactation;
    /**
     * prov, city, county, town and village are set independently; a partial address such as only
     * prov and city is kept as is.
     */
    private String prov;
    private String city;
    private String county;
    private String town;
    private String village;
    private String checkIdentity;
    private String nation;
    private String menstrual;
    private String education;
    /**
     * hosType and domicileMode are stored as given; no fixed value set is enforced here.
     */
    private String hosType;
    private String domicileMode;
    private String occupation;
    /**
     * addrCode is stored separately from the named address parts, so it can disagree with them
     * without any error.
     */
    private String addrCode;
    private String menopause;
    private String delivery;
    private String nationality;
    /**
     * employment and occupation are separate strings that can be set independently.
     */
    private String employment;

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDomicileAddr(String domicileAddr) {
        this.domicileAddr = domicileAddr;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setCyc(String cyc) {
        this.cyc = cyc;
    }

    public void setLmp(String lmp) {
        this.lmp = lmp;
    }

    public void setTeamNo(String teamNo) {
        this.teamNo = teamNo;
    }

    /**
     * Each accessor pair in this run is a plain read or write of one field, with no side effects
     * on others.
     */
    public String getMenopauseAge() {
        return menopauseAge;
    }

    public void setMenopauseAge(String menopauseAge) {
        this.menopauseAge = menopauseAge;
    }

    public String getDeliveryAge() {
        return deliveryAge;
    }

    public void setDeliveryAge(String deliveryAge) {
        this.deliveryAge = deliveryAge;
    }

    public String getBreastfeedingTime() {
        return breastfeedingTime;
    }

    public void setBreastfeedingTime(String breastfeedingTime) {
        this.breastfeedingTime = breastfeedingTime;
    }

    public String getLactation() {
        return lactation;
    }

    public void setLactation(String lactation) {
        this.lactation = lactation;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getCheckIdentity() {
        return checkIdentity;
    }

    public void setCheckIdentity(String checkIdentity) {
        this.checkIdentity = checkIdentity;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getMenstrual() {
        return menstrual;
    }

    public void setMenstrual(String menstrual) {
        this.menstrual = menstrual;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getHosType() {
        return hosType;
    }

    public void setHosType(String hosType) {
        this.hosType = hosType;
    }

    public String getDomicileMode() {
        return domicileMode;
    }

    public void setDomicileMode(String domicileMode) {
        this.domicileMode = domicileMode;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getAddrCode() {
        return addrCode;
    }

    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }

    public String getMenopause() {
        return menopause;
    }

    public void setMenopause(String menopause) {
        this.menopause = menopause;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getEmployment() {
        return employment;
    }

    public void setEmployment(String employment) {
        this.employment = employment;
    }
    /**
     * name, cardNo, idcard and tel are separate strings; cardNo and idcard are not tied to
     * cardType by any check.
     */
    private String name;
    private String cardNo;
    private String idcard;
    private String tel;
    /**
     * age is a string here, unlike the int age in TwoCancerPerson, so copying between them needs a
     * conversion such as Integer.parseInt or String.valueOf.
     */
    private String age;

    public void setName(String name) {
        this.name = name;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setAge(String age) {
        this.age = age;
    }
    /**
     * birthday and mensesAge are not derived from age or from each other; each holds exactly what
     * its setter received.
     */
    private String birthday;
    private String mensesAge;

    public void setMensesAge(String mensesAge) {
        this.mensesAge = mensesAge;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Getters from here on return the stored reference with no defaulting, so any field never set
     * returns null.
     */
    public String getCardType() {
        return cardType;
    }

    public String getDomicileAddr() {
        return domicileAddr;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getCyc() {
        return cyc;
    }

    public String getLmp() {
        return lmp;
    }

    public String getTeamNo() {
        return teamNo;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getTown() {
        return town;
    }

    public String getVillage() {
        return village;
    }

    public String getName() {
        return name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getTel() {
        return tel;
    }

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMensesAge() {
        return mensesAge;
    }
}
