/*
 * Binds the single nested RecyclerView of a SignLogOneHolder into its recycler field and clears it
 * in unbind. Unbind clears target first, so a second call throws instead of touching the holder
 * again.
 */
package com.pelvavik.community.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.SignLogAdapter.SignLogOneHolder;

public class SignLogAdapter$SignLogOneHolder_ViewBinding implements Unbinder {
  private SignLogOneHolder target;

  public SignLogAdapter$SignLogOneHolder_ViewBinding(SignLogOneHolder target, View source) {
    this.target = target;

    // This throws if R.id.recycler is missing from the item view or is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignLogOneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
