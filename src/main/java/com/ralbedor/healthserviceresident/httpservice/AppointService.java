/*
 * Builds and sends the app's appointment-related HTTP requests: cancelling an appointment,
 * uploading a log line, looking up a hospital's pay types and fetching a hospital booking web
 * address. CancelAppointment and RecordLog only build a RequestCall and leave running it to the
 * caller. getHospital and getHospitalAptWeb run their own request, show a progress dialog first
 * and dismiss it at the start of both callbacks. getHospital passes its result to goToPayActivity,
 * which copies an appointment order into the two parameter objects the pay screen takes. Each
 * request gets its headers, and for POSTs its body, from a new RequestEntity.
 */
package com.ralbedor.healthserviceresident.httpservice;

import android.app.Activity;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.activity.WebviewForAppointActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.FamilySignPayActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.GetNucleicUrl;
import com.ralbedor.healthserviceresident.vo.WebUrlBean;
import com.ralbedor.healthserviceresident.vo.appointment.RecordLogParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.AppointmentLHJKParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ApqAppointmentOrder;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.CancleAppiontmentLHJKParams;
import com.ralbedor.healthserviceresident.vo.GetHospitalAptWebParams;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PayApplyParam;
import com.ralbedor.healthserviceresident.webaction.WebViewForAppointAction;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import okhttp3.Call;

/**
 * @描述 挂号预约相关业务
 */
public class AppointService {

    /**
     * 取消挂号预约
     * @param params
     * @return
     */
    public static RequestCall CancelAppointment(CancleAppiontmentLHJKParams params){
        // Overwrites any remark the caller set with a fixed cancellation text, so every cancel
        // sent through here carries the same remark.
        params.setRemark("用户取消预约操作");
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(params);
        // The call is only built, not executed: the caller must run the returned RequestCall and
        // handle its result.
        return OkHttpUtils.postString().url(Contants.APIURL.POST_LHJK_CANCELAPPOINTMENT.getUrl())
                .headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }

    /**
     * 通过上一个界面的信息跳转到支付界面
     *
     * @param bean
     */
    public static void goToPayActivity(Activity context, ApqAppointmentOrder bean) {
        PayApplyParam payApplyParam = new PayApplyParam();
        // The order id arrives as a string and must parse as a long, or a NumberFormatException is
        // thrown before the pay screen opens.
        payApplyParam.setOrderId(Long.parseLong(bean.getId()));
        // Amount is in the smallest currency unit: fees 12.5 and 3.0 give (15.5 * 100) = 1550. The
        // value is rounded to the nearest unit, so floating-point error does not lose a unit. Both fee
        // strings must parse as numbers or this throws.
        payApplyParam.setAmount((int) Math.round((Double.parseDouble(bean.getMedicalFee()) + Double.parseDouble(bean.getRegFee())) * 100));
        // The order's own pay type is used here; when reached through getHospital, it has just
        // been replaced with the hospital's pay types.
        payApplyParam.setPayType(bean.getPayType());
        AppointmentLHJKParam appointmentLHJKParam = new AppointmentLHJKParam();
        appointmentLHJKParam.setDeptName(bean.getDeptName());
        appointmentLHJKParam.setDeptCode(bean.getDeptCode());
        appointmentLHJKParam.setOrgName(bean.getOrgName());
        appointmentLHJKParam.setMedicalFee(bean.getMedicalFee());
        appointmentLHJKParam.setPayStartTime(bean.getPayStartTime());
        appointmentLHJKParam.setPayEndTime(bean.getPayEndTime());
        appointmentLHJKParam.setAppointmentCode(bean.getAppointmentCode());
        appointmentLHJKParam.setUnifiedOrgCode(bean.getUnifiedOrgCode());
        // Unlike the rounded amount above, this is the plain decimal sum in currency units turned
        // into text: fees 12.5 and 3.0 give "15.5".
        appointmentLHJKParam.setPayMoney((Double.parseDouble(bean.getMedicalFee()) + Double.parseDouble(bean.getRegFee())) + "");
        // Hands both parameter objects to the pay screen; nothing here waits for its result.
        FamilySignPayActivity.startActivity(context, payApplyParam, appointmentLHJKParam);
    }

