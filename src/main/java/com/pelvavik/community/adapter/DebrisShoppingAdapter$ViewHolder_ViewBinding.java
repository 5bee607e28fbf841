/*
 * Connects a DebrisShoppingAdapter.ViewHolder to the views of one inflated row, and later detaches
 * them. ButterKnife.bind in the holder's constructor finds this class by the holder's class name.
 * The constructor fills the seven holder fields, and unbind clears them exactly once.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class DebrisShoppingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DebrisShoppingAdapter.ViewHolder target;

  @UiThread
  public DebrisShoppingAdapter$ViewHolder_ViewBinding(DebrisShoppingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id and type inside source. A missing or mismatched
    // view fails here, and the quoted field name appears in the error.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.cardTv = Utils.findRequiredViewAsType(source, R.id.cardTv, "field 'cardTv'", TextView.class);
    target.markingTv = Utils.findRequiredViewAsType(source, R.id.markingTv, "field 'markingTv'", TextView.class);
    target.itemMainView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemMainView'", LinearLayout.class);
    target.adMainView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adMainView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebrisShoppingAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes unbind one-shot: a second call finds null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.pic = null;
    target.nameTv = null;
    target.numTv = null;
    target.cardTv = null;
    target.markingTv = null;
    target.itemMainView = null;
    target.adMainView = null;
  }
}
