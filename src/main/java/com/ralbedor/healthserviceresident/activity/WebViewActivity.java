/*
 * Opens a web page inside the app and lets the page hand control back to native code. Callers use
 * one of the static start methods, which pack the URL, title, share fields and an optional
 * WebAction into the Intent. onCreate then reads them in initData, sets up the title bar and loads
 * the URL with the session token header. initWebView configures settings, both clients and the
 * JavaScript bridge on the same inherited webView. While browsing, MyWebViewClient checks each
 * navigation against actionPatten and runs the WebAction on a match, and onBackPressed walks page
 * history until the starting URL is reached.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.WebviewUtils;
import com.ralbedor.healthserviceresident.vo.WebUrlBean;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends WebviewBase {
    /**
     * Intent extra keys shared by the start methods and initData. A key that a given start method
     * does not put reads back as null, or as true for WEBVIEW_SHARE.
     */
    public final static String WEBVIEW_TITLE_URL = "webview_title_url";
    public final static String WEBVIEW_TEXT = "webview_text";
    public final static String WEBVIEW_URL = "webview_url";
    public final static String SHARE_TITLE = "share_title";
    public final static String WEBVIEW_PIC = "webview_pic";
    public final static String WEBVIEW_SHARE = "webview_share";


    public final static String WEBVIEW_TITLE = "webview_title";
    public final static String WEBVIEW_NAVIBAR = "webview_naviBar";
    public final static String WEBVIEW_NATIVE = "webview_goNative";
    public final static String WEBVIEW_USERAGENT = "webview_userAgent";

    public final static String WEBVIEW_REQUEST_CODE = "webview_request_code";
    public final static String WEBVIEW_ACTION_PATTEN = "webview_action_patten";
    public final static String WEBVIEW_ACTION = "webview_action";
    /**
     * When a WebUrlBean arrives under the "data" extra, initData uses its values in place of the
     * separate URL, navi-bar, user-agent and pattern extras.
     */
    private WebUrlBean webUrlBean;
    /**
     * Callback run when a navigated URL contains actionPatten. It travels inside the Intent, which
     * is why WebAction extends Serializable.
     */
    private WebAction action = null;
    private String actionPatten = null;
    private String title = "";

    private String shareTitle = "";
    private String titleUrl = "";
    private String text = "";
    private String webUrl = "";
    private String picUrl = "";
    private static final String TAG = "WebViewActivity";
    /**
     * Defaults to true, and becomes false only when a caller passes false, as startForResult
     * always does.
     */
    private boolean isOpenShare = true;
    private Date curDate;

    /**
     * Starts the page with share fields but no picture, action or navi-bar mode. isOpenShare stays
     * true because WEBVIEW_SHARE is not put.
     */
    public static void start(Context context, String title, String titleUrl, String text, String url, String shareTitle) {

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEBVIEW_TITLE, title);
        intent.putExtra(WEBVIEW_TITLE_URL, titleUrl);
        intent.putExtra(WEBVIEW_TEXT, text);
        intent.putExtra(WEBVIEW_URL, url);
        intent.putExtra(SHARE_TITLE, shareTitle);
        context.startActivity(intent);
    }

    public static void start(Context context, String title, String titleUrl, String text, String url, String shareTitle, boolean isOpenShare) {

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEBVIEW_TITLE, title);
        intent.putExtra(WEBVIEW_TITLE_URL, titleUrl);
        intent.putExtra(WEBVIEW_TEXT, text);
        intent.putExtra(WEBVIEW_URL, url);
        intent.putExtra(WEBVIEW_SHARE, isOpenShare);
        intent.putExtra(SHARE_TITLE, shareTitle);
        context.startActivity(intent);
    }

    public static void start(Context context, String title, String titleUrl, String text, String url, String shareTitle, String picUrl) {

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEBVIEW_TITLE, title);
        intent.putExtra(WEBVIEW_TITLE_URL, titleUrl);
        intent.putExtra(WEBVIEW_TEXT, text);
        intent.putExtra(WEBVIEW_URL, url);
        intent.putExtra(SHARE_TITLE, shareTitle);
        intent.putExtra(WEBVIEW_PIC, picUrl);
        context.startActivity(intent);
    }

    /**
     * Passes the URL, pattern, headers and navi-bar mode through the WebUrlBean. The title still
     * comes from its own extra.
     */
    public static void start(Context context, String title, WebUrlBean data, WebAction action) {

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEBVIEW_TITLE, title);
        intent.putExtra("data", data);
        intent.putExtra(WEBVIEW_ACTION, action);
        context.startActivity(intent);
    }

    /**
     * goNative becomes actionPatten, so any later navigation whose URL contains this text runs
     * action instead of loading.
     */
    public static void start(Context context, String title, String url, String goNative, WebAction action, String naviBar, String userAgent) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEBVIEW_TITLE, title);
        intent.putExtra(WEBVIEW_URL, url);
        intent.putExtra(WEBVIEW_ACTION_PATTEN, goNative);
        intent.putExtra(WEBVIEW_ACTION, action);
        intent.putExtra(WEBVIEW_NAVIBAR, naviBar);
        intent.putExtra(WEBVIEW_USERAGENT, userAgent);
        context.startActivity(intent);
    }

    /**
     * Same as the pattern-based start, but launched for a result with sharing forced off.
     * RequestCode is both stored as an extra and passed to startActivityForResult.
     */
    public static void startForResult(Activity context, String title, String url, int RequestCode, String goNative,
                                      WebAction action) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEBVIEW_TITLE, title);
        intent.putExtra(WEBVIEW_URL, url);
        intent.putExtra(WEBVIEW_REQUEST_CODE, RequestCode);
        intent.putExtra(WEBVIEW_ACTION_PATTEN, goNative);
        intent.putExtra(WEBVIEW_ACTION, action);
        intent.putExtra(WEBVIEW_SHARE, false);
        context.startActivityForResult(intent, RequestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(R.id.toolbar, true);
        // 定位客户端：网页取本机位置要用
        init();

        // The back arrow goes through onBackPressed so it steps back in page history. The close
        // button ends the activity at once.
        ivBack.setOnClickListener(v -> onBackPressed());

        ivClose.setOnClickListener(v -> finish());

        curDate = new Date(System.currentTimeMillis());
        initData();
        initWebView();
    }

    private void initData() {

        Intent intent = getIntent();
        if (intent == null) {
            ToastUtil.showLongToast("地址不能为空");
            return;
        }
        titleUrl = intent.getStringExtra(WEBVIEW_TITLE_URL);
        text = intent.getStringExtra(WEBVIEW_TEXT);
        webUrl = intent.getStringExtra(WEBVIEW_URL);
        shareTitle = intent.getStringExtra(SHARE_TITLE);
        picUrl = intent.getStringExtra(WEBVIEW_PIC);
        isOpenShare = intent.getBooleanExtra(WEBVIEW_SHARE, true);
        webUrlBean = (WebUrlBean) intent.getSerializableExtra("data");
        action = (WebAction) intent.getSerializableExtra(WEBVIEW_ACTION);
        actionPatten = intent.getStringExtra(WEBVIEW_ACTION_PATTEN);

        title = intent.getStringExtra(WEBVIEW_TITLE);
        // WebUrlBean wins here: its URL, pattern, navi bar, user agent, headers and domain data
        // replace the plain extras. Its clear-cache value is also given to WebviewUtils before any
        // load starts.
        if (webUrlBean != null) {
            naviBar = webUrlBean.getNaviBar();
            userAgent = webUrlBean.getUserAgent();
            webUrl = webUrlBean.getUrl();
            actionPatten = webUrlBean.getGoNative(); // 拦截规则
            header = webUrlBean.getHeader();
            domainData = webUrlBean.getDomainData();
            WebviewUtils.clearWebviewCache(webView, webUrlBean.getClearCache(), webUrl);
        } else {
            title = intent.getStringExtra(WEBVIEW_TITLE);
            naviBar = intent.getStringExtra(WEBVIEW_NAVIBAR);
            userAgent = intent.getStringExtra(WEBVIEW_USERAGENT);
        }

        if (picUrl == null)
            picUrl = "";
        // naviBar modes: "none" hides the whole top bar, and "name" shows the supplied title.
        // "html-title" is applied later in onPageFinished from the page's own title. Any other
        // value, including null, leaves the title bar untouched.
        if ("none".equals(naviBar))
        {
            tvTitle.setText("");
            rlTop.setVisibility(View.GONE);
        }
        else if ("name".equals(naviBar)) {//自定义title
            if (TextUtils.isEmpty(title)) {
                title = "";
                tvTitle.setText(title);
            } else if (title.contains("(")) {
                SpannableStringBuilder span = new SpannableStringBuilder(title);
                span.setSpan(new AbsoluteSizeSpan(15, true), title.indexOf("("), title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvTitle.setText(span);
            } else
                tvTitle.setText(title);
        }

        Log.i(TAG, "WebViewActivity-LoadUrl:" + webUrl);
        if (TextUtils.isEmpty(webUrl)) {
            ToastUtil.showLongToast("地址错误，地址不能为空");
            return;
        }
        // The session token always goes under "ubear", then any WebUrlBean headers are added. A
        // bean header also named "ubear" replaces the token, because HashMap keeps the last value
        // put.
        Map<String, String> extraHeaders = new HashMap<>();
        //设置登录认证的请求头
        extraHeaders.put("ubear", UserSession.getInstance().getToken());
        if (header != null)
            for (WebUrlBean.Header head : header)
                extraHeaders.put(head.getName(), head.getValue());
        webView.loadUrl(webUrl, extraHeaders);
    }

    private void initWebView() {
        // Settings are applied to the same webView that initData has already asked to load.
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDefaultTextEncodingName("utf-8");            //设置字符编码，显示内容乱码
        setting.setJavaScriptCanOpenWindowsAutomatically(true); //设置javascript可以开启窗口
        setting.setAllowFileAccess(true);                       //支持访问文件
        setting.setLoadsImagesAutomatically(true);              //支持自动加载图片，结合下面
        setting.setBlockNetworkImage(false);                    //支持网络下载图片
        // On API 21 and above, an HTTPS page may not load HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        setting.setUseWideViewPort(true);                       //设置此属性，可任意比例缩放
        // setSupportZoom(false) turns zooming off. The built-in controls setting only takes effect
        // when zoom is supported.
        setting.setSupportZoom(false);                           //是否可以缩放，默认true
        setting.setBuiltInZoomControls(true);                   //设置内置的缩放控件。若为false，则该WebView不可缩放
        setting.setLoadWithOverviewMode(true);                  //总是缩放页面，设置WebView 是否使用预览模式加载界面

        //HTML5要求将其存储在本地
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        setting.setDatabasePath(getApplicationContext().getDir("db", 0).getPath());     //设置数据库路径
        setting.setAppCachePath(getApplicationContext().getDir("cache", 0).getPath());  //设置缓存路径
        // Caps the app cache at 10 MB (10 * 1024 * 1024 = 10485760 bytes).
        setting.setAppCacheMaxSize(10 * 1024 * 1024);

        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebViewClient());


        // The user agent is built as the default string, then "; " plus the caller's userAgent if
        // non-empty, then "; channel=ehomeapp ". For example: "<default>; custom; channel=ehomeapp
        // ". Only the last setUserAgentString decides the final value.
        String defaultUserAgent = setting.getUserAgentString();
        if (userAgent != null && !StringUtil.isEmpty(userAgent)) {
            defaultUserAgent += ("; " + userAgent);
            setting.setUserAgentString(defaultUserAgent);
        }

        defaultUserAgent += ("; " + "channel=ehomeapp ");

        setting.setUserAgentString(defaultUserAgent);

        // Page scripts call HesAndroidtoJs methods through the JavaScript name hesAndroidNative.
        webView.addJavascriptInterface(new HesAndroidtoJs(), "hesAndroidNative");

    }

    /**
     * Decides how in-page navigations are handled, updates the title when a page finishes, and
     * refuses pages with certificate errors.
     */
    public class MyWebViewClient extends WebViewClient {
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Log.i("header", "header::" + request.getRequestHeaders());
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {// 主要这个参数是得到Url地址
            WebView.HitTestResult hitTestResult =
                    view.getHitTestResult();
            if (url == null || "".equals(url))
                return false;
            // tel links are handed to another app through ACTION_VIEW. Failures, such as no app
            // being available, are printed, and the link still counts as handled.
            if (url.startsWith("tel")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // URLs without a slash go to WebView unchanged.
            if (!url.contains("/")) {
                return false;
            }

            // Any URL containing actionPatten runs the WebAction and is not loaded. For example,
            // the pattern "goback" matches ".../page?goback=1".
            if (actionPatten != null && url.lastIndexOf(actionPatten) != -1 && actionPatten.contains("goback")) {
                action.doAction(WebViewActivity.this);
                return true;
            }
            // 如果后面的url和指定的url相同，则做对应的操作
            else if (actionPatten != null && url.lastIndexOf(actionPatten) != -1) {
                action.doAction(WebViewActivity.this);
                return true;
            } else if (hitTestResult != null && hitTestResult.getExtra() != null) {
                if (webUrl.startsWith("https://cdn.partner-host.example")) {
                    return false;
                }
                try {
                    view.loadUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Navigations with no hit-test extra load in WebView normally.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i(TAG, "onPageFinished: url=" + url);
            // For the "html-title" mode, the toolbar shows the finished page's document title.
            if ("html-title".equals(naviBar)) {//动态修改title
                tvTitle.setText(view.getTitle());
            }

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL certificate error cancels the load instead of proceeding.
            handler.cancel();
        }
    }

    /**
     * Logs JavaScript dialogs and drives the progress bar. The dialogs themselves use
     * WebChromeClient's default handling.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Log.i(TAG, "onJsAlert: " + message);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            Log.i(TAG, "onJsConfirm: " + message);
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Log.i(TAG, "onJsPrompt: " + message);
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is shown and updated while progress is below 100 and hidden at 100. A later
            // load reporting less than 100 makes it visible again.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);        //设置进度值
            }
            super.onProgressChanged(view, newProgress);
        }
    }


    @Override
    protected String getMobclickPageName() {
        return title;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void onBackPressed() {
        if (webView.copyBackForwardList().getSize() == 0)
            finish();
        else if (webView.canGoBack()) {
            String url = webView.getUrl();
            if (webUrl.equals(url))
                finish();
            else
                webView.goBack();
        } else
            finish();
    }

    @Override
    public void onNavigateUpClicked() {
        finish();
    }

    /**
     * Implementations, and anything they capture, must be serializable too. Otherwise writing the
     * Intent extras fails when the activity is started.
     */
    public interface WebAction extends Serializable {
        void doAction(WebViewActivity login);
    }

    /**
     * Removes all WebView cookies for the app. API 22+ uses removeAllCookies and then flush to
     * persist the change. Older versions wrap the synchronous removal in a CookieSyncManager
     * session and sync it to storage.
     */
    @SuppressWarnings("deprecation")
    public static void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Log.d(TAG, "Using clearCookies code for API >=" + Build.VERSION_CODES.LOLLIPOP_MR1);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(null);
            cookieManager.flush();

        } else {
            Log.d(TAG, "Using clearCookies code for API <" + Build.VERSION_CODES.LOLLIPOP_MR1);
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }
}
