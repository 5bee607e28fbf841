/*
 * Binds the views of a two-picture show-order item to the fields of a
 * ShowOrderExchangeAdapter.TwoViewHolder, and clears them again. It fills the same 17 fields as
 * the three-picture binding, including gridView, because both item kinds share one field set. The
 * constructor does every lookup once, when the holder is built. unbind() nulls the target and each
 * field it set, and it rejects a second call with an IllegalStateException.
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
import com.pelvavik.community.view.GridViewInScroll;
import com.pelvavik.community.view.RadiuImageView;

public class ShowOrderExchangeAdapter$TwoViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Setting it to null in unbind() is what makes a second unbind() throw.
   */
  private ShowOrderExchangeAdapter.TwoViewHolder target;

  /**
   * Every lookup searches source by resource id and casts to the given view class. A view that is
   * not found causes a failure whose message names the quoted field.
   */
  @UiThread
  public ShowOrderExchangeAdapter$TwoViewHolder_ViewBinding(ShowOrderExchangeAdapter.TwoViewHolder target,
      View source) {
    this.target = target;

    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CustomCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.describeLayout = Utils.findRequiredViewAsType(source, R.id.describeLayout, "field 'describeLayout'", RelativeLayout.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    // The grid for this item's pictures. Its adapter and click listener are replaced each time the
    // row is bound.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewInScroll.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goodsPic, "field 'goodsPic'", RadiuImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.goodsDescribeTv = Utils.findRequiredViewAsType(source, R.id.goodsDescribeTv, "field 'goodsDescribeTv'", TextView.class);
    target.goodsMoneyTv = Utils.findRequiredViewAsType(source, R.id.goodsMoneyTv, "field 'goodsMoneyTv'", TextView.class);
    target.lettryTv = Utils.findRequiredViewAsType(source, R.id.lettryTv, "field 'lettryTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.sixImg = Utils.findRequiredViewAsType(source, R.id.sixImg, "field 'sixImg'", ImageView.class);
    // The id item_view maps to itemMainView and ad_view maps to adMainView, so the names do not
    // match one to one.
    target.itemMainView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemMainView'", LinearLayout.class);
    target.adMainView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adMainView'", LinearLayout.class);
  }

  /**
   * The local copy lets the method null this.target before clearing the fields. Because of that,
   * once cleared, any later call reaches the null check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowOrderExchangeAdapter.TwoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.nameTv = null;
    target.timeTv = null;
    target.numberTv = null;
    target.describeLayout = null;
    target.describeTv = null;
    target.contentTv = null;
    target.gridView = null;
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
