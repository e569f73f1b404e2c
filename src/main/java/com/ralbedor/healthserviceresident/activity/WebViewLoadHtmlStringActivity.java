/*
 * Shows an HTML string passed in by start in a WebView, under a fixed toolbar title. onCreate
 * binds the views with ButterKnife, then initData reads the string and initWebView renders it with
 * JavaScript enabled. Back navigation steps through WebView history before falling back to the
 * default behaviour.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;

public class WebViewLoadHtmlStringActivity extends BaseCompatActivity {

    public final static String WEBVIEW_DATAS = "webview_datas";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.pbar_more)
    ProgressBar pbarMore;

    /**
     * Holds the HTML from WEBVIEW_DATAS. It becomes null if the extra is missing.
     */
    private String webview_datas="";
    public static void start(Context context, String data) {

        Intent intent = new Intent(context, WebViewLoadHtmlStringActivity.class);
        intent.putExtra(WEBVIEW_DATAS, data);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_load_html_string);
        // ButterKnife fills the @BindView fields from the layout just set. It must therefore come
        // after setContentView and before any use of toolbarTitle, webView or pbarMore.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
       toolbarTitle.setText("签约协议");
        initData();
        initWebView();
    }

    private void initData() {
        Intent intent = getIntent();
        webview_datas = intent.getStringExtra(WEBVIEW_DATAS);

    }
    private void initWebView() {
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDefaultTextEncodingName("UTF-8");            //设置字符编码，显示内容乱码

        // Renders webview_datas as UTF-8 HTML. Links followed from it are added to WebView
        // history, which onBackPressed relies on.
        webView.loadDataWithBaseURL("",webview_datas, "text/html", "utf-8", "");
        webView.setWebChromeClient(new MyWebChromeClient());
    }
    @Override
    public void onBackPressed() {
        //检查是否可以通过按下 “后退去发送用户之前浏览核心导航。”
        if (webView.canGoBack()) {
            webView.goBack();//返回上一页面
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNavigateUpClicked() {
        finish();
    }
    /**
     * Leaves dialogs to default handling and drives pbarMore: visible with the current value below
     * 100, hidden at 100.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                pbarMore.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (pbarMore.getVisibility() == View.GONE) {
                    pbarMore.setVisibility(View.VISIBLE);
                }
                pbarMore.setProgress(newProgress);        //设置进度值
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
