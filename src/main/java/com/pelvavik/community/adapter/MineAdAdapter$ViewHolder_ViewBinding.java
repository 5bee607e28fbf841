/*
 * Binds a MineAdAdapter.ViewHolder. The constructor finds the required pic image, titleTv text and
 * layout container in source and stores them on the holder. unbind nulls them and the target, and
 * a second unbind throws.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class MineAdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineAdAdapter.ViewHolder target;

  public MineAdAdapter$ViewHolder_ViewBinding(MineAdAdapter.ViewHolder target, View source) {
    this.target = target;

    // A view missing from source, or one of a different type, makes the constructor throw with the
    // quoted field name.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAdAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.titleTv = null;
    target.layout = null;
  }
}
