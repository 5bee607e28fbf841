/*
 * Gives the base fragment empty defaults, with no layout, no setup and a touch check that returns
 * false, so subclasses override only what they need.
 */
package com.pelvavik.community.helper.yilantv;

import android.view.MotionEvent;

public class BaseFragment extends com.pelvavik.community.base.BaseFragment {

    @Override
    protected int initLayoutResID() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    public boolean checkOnTouchEvent(MotionEvent event) {
        return false;
    }
}
