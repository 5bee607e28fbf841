package com.pelvavik.community.util;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvavik.community.util.setwebview.SecurityJavascript;
import com.pelvavik.community.util.setwebview.Structure;

/**
 * WebView 设置。setBaseOptions 只做页面设置；setAllOptions 另外把 SecurityJavascript 注册为页面的
 * JavaScript 桥，页面里以 window.BYNovelAndroid.方法名(...) 调用（回调由页面的 BYNovel.Callback 接收，
 * 所以桥用另一个名字，不占用 BYNovel）。
 */
public class SetWebview {

    public static final String JS_NAME = "BYNovelAndroid";

    private WebView webView;
    private Activity activity;
    private SecurityJavascript securityJavascript;
    private SetWebviewPageFinishedListener pageFinishedListener;

    public SetWebview(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    /**
     * Parses a bridge argument shaped "&lt;T&gt;:&lt;payload&gt;" (T = O, S, N or F). A missing or
     * too short argument becomes an empty string, so isObject() is false.
     */
    public static Structure unserialize(String source) {
        // Length below 2 covers null, "" and a lone type letter with no colon.
        return new Structure(source == null || source.length() < 2 ? "S:" : source);
    }

    public void setBaseOptions() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Compatibility mode lets an https page load some http content, such as images and media,
        // instead of blocking all of it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Set so that JavaScript dialogs such as alert() are shown.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links load in the page. Other schemes are dropped: in-app addresses reach
                // IntentUtil only through the bridge's checked jump().
                return !url.startsWith("http://") && !url.startsWith("https://");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The listener is read at each page finish, so it may be set or replaced at any
                // time.
                if (pageFinishedListener != null) {
                    pageFinishedListener.pageFinished();
                }
            }
        });
    }

    public void setAllOptions() {
        setBaseOptions();
        securityJavascript = new SecurityJavascript(webView, activity);
        // Register before loading a page: an interface added later only appears in pages loaded
        // after it.
        webView.addJavascriptInterface(securityJavascript, JS_NAME);
    }

    public void setSetWebviewPageFinishedListener(SetWebviewPageFinishedListener listener) {
        this.pageFinishedListener = listener;
    }

    /**
     * Call from the host's onResume: reports a finished reward video back to the page.
     */
    public void onResume() {
        // Null unless setAllOptions ran, so base-only WebViews skip this.
        if (securityJavascript != null) {
            securityJavascript.onResume();
        }
    }

    public void onDestroy() {
        if (securityJavascript != null) {
            securityJavascript.onDestroy();
            // The bridge is removed before destroy(), so the page can no longer call into it.
            webView.removeJavascriptInterface(JS_NAME);
        }
        // The WebView cannot be used after this. Call it once, when the host ends.
        webView.destroy();
    }

    public interface SetWebviewPageFinishedListener {
        void pageFinished();
    }
}
