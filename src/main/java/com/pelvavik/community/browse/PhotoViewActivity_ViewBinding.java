/*
 * Connects PhotoViewActivity's five view fields and its click handler to the layout, and releases
 * them on unbind. Only toLottery and backImg get debounced listeners that forward to onViewClick,
 * and only they are kept here for unbind to detach. viewpager, tvNum, moneyTv and nameTv are plain
 * required lookups.
 */
package com.pelvavik.community.browse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.photoview.ViewPagerFix;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  private View toLotteryClickView;

  private View backImgClickView;

  /**
   * Searches the window's decor view, so the activity's content must already be set when binding
   * runs.
   */
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an error naming the field if the id is absent or the view has a
    // different type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFix.class);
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
    // backImg has no field, so the view is kept only so unbind can clear its listener.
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
    PhotoViewActivity target = this.target;
    // A second unbind fails here rather than dereferencing the views, which are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvNum = null;
    target.toLottery = null;
    target.moneyTv = null;
    target.nameTv = null;

    toLotteryClickView.setOnClickListener(null);
    toLotteryClickView = null;
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
  }
}
