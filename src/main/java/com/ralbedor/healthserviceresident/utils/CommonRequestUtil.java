/*
 * Static helpers send the app's repeated HTTP requests and turn each reply into a toast or a
 * screen change. Most build headers from a fresh RequestEntity and call OkHttpUtils
 * asynchronously, with a JsonCallBack typed to ResponseEntity of the expected payload. Several
 * show a progress dialog before sending, dismiss it first in both callbacks, then open
 * WebViewActivity or FamilyDoctorSignContactActivity with the returned data. The static
 * iGetMobileCode listener, set through setiGetMobileCode, decides what the login captcha reply
 * does. patientalarm instead posts a form with a raw OkHttpClient on its own thread and only logs
 * the result.
 */
package com.ralbedor.healthserviceresident.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.FamilyDoctorSignContactActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.vo.AnkeBean;
import com.ralbedor.healthserviceresident.vo.SignInfo;
import com.ralbedor.healthserviceresident.webaction.LeYunAction;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @ClassName: CommonRequestUtil
 * @Description: 发起常用网络请求的类，主要针对会被调用多次的请求
 */
public class CommonRequestUtil {
    /**
     * Asks the server to send a payment captcha to the given mobile; an empty or badly formed
     * number stops with a toast before any request is built. A successful reply is silent, and
     * only a failed one shows the server's error text.
     */
    public static void RequestCaptchaForPaySignFee(String strMobile) {
        if (TextUtils.isEmpty(strMobile)) {
            ToastUtil.showLongToast("手机号不能为空");
            return;
        }
        // The format check runs only after the emptiness check, so each case gets its own message.
        if (!Validator.isMobile(strMobile)) {
            ToastUtil.showLongToast("手机号码格式不正确");
            return;
        }

        RequestEntity<Object> requestEntity = new RequestEntity<>();
        // The mobile is appended verbatim as a query parameter, unlike the other methods, which
        // substitute into a path placeholder.
        String url = Contants.APIURL.GET_ACCOUNTS_SENDPAYCODE.getUrl() + "?moblie=" + strMobile;
        // The call is asynchronous, so this method returns before either callback runs.
        OkHttpUtils.get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        if (!response.isOK()) {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Requests a captcha by family uid. The uid is joined by string concatenation, so a null Long
     * puts the text "null" into the {uid} slot.
     */
    public static void RequestCaptchaFromFamily(Long uid) {
        RequestEntity<Object> requestEntity = new RequestEntity<>();
        // The authentication flag is set before getHeader() is called, so it is in place when the
        // headers are built.
        requestEntity.setAuthen(true);
        String url = Contants.APIURL.GET_ACCOUNTS_SENDCODEFROMFAMILY.getUrl().replace("{uid}", "" + uid);
        OkHttpUtils.get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<Object> response, RequestCall requestCall) {
                        if (!response.isOK()) {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Shared listener for the login or register captcha reply; while it is null, that reply only
     * shows errors. Being static, it stays set until setiGetMobileCode replaces it.
     */
    public static IGetMobileCode iGetMobileCode;
    public static void RequestCaptchaForLoginOrRegister(String strMobile) {
        if (strMobile.equals("")) {
            ToastUtil.showLongToast("手机号不能为空");
            return;
        }
        if (!Validator.isMobile(strMobile)) {
            ToastUtil.showLongToast("手机号码格式不正确");
            return;
        }

        RequestEntity<Object> requestEntity = new RequestEntity<>();
        requestEntity.setAuthen(true);
        // The mobile goes into the {mobile} path placeholder without encoding.
        String url = Contants.APIURL.GET_USERSYS_SENDMOBILECODE.getUrl().replace("{mobile}", strMobile);
        OkHttpUtils.get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        // With a listener, a successful reply whose rstMsg is exactly "IsDisplay"
                        // hands rstData to login(), and success with any other rstMsg does
                        // nothing. Without a listener, only failures are shown. This method uses
                        // short toasts where the others use long ones.
                        if (iGetMobileCode != null) {
                            if (response.isOK()) {
                                // rstMsg is checked for null first, so a reply without a message
                                // skips the listener instead of throwing.
                                if (response.getRstMsg() != null && response.getRstMsg().equals("IsDisplay"))
                                    iGetMobileCode.login(response.getRstData());
                            } else {
                                ToastUtil.showShortToast(response.getErrorMsg());
                            }
                        } else {
                            if (!response.isOK())
                                ToastUtil.showShortToast(response.getErrorMsg());
                        }

                    }
                });
    }

    /**
     * Fetches the signing information for one doctor with a POST that has no body. On success it
     * opens the contact screen with the SignInfo and the same docId the caller passed.
     */
    public static void getDocGroupInfoWithDocId(final Context context, final String docId) {
        DialogMaker.showProgressDialog(context, "处理中", false);

        String url = Contants.APIURL.POST_SIGNED_LISTDOCTORS_DOCID.getUrl().replace("{doc_id}", docId);
        RequestEntity<Object> requestEntity = new RequestEntity<>();
        Map<String, String> header = requestEntity.getHeader();

        OkHttpUtils.post()
                .url(url)
                .headers(header)
                .build()
                .execute(new JsonCallBack<ResponseEntity<SignInfo>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // Each callback dismisses the dialog before anything else, so the dialog
                        // closes whichever way the request ends.
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<SignInfo> response, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        if (response.isOK()) {
                            SignInfo signInfo = response.getRstData();
                            FamilyDoctorSignContactActivity.startActivity(context, signInfo, docId);
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as getDocGroupInfoWithDocId, but it uses a GET by group id and calls the
     * startActivity overload that takes isSigned and an empty string instead of a doctor id.
     */
    public static void getDocGroupInfoWithGroupId(final Context context, final String groupId, final boolean isSigned) {
        DialogMaker.showProgressDialog(context, "处理中", false);
        String url = Contants.APIURL.GET_SIGNED_LISTDOCTORSANDGROUPINFOBYGROUPID.getUrl().replace("{groupId}", groupId);
        RequestEntity<Object> requestEntity = new RequestEntity<>();
        Map<String, String> header = requestEntity.getHeader();

        OkHttpUtils.get()
                .url(url)
                .headers(header)
                .build()
                .execute(new JsonCallBack<ResponseEntity<SignInfo>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<SignInfo> response, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        if (response.isOK()) {
                            SignInfo signInfo = response.getRstData();
                            FamilyDoctorSignContactActivity.startActivity(context, signInfo, isSigned, "");
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Asks the server for the address of the health record page and opens it in a WebViewActivity.
     */
    public static void makeHealthDocmentRquest(final Context context) {
        DialogMaker.showProgressDialog(context, "处理中", false);

        RequestEntity<Object> requestEntity = new RequestEntity<>();
        Map<String, String> header = requestEntity.getHeader();

        OkHttpUtils.get()
                .url(Contants.APIURL.GET_HEALTH_DOCMENT.getUrl())
                .headers(header)
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        if (response.isOK()) {
                            String menuUrl = response.getRstData();
                            // rstData is the page URL; the same URL and the same title go into
                            // several argument positions of start().
                            WebViewActivity.start(context, "健康档案", menuUrl, "健康档案", menuUrl, "健康档案");
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });

    }

    /**
     * Builds the analysis URL from standname and code, and reuses standname as every title of the
     * opened page.
     */
    public static void makeHealthAssessmentRquest(final Context context, final String standname, String code) {
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())) {
            ToastUtil.showLongToast("网络不可用，请检查网络");
        }
        DialogMaker.showProgressDialog(context, "处理中", false);

        RequestEntity<Object> requestEntity = new RequestEntity<>();
        Map<String, String> header = requestEntity.getHeader();

        // Both values replace their placeholders literally and are not URL-encoded here, unlike
        // the token in makeLeYunUrlRquest.
        String url = Contants.APIURL.GET_ANALYSISRSTURL.getUrl().replace("{standname}", standname).replace("{code}", code);
        OkHttpUtils.get()
                .url(url)
                .headers(header)
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        if (response.isOK()) {
                            String menuUrl = response.getRstData();
                            WebViewActivity.start(context, standname, menuUrl, standname, menuUrl, standname);
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Fetches a web address and opens it with the session token filled in. A failed or empty reply
     * shows the same message as a network error, so the user cannot tell the two apart.
     */
    public static void makeLeYunUrlRquest(final Context context) {
        DialogMaker.showProgressDialog(context, "处理中", false);
        RequestEntity<Object> requestEntity = new RequestEntity<>();
        Map<String, String> header = requestEntity.getHeader();
        String url = Contants.APIURL.GET_DATAS_LEYUNWEBURL.getUrl();
        OkHttpUtils.get()
                .url(url)
                .headers(header)
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showLongToast("乐孕暂时无法访问");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        if (response.isOK() && !TextUtils.isEmpty(response.getRstData())) {
                            String leYunUrl = response.getRstData();
                            // An analytics event named "fybj" is recorded with the map from
                            // SystemUtils before the page opens.
                            Map<String, Object> aType = SystemUtils.getUMEventObjectMap();
                            MobclickAgent.onEventObject(MyApplication.newInstance(), "fybj", aType);
                            LeYunAction leYunAction = new LeYunAction();
                            // The "${token}" placeholder in the returned URL becomes the
                            // URL-encoded session token, so characters such as "+" or "/" do not
                            // break the query; for example a token "a+b" is inserted as "a%2Bb".
                            // The single-argument encode uses the platform default charset.
                            leYunUrl = leYunUrl.replace("${token}", URLEncoder.encode(UserSession.getInstance().getToken()));
                            // Uses the seven-argument start() overload, which takes the
                            // LeYunAction object and the "?act=goback" string where the other
                            // calls pass a title and URL.
                            WebViewActivity.start(context, "妇幼健康", leYunUrl, "?act=goback", leYunAction, "name", null);
                        } else {
                            ToastUtil.showLongToast("乐孕暂时无法访问");
                        }
                    }
                });
    }

    /**
     * Requests a questionnaire URL for a person. name and identity are substituted raw into the
     * {name} and {identity} placeholders.
     */
    public static void GetCancerAssessmentUrl(final Context context, String name, String identity) {
        DialogMaker.showProgressDialog(context, "处理中", false);
        RequestEntity<Object> requestEntity = new RequestEntity<>();
        Map<String, String> header = requestEntity.getHeader();
        String url = Contants.APIURL.GET_GETCANCERASSESSMENTURL.getUrl().replace("{name}", name).replace("{identity}", identity);
        OkHttpUtils.get()
                .url(url)
                .headers(header)
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showLongToast("暂时无法访问");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        if (response.isOK()) {
                            String leYunUrl = response.getRstData();
                            WebViewActivity.start(context, "调查问卷", leYunUrl, "调查问卷", leYunUrl, "调查问卷");
                        } else {
                            // Shows rstMsg unless it equals "", in which case it falls back to
                            // errorMsg. A null rstMsg is not equal to "", so null is what reaches
                            // the toast.
                            ToastUtil.showLongToast("".equals(response.getRstMsg()) ? response.getErrorMsg() : response.getRstMsg());
                        }
                    }
                });
    }

