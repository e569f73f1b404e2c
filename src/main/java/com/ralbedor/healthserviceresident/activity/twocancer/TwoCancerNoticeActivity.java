/*
 * Shows a web page in a WebView built in code and hands one kind of navigation back to native
 * code. When the page tries to load a URL containing the goNative text, the WebAction from the
 * Intent runs with this activity and the order, and the load is cancelled. The title, URL, marker,
 * action and order all arrive as the Intent extras that start sets.
 */
package com.ralbedor.healthserviceresident.activity.twocancer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.vo.twocancer.OrderInfoBean;

import java.io.Serializable;

/**
 * 两癌筛查须知（网页）。页面跳到含 goNative 的地址时，交给 WebAction 处理该订单
 */
public class TwoCancerNoticeActivity extends BaseCompatActivity {
    /** 须知页之后的动作 */
    public interface WebAction extends Serializable {
        /**
         * Called from a page navigation with this activity and the order taken from the extras;
         * the order is null when none was passed. The interface extends Serializable so an
         * implementation can travel as an Intent extra, which means any state it holds must be
         * serializable too.
         */
        void doAction(TwoCancerNoticeActivity twoCancerNoticeActivity, OrderInfoBean orderInfoBean);
    }

    public static void start(Context context, String title, String url, String goNative, WebAction action,
                             OrderInfoBean orderInfoBean) {
        Intent intent = new Intent(context, TwoCancerNoticeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("goNative", goNative);
        intent.putExtra("action", action);
        intent.putExtra("order", orderInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        final String goNative = getIntent().getStringExtra("goNative");
        final WebAction action = (WebAction) getIntent().getSerializableExtra("action");
        final OrderInfoBean orderInfoBean = (OrderInfoBean) getIntent().getSerializableExtra("order");
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is a substring match: with goNative "x", any URL containing x triggers the
                // action. Returning true stops the WebView from loading that URL, and returning
                // false lets it load normally.
                if (goNative != null && action != null && url.contains(goNative)) {
                    action.doAction(TwoCancerNoticeActivity.this, orderInfoBean);
                    return true;
                }
                return false;
            }
        });
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
