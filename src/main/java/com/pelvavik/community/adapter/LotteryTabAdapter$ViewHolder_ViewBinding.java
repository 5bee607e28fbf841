/*
 * Attaches a LotteryTabAdapter.ViewHolder to its row view. It looks up ten views by id in source,
 * each one required and cast to the type of its holder field, and assigns them to the holder.
 * unbind reverses this by nulling every holder field and the stored target.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class LotteryTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LotteryTabAdapter.ViewHolder target;

  public LotteryTabAdapter$ViewHolder_ViewBinding(LotteryTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the field description, so a missing view or a view of the wrong type
    // fails here at bind time with an exception naming that field. onBindViewHolder therefore
    // never receives a null field.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.currentNumTv = Utils.findRequiredViewAsType(source, R.id.currentNumTv, "field 'currentNumTv'", TextView.class);
    target.codeRecycler = Utils.findRequiredViewAsType(source, R.id.codeRecycler, "field 'codeRecycler'", RecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.joinTv = Utils.findRequiredViewAsType(source, R.id.joinTv, "field 'joinTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.lotteryTv = Utils.findRequiredViewAsType(source, R.id.lotteryTv, "field 'lotteryTv'", TextView.class);
    target.probabilityTv = Utils.findRequiredViewAsType(source, R.id.probabilityTv, "field 'probabilityTv'", TextView.class);
    target.probabilityLayout = Utils.findRequiredViewAsType(source, R.id.probabilityLayout, "field 'probabilityLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryTabAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind, because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.pic = null;
    target.nameTv = null;
    target.currentNumTv = null;
    target.codeRecycler = null;
    target.timeTv = null;
    target.joinTv = null;
    target.numberTv = null;
    target.lotteryTv = null;
    target.probabilityTv = null;
    target.probabilityLayout = null;
  }
}
