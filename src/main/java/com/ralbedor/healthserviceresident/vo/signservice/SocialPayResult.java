/*
 * Holds the result of a social insurance payment for a signing: a result code and message, and the
 * payment split into personal, cash, account and fund parts. It also holds the insured person,
 * card, period, organisation, team, trade, sign type and operator details, plus the raw returned
 * data. The amounts are doubles, while most descriptive values are held as plain Object, so their
 * runtime type is whatever the setter was given. Each accessor only reads or writes one field.
 */
package com.ralbedor.healthserviceresident.vo.signservice;

public  class SocialPayResult {
    /**
     * return result
     */
    private  String r_value;
    /**
     * return message
     */
    private  String r_message;
    /**
     * 参保人姓名
     */
    private  Object realName;
    /**
     * 社会保障卡号
     */
    private  Object cardNum;
    /**
     * 被保障年度
     */
    private  Object year;
    /**
     * 本人缴费部分
     */
    private  double personalPayment ;
    /**
     * 本人现金缴费部分
     */
    private  double personalCash ;
    /**
     * 本人账户缴费部分
     */
    private  double personalAccountPayment ;
    /**
     * 公共卫生体系缴费部分
     */
    private  double fundPayment ;
    /**
     * 公共卫生体系支持金额
     */
    private  double fundAmount ;
    /**
     * 被保障期限开始时间
     */
    private  Object periodStart ;
    /**
     * 被保障期限结束时间
     */
    private  Object periodEnd ;
    /**
     * 社区机构代码
     */
    private  Object orgID ;
    /**
     * 医疗小组代码
     */
    private  Object teamID ;
    /**
     * 交易代码
     */
    private  Object tradeID ;
    /**
     * 签约类型
     */
    private  Object signType ;
    /**
     * 操作人
     */
    private  Object operatorName ;
    /**
     * 操作时间
     */
    private  Object operateTime ;
    /**
     * 回传报文
     */
    private  Object src_data ;

    /**
     * r_value is held as text and is null until set. Compare it by calling equals on a constant
     * rather than on the field, which avoids a NullPointerException.
     */
    public String getR_value() {
        return r_value;
    }

    public void setR_value(String r_value) {
        this.r_value = r_value;
    }

    public String getR_message() {
        return r_message;
    }

    public void setR_message(String r_message) {
        this.r_message = r_message;
    }

    /**
     * This returns Object, so callers must cast it, and casting to a type other than the stored
     * one throws ClassCastException. String.valueOf on an unset field yields the text "null"
     * rather than null.
     */
    public Object getRealName() {
        return realName;
    }

    public void setRealName(Object realName) {
        this.realName = realName;
    }

    public Object getCardNum() {
        return cardNum;
    }

    public void setCardNum(Object cardNum) {
        this.cardNum = cardNum;
    }

    public Object getYear() {
        return year;
    }

    public void setYear(Object year) {
        this.year = year;
    }

    /**
     * Amounts default to 0.0, so a part the result never set reads the same as a part paid as
     * zero. This class computes none of them from the others; for example, it does not sum
     * personalCash and personalAccountPayment.
     */
    public double getPersonalPayment() {
        return personalPayment;
    }

    public void setPersonalPayment(double personalPayment) {
        this.personalPayment = personalPayment;
    }

    public double getPersonalCash() {
        return personalCash;
    }

    public void setPersonalCash(double personalCash) {
        this.personalCash = personalCash;
    }

    public double getPersonalAccountPayment() {
        return personalAccountPayment;
    }

    public void setPersonalAccountPayment(double personalAccountPayment) {
        this.personalAccountPayment = personalAccountPayment;
    }

    public double getFundPayment() {
        return fundPayment;
    }

    public void setFundPayment(double fundPayment) {
        this.fundPayment = fundPayment;
    }

    public double getFundAmount() {
        return fundAmount;
    }

    public void setFundAmount(double fundAmount) {
        this.fundAmount = fundAmount;
    }

    /**
     * The period bounds are Objects with no ordering check, so a caller that wants dates must
     * convert them itself.
     */
    public Object getPeriodStart() {
        return periodStart;
    }

    public void setPeriodStart(Object periodStart) {
        this.periodStart = periodStart;
    }

    public Object getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(Object periodEnd) {
        this.periodEnd = periodEnd;
    }

    public Object getOrgID() {
        return orgID;
    }

    public void setOrgID(Object orgID) {
        this.orgID = orgID;
    }

    public Object getTeamID() {
        return teamID;
    }

    public void setTeamID(Object teamID) {
        this.teamID = teamID;
    }

    public Object getTradeID() {
        return tradeID;
    }

    public void setTradeID(Object tradeID) {
        this.tradeID = tradeID;
    }

    public Object getSignType() {
        return signType;
    }

    public void setSignType(Object signType) {
        this.signType = signType;
    }

    public Object getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(Object operatorName) {
        this.operatorName = operatorName;
    }

    public Object getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Object operateTime) {
        this.operateTime = operateTime;
    }

    /**
     * This returns the raw returned data object exactly as stored, without a copy, so changes to a
     * mutable value are shared.
     */
    public Object getSrc_data() {
        return src_data;
    }

    public void setSrc_data(Object src_data) {
        this.src_data = src_data;
    }
}
