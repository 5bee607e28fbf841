/*
 * The constructor fills the holder's iconImg and nameTv from source, and unbind sets both back to
 * null after dropping its own reference to the holder. That reference doubles as the "already
 * unbound" flag, so unbind may be called only once per binding.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Finds the 2 views of a DebrisRewardsAdapter.ViewHolder by id and clears them on unbind.
 * A missing id fails at bind time.
 */
public class DebrisRewardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private DebrisRewardsAdapter.ViewHolder target;

  @UiThread
  public DebrisRewardsAdapter$ViewHolder_ViewBinding(DebrisRewardsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The text in quotes is used only to name the field in the exception thrown for a missing or
    // wrongly typed view.
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebrisRewardsAdapter.ViewHolder target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer keeps its views alive; rebinding needs a new binding object.
    target.iconImg = null;
    target.nameTv = null;
  }
}
