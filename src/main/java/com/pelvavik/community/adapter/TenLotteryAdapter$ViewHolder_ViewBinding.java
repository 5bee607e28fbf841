/*
 * The constructor writes the holder's layout, iconImg and dayTv from source, and unbind clears
 * them once. The binding's reference to the holder is set to null first and doubles as the
 * "already unbound" flag.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Finds the 3 views of a TenLotteryAdapter.ViewHolder by id and clears them on unbind.
 * A missing id fails at bind time.
 */
public class TenLotteryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the bindings are live.
   */
  private TenLotteryAdapter.ViewHolder target;

  @UiThread
  public TenLotteryAdapter$ViewHolder_ViewBinding(TenLotteryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups throw on a missing id or a wrong view class, naming the field from the quoted text.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'dayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenLotteryAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here and leaves the holder as it is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the background container too, not only the two children.
    target.layout = null;
    target.iconImg = null;
    target.dayTv = null;
  }
}
