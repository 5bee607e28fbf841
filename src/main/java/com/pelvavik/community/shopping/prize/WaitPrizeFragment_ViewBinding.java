package com.pelvavik.community.shopping.prize;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Binds four required views and the open-box click into WaitPrizeFragment.
 */
public class WaitPrizeFragment_ViewBinding implements Unbinder {
  private WaitPrizeFragment target;

  private View openBlindBoxLayoutView;

  public WaitPrizeFragment_ViewBinding(final WaitPrizeFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    target.blindBoxImg = Utils.findRequiredViewAsType(source, R.id.blindBoxImg, "field 'blindBoxImg'", ImageView.class);
    target.surplusTv = Utils.findRequiredViewAsType(source, R.id.surplusTv, "field 'surplusTv'", TextView.class);
    // The click calls onViewClick with no argument, since the fragment handles only this one view.
    view = Utils.findRequiredView(source, R.id.openBlindBoxLayout, "method 'onViewClick'");
    openBlindBoxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    WaitPrizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.recycler = null;
    target.noDataLayout = null;
    target.blindBoxImg = null;
    target.surplusTv = null;

    // Removes the click listener so the view no longer holds a reference to the fragment.
    openBlindBoxLayoutView.setOnClickListener(null);
    openBlindBoxLayoutView = null;
  }
}
