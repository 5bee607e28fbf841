package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Finds the view of a CreateRewardCodeAdapter.ViewHolder by id and clears them on unbind.
 * A missing id fails at bind time.
 */
public class CreateRewardCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateRewardCodeAdapter.ViewHolder target;

  @UiThread
  public CreateRewardCodeAdapter$ViewHolder_ViewBinding(CreateRewardCodeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks a TextView with id codeTv.
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.codeTv, "field 'codeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateRewardCodeAdapter.ViewHolder target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTv = null;
  }
}
