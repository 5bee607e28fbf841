/*
 * Binds a RewardCodeFourAdapter.ViewHolder. It finds numberTv as a TextView and spaceView as a
 * plain View by id in the source, so only numberTv gets a type check. unbind nulls both fields,
 * and any later unbind call throws.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class RewardCodeFourAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardCodeFourAdapter.ViewHolder target;

  public RewardCodeFourAdapter$ViewHolder_ViewBinding(RewardCodeFourAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
  }

  @Override
  public void unbind() {
    RewardCodeFourAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.numberTv = null;
    target.spaceView = null;
  }
}