    /**
     * 通过统一机构号查询 医院数据
     * @param bean
     */
    public static void getHospital(Activity context, ApqAppointmentOrder bean) {
        // The dialog stays up until one of the two callbacks below dismisses it.
        DialogMaker.showProgressDialog(context, "加载中", false);
        // The organisation code replaces the {unifiedOrgCode} placeholder; a null code makes
        // String.replace throw before any request is sent.
        String url = Contants.APIURL.GET_LHJK_HOSPITAL.getUrl().replace("{unifiedOrgCode}", bean.getUnifiedOrgCode());
        RequestEntity requestEntity = new RequestEntity();
        // Unlike CancelAppointment, the request is executed here, and the callbacks keep context
        // and bean to use once the reply arrives.
        OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build()
                .execute(new JsonCallBack<ResponseEntity<HospitalLHJKBean>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<HospitalLHJKBean> response, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        // On success the order is changed in place with the hospital's pay types
                        // and then sent on to the pay screen; otherwise the server's error message
                        // is shown instead.
                        if (response.isOK())
                        {
                            bean.setPayType(response.getRstData().getPayTypes());
                            goToPayActivity(context,bean);
                        }
                        else
                        {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * 上报日志
     * @param LogMessage
     * @return
     */
    public static RequestCall RecordLog(String LogMessage){
        // Every report goes out with the fixed level "INF", whatever the message.
        RecordLogParam params = new RecordLogParam();
        params.setLogMessage(LogMessage);
        params.setLogLevel("INF");
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(params);
        // Returned unexecuted, like CancelAppointment, so nothing is sent until the caller runs
        // it.
        return OkHttpUtils.postString().url(Contants.APIURL.POST_RECORDLOG.getUrl())
                .headers(requestEntity.getHeader()).content(requestEntity.getBody()).build();
    }
    /*
    获取医院预约挂号链接地址
     */
    public static void getHospitalAptWeb(Activity activity, GetHospitalAptWebParams.ContactDTO contactDTO, String unifiedOrgCode, String branchCode){
        GetHospitalAptWebParams params = new GetHospitalAptWebParams();
        params.setBranchCode(branchCode);
        params.setUnifiedOrgCode(unifiedOrgCode);
        // These two values are fixed and sent with every request from this method.
        params.setContactTileFromApp("从家庭组选择就诊人");
        params.setOnlyTestForFront(false);
        // With a null contact the request is sent without one, leaving the params' contact unset.
        if (contactDTO != null) {
            params.setContact(contactDTO);
        }
        RequestEntity requestEntity = new RequestEntity();
        // This is the only request in these files that calls setAuthen(true) before its headers
        // and body are read.
        requestEntity.setAuthen(true);
        requestEntity.setReqData(params);
        DialogMaker.showProgressDialog(activity, "处理中", false);
        String url = Contants.APIURL.POST_HOSPITALAPTWEB.getUrl();
        OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build().execute(new JsonCallBack<ResponseEntity<GetNucleicUrl>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showShortToast("获取信息出错");
            }

            @Override
            public void onResponse(ResponseEntity<GetNucleicUrl> response, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();

                // On success, opens the appointment web view with the address and user agent the
                // server returned, using a new action object each time.
                if (response.isOK()) {
                    WebViewForAppointAction webViewActionForAppoint = new WebViewForAppointAction();
                    WebUrlBean webUrlBean = new WebUrlBean();
                    webUrlBean.setUrl(response.getRstData().getUrl());
                    webUrlBean.setUserAgent(response.getRstData().getUserAgent());
                    webUrlBean.setNaviBar("name");
                    WebviewForAppointActivity.start(activity, "预约挂号",webUrlBean, webViewActionForAppoint,false);
                } else {
                    ToastUtil.showShortToast(response.getErrorMsg());
                }
            }
        });
    }
}
