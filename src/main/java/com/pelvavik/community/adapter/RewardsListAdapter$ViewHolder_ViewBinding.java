/*
 * Connects the RewardsListAdapter.ViewHolder fields to the eight views of one rewards-list row,
 * including the nested RecyclerView that holds the avatar group, and clears them on unbind. Each
 * lookup casts the found view to the declared type, so pic must be a RadiuImageView and
 * headGroupRecycle a RecyclerView in the row layout.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class RewardsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardsListAdapter.ViewHolder target;

  public RewardsListAdapter$ViewHolder_ViewBinding(RewardsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes findRequiredViewAsType throw an
    // IllegalStateException that names the quoted field.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rewardTv = Utils.findRequiredViewAsType(source, R.id.rewardTv, "field 'rewardTv'", TextView.class);
    target.first_name = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'first_name'", TextView.class);
    target.headGroupRecycle = Utils.findRequiredViewAsType(source, R.id.headGroupRecycle, "field 'headGroupRecycle'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored holder first makes any later unbind call fail the null check above.
    this.target = null;

    target.numberTv = null;
    target.pic = null;
    target.titleTv = null;
    target.rewardTv = null;
    target.first_name = null;
    target.headGroupRecycle = null;
    target.layout = null;
    target.moneyTv = null;
  }
}
