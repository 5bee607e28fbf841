/*
 * Fills TenRewardsActivity's view fields from its layout and sends clicks on freeLayout, btnTv,
 * strategyImg, toLotteryLayout and backImg to the activity's onViewClick. freeLayout and btnTv are
 * both stored and clickable, while the last three are found only for their listeners. All five
 * clickable views are kept here so unbind can detach them. Every lookup is required, so the
 * constructor fails on a missing id or a wrong view type, and unbind can be called only once.
 */
package com.pelvavik.community.shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavik.community.R;
import com.pelvavik.community.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Wires TenRewardsActivity's views and clicks (hand-written in the generated style, as no annotation processor runs).
 */
public class TenRewardsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to refuse a second call.
   */
  private TenRewardsActivity target;

  /**
   * These references are kept apart from the activity's fields, because unbind clears those fields
   * before it removes the listeners.
   */
  private View freeLayoutView;
  private View btnTvView;
  private View strategyImgView;
  private View toLotteryLayoutView;
  private View backImgView;

  public TenRewardsActivity_ViewBinding(TenRewardsActivity target) {
    // Searches the activity window's decor view, which covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public TenRewardsActivity_ViewBinding(final TenRewardsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view is not of the given class.
    target.lotteryDayTv = Utils.findRequiredViewAsType(source, R.id.lotteryDayTv, "field 'lotteryDayTv'", TextView.class);
    target.lotteryNumTv = Utils.findRequiredViewAsType(source, R.id.lotteryNumTv, "field 'lotteryNumTv'", TextView.class);
    // toLotteryImg is only stored, and clicks for that area are bound on toLotteryLayout below.
    target.toLotteryImg = Utils.findRequiredViewAsType(source, R.id.toLotteryImg, "field 'toLotteryImg'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommendRecycler, "field 'recommendRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Found once and used for both the freeLayout field and its click, which is why the
    // description combines the two.
    view = Utils.findRequiredView(source, R.id.freeLayout, "field 'freeLayout' and method 'onViewClick'");
    // castView throws if the view found is not a LinearLayout.
    target.freeLayout = Utils.castView(view, R.id.freeLayout, "field 'freeLayout'", LinearLayout.class);
    freeLayoutView = view;
    // Debouncing drops a click that arrives before the previous click's posted re-enable has run,
    // so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // scrollView must be a MyScrollView, or a subclass of it, in the layout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goodsLayout, "field 'goodsLayout'", FrameLayout.class);
    target.surplusNumTv = Utils.findRequiredViewAsType(source, R.id.surplusNumTv, "field 'surplusNumTv'", TextView.class);
    target.toDayNumTv = Utils.findRequiredViewAsType(source, R.id.toDayNumTv, "field 'toDayNumTv'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnTv, "field 'btnTv' and method 'onViewClick'");
    target.btnTv = Utils.castView(view, R.id.btnTv, "field 'btnTv'", TextView.class);
    btnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // Only the method appears in the description, because no field takes this view.
    view = Utils.findRequiredView(source, R.id.strategyImg, "method 'onViewClick'");
    strategyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toLotteryLayout, "method 'onViewClick'");
    toLotteryLayoutView = view;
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
  }

  @Override
  public void unbind() {
    TenRewardsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity outlive its views without holding on to them.
    target.lotteryDayTv = null;
    target.lotteryNumTv = null;
    target.toLotteryImg = null;
    target.recycler = null;
    target.recommendRecycler = null;
    target.smartRefreshLayout = null;
    target.tipTv = null;
    target.progressBar = null;
    target.freeLayout = null;
    target.scrollView = null;
    target.viewFlipper = null;
    target.goodsLayout = null;
    target.surplusNumTv = null;
    target.toDayNumTv = null;
    target.text1 = null;
    target.text2 = null;
    target.btnTv = null;
    target.topLayout = null;
    target.tv1 = null;

    // Removing the listeners drops the anonymous listener classes' references to the activity.
    freeLayoutView.setOnClickListener(null);
    freeLayoutView = null;
    btnTvView.setOnClickListener(null);
    btnTvView = null;
    strategyImgView.setOnClickListener(null);
    strategyImgView = null;
    toLotteryLayoutView.setOnClickListener(null);
    toLotteryLayoutView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
