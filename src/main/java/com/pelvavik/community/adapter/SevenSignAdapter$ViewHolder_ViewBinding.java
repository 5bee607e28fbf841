/*
 * Fills the five view fields of a SevenSignAdapter.ViewHolder from the views with matching ids in
 * its item view. unbind releases those references again, and it is only valid once.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class SevenSignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SevenSignAdapter.ViewHolder target;

  public SevenSignAdapter$ViewHolder_ViewBinding(SevenSignAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These lookups throw if an id is absent or its view has another class. The layout bound here
    // must define iconImg, titleTv, dayTv, shadeImg and layout.
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'dayTv'", TextView.class);
    target.shadeImg = Utils.findRequiredViewAsType(source, R.id.shadeImg, "field 'shadeImg'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SevenSignAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw "Bindings already cleared."
    this.target = null;

    target.iconImg = null;
    target.titleTv = null;
    target.dayTv = null;
    target.shadeImg = null;
    target.layout = null;
  }
}
