/*
 * Looks up the bottom tab bar and the other views of MainActivity by id, and sends every click to
 * the single onViewClick(View). Five tab layouts, the user-config GIF and two card layouts get
 * listeners, and each clickable view is also kept here so that unbind can take its listener off.
 * The constructor must run before MainActivity reads any bound field, and after unbind the 19
 * fields are null again. A lookup throws when an id is missing or a view has another type, so a
 * layout change shows up at bind time.
 */
package com.pelvavik.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavik.community.R;
import pl.droidsonroids.gif.GifImageView;

/**
 * Wires MainActivity's views and clicks (hand-written in the generated style, as no annotation processor runs).
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * These eight fields hold the views that carry listeners, and two of those views have no
   * matching field in MainActivity.
   */
  private View shoppingLayoutView;
  private View qqcoinsLayoutView;
  private View videoLayoutView;
  private View mineLayoutView;
  private View orderLayoutView;
  private View userConfigImgView;
  private View card1LayoutView;
  private View cardLayoutView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the root searched for all the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.shoppingImg = Utils.findRequiredViewAsType(source, R.id.shoppingImg, "field 'shoppingImg'", ImageView.class);
    target.shoppingTv = Utils.findRequiredViewAsType(source, R.id.shoppingTv, "field 'shoppingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoppingLayout, "field 'shoppingLayout' and method 'onViewClick'");
    target.shoppingLayout = Utils.castView(view, R.id.shoppingLayout, "field 'shoppingLayout'", LinearLayout.class);
    shoppingLayoutView = view;
    // Every listener passes the tapped view on, so onViewClick must tell the eight sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.qqcoinsImg = Utils.findRequiredViewAsType(source, R.id.qqcoinsImg, "field 'qqcoinsImg'", ImageView.class);
    target.qqcoinsTv = Utils.findRequiredViewAsType(source, R.id.qqcoinsTv, "field 'qqcoinsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qqcoinsLayout, "field 'qqcoinsLayout' and method 'onViewClick'");
    target.qqcoinsLayout = Utils.castView(view, R.id.qqcoinsLayout, "field 'qqcoinsLayout'", LinearLayout.class);
    qqcoinsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The order tab's icon and label are looked up here, while its layout is bound further down.
    target.orderImg = Utils.findRequiredViewAsType(source, R.id.orderImg, "field 'orderImg'", ImageView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.orderTv, "field 'orderTv'", TextView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.videoImg, "field 'videoImg'", ImageView.class);
    target.videoTv = Utils.findRequiredViewAsType(source, R.id.videoTv, "field 'videoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoLayout, "field 'videoLayout' and method 'onViewClick'");
    target.videoLayout = Utils.castView(view, R.id.videoLayout, "field 'videoLayout'", LinearLayout.class);
    videoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mineImg = Utils.findRequiredViewAsType(source, R.id.mineImg, "field 'mineImg'", ImageView.class);
    target.mineTv = Utils.findRequiredViewAsType(source, R.id.mineTv, "field 'mineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineLayout, "field 'mineLayout' and method 'onViewClick'");
    target.mineLayout = Utils.castView(view, R.id.mineLayout, "field 'mineLayout'", LinearLayout.class);
    mineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderLayout, "field 'orderLayout' and method 'onViewClick'");
    target.orderLayout = Utils.castView(view, R.id.orderLayout, "field 'orderLayout'", LinearLayout.class);
    orderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userConfigImg, "field 'userConfigImg' and method 'onViewClick'");
    // The layout must declare this view as a GifImageView, or the cast fails with an exception.
    target.userConfigImg = Utils.castView(view, R.id.userConfigImg, "field 'userConfigImg'", GifImageView.class);
    userConfigImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.skinImg = Utils.findRequiredViewAsType(source, R.id.skinImg, "field 'skinImg'", ImageView.class);
    target.dotTv = Utils.findRequiredViewAsType(source, R.id.dotTv, "field 'dotTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    // card1Layout and cardLayout are only click targets; no field on MainActivity holds them.
    view = Utils.findRequiredView(source, R.id.card1Layout, "method 'onViewClick'");
    card1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardLayout, "method 'onViewClick'");
    cardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws instead of running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingImg = null;
    target.shoppingTv = null;
    target.shoppingLayout = null;
    target.qqcoinsImg = null;
    target.qqcoinsTv = null;
    target.qqcoinsLayout = null;
    target.orderImg = null;
    target.orderTv = null;
    target.videoImg = null;
    target.videoTv = null;
    target.videoLayout = null;
    target.mineImg = null;
    target.mineTv = null;
    target.mineLayout = null;
    target.orderLayout = null;
    target.userConfigImg = null;
    target.skinImg = null;
    target.dotTv = null;
    target.bottomLayout = null;

    // Detaching the listeners drops their reference to the activity, which they hold through
    // target.
    shoppingLayoutView.setOnClickListener(null);
    shoppingLayoutView = null;
    qqcoinsLayoutView.setOnClickListener(null);
    qqcoinsLayoutView = null;
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
    mineLayoutView.setOnClickListener(null);
    mineLayoutView = null;
    orderLayoutView.setOnClickListener(null);
    orderLayoutView = null;
    userConfigImgView.setOnClickListener(null);
    userConfigImgView = null;
    card1LayoutView.setOnClickListener(null);
    card1LayoutView = null;
    cardLayoutView.setOnClickListener(null);
    cardLayoutView = null;
  }
}
