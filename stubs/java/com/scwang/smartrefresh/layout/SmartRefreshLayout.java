// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 纵向下拉刷新/上拉加载布局，包住 XML 里的唯一内容子 View。
 * 内容在顶部时下拉、在底部时上拉，拉过 Header/Footer 高度后松手即进入刷新/加载状态并回调一次监听器，
 * 直到 finishRefresh/finishLoadmore 收回。Header/Footer 由全局默认创建器生成（未设置时用经典文字样式）。
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColors;
    private View content;
    private OnRefreshLoadmoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private final int barHeight;    // Header/Footer 高度，也是松手触发的距离
    private final int touchSlop;
    private boolean dragging;
    private boolean pullDown;       // 当前拖动方向：true 下拉刷新，false 上拉加载
    private float downY;
    private float startY;
    private float spinner;          // 内容偏移：>0 露出 Header，<0 露出 Footer
    private ValueAnimator animator;

    /** 之后创建的每个 SmartRefreshLayout 都用它生成 Header；后设置的替换先设置的 */
    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    /** 之后创建的每个 SmartRefreshLayout 都用它生成 Footer；后设置的替换先设置的 */
    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(context, this) : new ClassicsHeader(context);
        footer = sFooterCreater != null ? sFooterCreater.createRefreshFooter(context, this) : new ClassicsFooter(context);
        applyPrimaryColors();
    }

    @Override
    public void setPrimaryColorsId(int... colorResIds) {
        primaryColors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        applyPrimaryColors();
    }

    // 创建器里调用 setPrimaryColorsId 时 Header/Footer 可能还没生成，生成后再补上
    private void applyPrimaryColors() {
        if (primaryColors == null) {
            return;
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        if (footer != null) {
            footer.setPrimaryColors(primaryColors);
        }
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** 结束刷新并收起 Header；未在刷新时什么也不做 */
    public void finishRefresh() {
        // Collapses the header at once, unlike SmartRefreshLayout, whose finishRefresh() first
        // waits until the refresh has been shown for about a second.
        if (refreshing) {
            refreshing = false;
            header.onStateChanged(RefreshInternal.STATE_PULL);
            animateSpinner(0);
        }
    }

    /** 结束加载并收起 Footer；未在加载时什么也不做 */
    public void finishLoadmore() {
        if (loading) {
            loading = false;
            footer.onStateChanged(RefreshInternal.STATE_PULL);
            animateSpinner(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first XML child is taken, as content. SmartRefreshLayout also uses a
        // RefreshHeader or RefreshFooter placed in the XML, but this stub always adds the ones
        // made by the creators.
        content = getChildAt(0);
        addView((View) header);
        addView((View) footer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0;
        int h = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            w = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            h = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
        int barW = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int barH = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        ((View) header).measure(barW, barH);
        ((View) footer).measure(barW, barH);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        // Header 在顶边之上、Footer 在底边之下，平移进来才可见
        ((View) header).layout(0, -barHeight, r - l, 0);
        ((View) footer).layout(0, b - t, r - l, b - t + barHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return true;
    }

    /** 处理手势，返回是否正在拖出 Header/Footer */
    private boolean handleTouch(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !refreshing && !loading && Math.abs(y - downY) > touchSlop) {
                    pullDown = y > downY;
                    dragging = pullDown ? enableRefresh && !canScroll(-1) : enableLoadmore && !canScroll(1);
                    if (dragging) {
                        startY = y;
                        if (animator != null) {
                            animator.cancel();
                        }
                    }
                }
                if (dragging) {
                    float offset = (y - startY) / 2;
                    moveSpinner(pullDown ? Math.max(0, offset) : Math.min(0, offset));
                    (pullDown ? header : footer).onStateChanged(Math.abs(spinner) >= barHeight
                            ? RefreshInternal.STATE_RELEASE : RefreshInternal.STATE_PULL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                break;
        }
        return dragging;
    }

    private boolean canScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    // 松手：拉够距离则停在 Header/Footer 高度并回调一次，否则收回
    private void release() {
        if (Math.abs(spinner) < barHeight) {
            animateSpinner(0);
        } else if (pullDown) {
            refreshing = true;
            header.onStateChanged(RefreshInternal.STATE_ACTIVE);
            animateSpinner(barHeight);
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else {
            loading = true;
            footer.onStateChanged(RefreshInternal.STATE_ACTIVE);
            animateSpinner(-barHeight);
            if (listener != null) {
                listener.onLoadmore(this);
            }
        }
    }

    private void animateSpinner(float to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(spinner, to);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveSpinner((float) a.getAnimatedValue()));
        animator.start();
    }

    private void moveSpinner(float value) {
        spinner = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }
}
