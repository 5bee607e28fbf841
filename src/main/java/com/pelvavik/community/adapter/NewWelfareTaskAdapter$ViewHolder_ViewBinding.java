/*
 * Fills the seven view fields of a welfare-task row holder from its inflated layout and clears
 * them again. Each lookup finds a view by resource id inside the source view and casts it to
 * ImageView, TextView, ProgressBar or FrameLayout. unbind nulls every field and drops the target.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class NewWelfareTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewWelfareTaskAdapter.ViewHolder target;

  public NewWelfareTaskAdapter$ViewHolder_ViewBinding(NewWelfareTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.taskStateImg = Utils.findRequiredViewAsType(source, R.id.taskStateImg, "field 'taskStateImg'", ImageView.class);
    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.taskNameTv, "field 'taskNameTv'", TextView.class);
    target.taskStateTv = Utils.findRequiredViewAsType(source, R.id.taskStateTv, "field 'taskStateTv'", TextView.class);
    target.staskStatePro = Utils.findRequiredViewAsType(source, R.id.staskStatePro, "field 'staskStatePro'", ProgressBar.class);
    target.staskStateProTv = Utils.findRequiredViewAsType(source, R.id.staskStateProTv, "field 'staskStateProTv'", TextView.class);
    target.staskStateLayout = Utils.findRequiredViewAsType(source, R.id.staskStateLayout, "field 'staskStateLayout'", FrameLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewWelfareTaskAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind fail with an exception, rather than quietly
    // clearing an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskStateImg = null;
    target.taskNameTv = null;
    target.taskStateTv = null;
    target.staskStatePro = null;
    target.staskStateProTv = null;
    target.staskStateLayout = null;
    target.frameLayout = null;
  }
}
