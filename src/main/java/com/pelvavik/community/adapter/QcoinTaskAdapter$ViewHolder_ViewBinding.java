/*
 * Connects a QcoinTaskAdapter.ViewHolder to the views of its inflated row. The constructor looks
 * up each id in the source view and stores it, cast to the widget type, in the matching holder
 * field. unbind nulls those fields again. An instance can unbind only once, because the first call
 * forgets the holder.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class QcoinTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QcoinTaskAdapter.ViewHolder target;

  public QcoinTaskAdapter$ViewHolder_ViewBinding(QcoinTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or belongs to a view of another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.debrisTv = Utils.findRequiredViewAsType(source, R.id.debrisTv, "field 'debrisTv'", TextView.class);
    target.addQCoinsTv = Utils.findRequiredViewAsType(source, R.id.addQCoinsTv, "field 'addQCoinsTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.shouzhiImg = Utils.findRequiredViewAsType(source, R.id.shouzhiImg, "field 'shouzhiImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    QcoinTaskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference before clearing its fields is what makes a second unbind throw
    // instead of silently doing nothing.
    this.target = null;

    target.img = null;
    target.titleTv = null;
    target.debrisTv = null;
    target.addQCoinsTv = null;
    target.layout = null;
    target.shouzhiImg = null;
  }
}
