/*
 * Shows one web page inside MainActivity and takes its url from the custom arguments that
 * FragmentFactory sets. initView registers with EventBus, makes a relative url absolute,
 * configures the CustomWebView through SetWebview and then loads the page. Visibility changes
 * pause and resume the page, full-screen events recolour the status bar, and the back key steps
 * through the page history before reaching the parent. onDestroy unregisters and releases
 * SetWebview.
 */
package com.pelvavik.community.helper.yilantv;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import butterknife.BindView;

import com.pelvavik.community.R;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.http.BaseUrl;
import com.pelvavik.community.receiver.DownloadBroadcast;
import com.pelvavik.community.util.SetWebview;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.CustomWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebviewFragment extends BaseFragment {
    DownloadBroadcast mDownloadBroadcast;
    @BindView(R.id.webview)
    CustomWebView webView;
    SetWebview setWebview;
    MainActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // on attach.
        this.activity = (MainActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity!=null){
            activity=null;
        }
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_show_order;
    }

    @Override
    protected void initView() {
        // EventBus throws when a subscriber registers twice, so this check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String url =(getCustomArguments()).getString("url");
        // A url without a scheme is treated as a path on the app server, so "page/a" becomes
        // BaseUrl.ServiceUrl + "page/a".
        if (url.indexOf("http://") != 0 && url.indexOf("https://") != 0) {
            url = BaseUrl.ServiceUrl + url;
        }
        initWebView(url);
    }

    @Override
    protected void initData() {

    }

    public void initWebView(String url) {
        // SetWebview gets the activity field, so this must run between onAttach and onDetach,
        // which clears it.
        setWebview = new SetWebview(webView, activity);
        setWebview.setAllOptions();
        webView.loadUrl(url);
    }

    /**
     * pauseTimers and resumeTimers act on every WebView in the process, not only this one.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (webView != null) {
                webView.onResume();
                webView.resumeTimers();
            }
        } else {
            if (webView != null) {
                webView.onPause();
                webView.pauseTimers();
            }
        }
    }

    /**
     * Does the same pausing as onHiddenChanged, but for pager visibility; webView is checked for
     * null because this can be called before the view is bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (webView != null) {
                webView.onResume();
                webView.resumeTimers();
            }
        } else {
            if (webView != null) {
                webView.onPause();
                webView.pauseTimers();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fullScreenEvent(EventTags.WebFullScreenEvent event) {
        if (event.getIsFullScreen()) {
            String barColour = event.getBarColour();
            // barColour must be a format that Color.parseColor accepts, such as "#RRGGBB";
            // otherwise it throws.
            StatusBarUtils.with(activity).setColor(Color.parseColor(barColour)).init().setStatusTextColorAndPaddingTop(true, activity);
        } else {
            StatusBarUtils.with(activity).setColor(getResources().getColor(R.color.white_90)).init().setStatusTextColorAndPaddingTop(true, activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (setWebview != null) {
            setWebview.onDestroy();
        }
    }

    /**
     * 返回上一页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key; when there is no history, the parent decides.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean checkOnTouchEvent(MotionEvent event) {
        // True while the page still has history to go back to.
        return webView.canGoBack();
    }
}
