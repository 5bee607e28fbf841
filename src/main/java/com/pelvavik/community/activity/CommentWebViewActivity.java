/*
 * Shows a web page inside the app and, for a coin task, runs a one-shot countdown that reports the
 * task as done. initView reads the extras and sets up the web view, and initData then loads the
 * URL. onResume and onPause start and stop the countdown, so only time spent on screen counts. The
 * countdown Runnable and qcoinTaskComplete share time and isTaskH5; when time reaches zero,
 * isTaskH5 is cleared, so the report goes out once per screen. Full-screen requests from the page
 * arrive over EventBus, which is registered in initView and released in onDestroy.
 */
package com.pelvavik.community.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.http.BaseUrl;
import com.pelvavik.community.util.SetWebview;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.CustomWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用内网页。extras：url（必需；不以 http(s):// 开头的按 BaseUrl.ServiceUrl 的相对路径处理）、
 * title（为空时用网页标题）；Q币评论任务另带 isTaskH5=true、taskId、time：在本页停留满 time 秒后
 * 提交任务完成，并通知 Q币页刷新任务列表。
 */
public class CommentWebViewActivity extends BaseActivity {

    /**
     * Hidden while the page is in full screen and shown again when it leaves full screen.
     */
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * Shows the remaining countdown seconds and is cleared when the task is reported.
     */
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.webview)
    CustomWebView webView;

    SetWebview setWebview;
    boolean isTaskH5;
    /**
     * Sent to the server as the id of the completed task.
     */
    String taskId;
    /** 任务还需停留的秒数，只在页面可见时递减 */
    int time;
    /**
     * Created on the main thread with that thread's looper, so the countdown can touch views
     * directly.
     */
    Handler handler = new Handler();

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_comment_web_view;
    }

    @Override
    protected void initView() {
        // The guard stops a second register call from reaching EventBus, which rejects a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white_90)).init().setStatusTextColorAndPaddingTop(true, this);
        String title = getIntent().getStringExtra("title");
        titleTv.setText(title);
        isTaskH5 = getIntent().getBooleanExtra("isTaskH5", false);
        taskId = getIntent().getStringExtra("taskId");
        time = getIntent().getIntExtra("time", 0);
        setWebview = new SetWebview(webView, this);
        setWebview.setAllOptions();
        // Without a title extra, each finished page load copies the page's own title into the bar.
        if (StringUtil.isEmpty(title)) {
            setWebview.setSetWebviewPageFinishedListener(new SetWebview.SetWebviewPageFinishedListener() {
                @Override
                public void pageFinished() {
                    titleTv.setText(webView.getTitle());
                }
            });
        }
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // A relative path such as "a/b" becomes BaseUrl.ServiceUrl + "a/b"; an empty url returns
        // before this point and leaves the view blank.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = BaseUrl.ServiceUrl + url;
        }
        webView.loadUrl(url);
    }

    /**
     * 任务倒计时：每秒显示剩余秒数，到 0 时提交一次任务完成。
     */
    Runnable countdown = new Runnable() {
        @Override
        public void run() {
            // With time 3, the runs show 3, 2 and 1 one second apart, and the fourth run reports;
            // a starting time of 0 reports on the first run.
            if (time > 0) {
                rightTv.setText(time + "秒后完成");
                time--;
                handler.postDelayed(this, 1000);
            } else {
                // Cleared before reporting, so a later onResume does not start the countdown
                // again.
                isTaskH5 = false;
                rightTv.setText("");
                qcoinTaskComplete();
            }
        }
    };

    public void qcoinTaskComplete() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", taskId);
        map.put("packgeName", "");
        // The request is disposed when the activity is destroyed, so no result reaches a finished
        // screen.
        ApiManager.instance.qcoinTaskComplete(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean result) {
                        ToastUtil.showToast(context, "任务已完成");
                        // Lets the coin page reload its task list.
                        EventBus.getDefault().post(new EventTags.TaskCompleteEvent());
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick(R.id.backImg)
    public void onViewClick() {
        // The back arrow walks back through the page history first and closes the screen only when
        // there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 网页通过 setFullScreen/exitFullScreen 请求全屏：隐藏标题栏并把状态栏改成网页给的颜色。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fullScreenEvent(EventTags.WebFullScreenEvent event) {
        if (event.getIsFullScreen()) {
            titleLayout.setVisibility(View.GONE);
            // getBarColour must return a string that Color.parseColor accepts, such as "#RRGGBB",
            // or the call throws.
            StatusBarUtils.with(this).setColor(Color.parseColor(event.getBarColour())).init().setStatusTextColorAndPaddingTop(true, this);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white_90)).init().setStatusTextColorAndPaddingTop(true, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        setWebview.onResume();
        if (isTaskH5) {
            handler.post(countdown);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // Stops the countdown while the screen is hidden; time keeps its value, and the next
        // onResume continues from it.
        handler.removeCallbacks(countdown);
    }

    @Override
    protected void onDestroy() {
        // Removed first, so no pending tick runs after the views are released.
        handler.removeCallbacks(countdown);
        EventBus.getDefault().unregister(this);
        // Before super.onDestroy, which unbinds and clears webView.
        setWebview.onDestroy();
        super.onDestroy();
    }
}
