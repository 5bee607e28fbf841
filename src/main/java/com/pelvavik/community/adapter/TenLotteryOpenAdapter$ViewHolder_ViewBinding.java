/*
 * The constructor fills the holder's pic and nameTv from source, and unbind nulls them after
 * dropping its own holder reference. Because that reference is null afterwards, a second unbind
 * throws.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Finds the 2 views of a TenLotteryOpenAdapter.ViewHolder by id and clears them on unbind.
 * A missing id fails at bind time.
 */
public class TenLotteryOpenAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Doubles as the marker that unbind has not run yet.
   */
  private TenLotteryOpenAdapter.ViewHolder target;

  @UiThread
  public TenLotteryOpenAdapter$ViewHolder_ViewBinding(TenLotteryOpenAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at once, naming the field, if the item layout lacks the id or uses another view class.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenLotteryOpenAdapter.ViewHolder target = this.target;
    // Stops a double unbind before it touches the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Lets the row views be released through the holder.
    target.pic = null;
    target.nameTv = null;
  }
}
