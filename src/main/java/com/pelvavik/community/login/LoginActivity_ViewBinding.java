/*
 * Connects LoginActivity's layout views to its fields and sends taps on five views to onViewClick.
 * unbind() undoes this.
 */
package com.pelvavik.community.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Keeps the target and every clicked view so that unbind can null the fields and detach the
 * listeners.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginTvView;
  private View selectImgView;
  private View colseImgView;
  private View protocolTvView;
  private View privacyTvView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time with the given description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'onViewClick'");
    target.loginTv = Utils.castView(view, R.id.loginTv, "field 'loginTv'", RelativeLayout.class);
    loginTvView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks before forwarding the tap to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectImg, "field 'selectImg' and method 'onViewClick'");
    target.selectImg = Utils.castView(view, R.id.selectImg, "field 'selectImg'", ImageView.class);
    selectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tagImg only gets a field, with no click listener.
    target.tagImg = Utils.findRequiredViewAsType(source, R.id.tagImg, "field 'tagImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.colseImg, "field 'colseImg' and method 'onViewClick'");
    target.colseImg = Utils.castView(view, R.id.colseImg, "field 'colseImg'", ImageView.class);
    colseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // protocolTv and privacyTv get click handling only. They have no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.protocolTv, "method 'onViewClick'");
    protocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyTv, "method 'onViewClick'");
    privacyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call is an error, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTv = null;
    target.selectImg = null;
    target.tagImg = null;
    target.colseImg = null;

    // Removing the listeners drops their references to the activity, so the activity can be
    // collected.
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    selectImgView.setOnClickListener(null);
    selectImgView = null;
    colseImgView.setOnClickListener(null);
    colseImgView = null;
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
    privacyTvView.setOnClickListener(null);
    privacyTvView = null;
  }
}
