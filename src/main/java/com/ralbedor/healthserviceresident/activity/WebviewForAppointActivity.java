/*
 * Hosts a WebView page for appointment flows and links it to native code. A caller starts it
 * through one of the start overloads, and onCreate reads their Intent extras to choose the URL,
 * title mode, user-agent suffix, headers, a URL pattern and an optional Serializable WebAction. It
 * then configures the WebView and loads the page. MyWebViewClient checks each navigation for the
 * pattern and for payment-app schemes, and MyWebChromeClient drives the progress bar. AndroidtoJs
 * lets page scripts ask for a family member, and chooseFamilyMember sends a chosen member back to
 * the page as JSON.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.AppointService;
import com.ralbedor.healthserviceresident.httpservice.FamilyDoctorService;
import com.ralbedor.healthserviceresident.utils.FamilyMemberManager;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.WebviewUtils;
import com.ralbedor.healthserviceresident.vo.WebUrlBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFamiliesDetailBean;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Fields such as title, naviBar, userAgent, webUrlBean and domainData are not declared here and
 * come from WebviewBase; onCreate fills them before initWebView reads userAgent.
 */
public class WebviewForAppointActivity extends WebviewBase implements FamilyMemberManager.FamilyMemberCallBack {

    public static final int CHOOSE_CONTACT = 261;
    private static final String TAG = "WebviewForAppointActivity";
    private static final String USER_AGENT = "userAgent";
    private static final String WEBVIEW_URL = "webview_url";
    public static final String WEBVIEW_TITLE = "webview_title";

    public static final String WEBVIEW_ACTION = "webview_action";
    public static final String WEBVIEW_ACTION_PATTEN = "webview_action_patten";

