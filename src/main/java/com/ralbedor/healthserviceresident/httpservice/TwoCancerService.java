/*
 * Builds, but does not send, the HTTP requests for the two-cancer screening flow: screening forms,
 * contacts, screening organizations, vaccines and schedules, orders, medical-insurance data,
 * region codes, questionnaires and guidance articles. Every method is static and independent: it
 * takes a URL template from APIURL, fills its {placeholders} with the arguments and returns an
 * OkHttpUtils RequestCall for the caller to execute. Methods whose arguments are only strings, or
 * none, build GET requests. Methods taking a parameter object set it as the request data of a new
 * RequestEntity and post that entity's body as a string. No state is kept between calls, and each
 * request takes its headers from its own RequestEntity.
 */
package com.ralbedor.healthserviceresident.httpservice;

import com.alibaba.fastjson.JSON;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.comm.Contants.APIURL;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.vo.twocancer.GetQuestionnaireParams;
import com.ralbedor.healthserviceresident.vo.twocancer.SaveMchisSimpleParams;
import com.ralbedor.healthserviceresident.vo.twocancer.SubQuestionnaireParams;
import com.ralbedor.healthserviceresident.vo.twocancer.SubmitOrderParams;
import com.ralbedor.healthserviceresident.vo.twocancer.TwoCancerPerson;
import com.ralbedor.healthserviceresident.vo.twocancer.VerifyQuestionnaireParams;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class TwoCancerService {

    /**
     * 查询两癌筛查
     *
     * @param orderId
     * @return
     */
    public static RequestCall getTwoCancerScreeningForms(String orderId) {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_TWOCANCERSCREENINGFORMS.getUrl();
        // String.replace swaps every occurrence of the placeholder and leaves the URL unchanged if
        // the template lacks it; a null orderId makes replace throw NullPointerException, so every
        // string argument in this class must be non-null.
        url = url.replace("{orderId}", orderId);
        // The RequestCall is only built here; executing it and handling the response are left to
        // the caller.
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }

    /**
     * 创建两癌筛查
     *
     * @param orderId
     * @return
     */
    public static RequestCall createTwoCancerScreeningForms(String orderId) {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_CREATESCREENINGFORMS.getUrl();
        // Same substitution as the query above but against the creation endpoint, and still sent
        // as a GET.
        url = url.replace("{orderId}", orderId);
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }

    /**
     * 创建联系人
     *
     * @param twoCancerPerson
     * @return
     */
    public static RequestCall createTwoCancerPerson(TwoCancerPerson twoCancerPerson) {
        String url = APIURL.POST_CREATETWOCANCERPERSON.getUrl();
        RequestEntity requestEntity = new RequestEntity();
        // The request data is set before the body is read on the next line, the order every POST
        // method in this class follows.
        requestEntity.setReqData(twoCancerPerson);
        return OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }

    /**
     * 查询联系人
     *
     * @return
     */
    public static RequestCall getTwoCancerPersons() {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_TWOCANCERPERSONS.getUrl();
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }

    /**
     * 修改联系人
     *
     * @param twoCancerPerson
     * @return
     */
    public static RequestCall updateTwoCancerPerson(TwoCancerPerson twoCancerPerson) {
        String url = APIURL.POST_UPDATETWOCANCERPERSON.getUrl();
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(twoCancerPerson);
        return OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }

    /**
     * 删除联系人
     *
     * @param id
     * @return
     */
    public static RequestCall deleteTwoCancerPerson(String id) {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_DELETETWOCANCERPERSON.getUrl();
        // The contact id fills {id}; deletion is issued as a GET request, not an HTTP DELETE.
        url = url.replace("{id}", id);
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }

    /**
     * 查询筛查机构
     *
     * @param page     页号
     * @param size     每页个数
     * @param name     医院名称
     * @param gzId     员工ID号
     * @param area     行政区
     * @param recommen 是否推荐机构
     * @return
     */
    public static RequestCall getOrgs(String page, String size, String name, String gzId, String area, String recommen) {
        RequestEntity requestEntity = new RequestEntity();
        // The longitude and latitude placeholders are always blanked, and recommen fills
        // {recommend}; pass "" for a filter to leave it empty. Values go into the URL verbatim
        // with no URL encoding, so callers must pass text that is already valid in a query string.
        String url = APIURL.GET_GETORGS.getUrl();
        //page=0&lon=&lat=&size=10&name=&gzId=&area=310115&recommend=true
        url = url.replace("{page}", page).replace("{lon}", "").replace("{lat}", "").replace("{size}", size).replace("{name}", name).replace("{gzId}", gzId).replace("{area}", area).replace("{recommend}", recommen);
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }


    /**
     * 查询疫苗列表
     *
     * @param vacType 疫苗类型
     * @return
     */
    public static RequestCall getVaccines(String page, String size, String organId, String vacType) {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_GETVACCINES.getUrl();
        // vacType fills the {type} placeholder, not one named after it.
        url = url.replace("{page}", page).replace("{size}", size).replace("{organId}", organId).replace("{type}", vacType);
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }

    /**
     * 查询疫苗接种计划
     *
     * @param vccid
     * @param organId
     * @return
     */
    public static RequestCall getSchedules(String vccid, String organId) {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_GETSCHEDULES.getUrl();
        // vccid fills the {vacId} placeholder.
        url = url.replace("{vacId}", vccid).replace("{organId}", organId);
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }

    /**
     * 查询排班
     *
     * @param scheduleId
     * @return
     */
    public static RequestCall getSchedulePeriods(String scheduleId, String scheduleDate, String organId) {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_SCHEDULEPERIODS.getUrl();
        url = url.replace("{scheduleId}", scheduleId).replace("{scheduleDate}", scheduleDate).replace("{organId}", organId);
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }

    /**
     * 提交订单
     *
     * @param submitOrderParams
     * @return
     */
    public static RequestCall submitOrder(SubmitOrderParams submitOrderParams) {
        String url = APIURL.POST_SUBMITORDER.getUrl();
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(submitOrderParams);
        return OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }

    /**
     * 查询订单列表
     *
     * @param page
     * @param size
     * @return
     */
    public static RequestCall getOrders(String sts, String page, String size, String sort) {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_ORDERS.getUrl();
        // The status, page, size and sort values are inserted exactly as given, so sort must
        // already be in the text form the URL needs.
        url = url.replace("{sts}", sts).replace("{page}", page).replace("{size}", size).replace("{sort}", sort);
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }

    /**
     * 查询订单
     *
     * @param healthNo 接种人健康号
     */
    public static RequestCall getOrder(String orderNum, String orderId, String healthNo) {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_ORDER.getUrl();
        // orderNum goes into {orderId} and orderId into {sysId}, so the order number and the
        // system id must be passed in that order.
        url = url.replace("{orderId}", orderNum).replace("{sysId}", orderId).replace("{healthNo}", healthNo);
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }


    /**
     * 取消订单
     *
     * @param orderNum
     * @param orderId
     * @return
     */
    public static RequestCall cancelOrder(String orderNum, String orderId) {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_CANCERORDER.getUrl();
        // Same mapping as getOrder: orderNum fills {orderId} and orderId fills {sysId};
        // cancellation is also sent as a GET.
        url = url.replace("{orderId}", orderNum).replace("{sysId}", orderId);
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }


    /**
     * 查询医保字典
     *
     * @return
     */
    public static RequestCall getMchisDictionary() {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_MCHISDICTIONARY.getUrl();
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }

    /**
     * 查询区划信息
     *
     * @param pnode
     * @return
     */
    public static RequestCall getAddressCode(String pnode) {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_ADDRESSCODE.getUrl();
        url = url.replace("{pnode}", pnode);
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }


    /**
     * 添加医保信息
     *
     * @param saveMchisSimpleParams
     * @return
     */
    public static RequestCall saveMchisSimple(SaveMchisSimpleParams saveMchisSimpleParams) {
        String url = APIURL.POST_SAVEMCHISSIMPLE.getUrl();
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(saveMchisSimpleParams);
        return OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }


    /**
     * 添加医保信息
     *
     * @param saveMchisSimpleParams
     * @return
     */
    public static RequestCall saveMchis(SaveMchisSimpleParams saveMchisSimpleParams) {

        // Converts the params to a Map by serializing to JSON and parsing it back; fastjson's
        // default serialization leaves out null fields, so the map holds only fields that had
        // values.
        Map map = JSON.parseObject(JSON.toJSONString(saveMchisSimpleParams), Map.class);
        Map paramMap = new HashMap();
        // Keeps only entries whose value is a non-empty string: for example, fields a="x" and b=""
        // give a map with just a="x". The (String) cast requires every serialized value to be a
        // string, so a numeric, boolean or nested field would throw ClassCastException.
        for (Object key : map.keySet()) {
            if (!StringUtil.isEmpty((String) map.get(key))) {
                paramMap.put(key, map.get(key));
            }
        }
        // Rebuilding from the filtered map leaves dropped fields at the defaults of a newly built
        // SaveMchisSimpleParams instead of the caller's empty strings; the caller's object is
        // untouched, because only the local reference is reassigned.
        saveMchisSimpleParams = JSON.parseObject(JSON.toJSONString(paramMap), SaveMchisSimpleParams.class);
        // Posts to a different endpoint from saveMchisSimple, though both take the same parameter
        // type.
        String url = APIURL.POST_SAVEMCHISDATA.getUrl();
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(saveMchisSimpleParams);
        return OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }


    /**
     * 市区县，区划信息
     *
     * @return
     */
    public static RequestCall getAreas() {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_GETAREAS.getUrl();
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }

    /**
     * 轮询进度
     *
     * @param cardNo
     * @param cardType
     * @return
     */
    public static RequestCall getMchisDataSimple(String cardNo, String cardType) {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_MCHISDATASIMPLE.getUrl();
        url = url.replace("{cardNo}", cardNo).replace("{cardType}", cardType);
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }


    /**
     * 获取数据
     * @param cardNo
     * @param cardType
     * @return
     */
    public static RequestCall getMchisData(String cardNo, String cardType,String checkType) {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_MCHISDATA.getUrl();
        // checkType adds a third placeholder beyond the cardNo and cardType used by
        // getMchisDataSimple.
        url = url.replace("{cardNo}", cardNo).replace("{cardType}", cardType).replace("{checkType}",checkType);
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }

    /**
     * 提交订单
     *
     * @param submitOrderParams
     * @return
     */
    public static RequestCall submitOrderSimple(SubmitOrderParams submitOrderParams) {
        // Same request body as submitOrder, sent to the separate simple-submit endpoint.
        String url = APIURL.POST_SUBMITORDERSIMPLE.getUrl();
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(submitOrderParams);
        return OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }

    /**
     * 根据身份证号和登录用户信息获取个人信息
     *
     * @param cardNo
     * @param token
     * @return
     */
    public static RequestCall getGangzhengData(String cardNo, String token) {
        RequestEntity requestEntity = new RequestEntity();
        String url = APIURL.GET_GANGZHENGDATA.getUrl();
        url = url.replace("{cardNo}", cardNo).replace("{cardType}", token);
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }


    /**
     * 查询问卷细节
     *
     * @param getQuestionnaireParams
     * @return
     */
    public static RequestCall getQuestionnaire(GetQuestionnaireParams getQuestionnaireParams) {
        // Even though it only reads a questionnaire, this is a POST because the query parameters
        // travel in the entity body.
        String url = APIURL.POST_GETQUESTIONNAIRE.getUrl();
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(getQuestionnaireParams);
        return OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }

    /**
     * 提交问卷结果
     *
     * @param subQuestionnaireParams
     * @return
     */
    public static RequestCall subQuestionnaire(SubQuestionnaireParams subQuestionnaireParams) {
        String url = APIURL.POST_SUBQUESTIONNAIRE.getUrl();
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(subQuestionnaireParams);
        return OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }


    /**
     * 检查是否需要签署问卷
     *
     * @param verifyQuestionnaireParams
     * @return
     */
    public static RequestCall VerifyQuestionnaire(VerifyQuestionnaireParams verifyQuestionnaireParams) {
        // Unlike the other methods, the name starts with a capital V, and callers must use that
        // exact spelling.
        String url = APIURL.POST_VERIFYQUESTIONNAIRE.getUrl();
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(verifyQuestionnaireParams);
        return OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }



    /**
     * 处理两癌筛查检测的指导文章
     * @return
     */
    public static RequestCall listTwoCancerArticles() {
        // The template has no placeholders and is used as is.
        String url = APIURL.GET_LISTTWOCANCERARTICLES.getUrl();
        RequestEntity requestEntity = new RequestEntity();
        return OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build();
    }
}
