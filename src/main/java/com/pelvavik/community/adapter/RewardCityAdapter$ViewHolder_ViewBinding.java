/*
 * Binds a RewardCityAdapter.ViewHolder by finding the cityTv and numberTv TextViews by id in the
 * source view and assigning them to the holder. unbind clears both fields.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class RewardCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardCityAdapter.ViewHolder target;

  public RewardCityAdapter$ViewHolder_ViewBinding(RewardCityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardCityAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTv = null;
    target.numberTv = null;
  }
}
