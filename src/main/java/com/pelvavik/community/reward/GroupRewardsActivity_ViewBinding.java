/*
 * Binds GroupRewardsActivity's views into its fields from the given root and routes taps on
 * backImg, inviteTv, gongnueTv and ruleTv to its onViewClick handler. backImg and inviteTv are
 * both fields and click targets, while gongnueTv and ruleTv are click-only. unbind clears the
 * fifteen fields and the four listeners, and it may run only once.
 */
package com.pelvavik.community.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavik.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Wires GroupRewardsActivity's views and clicks (hand-written in the generated style, as no annotation processor runs).
 */
public class GroupRewardsActivity_ViewBinding implements Unbinder {
  private GroupRewardsActivity target;

  /**
   * One entry per clickable view, holding the reference unbind needs to detach that view's
   * listener.
   */
  private View backImgView;
  private View inviteTvView;
  private View gongnueTvView;
  private View ruleTvView;

  /**
   * Searches the whole window starting from the decor view, so this must be called only after the
   * content view is set.
   */
  public GroupRewardsActivity_ViewBinding(GroupRewardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupRewardsActivity_ViewBinding(final GroupRewardsActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same reference serves both the ImageView field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // These are three separate required TextViews, so a layout that lacks any one of them fails
    // binding here.
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hourTv, "field 'hourTv'", TextView.class);
    target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minuteTv, "field 'minuteTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.secondTv, "field 'secondTv'", TextView.class);
    target.lottery_time_desc = Utils.findRequiredViewAsType(source, R.id.lottery_time_desc, "field 'lottery_time_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inviteTv, "field 'inviteTv' and method 'onViewClick'");
    target.inviteTv = Utils.castView(view, R.id.inviteTv, "field 'inviteTv'", TextView.class);
    inviteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Four RecyclerViews are bound here and below. This binding sets no adapter or layout manager
    // on them, so they show no rows until the activity does that.
    target.myRewardCodRecyle = Utils.findRequiredViewAsType(source, R.id.myRewardCodRecyle, "field 'myRewardCodRecyle'", RecyclerView.class);
    target.groupCodRecyle = Utils.findRequiredViewAsType(source, R.id.groupCodRecyle, "field 'groupCodRecyle'", RecyclerView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommendRecycler, "field 'recommendRecycler'", RecyclerView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    // addGroupLayout must be a LinearLayout and haveGroupLayout a RelativeLayout, or a subclass of
    // each, or the cast throws.
    target.addGroupLayout = Utils.findRequiredViewAsType(source, R.id.addGroupLayout, "field 'addGroupLayout'", LinearLayout.class);
    target.haveGroupLayout = Utils.findRequiredViewAsType(source, R.id.haveGroupLayout, "field 'haveGroupLayout'", RelativeLayout.class);
    target.addGroupRecycler = Utils.findRequiredViewAsType(source, R.id.addGroupRecycler, "field 'addGroupRecycler'", RecyclerView.class);
    // The refresh container is only stored here, and this binding attaches no listeners to it.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // gongnueTv and ruleTv have no activity field, so all that is kept for them is the listener
    // and the stored view.
    view = Utils.findRequiredView(source, R.id.gongnueTv, "method 'onViewClick'");
    gongnueTvView = view;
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
  }

  @Override
  public void unbind() {
    GroupRewardsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw before any field is touched.
    this.target = null;

    target.backImg = null;
    target.titleTv = null;
    target.hourTv = null;
    target.minuteTv = null;
    target.secondTv = null;
    target.lottery_time_desc = null;
    target.inviteTv = null;
    target.myRewardCodRecyle = null;
    target.groupCodRecyle = null;
    target.recommendRecycler = null;
    target.numberTv = null;
    target.addGroupLayout = null;
    target.haveGroupLayout = null;
    target.addGroupRecycler = null;
    target.smartRefreshLayout = null;

    // Listeners are cleared through the views kept in this class. The activity has no field for
    // gongnueTv or ruleTv, so these kept references are the only way to reach those two views.
    backImgView.setOnClickListener(null);
    backImgView = null;
    inviteTvView.setOnClickListener(null);
    inviteTvView = null;
    gongnueTvView.setOnClickListener(null);
    gongnueTvView = null;
    ruleTvView.setOnClickListener(null);
    ruleTvView = null;
  }
}
