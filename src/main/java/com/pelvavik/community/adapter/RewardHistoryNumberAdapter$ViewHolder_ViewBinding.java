/*
 * Binds a RewardHistoryNumberAdapter.ViewHolder by finding numberTv as a TextView and spaceView as
 * an untyped View by id in the source view. unbind nulls both fields and throws if called again.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class RewardHistoryNumberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardHistoryNumberAdapter.ViewHolder target;

  public RewardHistoryNumberAdapter$ViewHolder_ViewBinding(
      RewardHistoryNumberAdapter.ViewHolder target, View source) {
    this.target = target;

    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    // spaceView needs no cast, so the plain lookup is used. It still throws if the id is missing.
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
  }

  @Override
  public void unbind() {
    RewardHistoryNumberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTv = null;
    target.spaceView = null;
  }
}
