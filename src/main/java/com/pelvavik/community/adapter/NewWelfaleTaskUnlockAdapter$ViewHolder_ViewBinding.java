/*
 * Fills the six view fields of a task-unlock row holder from the row's inflated layout, and clears
 * them again. The constructor looks up each view by resource id inside the source view and casts
 * it to the expected widget type. ButterKnife.bind in the holder's constructor creates this
 * binding. unbind nulls the fields and drops the target.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class NewWelfaleTaskUnlockAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewWelfaleTaskUnlockAdapter.ViewHolder target;

  public NewWelfaleTaskUnlockAdapter$ViewHolder_ViewBinding(
      NewWelfaleTaskUnlockAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTaskNameTv = Utils.findRequiredViewAsType(source, R.id.itemTaskNameTv, "field 'itemTaskNameTv'", TextView.class);
    target.itemTaskMarkerTv = Utils.findRequiredViewAsType(source, R.id.itemTaskMarkerTv, "field 'itemTaskMarkerTv'", TextView.class);
    target.itemTaskDescribeTv = Utils.findRequiredViewAsType(source, R.id.itemTaskDescribeTv, "field 'itemTaskDescribeTv'", TextView.class);
    target.itemProTv = Utils.findRequiredViewAsType(source, R.id.itemProTv, "field 'itemProTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewWelfaleTaskUnlockAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call fails here, instead of silently
    // nulling an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTaskNameTv = null;
    target.itemTaskMarkerTv = null;
    target.itemTaskDescribeTv = null;
    target.itemProTv = null;
    target.stateTv = null;
    target.layout = null;
  }
}