    /**
     * Posts the fields of an AnkeBean as a form to SERVER_URL plus POST_PATIENTALARM. It uses its
     * own OkHttpClient and no RequestEntity headers, and reports nothing to the caller or the UI.
     */
    public static void patientalarm(final Context context,final AnkeBean data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                // The eight fields are form-encoded in the listed order under the server's
                // parameter names.
                FormBody body = new FormBody.Builder()
                        .add("ak", data.getAk())
                        .add("alarmaddress", data.getAlarmaddress())
                        .add("alatitude", data.getAlatitude())
                        .add("idcardnum", data.getIdcardnum())
                        .add("name", data.getName())
                        .add("sex", data.getSex())
                        .add("telephone", data.getTelephone())
                        .add("age", data.getAge())
                        .build();
                Log.e("data", data.toString());
                Request request = new Request.Builder()
                        .url(Contants.SERVER_URL + Contants.POST_PATIENTALARM)
                        .post(body)
                        .build();
                try {
                    // execute() blocks until the reply arrives, which is why the call runs on a
                    // new thread; Android rejects network calls on the main thread.
                    Response response = client.newCall(request).execute();
                    // A response body can be read only once; here it is turned into a string
                    // purely for the log.
                    Log.e("result", response.body().string());
                } catch (IOException e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Receives the rstData string from the login captcha reply when its rstMsg is "IsDisplay".
     */
    public interface IGetMobileCode{
        void login(String mobile);
    }
    /**
     * Replaces the shared listener for every later login captcha reply; passing null stops the
     * forwarding.
     */
    public static void setiGetMobileCode(IGetMobileCode iGetMobileCode){
        CommonRequestUtil.iGetMobileCode=iGetMobileCode;
    }
}