    /**
     * Static, so every instance shares it; selectContactFromNative sets it to true and nothing in
     * this class resets it.
     */
    public static boolean isNeedChooseContact;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.pbar_more)
    ProgressBar progressBar;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Holds the starting URL once onCreate has resolved it; customGoBack finishes instead of going
     * back when the WebView's current URL equals it exactly.
     */
    private String url;


    /**
     * Invoked only when a navigated URL contains actionPatten and the pattern itself contains
     * "goback".
     */
    private WebAction action = null;
    private List<WebUrlBean.Header> header = null;
    /**
     * Matched as a plain substring of each navigated URL, not as a regular expression.
     */
    private String actionPatten = null;
    /**
     * When true, a URL matching a non-goback pattern loads normally instead of blanking the page
     * and showing the confirmation dialog.
     */
    private boolean isFromHospital = false;
    /**
     * Read from the "data2" extra; when it is non-empty it is sent as the Referer header and takes
     * precedence over any header list.
     */
    String referer = "";
    private boolean isNeedClearHistory = false;

    /**
     * Every overload stores isFromHospital under "data"; this one passes everything else inside a
     * WebUrlBean under "data3", whose values onCreate uses in place of the plain URL and pattern
     * extras.
     */
    public static void start(Context context, String title, WebUrlBean webUrl, WebAction action, boolean isFromHospital) {
        Intent intent = new Intent(context, WebviewForAppointActivity.class);
        intent.putExtra(WEBVIEW_TITLE, title);
        intent.putExtra("data3", webUrl);
        intent.putExtra(WEBVIEW_ACTION, action);
        intent.putExtra("data", isFromHospital);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String userAgent, String actionPatten, WebAction action, boolean isFromHospital) {
        Intent intent = new Intent(context, WebviewForAppointActivity.class);
        intent.putExtra(WEBVIEW_URL, url);
        intent.putExtra(WEBVIEW_ACTION_PATTEN, actionPatten);
        intent.putExtra(WEBVIEW_ACTION, action);
        intent.putExtra(USER_AGENT, userAgent);
        intent.putExtra("data", isFromHospital);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String userAgent, boolean isFromHospital) {
        Intent intent = new Intent(context, WebviewForAppointActivity.class);
        intent.putExtra(WEBVIEW_URL, url);
        intent.putExtra(USER_AGENT, userAgent);
        intent.putExtra("data", isFromHospital);
        context.startActivity(intent);
    }

    /**
     * The only overload that sets "data2", so onCreate sends the referer as a header instead of
     * using any other header source.
     */
    public static void start(Context context, String url, String actionPatten, WebAction action, boolean isFromHospital, String referer) {
        Intent intent = new Intent(context, WebviewForAppointActivity.class);
        intent.putExtra(WEBVIEW_URL, url);
        intent.putExtra(WEBVIEW_ACTION_PATTEN, actionPatten);
        intent.putExtra(WEBVIEW_ACTION, action);
        intent.putExtra("data", isFromHospital);
        intent.putExtra("data2", referer);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // These listeners dereference ivBack and ivClose, so the bound views must already exist
        // once init() returns.
        ivBack.setOnClickListener(view -> customGoBack());
        ivClose.setOnClickListener(view -> finish());
        Intent intent = getIntent();
        action = (WebAction) intent.getSerializableExtra(WEBVIEW_ACTION);
        actionPatten = intent.getStringExtra(WEBVIEW_ACTION_PATTEN);
        isFromHospital = intent.getBooleanExtra("data", false);
        title = intent.getStringExtra(WEBVIEW_TITLE);
        url = getIntent().getStringExtra(WEBVIEW_URL);
        webUrlBean = (WebUrlBean) intent.getSerializableExtra("data3");
        // A WebUrlBean replaces the URL, pattern, user agent, headers and title mode taken from
        // plain extras; the cache is cleared for the bean's URL before anything loads.
        if (webUrlBean != null) {
            naviBar = webUrlBean.getNaviBar();
            userAgent = webUrlBean.getUserAgent();
            url = webUrlBean.getUrl();
            actionPatten = webUrlBean.getGoNative();
            header = webUrlBean.getHeader();
            domainData = webUrlBean.getDomainData();
            // 处理缓存清除
            WebviewUtils.clearWebviewCache(webView, webUrlBean.getClearCache(), url);
        }
        // Runs after the bean is read, because it appends userAgent to the WebView's user agent
        // and must install both clients before any load below.
        initWebView();

        // naviBar "none" hides the whole top bar, "name" shows the Intent title or an empty string
        // when none was given, and "html-title" is applied later in onPageFinished; any other
        // value leaves the bar as laid out.
        if ("none".equals(naviBar)) {
            tvTitle.setText("");
            rlTop.setVisibility(View.GONE);
        } else if ("name".equals(naviBar)) {// 显示name
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            } else {
                tvTitle.setText(title = "");
            }
        }
        // With no URL nothing is loaded, and the activity stays open on an empty page after the
        // toast.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showLongToast("地址错误，地址不能为空");
            return;
        }
        referer = getIntent().getStringExtra("data2");
        // Load order: a non-empty referer wins; otherwise the bean's headers are used; otherwise a
        // URL starting with "http" loads directly; anything else is rendered as an HTML string.
        if (referer == null || StringUtil.isEmpty(referer)) {
            if (header != null) {
                Map<String, String> header1 = new HashMap<String, String>();
                // Headers with the same name overwrite each other in the map, so only the last one
                // in the list is sent.
                for (WebUrlBean.Header h : header) {
                    header1.put(h.getName(), h.getValue());
                }
                webView.loadUrl(url, header1);
            } else if (url != null && url.startsWith("http")) {
                webView.loadUrl(url);
            } else {
                // Backslashes are stripped before the string is rendered as HTML, e.g. <p
                // class=\"a\"> becomes <p class="a">.
                url = url.replaceAll("\\\\", "");
                webView.loadDataWithBaseURL("", url, "text/html", "utf-8", "");
            }
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("Referer", referer);
            webView.loadUrl(url, map);
        }
    }


    /**
     * Called once from onCreate. Besides the settings, it installs both clients, exposes two
     * JavaScript bridge objects and registers this activity with FamilyMemberManager, which
     * onDestroy undoes.
     */
    private void initWebView() {
        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);

        // setMixedContentMode exists only from Lollipop on, so older devices keep the WebView
        // default.
        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setSupportZoom(true);//支持缩放

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Web database files go to the app-private "db" directory and the app cache to "cache",
        // which is capped at 1024 * 1024 * 10 = 10,485,760 bytes.
        String dir = this.getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);

        String cacheDir = this.getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(cacheDir);
        //开启Application H5 Caches 功能(设置缓存大小)

        webSettings.setAppCacheMaxSize(1024 * 1024 * 10);
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebViewClient());
        // Example: with userAgent "abc" the string becomes "<default>; abc; channel=ehomeapp ";
        // with no userAgent only the channel suffix is added, so every page load carries it.
        String oldUserAgent = webSettings.getUserAgentString();
        if (userAgent != null && !StringUtil.isEmpty(userAgent)) {
            String newUserAgent = oldUserAgent + "; " + userAgent;
            webSettings.setUserAgentString(newUserAgent);
        }
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; channel=ehomeapp ");
        // Page scripts reach AndroidtoJs as window.apqAndroidNative; only methods marked
        // @JavascriptInterface can be called.
        webView.addJavascriptInterface(new AndroidtoJs(), "apqAndroidNative");
        webView.addJavascriptInterface(new HesAndroidtoJs(), "hesAndroidNative");
        FamilyMemberManager.getInstance().addContactsCallback(this);
    }

    /**
     * Runs when FamilyMemberManager reports a chosen member; position is not used here. It builds
     * a Contact, serialises it with Gson and hands the JSON to the page's appContactNotify
     * function. bean.getMobile() must not be null, because startsWith is called on it directly.
     */
    @Override
    public void chooseFamilyMember(int position, GetFamiliesDetailBean bean) {
        Contact wvContact = new Contact();
        wvContact.setContactName(bean.getName());
        wvContact.setContacCardType(bean.getCardType());
        wvContact.setContactIdCard(bean.getCardNo());
        wvContact.setContactMedicareCard("");
        String mobile = bean.getMobile();
        // Only a leading "86" is removed, e.g. "8613900001111" becomes "13900001111"; any other
        // number passes unchanged.
        if (mobile.startsWith("86")) mobile = mobile.substring(2, mobile.length());//去除86开头
        wvContact.setContacMobile(mobile);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(wvContact);
        // The JSON goes in as a single-quoted string argument, so the page has to parse it itself;
        // the script's return value is ignored.
        webView.evaluateJavascript("javascript:appContactNotify('" + jsonStr + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    /**
     * Serializable so it can travel as an Intent extra; doAction receives the live activity at the
     * moment the pattern matches.
     */
    public interface WebAction extends Serializable {
        void doAction(WebviewForAppointActivity context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is intercepted only while the WebView has history; otherwise the default
        // handling runs, which normally closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            customGoBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with addContactsCallback in initWebView.
        FamilyMemberManager.getInstance().removeContactsCallback(this);
    }

    /**
     * Chooses between stepping back in WebView history and closing. It finishes when the current
     * page title equals "用户登录", when history is empty, when the current URL is the starting url,
     * or when there is nothing to go back to; otherwise it goes back one page.
     */
    private void customGoBack() {

        WebBackForwardList list = webView.copyBackForwardList();
        if (list.getCurrentItem() != null) {
            if ("用户登录".equals(list.getCurrentItem().getTitle())) {
                finish();
            }
        }
        if (list.getSize() == 0) {
            finish();
        } else if (webView.canGoBack()) {
            String url = webView.getUrl();
            if (this.url.equals(url)) {
                finish();
            } else {
                webView.goBack();
            }
        } else {
            finish();
        }

    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.getHitTestResult();
            Log.e("shouldOverrideUrlLoading", TimeUtil.getBeijingNowTime("HHmmss"));
            String url = request.getUrl().toString();
            if (!TextUtils.isEmpty(url)) {
                if (actionPatten != null && url.lastIndexOf(actionPatten) != -1 && actionPatten.contains(
                        "goback")) {
                    action.doAction(WebviewForAppointActivity.this);
                    return true;
                } else if (actionPatten != null && url.lastIndexOf(actionPatten) != -1 && !isFromHospital) {
                    webView.loadUrl("about:blank ");
                    // The dialog is built once and kept in the field, so later matches reuse it
                    // and its listeners; dispatchTouchEvent reads the same field.
                    if (noticeDialog == null) {
                        noticeDialog = new NoticeDialog(WebviewForAppointActivity.this);
                        noticeDialog.setLinearLayoutInputVisible(false);
                        noticeDialog.setTitle("提示");
                        noticeDialog.setFocusable(false);
                        noticeDialog.setOutsideTouchable(false);
                        noticeDialog.setNoticeContent("是否完成支付？");
                        noticeDialog.setSubmitButtonText("已完成");
                        noticeDialog.setCancelButtonText("未完成");
                        // Both buttons dismiss the dialog and finish, so the answer itself changes
                        // nothing here.
                        noticeDialog.setSubmitListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                                finish();
                            }
                        });
                        noticeDialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                                finish();
                            }
                        });
                    }
                    // Any exception from showing the dialog is only printed, and the navigation
                    // still returns false.
                    try {
                        noticeDialog.showAtLocation(WebviewForAppointActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning false lets the WebView carry on with the matched URL itself.
                    return false;
                } else if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                    try {
                        // Hands the link to whichever app handles the scheme; if startActivity
                        // throws, the catch shows a notice whose buttons both close the activity.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // This dialog is a local variable, so dispatchTouchEvent does not see it
                        // and does not block touches while it shows.
                        NoticeDialog noticeDialog = new NoticeDialog(WebviewForAppointActivity.this);
                        noticeDialog.setLinearLayoutInputVisible(false);
                        noticeDialog.setTitle("提示");
                        noticeDialog.setNoticeContent("您尚未安装微信或支付宝，不能支付");
                        noticeDialog.setSubmitButtonText("确定");
                        noticeDialog.setCancelButtonText("取消");
                        noticeDialog.setSubmitListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                                finish();
                            }
                        });
                        noticeDialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                                finish();
                            }
                        });
                        noticeDialog.showAtLocation(WebviewForAppointActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    }

                }

            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i(TAG, "onPageFinished: url=" + url);

            // Only in "html-title" mode is the bar title taken from the document title after each
            // load; an empty title keeps the previous text.
            if ("html-title".equals(naviBar)) {
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }

            Log.i(TAG, "onPageFinished: url=" + url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书有误的页面不加载
            handler.cancel();
        }
    }

    /**
     * Js 调Native 接口类
     *
     */
    public class AndroidtoJs {

        /**
         * Called from page script on a thread owned by the WebView, not the main thread. It sets
         * the shared flag and then asks FamilyDoctorService to load families, with this activity
         * as context.
         */
        @JavascriptInterface
        public void selectContactFromNative() {
            isNeedChooseContact = true;
            FamilyDoctorService.processLoadFamilies(WebviewForAppointActivity.this);
        }

        /**
         * obj is ignored and only log is sent through AppointService.RecordLog; both callbacks are
         * empty, so success and failure look the same.
         */
        @JavascriptInterface
        public void notifyEvent2Native(Object obj, String log) {
            AppointService.RecordLog(log).execute(new JsonCallBack<ResponseEntity<Object>>() {
                @Override
                public void onError(Call call, Exception e, RequestCall requestCall) {

                }

                @Override
                public void onResponse(ResponseEntity<Object> responseEntity, RequestCall requestCall) {

                }
            });
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        /**
         * alert 弹出框
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {

            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }  //  监听网页加载进度

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. Any lower value shows it again if hidden and sets the
            // progress, so a new navigation brings it back; e.g. 30 shows the bar at 30, then 100
            // hides it.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);//设置进度值
            }

            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams
                fileChooserParams) {
            return true;
        }
    }

    //Contact Bean
    private class Contact {
        /**
         * Gson writes these field names as the JSON keys that appContactNotify receives, so
         * renaming a field, contacMobile and contacCardType included, changes what the page sees.
         */
        private String contactName;
        private String contacMobile;
        private String contacCardType;
        private String contactIdCard;
        private String contactMedicareCard;

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContacMobile() {
            return contacMobile;
        }

        public void setContacMobile(String contacMobile) {
            this.contacMobile = contacMobile;
        }

        public String getContacCardType() {
            return contacCardType;
        }

        public void setContacCardType(String contacCardType) {
            this.contacCardType = contacCardType;
        }

        public String getContactIdCard() {
            return contactIdCard;
        }

        public void setContactIdCard(String contactIdCard) {
            this.contactIdCard = contactIdCard;
        }

        public String getContactMedicareCard() {
            return contactMedicareCard;
        }

        public void setContactMedicareCard(String contactMedicareCard) {
            this.contactMedicareCard = contactMedicareCard;
        }
    }

    /**
     * Built lazily in MyWebViewClient and never set back to null, so after the first pattern match
     * the field stays set.
     */
    private NoticeDialog noticeDialog;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false while the dialog shows keeps every touch from reaching the activity's
        // views, so the page cannot be used until a button dismisses it.
        if (noticeDialog != null && noticeDialog.isShowing()) return false;
        return super.dispatchTouchEvent(ev);
    }
}
