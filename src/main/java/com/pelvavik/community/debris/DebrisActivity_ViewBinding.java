/*
 * Binds DebrisActivity's view fields and clicks as a ButterKnife Unbinder. The constructor looks
 * up each view by id under source and fills 23 typed fields. It attaches debounced listeners to
 * eight views, and all of them call target.onViewClick, which gets the clicked view as its only
 * way to tell them apart. The click views are kept in fields of their own so that unbind can
 * detach their listeners. unbind clears everything and may run only once.
 */
package com.pelvavik.community.debris;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.pelvavik.community.R;

/**
 * Wires DebrisActivity's views and clicks (hand-written in the generated style, as no annotation processor runs).
 */
public class DebrisActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private DebrisActivity target;

  /**
   * Views that carry listeners, kept only so unbind can remove them; four of them (ruleTv,
   * getDebrisTv, getNumTv, spaceLayout) are the same views as target fields.
   */
  private View backImgView;
  private View lookAllTvView;
  private View ruleTvView;
  private View getDebrisTvView;
  private View animationLayoutView;
  private View getNumTvView;
  private View spaceLayoutView;
  private View toShowOrderLayoutView;

  /**
   * Binds over the window's decor view, so it must run after the activity's content view is set,
   * or the required lookups throw.
   */
  public DebrisActivity_ViewBinding(DebrisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, throws here with the
   * quoted description naming the field or method, instead of leaving a null for later.
   */
  public DebrisActivity_ViewBinding(final DebrisActivity target, View source) {
    this.target = target;

    View view;
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.goldTv, "field 'goldTv'", TextView.class);
    target.silverTv = Utils.findRequiredViewAsType(source, R.id.silverTv, "field 'silverTv'", TextView.class);
    target.bronzeTv = Utils.findRequiredViewAsType(source, R.id.bronzeTv, "field 'bronzeTv'", TextView.class);
    target.luckyvalueTv = Utils.findRequiredViewAsType(source, R.id.luckyvalueTv, "field 'luckyvalueTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.isLuckyvalueLayout = Utils.findRequiredViewAsType(source, R.id.isLuckyvalueLayout, "field 'isLuckyvalueLayout'", LinearLayout.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.ruleTv, "field 'ruleTv'", TextView.class);
    // getNumTv and getDebrisTv are cast to FrameLayout; the class given here must match the
    // layout's view, whatever the field is called.
    target.getNumTv = Utils.findRequiredViewAsType(source, R.id.getNumTv, "field 'getNumTv'", FrameLayout.class);
    target.getDebrisTv = Utils.findRequiredViewAsType(source, R.id.getDebrisTv, "field 'getDebrisTv'", FrameLayout.class);
    target.creationImg = Utils.findRequiredViewAsType(source, R.id.creationImg, "field 'creationImg'", LottieAnimationView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.spaceLayout = Utils.findRequiredViewAsType(source, R.id.spaceLayout, "field 'spaceLayout'", LinearLayout.class);
    target.getNumShouzhi = Utils.findRequiredViewAsType(source, R.id.getNumShouzhi, "field 'getNumShouzhi'", ImageView.class);
    target.getDebrisShouzhi = Utils.findRequiredViewAsType(source, R.id.getDebrisShouzhi, "field 'getDebrisShouzhi'", ImageView.class);
    target.goldImg = Utils.findRequiredViewAsType(source, R.id.goldImg, "field 'goldImg'", ImageView.class);
    target.silverImg = Utils.findRequiredViewAsType(source, R.id.silverImg, "field 'silverImg'", ImageView.class);
    target.bronzeImg = Utils.findRequiredViewAsType(source, R.id.bronzeImg, "field 'bronzeImg'", ImageView.class);
    target.luckyvalueImg = Utils.findRequiredViewAsType(source, R.id.luckyvalueImg, "field 'luckyvalueImg'", ImageView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
    target.debrisTipTv = Utils.findRequiredViewAsType(source, R.id.debrisTipTv, "field 'debrisTipTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.showOrderRecycler = Utils.findRequiredViewAsType(source, R.id.showOrderRecycler, "field 'showOrderRecycler'", RecyclerView.class);
    // From here, views are looked up only for their clicks; backImg, lookAllTv, animationLayout
    // and toShowOrderLayout have no field on target, and the other four ids are looked up a second
    // time.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClick'");
    backImgView = view;
    // This listener ignores clicks on any debounced view until its re-enable runs on the main
    // thread, so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookAllTv, "method 'onViewClick'");
    lookAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ruleTv, "method 'onViewClick'");
    ruleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getDebrisTv, "method 'onViewClick'");
    getDebrisTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.animationLayout, "method 'onViewClick'");
    animationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getNumTv, "method 'onViewClick'");
    getNumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spaceLayout, "method 'onViewClick'");
    spaceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toShowOrderLayout, "method 'onViewClick'");
    toShowOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws because the first one set target to null.
   */
  @Override
  public void unbind() {
    DebrisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other steps, so the guard above still catches a repeat call if
    // a later step throws.
    this.target = null;

    // After this, any activity code that touches these fields gets null, so view access must stop
    // at unbind.
    target.goldTv = null;
    target.silverTv = null;
    target.bronzeTv = null;
    target.luckyvalueTv = null;
    target.numTv = null;
    target.isLuckyvalueLayout = null;
    target.describeTv = null;
    target.ruleTv = null;
    target.getNumTv = null;
    target.getDebrisTv = null;
    target.creationImg = null;
    target.viewFlipper = null;
    target.spaceLayout = null;
    target.getNumShouzhi = null;
    target.getDebrisShouzhi = null;
    target.goldImg = null;
    target.silverImg = null;
    target.bronzeImg = null;
    target.luckyvalueImg = null;
    target.tipTv = null;
    target.debrisTipTv = null;
    target.recycler = null;
    target.showOrderRecycler = null;

    // Each listener holds target, so removing it stops the views from keeping the activity
    // reachable.
    backImgView.setOnClickListener(null);
    backImgView = null;
    lookAllTvView.setOnClickListener(null);
    lookAllTvView = null;
    ruleTvView.setOnClickListener(null);
    ruleTvView = null;
    getDebrisTvView.setOnClickListener(null);
    getDebrisTvView = null;
    animationLayoutView.setOnClickListener(null);
    animationLayoutView = null;
    getNumTvView.setOnClickListener(null);
    getNumTvView = null;
    spaceLayoutView.setOnClickListener(null);
    spaceLayoutView = null;
    toShowOrderLayoutView.setOnClickListener(null);
    toShowOrderLayoutView = null;
  }
}
