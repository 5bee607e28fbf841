/*
 * Connects a WelfareDiamondFragment to its inflated layout: the constructor finds the list, the
 * refresh layout and the no-data text under the given root and stores them in the fragment's
 * fields, throwing if any id is missing. unbind nulls those fields again. No click listeners are
 * set, so nothing else needs undoing.
 */
package com.pelvavik.community.q_coins;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvavik.community.R;

public class WelfareDiamondFragment_ViewBinding implements Unbinder {
  private WelfareDiamondFragment target;

  public WelfareDiamondFragment_ViewBinding(WelfareDiamondFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noDataTv, "field 'noDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WelfareDiamondFragment target = this.target;
    // target doubles as the bound flag, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartRefreshLayout = null;
    target.noDataTv = null;
  }
}
