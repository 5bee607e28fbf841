/*
 * Connects the three-picture row holder to its views. The constructor looks up thirteen views by
 * id in the row's root view, including the picture grid, and stores each one in the matching
 * holder field. unbind reverses this by nulling every field. The holder is kept in target between
 * the two calls, and unbind works only once per binding.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.CustomCircleImageView;
import com.pelvavik.community.view.GridViewInScroll;
import com.pelvavik.community.view.RadiuImageView;

public class ShowOrderHotAdapter$ThreeViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, and null after it.
   */
  private ShowOrderHotAdapter.ThreeViewHolder target;

  /**
   * A lookup throws, naming the field, if its id is missing from source or the view there is not
   * of the stated class. The row layout must therefore contain all thirteen ids, the grid
   * included.
   */
  public ShowOrderHotAdapter$ThreeViewHolder_ViewBinding(ShowOrderHotAdapter.ThreeViewHolder target,
      View source) {
    this.target = target;

    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CustomCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewInScroll.class);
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
    ShowOrderHotAdapter.ThreeViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the holder from keeping the row's views reachable through
    // these references.
    target.userIcon = null;
    target.nameTv = null;
    target.timeTv = null;
    target.numberTv = null;
    target.contentTv = null;
    target.gridView = null;
    target.goodsPic = null;
    target.goodsNameTv = null;
    target.goodsDescribeTv = null;
    target.goodsMoneyTv = null;
    target.lettryTv = null;
    target.locationTv = null;
    target.sixImg = null;
  }
}
