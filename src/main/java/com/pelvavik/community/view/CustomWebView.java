package com.pelvavik.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView for layouts; util.SetWebview applies its settings and JavaScript bridge.
 */
public class CustomWebView extends WebView {

    /**
     * The two-argument constructor lets the view be inflated from XML layouts.
     */
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
