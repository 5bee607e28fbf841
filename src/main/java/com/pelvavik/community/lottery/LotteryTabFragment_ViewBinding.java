/*
 * Binds LotteryTabFragment's view fields and two clicks against a root view the caller passes in.
 * Required lookups fill fourteen fields. winningTv is both a field and a click target,
 * currentCodeTv is bound only for its click, and both clicks call target.onViewClick. unbind
 * clears the fields and listeners and may run once.
 */
package com.pelvavik.community.lottery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavik.community.R;

/**
 * Wires LotteryTabFragment's views and clicks (hand-written in the generated style, as no annotation processor runs).
 */
public class LotteryTabFragment_ViewBinding implements Unbinder {
  private LotteryTabFragment target;

  private View winningTvView;
  private View currentCodeTvView;

  /**
   * Every lookup is required; a missing id, or a view of another class, throws, and the quoted
   * description says what failed.
   */
  public LotteryTabFragment_ViewBinding(final LotteryTabFragment target, View source) {
    this.target = target;

    View view;
    target.countdownLayout = Utils.findRequiredViewAsType(source, R.id.countdownLayout, "field 'countdownLayout'", LinearLayout.class);
    target.countdownTv = Utils.findRequiredViewAsType(source, R.id.countdownTv, "field 'countdownTv'", TextView.class);
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hourTv, "field 'hourTv'", TextView.class);
    target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minuteTv, "field 'minuteTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.secondTv, "field 'secondTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.currentMyTv = Utils.findRequiredViewAsType(source, R.id.currentMyTv, "field 'currentMyTv'", TextView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.codeLayout, "field 'codeLayout'", LinearLayout.class);
    target.codeRecycler = Utils.findRequiredViewAsType(source, R.id.codeRecycler, "field 'codeRecycler'", RecyclerView.class);
    target.attendNumTv = Utils.findRequiredViewAsType(source, R.id.attendNumTv, "field 'attendNumTv'", TextView.class);
    target.rewardNumTv = Utils.findRequiredViewAsType(source, R.id.rewardNumTv, "field 'rewardNumTv'", TextView.class);
    target.rewardOddsTv = Utils.findRequiredViewAsType(source, R.id.rewardOddsTv, "field 'rewardOddsTv'", TextView.class);
    target.conditionLayout = Utils.findRequiredViewAsType(source, R.id.conditionLayout, "field 'conditionLayout'", LinearLayout.class);
    // One lookup serves both the field and the click: castView checks that the view is a TextView
    // before it is stored.
    view = Utils.findRequiredView(source, R.id.winningTv, "field 'winningTv' and method 'onViewClick'");
    target.winningTv = Utils.castView(view, R.id.winningTv, "field 'winningTv'", TextView.class);
    winningTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // currentCodeTv has no field, so its view is kept only in currentCodeTvView, for unbind.
    view = Utils.findRequiredView(source, R.id.currentCodeTv, "method 'onViewClick'");
    currentCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LotteryTabFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countdownLayout = null;
    target.countdownTv = null;
    target.hourTv = null;
    target.minuteTv = null;
    target.secondTv = null;
    target.recycler = null;
    target.currentMyTv = null;
    target.codeLayout = null;
    target.codeRecycler = null;
    target.attendNumTv = null;
    target.rewardNumTv = null;
    target.rewardOddsTv = null;
    target.conditionLayout = null;
    target.winningTv = null;

    // Each listener holds target, so it is removed to stop the views from keeping the fragment
    // reachable.
    winningTvView.setOnClickListener(null);
    winningTvView = null;
    currentCodeTvView.setOnClickListener(null);
    currentCodeTvView = null;
  }
}
