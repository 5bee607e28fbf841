/*
 * Connects a RecommedActivityAdapter.ViewHolder to the views of its row. The constructor finds
 * each bound id in the source view and stores it, typed, on the holder. unbind nulls those fields
 * along with its own holder reference, so only the first unbind succeeds.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class RecommedActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommedActivityAdapter.ViewHolder target;

  public RecommedActivityAdapter$ViewHolder_ViewBinding(RecommedActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    // The view with id layout must be a RelativeLayout here, or construction fails with an
    // exception naming the field.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecommedActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, any later unbind call throws instead of clearing again.
    this.target = null;

    target.tipTv = null;
    target.titleTv = null;
    target.describeTv = null;
    target.sureTv = null;
    target.layout = null;
  }
}
