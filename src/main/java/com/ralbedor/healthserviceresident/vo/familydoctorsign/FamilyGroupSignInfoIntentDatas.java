/*
 * Groups a selected-item list, a price, a count and two beans into one Serializable object so they
 * can be passed as a single value. Every accessor passes references straight through, so the list
 * and beans handed out are the stored instances, and edits to them are seen by every holder of
 * this object. Java serialization of it succeeds only if the list elements and both referenced
 * bean types are serializable too.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;
import java.util.ArrayList;

public class FamilyGroupSignInfoIntentDatas implements Serializable {
    /**
     * 核心接口->家庭医生服务包已选服务项
     */
    private ArrayList<FwbxxCustomBean> selectFwbList;
    /**
     * 支付价格
     */
    private double price;
    /**
     * Plain int, default 0; nothing here ties it to the list size or the price.
     */
    private int carNum;
    /**
     * 核心接口->家庭医生服务包详细信息
     * */
    private GetFwbxxBean getFwbxxBean;
    /**
     * 核心接口->家庭医生签约申请表参数
     * */
    private SaveSignsApplyParams signsApplyParams;

    public SaveSignsApplyParams getSignsApplyParams() {
        return signsApplyParams;
    }

    public void setSignsApplyParams(SaveSignsApplyParams signsApplyParams) {
        this.signsApplyParams = signsApplyParams;
    }

    public ArrayList<FwbxxCustomBean> getSelectFwbList() {
        return selectFwbList;
    }

    public void setSelectFwbList(ArrayList<FwbxxCustomBean> selectFwbList) {
        this.selectFwbList = selectFwbList;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public GetFwbxxBean getGetFwbxxBean() {
        return getFwbxxBean;
    }

    public void setGetFwbxxBean(GetFwbxxBean getFwbxxBean) {
        this.getFwbxxBean = getFwbxxBean;
    }
}
