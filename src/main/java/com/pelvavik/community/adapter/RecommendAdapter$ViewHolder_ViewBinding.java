/*
 * Connects a RecommendAdapter.ViewHolder to its item layout. The constructor looks up six views by
 * id in the inflated source view, casts each to the widget class of its field and stores it in the
 * holder. unbind later sets those fields back to null.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.ViewHolder target;

  /**
   * Each lookup throws, naming the field, if the id is absent from source or the view is not of
   * the requested class. The item layout must therefore contain all six ids.
   */
  public RecommendAdapter$ViewHolder_ViewBinding(RecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.totalTv, "field 'totalTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.rewardsTv = Utils.findRequiredViewAsType(source, R.id.rewardsTv, "field 'rewardsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.titleTv = null;
    target.totalTv = null;
    target.layout = null;
    target.priceTv = null;
    target.rewardsTv = null;
  }
}
