/*
 * Looks up the R.id.viewFlipper view in a loading item and stores it in the holder's viewFlipper
 * field, then nulls that field in unbind, which may be called only once.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class LoadingAdCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoadingAdCodeAdapter.ViewHolder target;

  public LoadingAdCodeAdapter$ViewHolder_ViewBinding(LoadingAdCodeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not a ViewFlipper.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    LoadingAdCodeAdapter.ViewHolder target = this.target;
    // Having cleared target on the first call, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
  }
}
