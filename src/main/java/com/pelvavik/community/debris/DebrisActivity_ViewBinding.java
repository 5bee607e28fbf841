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
  private DebrisActivity target;

  private View view2131230817View;
  private View view2131231132View;
  private View view2131231331View;
  private View view2131231013View;
  private View view2131230811View;
  private View view2131231015View;
  private View view2131231394View;
  private View view2131231502View;

  public DebrisActivity_ViewBinding(DebrisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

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
    view = Utils.findRequiredView(source, 2131230817, "method 'onViewClick'");
    view2131230817View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231132, "method 'onViewClick'");
    view2131231132View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231331, "method 'onViewClick'");
    view2131231331View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231013, "method 'onViewClick'");
    view2131231013View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230811, "method 'onViewClick'");
    view2131230811View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231015, "method 'onViewClick'");
    view2131231015View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231394, "method 'onViewClick'");
    view2131231394View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231502, "method 'onViewClick'");
    view2131231502View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DebrisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view2131230817View.setOnClickListener(null);
    view2131230817View = null;
    view2131231132View.setOnClickListener(null);
    view2131231132View = null;
    view2131231331View.setOnClickListener(null);
    view2131231331View = null;
    view2131231013View.setOnClickListener(null);
    view2131231013View = null;
    view2131230811View.setOnClickListener(null);
    view2131230811View = null;
    view2131231015View.setOnClickListener(null);
    view2131231015View = null;
    view2131231394View.setOnClickListener(null);
    view2131231394View = null;
    view2131231502View.setOnClickListener(null);
    view2131231502View = null;
  }
}
