/*
 * Connects a GetBlindBoxAdapter.ViewHolder to the eight views of one item_blind_box_prize row and
 * releases them. ButterKnife.bind in the holder constructor finds this class by the holder's class
 * name. The constructor requires every id to be present in source, and unbind clears the fields
 * once.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class GetBlindBoxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetBlindBoxAdapter.ViewHolder target;

  @UiThread
  public GetBlindBoxAdapter$ViewHolder_ViewBinding(GetBlindBoxAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the requested
    // class; the quoted field name labels that error.
    target.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.rewardsTv = Utils.findRequiredViewAsType(source, R.id.rewardsTv, "field 'rewardsTv'", TextView.class);
    // spaceLayout is looked up as a plain View, so any view type under that id is accepted.
    target.spaceLayout = Utils.findRequiredView(source, R.id.spaceLayout, "field 'spaceLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GetBlindBoxAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTv = null;
    target.pic = null;
    target.goodsNameTv = null;
    target.progressBar = null;
    target.progressTv = null;
    target.moneyTv = null;
    target.rewardsTv = null;
    target.spaceLayout = null;
  }
}
