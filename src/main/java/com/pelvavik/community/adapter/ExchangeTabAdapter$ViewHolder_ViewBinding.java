/*
 * Connects an ExchangeTabAdapter.ViewHolder to the six views of one item_exchange_tab row and
 * releases them. ButterKnife.bind in the holder constructor finds this class by the holder's class
 * name. The constructor fills the fields, and unbind nulls them once.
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

public class ExchangeTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExchangeTabAdapter.ViewHolder target;

  @UiThread
  public ExchangeTabAdapter$ViewHolder_ViewBinding(ExchangeTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another type, and the
    // quoted field name identifies the failure.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.classImg = Utils.findRequiredViewAsType(source, R.id.classImg, "field 'classImg'", ImageView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeTabAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind sees null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.classImg = null;
    target.numTv = null;
    target.titleTv = null;
    target.textView = null;
    target.layout = null;
  }
}
