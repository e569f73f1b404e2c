/*
 * Acts on the text of a scanned QR code within an Activity. Text containing the "§†" separator is
 * split into a type before it and content after it: type "1" looks up a doctor group, "2" verifies
 * an auth code, optionally followed by "††" and a doctor ID, and "3" asks before opening a URL.
 * Text without the separator is checked with isUrl: URLs carrying "es=" and "type=auth" go to
 * verification, other URLs go to the open-URL prompt, and anything else is treated as a doctor ID
 * for group lookup. A successful verification opens ConfirmAuthActivity.
 */
package com.ralbedor.healthserviceresident.utils;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.activity.ConfirmAuthActivity;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.VerifyAuthUrlBean;
import com.ralbedor.healthserviceresident.vo.VerifyAuthUrlParams;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class QRCodeHandle {
    private Activity context;

    public QRCodeHandle(Activity context) {
        this.context = context;
    }

    /**
     * Starts handling the scan during construction; result must be non-null, because contains is
     * called on it.
     */
    public QRCodeHandle(Activity context, String result) {
        this.context = context;
        handleQrCode(result);
    }

    private void handleQrCode(String qrcode) {
        // Example: "2§†CODE††D1" gives type "2" and content "CODE††D1", which splits further into
        // authCode "CODE" and doctorID "D1". Any type other than "1", "2" or "3" is ignored.
        if (qrcode.contains("§†")) {
            String type = qrcode.split("§†")[0];
            // If nothing follows the separator, split keeps the trailing empty string and the
            // content is empty.
            String startContent = qrcode.split("§†", -1)[1];
            if (type.equals("1")) {
                Log.e("startContent", type);
                Log.e("医生团队", qrcode);
                CommonRequestUtil.getDocGroupInfoWithDocId(context, startContent);
            } else if (type.equals("2")) {
                if (startContent.contains("††")) {
                    String authCode = startContent.split("††")[0];
                    String doctorID = startContent.split("††", -1)[1];
                    verifyAuthUrl(authCode, doctorID);
                } else {
                    verifyAuthUrl(startContent, "");
                }
            } else if (type.equals("3")) {
                confirmOpenUrl(startContent);
            }
        } else {
            Log.e("qrcode", qrcode);
            if (isUrl(qrcode)) {
                if (qrcode.contains("es=") && qrcode.contains("type=auth")) {
                    if (qrcode.contains("††")) {
                        String doctorID = qrcode.split("††", -1)[1];
                        String authCode = Uri.parse(qrcode.split("††")[0]).getQueryParameter("es");
                        verifyAuthUrl(authCode, doctorID);
                    } else {
                        String authCode = Uri.parse(qrcode).getQueryParameter("es");
                        Log.e("es", authCode);
                        verifyAuthUrl(authCode, "");
                    }
                } else {
                    confirmOpenUrl(qrcode);
                }
            } else {
                Log.e("医生团队2", qrcode);
                CommonRequestUtil.getDocGroupInfoWithDocId(context, qrcode);
            }
        }
    }

    public void handleQrCode(String qrcode, String doctorID) {
        if (qrcode.contains("§†")) {
            String type = qrcode.split("§†")[0];
            String startContent = qrcode.split("§†", -1)[1];
            if (type.equals("1")) {
                Log.e("startContent", type);
                Log.e("医生团队", qrcode);

            }

        }
    }

    /**
     * Opens nothing until the user confirms in a dialog centered over the Activity's decor view.
     * Confirming dismisses it and opens the URL in WebViewActivity; cancelling only dismisses it.
     */
    private void confirmOpenUrl(final String url) {
        final NoticeDialog noticeDialog = new NoticeDialog(context);
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setNoticeContent(url + "是外部的ULR，是否打开？");
        noticeDialog.setCancelButtonText("取消");
        noticeDialog.setSubmitButtonText("确定");
        noticeDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
                WebViewActivity.start(context, "", "", "", url, "", false);
            }
        });
        noticeDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Shows a blocking progress dialog that both callbacks dismiss. The request carries the auth
     * code with the logged-in user's ID number and name, so a user must be in session. A missing
     * doctor ID is sent on as "".
     */
    private void verifyAuthUrl(String authCode, String doctorID) {
        DialogMaker.showProgressDialog(context, "处理中", false);
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        VerifyAuthUrlParams verifyAuthUrlParams = new VerifyAuthUrlParams();
        verifyAuthUrlParams.setAuthCode(authCode);
        verifyAuthUrlParams.setCertId(userInfo.getIdNo());
        verifyAuthUrlParams.setCertType("01");
        verifyAuthUrlParams.setName(userInfo.getName());
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setAuthen(true);
        requestEntity.setReqData(verifyAuthUrlParams);
        // On success, the returned authSN and operator, together with doctorID, are handed to
        // ConfirmAuthActivity; otherwise the server's error message or a generic busy message is
        // shown.
        OkHttpUtils.postString().url(Contants.APIURL.POST_VERIFYAUTHURL.getUrl())
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<VerifyAuthUrlBean>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showShortToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<VerifyAuthUrlBean> verifyAuthUrlBeanResponseEntity, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        if (verifyAuthUrlBeanResponseEntity.isOK()) {
                            VerifyAuthUrlBean verifyAuthUrlBean = verifyAuthUrlBeanResponseEntity.getRstData();
                            ConfirmAuthActivity.start(context, verifyAuthUrlBean.getAuthSN(), doctorID, verifyAuthUrlBean.getOperator());
                        } else {
                            DialogMaker.dismissProgressDialog();
                            ToastUtil.showShortToast(verifyAuthUrlBeanResponseEntity.getErrorMsg());
                        }
                    }
                });
    }

    public static boolean isUrl(String url) {
        if (url == null) {
            return false;
        }
        String regular = "[a-zA-z]+://[^\\s]*";
        Pattern pattern = Pattern.compile(regular);
        Matcher match = pattern.matcher(url);
        return match.matches();
    }
}
