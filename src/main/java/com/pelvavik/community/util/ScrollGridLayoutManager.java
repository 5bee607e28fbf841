/*
 * A grid layout manager whose vertical scrolling can be switched off at runtime; horizontal
 * scrolling is left unchanged.
 */
package com.pelvavik.community.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 可关闭纵向滚动的 GridLayoutManager（嵌套在外层滚动视图里时使用）
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    private boolean mCanVerticalScroll = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setmCanVerticalScroll(boolean canVerticalScroll) {
        mCanVerticalScroll = canVerticalScroll;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold, so enabling the flag cannot make a horizontally oriented grid scroll
        // vertically.
        return mCanVerticalScroll && super.canScrollVertically();
    }
}
