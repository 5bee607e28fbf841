/*
 * Abstract base fragment that inflates and binds its layout, then runs subclass setup once the
 * host activity exists. onAttach casts the host to BaseActivity, so a host of any other type fails
 * with a ClassCastException. onCreateView inflates the layout and binds views, and
 * onActivityCreated later calls initView then initData. It also holds a separately stored argument
 * bundle and a reusable loading dialog.
 */
package com.pelvavik.community.base;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.pelvavik.community.view.dialog.DialogLoadingProgress;

public abstract class BaseFragment extends RxFragment {

    protected Unbinder unbinder;
    /**
     * Host activity cast in onAttach; it is null before attach.
     */
    protected BaseActivity context;
    protected View rootView;

    protected abstract int initLayoutResID();

    protected abstract void initData();

    protected abstract void initView();

    /****************** 自定义数据传递方式 ******************/
    public void setCustomArguments(Bundle data) {
        // Unlike setArguments, this bundle exists only in the field, so a fragment that the system
        // recreates starts with it null.
        customArgs = data;
    }

    public Bundle getCustomArguments() {
        return customArgs;
    }

    protected Bundle customArgs;
    /****************** 自定义数据传递方式 ******************/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast that fails for any host which is not a BaseActivity.
        this.context = (BaseActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, with initView before initData.
        initView();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(initLayoutResID(), container, false);
        // Binding is released in onDestroyView, so bound views must not be used after that call.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    DialogLoadingProgress loadingProgress;

    /**
     * Built lazily on the host activity; unlike the activity version, it does not check whether
     * the activity is finishing before showing.
     */
    public void showLoading() {
        if (loadingProgress == null) {
            loadingProgress = new DialogLoadingProgress(context);
            loadingProgress.setCanceledOnTouchOutside(false);
            Window dialogWindow = loadingProgress.getWindow();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        }
        if (loadingProgress.isShowing()) {
            return;
        } else {
            loadingProgress.show();
        }
    }

    public void cancelLoading() {
        if (loadingProgress != null) {
            loadingProgress.dismiss();
        }
    }


    /**
     * Not a Fragment framework callback, so it runs only when something calls it, and by default
     * it reports the key as not handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
