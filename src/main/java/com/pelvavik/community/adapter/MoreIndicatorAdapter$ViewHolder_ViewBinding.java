/*
 * Binds the single textView of MoreIndicatorAdapter.ViewHolder from the row view. Construction
 * fails if R.id.textView is absent or is not a TextView. unbind nulls that field and the target,
 * and it throws if called twice.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class MoreIndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreIndicatorAdapter.ViewHolder target;

  public MoreIndicatorAdapter$ViewHolder_ViewBinding(MoreIndicatorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreIndicatorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
