/*
 * Connects DebrisPhotoViewActivity's fields and click handler to the views of its layout, and
 * undoes that on unbind. The constructor looks up each required view in the source view and stores
 * it in the activity. For the viewpager, toLottery, freeTv, layout and backImg views it also
 * attaches a debounced listener that forwards to onViewClick, and keeps those five views here so
 * unbind can detach their listeners. unbind may run only once: it drops the target, nulls every
 * bound activity field and clears the listeners.
 */
package com.pelvavik.community.browse;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.photoview.ViewPagerFix;

public class DebrisPhotoViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private DebrisPhotoViewActivity target;

  private View viewpagerClickView;

  private View toLotteryClickView;

  private View freeTvClickView;

  private View layoutClickView;

  private View backImgClickView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public DebrisPhotoViewActivity_ViewBinding(DebrisPhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DebrisPhotoViewActivity_ViewBinding(final DebrisPhotoViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewpager' and method 'onViewClick'");
    // castView throws if the view it finds is not a ViewPagerFix.
    target.viewpager = Utils.castView(view, R.id.viewpager, "field 'viewpager'", ViewPagerFix.class);
    viewpagerClickView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toLottery, "field 'toLottery' and method 'onViewClick'");
    target.toLottery = Utils.castView(view, R.id.toLottery, "field 'toLottery'", TextView.class);
    toLotteryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.freeTv, "field 'freeTv' and method 'onViewClick'");
    target.freeTv = Utils.castView(view, R.id.freeTv, "field 'freeTv'", TextView.class);
    freeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onViewClick'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", RelativeLayout.class);
    layoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // backImg has no field in the activity, only a click handler, so the view is kept here solely
    // to clear its listener later.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClick'");
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DebrisPhotoViewActivity target = this.target;
    // A second call to unbind fails here instead of reaching the views below, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvNum = null;
    target.toLottery = null;
    target.moneyTv = null;
    target.nameTv = null;
    target.freeTv = null;
    target.layout = null;

    // Removing the listeners means the views no longer refer to the activity through the
    // forwarding callbacks.
    viewpagerClickView.setOnClickListener(null);
    viewpagerClickView = null;
    toLotteryClickView.setOnClickListener(null);
    toLotteryClickView = null;
    freeTvClickView.setOnClickListener(null);
    freeTvClickView = null;
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
  }
}
