/*
 * Shows who asks to view the health record, taken from the operator extra. On agreement it posts
 * the authorisation number and doctor id to the server. A successful reply closes the page with a
 * toast, while an error or failure keeps it open so the user may try again. Cancel only closes the
 * page without any request.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 扫码授权的确认：同意后把授权单号（及医生）交给服务器
 */
public class ConfirmAuthActivity extends BaseCompatActivity {

    /**
     * All three values travel as intent extras; authSN and doctorID are read only when confirming.
     */
    public static void start(Context context, String authSN, String doctorID, String operator) {
        Intent intent = new Intent(context, ConfirmAuthActivity.class);
        intent.putExtra("authSN", authSN);
        intent.putExtra("doctorID", doctorID);
        intent.putExtra("operator", operator);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_auth);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("授权确认");
        ((TextView) findViewById(R.id.tv_notice)).setText(getIntent().getStringExtra("operator") + " 申请查看您的健康档案，是否同意？");
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        showProgressDialog("处理中", null, null);
        Map<String, String> params = new HashMap<>();
        // The intent key is doctorID, but the request field is named doctorId.
        params.put("authSN", getIntent().getStringExtra("authSN"));
        params.put("doctorId", getIntent().getStringExtra("doctorID"));
        RequestEntity requestEntity = new RequestEntity();
        // This request calls setAuthen(true), unlike the address request, which never calls it.
        requestEntity.setAuthen(true);
        requestEntity.setReqData(params);
        OkHttpUtils.postString().url(Contants.APIURL.POST_CONFIRMAUTH.getUrl())
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // Both callbacks dismiss the dialog first.
                        dismissProgressDialog();
                        ToastUtil.showShortToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        // Only a successful reply finishes the page; otherwise the server's
                        // message is shown.
                        if (response.isOK()) {
                            ToastUtil.showShortToast("授权成功");
                            // Finishing returns to the previous page without setting any result.
                            finish();
                        } else {
                            ToastUtil.showShortToast(response.getErrorMsg());
                        }
                    }
                });
    }
}
