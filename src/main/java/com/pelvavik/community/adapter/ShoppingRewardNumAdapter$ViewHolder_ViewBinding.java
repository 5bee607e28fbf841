/*
 * Sets the textView and layout fields of a ShoppingRewardNumAdapter.ViewHolder to the views with
 * those ids, throwing if either is missing. unbind nulls both fields again. target is cleared
 * first, so a second unbind throws.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class ShoppingRewardNumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingRewardNumAdapter.ViewHolder target;

  public ShoppingRewardNumAdapter$ViewHolder_ViewBinding(ShoppingRewardNumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingRewardNumAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.layout = null;
  }
}
