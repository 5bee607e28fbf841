/*
 * A linear layout manager whose vertical scrolling can be switched off at runtime; horizontal
 * scrolling is left unchanged.
 */
package com.pelvavik.community.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可关闭纵向滚动的 LinearLayoutManager（嵌套在外层滚动视图里时使用）
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean mCanVerticalScroll = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setmCanVerticalScroll(boolean canVerticalScroll) {
        mCanVerticalScroll = canVerticalScroll;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold, so enabling the flag cannot make a horizontal list scroll vertically.
        return mCanVerticalScroll && super.canScrollVertically();
    }
}
