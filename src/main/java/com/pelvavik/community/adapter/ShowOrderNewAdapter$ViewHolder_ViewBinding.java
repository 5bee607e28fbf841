/*
 * Connects a ShowOrderNewAdapter.ViewHolder to its item view. The constructor finds eleven child
 * views by id and casts each to the class its field declares. unbind drops all eleven references.
 * Any lookup throws if its id is absent or the view has a different class, so the item layout must
 * supply every one. unbind may run only once, because target is nulled before the fields and a
 * second call fails the check.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.CustomCircleImageView;
import com.pelvavik.community.view.RadiuImageView;

public class ShowOrderNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowOrderNewAdapter.ViewHolder target;

  public ShowOrderNewAdapter$ViewHolder_ViewBinding(ShowOrderNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // userIcon and goodsPic are checked against the custom classes CustomCircleImageView and
    // RadiuImageView. The layout must use those classes, or at least subclasses of them, for these
    // ids.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CustomCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goodsPic, "field 'goodsPic'", RadiuImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.goodsDescribeTv = Utils.findRequiredViewAsType(source, R.id.goodsDescribeTv, "field 'goodsDescribeTv'", TextView.class);
    target.goodsMoneyTv = Utils.findRequiredViewAsType(source, R.id.goodsMoneyTv, "field 'goodsMoneyTv'", TextView.class);
    target.lettryTv = Utils.findRequiredViewAsType(source, R.id.lettryTv, "field 'lettryTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.sixImg = Utils.findRequiredViewAsType(source, R.id.sixImg, "field 'sixImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowOrderNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.nameTv = null;
    target.timeTv = null;
    target.numberTv = null;
    target.goodsPic = null;
    target.goodsNameTv = null;
    target.goodsDescribeTv = null;
    target.goodsMoneyTv = null;
    target.lettryTv = null;
    target.locationTv = null;
    target.sixImg = null;
  }
}
