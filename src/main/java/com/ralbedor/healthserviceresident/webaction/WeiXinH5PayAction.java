/*
 * When the appointment web view fires this action, it posts the stored pay-query parameters to the
 * appointment pay-query endpoint. Any parsed response opens the online pay result screen and
 * finishes the web view. setPayQueryParam must be called first, because doAction sends whatever
 * the field holds at that moment. A successful response passes its result data and message on; a
 * failed one passes null data with the error message. A transport error only shows a "server busy"
 * toast.
 */
package com.ralbedor.healthserviceresident.webaction;

import com.hacker.okhttputil.OkHttpUtils;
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

import okhttp3.Call;

public class WeiXinH5PayAction implements WebviewForAppointActivity.WebAction {

    /**
     * Supplied through setPayQueryParam and read only when doAction fires.
     */
    private PayQueryParam payQueryParam;

    private void payQuery(PayQueryParam param, final WebviewForAppointActivity webViewActivity) {
        // The parameters are wrapped in the request envelope, whose header and body become the
        // POST headers and the string content.
        RequestEntity<PayQueryParam> request = new RequestEntity<>();
        request.setReqData(param);
        OkHttpUtils.postString()
                .url(Contants.APIURL.POST_APPOINTPayQUERY.getUrl())
                .headers(request.getHeader())
                .content(request.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<PayQueryResults>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // Unlike the response path, this branch does not finish the web view, so
                        // it stays on screen.
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<PayQueryResults> responseEntity, RequestCall requestCall) {
                        if (responseEntity.isOK()) {
                            OnLinePayResultActivity.startActivity(webViewActivity, responseEntity.getRstData(), responseEntity.getErrorMsg());
                            webViewActivity.finish();
                        } else {
                            // A failed query still reaches the result screen, with null data and
                            // the server's error message.
                            OnLinePayResultActivity.startActivity(webViewActivity, null, responseEntity.getErrorMsg());
                            webViewActivity.finish();
                        }
                    }
                });
    }

    @Override
    public void doAction(WebviewForAppointActivity webViewActivity) {
        payQuery(payQueryParam, webViewActivity);
    }

    public void setPayQueryParam(PayQueryParam payQueryParam) {
        this.payQueryParam = payQueryParam;
    }

}
