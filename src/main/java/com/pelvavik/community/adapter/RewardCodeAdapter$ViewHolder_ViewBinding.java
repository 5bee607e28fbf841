package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Finds the view of a RewardCodeAdapter.ViewHolder by id and clears them on unbind.
 * A missing id fails at bind time.
 */
public class RewardCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardCodeAdapter.ViewHolder target;

  @UiThread
  public RewardCodeAdapter$ViewHolder_ViewBinding(RewardCodeAdapter.ViewHolder target, View source) {
    // ButterKnife.bind finds this class by the holder's name plus "_ViewBinding". Renaming either
    // class breaks binding.
    this.target = target;

    // Throws when the cell is created if item_reward_code lacks numberTv or it is not a TextView.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardCodeAdapter.ViewHolder target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTv = null;
  }
}
