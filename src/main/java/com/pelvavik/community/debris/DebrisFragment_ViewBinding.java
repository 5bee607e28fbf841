/*
 * Binds DebrisFragment's view fields and clicks against a root view the caller supplies; there is
 * no one-argument constructor. It fills eighteen typed fields and gives five views debounced
 * listeners that all call target.onViewClick. Four of those views also fill a field from a single
 * lookup, while animationLayout is bound only for its click. unbind clears fields and listeners
 * and may run once.
 */
package com.pelvavik.community.debris;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.pelvavik.community.R;

/**
 * Wires DebrisFragment's views and clicks (hand-written in the generated style, as no annotation processor runs).
 */
public class DebrisFragment_ViewBinding implements Unbinder {
  private DebrisFragment target;

  private View silverTvView;
  private View getNumTvView;
  private View toPointImgView;
  private View ruleTvView;
  private View animationLayoutView;

  /**
   * source must be the fragment's inflated layout; if that layout is not there yet, the first
   * required lookup throws.
   */
  public DebrisFragment_ViewBinding(final DebrisFragment target, View source) {
    this.target = target;

    View view;
    target.creationImg = Utils.findRequiredViewAsType(source, R.id.creationImg, "field 'creationImg'", LottieAnimationView.class);
    target.spaceLayout = Utils.findRequiredViewAsType(source, R.id.spaceLayout, "field 'spaceLayout'", LinearLayout.class);
    target.getNumShouzhi = Utils.findRequiredViewAsType(source, R.id.getNumShouzhi, "field 'getNumShouzhi'", ImageView.class);
    target.goldImg = Utils.findRequiredViewAsType(source, R.id.goldImg, "field 'goldImg'", ImageView.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.goldTv, "field 'goldTv'", TextView.class);
    target.silverImg = Utils.findRequiredViewAsType(source, R.id.silverImg, "field 'silverImg'", ImageView.class);
    // A view that is both a field and a click target is found once: findRequiredView returns the
    // View, and castView checks its class before it goes into the field.
    view = Utils.findRequiredView(source, R.id.silverTv, "field 'silverTv' and method 'onViewClick'");
    target.silverTv = Utils.castView(view, R.id.silverTv, "field 'silverTv'", TextView.class);
    silverTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.bronzeImg = Utils.findRequiredViewAsType(source, R.id.bronzeImg, "field 'bronzeImg'", ImageView.class);
    target.bronzeTv = Utils.findRequiredViewAsType(source, R.id.bronzeTv, "field 'bronzeTv'", TextView.class);
    target.luckyvalueImg = Utils.findRequiredViewAsType(source, R.id.luckyvalueImg, "field 'luckyvalueImg'", ImageView.class);
    target.luckyvalueTv = Utils.findRequiredViewAsType(source, R.id.luckyvalueTv, "field 'luckyvalueTv'", TextView.class);
    target.isLuckyvalueLayout = Utils.findRequiredViewAsType(source, R.id.isLuckyvalueLayout, "field 'isLuckyvalueLayout'", LinearLayout.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getNumTv, "field 'getNumTv' and method 'onViewClick'");
    // Here getNumTv is a TextView, while DebrisActivity's binding casts an id of the same name to
    // FrameLayout; each binding must match its own layout.
    target.getNumTv = Utils.castView(view, R.id.getNumTv, "field 'getNumTv'", TextView.class);
    getNumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toPointImg, "field 'toPointImg' and method 'onViewClick'");
    target.toPointImg = Utils.castView(view, R.id.toPointImg, "field 'toPointImg'", ImageView.class);
    toPointImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ruleTv, "field 'ruleTv' and method 'onViewClick'");
    target.ruleTv = Utils.castView(view, R.id.ruleTv, "field 'ruleTv'", TextView.class);
    ruleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    // bannerLayout is bound without a listener, and DebrisActivity's binding has no field of that
    // name.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.animationLayout, "method 'onViewClick'");
    animationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DebrisFragment target = this.target;
    // A repeat unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creationImg = null;
    target.spaceLayout = null;
    target.getNumShouzhi = null;
    target.goldImg = null;
    target.goldTv = null;
    target.silverImg = null;
    target.silverTv = null;
    target.bronzeImg = null;
    target.bronzeTv = null;
    target.luckyvalueImg = null;
    target.luckyvalueTv = null;
    target.isLuckyvalueLayout = null;
    target.describeTv = null;
    target.getNumTv = null;
    target.toPointImg = null;
    target.ruleTv = null;
    target.viewFlipper = null;
    target.bannerLayout = null;

    // Each listener holds target, so it is removed to stop the views from keeping the fragment
    // reachable after unbind.
    silverTvView.setOnClickListener(null);
    silverTvView = null;
    getNumTvView.setOnClickListener(null);
    getNumTvView = null;
    toPointImgView.setOnClickListener(null);
    toPointImgView = null;
    ruleTvView.setOnClickListener(null);
    ruleTvView = null;
    animationLayoutView.setOnClickListener(null);
    animationLayoutView = null;
  }
}
