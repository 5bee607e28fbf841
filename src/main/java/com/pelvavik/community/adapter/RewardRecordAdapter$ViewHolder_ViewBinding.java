/*
 * Wires the RewardRecordAdapter.ViewHolder fields to the views inside one reward record row, and
 * later releases them. The constructor looks up each id under source and stores the cast view in
 * the matching holder field. unbind nulls those same ten fields and forgets the holder, and it may
 * run only once per binding.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class RewardRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardRecordAdapter.ViewHolder target;

  public RewardRecordAdapter$ViewHolder_ViewBinding(RewardRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an IllegalStateException naming the quoted field when
    // the id is absent from source, so the row layout must contain every id below with a matching
    // view type.
    target.spaceLayout = Utils.findRequiredViewAsType(source, R.id.spaceLayout, "field 'spaceLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.lottery_number = Utils.findRequiredViewAsType(source, R.id.lottery_number, "field 'lottery_number'", TextView.class);
    target.lottery_number_text = Utils.findRequiredViewAsType(source, R.id.lottery_number_text, "field 'lottery_number_text'", TextView.class);
    target.date_lottery_number = Utils.findRequiredViewAsType(source, R.id.date_lottery_number, "field 'date_lottery_number'", TextView.class);
    target.good_name = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'good_name'", TextView.class);
    target.good_picture = Utils.findRequiredViewAsType(source, R.id.good_picture, "field 'good_picture'", ImageView.class);
    target.go_btn = Utils.findRequiredViewAsType(source, R.id.go_btn, "field 'go_btn'", TextView.class);
    target.good_plan = Utils.findRequiredViewAsType(source, R.id.good_plan, "field 'good_plan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RewardRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before the fields means a second unbind call hits the null check
    // above and throws instead of silently repeating.
    this.target = null;

    target.spaceLayout = null;
    target.title = null;
    target.status = null;
    target.lottery_number = null;
    target.lottery_number_text = null;
    target.date_lottery_number = null;
    target.good_name = null;
    target.good_picture = null;
    target.go_btn = null;
    target.good_plan = null;
  }
}
