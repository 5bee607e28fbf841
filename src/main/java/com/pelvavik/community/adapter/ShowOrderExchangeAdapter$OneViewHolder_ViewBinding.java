/*
 * Binds the views of a one-picture show-order item to the fields of a
 * ShowOrderExchangeAdapter.OneViewHolder, and clears them again. The constructor looks up 17 views
 * by id under the item's root view and stores each in the holder field of the same name.
 * ButterKnife.bind, called in the holder's constructor, reaches this class. unbind() drops the
 * held target and nulls every field it filled, and it can succeed only once per binding.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.CustomCircleImageView;
import com.pelvavik.community.view.RadiuImageView;

public class ShowOrderExchangeAdapter$OneViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind() sets it to null, and that null marks the binding
   * as cleared.
   */
  private ShowOrderExchangeAdapter.OneViewHolder target;

  /**
   * Each lookup searches source for the id and casts the result to the given class. A missing view
   * fails with an error that names the quoted field, so every id here must exist in the inflated
   * layout.
   */
  @UiThread
  public ShowOrderExchangeAdapter$OneViewHolder_ViewBinding(ShowOrderExchangeAdapter.OneViewHolder target, View source) {
    this.target = target;

    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CustomCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.describeLayout = Utils.findRequiredViewAsType(source, R.id.describeLayout, "field 'describeLayout'", RelativeLayout.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goodsPic, "field 'goodsPic'", RadiuImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.goodsDescribeTv = Utils.findRequiredViewAsType(source, R.id.goodsDescribeTv, "field 'goodsDescribeTv'", TextView.class);
    target.goodsMoneyTv = Utils.findRequiredViewAsType(source, R.id.goodsMoneyTv, "field 'goodsMoneyTv'", TextView.class);
    target.lettryTv = Utils.findRequiredViewAsType(source, R.id.lettryTv, "field 'lettryTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.sixImg = Utils.findRequiredViewAsType(source, R.id.sixImg, "field 'sixImg'", ImageView.class);
    // The field names differ from the ids: item_view fills itemMainView and ad_view fills
    // adMainView.
    target.itemMainView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemMainView'", LinearLayout.class);
    target.adMainView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adMainView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowOrderExchangeAdapter.OneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.nameTv = null;
    target.timeTv = null;
    target.numberTv = null;
    target.describeLayout = null;
    target.describeTv = null;
    target.contentTv = null;
    target.pic = null;
    target.goodsPic = null;
    target.goodsNameTv = null;
    target.goodsDescribeTv = null;
    target.goodsMoneyTv = null;
    target.lettryTv = null;
    target.locationTv = null;
    target.sixImg = null;
    target.itemMainView = null;
    target.adMainView = null;
  }
}
