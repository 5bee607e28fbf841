/*
 * Binds ExchangeActivity's view fields and clicks. Required lookups fill sixteen typed fields, and
 * five views get debounced listeners that all call target.onViewClick. Only allLayout is both a
 * field and a click target, found once and then cast. unbind sets every field to null, detaches
 * every listener, and may be called once.
 */
package com.pelvavik.community.debris;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavik.community.R;
import com.pelvavik.community.view.MyScrollView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Wires ExchangeActivity's views and clicks (hand-written in the generated style, as no annotation processor runs).
 */
public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  private View allLayoutView;
  private View searchImg1View;
  private View searchImg2View;
  private View backImgView;
  private View debrisCloseImgView;

  /**
   * Binds over the window's decor view, so the activity's content must already be set, or the
   * required lookups throw.
   */
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    // The field name differs from the id: viewPager is looked up as R.id.vp_home, so renaming
    // either one means changing this line.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'viewPager'", ViewPager.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.goldTv, "field 'goldTv'", TextView.class);
    target.silverTv = Utils.findRequiredViewAsType(source, R.id.silverTv, "field 'silverTv'", TextView.class);
    target.bronzeTv = Utils.findRequiredViewAsType(source, R.id.bronzeTv, "field 'bronzeTv'", TextView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.allTv, "field 'allTv'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.noSearchLayout = Utils.findRequiredViewAsType(source, R.id.noSearchLayout, "field 'noSearchLayout'", RelativeLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommendRecycler, "field 'recommendRecycler'", RecyclerView.class);
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.searchRecycler, "field 'searchRecycler'", RecyclerView.class);
    // The view at noDataLayout must be a MyScrollView; a view of any other class fails the class
    // check here.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", MyScrollView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.frameLayout1 = Utils.findRequiredViewAsType(source, R.id.frameLayout1, "field 'frameLayout1'", FrameLayout.class);
    // allLayout is found once and cast, so the field and the click listener refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.allLayout, "field 'allLayout' and method 'onViewClick'");
    target.allLayout = Utils.castView(view, R.id.allLayout, "field 'allLayout'", LinearLayout.class);
    allLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // searchImg1 and searchImg2 both call onViewClick, which gets the clicked view and so must
    // tell them apart by it.
    view = Utils.findRequiredView(source, R.id.searchImg1, "method 'onViewClick'");
    searchImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchImg2, "method 'onViewClick'");
    searchImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.debrisCloseImg, "method 'onViewClick'");
    debrisCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields gets null.
    target.magicIndicator = null;
    target.viewPager = null;
    target.viewFlipper = null;
    target.goldTv = null;
    target.silverTv = null;
    target.bronzeTv = null;
    target.allTv = null;
    target.searchEt = null;
    target.noSearchLayout = null;
    target.searchLayout = null;
    target.recommendRecycler = null;
    target.searchRecycler = null;
    target.noDataLayout = null;
    target.frameLayout = null;
    target.frameLayout1 = null;
    target.allLayout = null;

    // Each listener holds target, so it is removed to stop the views from keeping the activity
    // reachable.
    allLayoutView.setOnClickListener(null);
    allLayoutView = null;
    searchImg1View.setOnClickListener(null);
    searchImg1View = null;
    searchImg2View.setOnClickListener(null);
    searchImg2View = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    debrisCloseImgView.setOnClickListener(null);
    debrisCloseImgView = null;
  }
}
