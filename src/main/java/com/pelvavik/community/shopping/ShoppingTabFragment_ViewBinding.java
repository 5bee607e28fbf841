/*
 * Stores the fragment's list and refresh layout from its root view. Each lookup throws if the id
 * is missing or the view has another type, and unbind, allowed once, nulls both fields.
 */
package com.pelvavik.community.shopping;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvavik.community.R;

/**
 * Binds the goods list and its refresh layout into ShoppingTabFragment.
 */
public class ShoppingTabFragment_ViewBinding implements Unbinder {
  private ShoppingTabFragment target;

  public ShoppingTabFragment_ViewBinding(ShoppingTabFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as released, and the fragment's null checks on
    // smartRefreshLayout rely on these fields being cleared.
    this.target = null;

    target.recycler = null;
    target.smartRefreshLayout = null;
  }
}
