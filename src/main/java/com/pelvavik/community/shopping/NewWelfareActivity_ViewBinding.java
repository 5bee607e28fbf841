/*
 * Fills NewWelfareActivity's view fields from its layout and sends clicks on strategyImg, backImg
 * and toUnlockLayout to the activity's onViewClick. The three clickable views are found only for
 * their listeners and are not stored in the activity, so this binder keeps them in order to detach
 * them later. Every lookup is required, so a layout that lacks any of these ids, or holds a view
 * of another type, fails in the constructor. unbind may be called only once.
 */
package com.pelvavik.community.shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavik.community.R;
import com.pelvavik.community.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Wires NewWelfareActivity's views and clicks (hand-written in the generated style, as no annotation processor runs).
 */
public class NewWelfareActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null marks the binding as already released.
   */
  private NewWelfareActivity target;

  private View strategyImgView;
  private View backImgView;
  private View toUnlockLayoutView;

  public NewWelfareActivity_ViewBinding(NewWelfareActivity target) {
    // Uses the decor view, so the lookups cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public NewWelfareActivity_ViewBinding(final NewWelfareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view has
    // another type, and quotes the field name from the description.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.taskRecycler = Utils.findRequiredViewAsType(source, R.id.taskRecycler, "field 'taskRecycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.topTv = Utils.findRequiredViewAsType(source, R.id.topTv, "field 'topTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommendRecycler, "field 'recommendRecycler'", RecyclerView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    // toUnlockImg is only stored, and the click that goes with it is bound on toUnlockLayout
    // below.
    target.toUnlockImg = Utils.findRequiredViewAsType(source, R.id.toUnlockImg, "field 'toUnlockImg'", ImageView.class);
    target.proFrameLayout = Utils.findRequiredViewAsType(source, R.id.proFrameLayout, "field 'proFrameLayout'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    target.prizeNumberTv = Utils.findRequiredViewAsType(source, R.id.prizeNumberTv, "field 'prizeNumberTv'", TextView.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goodsLayout, "field 'goodsLayout'", FrameLayout.class);
    // Only the method is named in the description, because no field takes this view.
    view = Utils.findRequiredView(source, R.id.strategyImg, "method 'onViewClick'");
    strategyImgView = view;
    // Debouncing drops a click that comes before the previous click's posted re-enable has run, so
    // one tap reaches onViewClick once.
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
    view = Utils.findRequiredView(source, R.id.toUnlockLayout, "method 'onViewClick'");
    toUnlockLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewWelfareActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.banner = null;
    target.smartRefreshLayout = null;
    target.taskRecycler = null;
    target.progressBar = null;
    target.tv = null;
    target.topTv = null;
    target.recycler = null;
    target.recommendRecycler = null;
    target.viewFlipper = null;
    target.toUnlockImg = null;
    target.proFrameLayout = null;
    target.scrollView = null;
    target.progressTv = null;
    target.prizeNumberTv = null;
    target.goodsLayout = null;

    // Removing the listeners breaks the views' references back to the activity through the
    // anonymous listener classes.
    strategyImgView.setOnClickListener(null);
    strategyImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    toUnlockLayoutView.setOnClickListener(null);
    toUnlockLayoutView = null;
  }
}
