/*
 * Asks the server for the status of an appointment payment and sends the user on according to the
 * answer. The constructor stores the activity, the query parameters and the signed payment result,
 * and payQuery later reads all three. A progress dialog covers the POST and is dismissed in both
 * callbacks. A pending payment gets a yes/no dialog that can reopen the payment page in a web
 * view. Any other status, or a failed response, opens the payment result screen.
 */
package com.ralbedor.healthserviceresident.methods;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.activity.WebviewForAppointActivity;
import com.ralbedor.healthserviceresident.activity.appointment.OnLinePayResultActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PayQueryParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PayQueryResults;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PaySignResult;
import com.ralbedor.healthserviceresident.webaction.WeiXinH5PayAction;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import okhttp3.Call;

public class AppointPayMethods {
    /**
     * Hosts the progress dialog, the notice dialog and every screen started from the callbacks.
     */
    private Activity activity;

    /**
     * Sent as the request data of the status query and also handed to the pay action when payment
     * is resumed.
     */
    private PayQueryParam payQueryParam;

    /**
     * Signed payment details from the earlier pay step. They supply the pay type, the payment
     * URLs, the callback URL and the referer needed to reopen the payment page.
     */
    private PaySignResult bodyBean;

    public AppointPayMethods(Activity activity, PayQueryParam payQueryParam, PaySignResult bodyBean) {
        this.activity = activity;
        this.payQueryParam = payQueryParam;
        this.bodyBean = bodyBean;
    }

    /**
     * Runs asynchronously. The only visible result is a dialog or a new activity started from the
     * response callback.
     */
    public void payQuery() {
        DialogMaker.showProgressDialog(activity, "请求中");
        RequestEntity requestEntity = new RequestEntity();
        // RequestEntity wraps the query parameters and supplies both the headers and the string
        // body used for the POST below.
        requestEntity.setReqData(payQueryParam);

        PostStringBuilder postStringBuilder = OkHttpUtils.postString();
        postStringBuilder.url(Contants.APIURL.POST_APPOINTPayQUERY.getUrl());
        postStringBuilder.headers(requestEntity.getHeader()).content(requestEntity.getBody()).build()
                .execute(new JsonCallBack<ResponseEntity<PayQueryResults>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // A network or parse error only dismisses the progress dialog and shows a
                        // toast. No result screen is opened, so the user stays where they were.
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<PayQueryResults> response, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        if (response.isOK()) {
                            // Status 1 is handled as an unfinished payment and asks the user
                            // whether to go on paying. Every other status goes straight to the
                            // result screen with the returned data.
                            if (response.getRstData().getPayStatus() == 1) {
                                final NoticeDialog noticeDialog = new NoticeDialog(activity);
                                noticeDialog.setLinearLayoutInputVisible(false);
                                noticeDialog.setTitle("支付中");
                                noticeDialog.setNoticeContent("您尚未完成支付，是否继续支付？");
                                noticeDialog.setSubmitButtonText("是");
                                noticeDialog.setCancelButtonText("否");
                                noticeDialog.setSubmitListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        noticeDialog.dismiss();
                                        WeiXinH5PayAction action = new WeiXinH5PayAction();
                                        // The same query parameters given to payQuery travel with
                                        // the action into the web view.
                                        action.setPayQueryParam(payQueryParam);
                                        // The page depends on the pay type. "zfb_h5" opens the
                                        // Alipay URL with no referer. "wx_h5" opens the WeChat web
                                        // URL with its referer. Any other type opens the
                                        // third-party URL but still reads the referer from the
                                        // WeChat result, so getWxPayRS() must be non-null for
                                        // those types too.
                                        if ("zfb_h5".equals(bodyBean.getPayType())){
                                            WebviewForAppointActivity.start(activity, bodyBean.getAliPayRS().getAlipayUrl(), bodyBean.getCallbackUrl(), action, false, null);
                                        } else if ("wx_h5".equals(bodyBean.getPayType())) {
                                            WebviewForAppointActivity.start(activity, bodyBean.getWxPayRS().getWebURL(), bodyBean.getCallbackUrl(), action, false, bodyBean.getWxPayRS().getReferer());
                                        } else {
                                            WebviewForAppointActivity.start(activity, bodyBean.getThirdPayUrl(), bodyBean.getCallbackUrl(), action, false, bodyBean.getWxPayRS().getReferer());
                                        }
                                    }
                                });
                                noticeDialog.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        noticeDialog.dismiss();
                                    }
                                });
                                // Shows the popup centred over the activity's decor view, so the
                                // activity window must already be attached.
                                noticeDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER,0,0);
                            }else {
                                OnLinePayResultActivity.startActivity(activity,response.getRstData(),response.getErrorMsg());
                            }
                        } else {
                            // When the response is not OK, the result screen gets null data and
                            // only the server's error message.
                            OnLinePayResultActivity.startActivity(activity, null, response.getErrorMsg());
                        }
                    }
                });
    }

}
