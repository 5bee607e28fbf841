/*
 * Connects ExchangeFragment to its inflated view: the constructor finds the three views in source
 * by id, stores them in the fragment's fields and sends backTopImg clicks to onViewClick, and
 * unbind undoes all of it.
 */
package com.pelvavik.community.order;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvavik.community.R;

public class ExchangeFragment_ViewBinding implements Unbinder {
  private ExchangeFragment target;

  /**
   * Keeps the clicked view so that unbind can remove its listener after the fragment's own field
   * has been nulled.
   */
  private View backTopView;

  public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.backTopImg, "field 'backTopImg' and method 'onViewClick'");
    target.backTopImg = Utils.castView(view, R.id.backTopImg, "field 'backTopImg'", ImageView.class);
    backTopView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartRefreshLayout = null;
    target.backTopImg = null;

    backTopView.setOnClickListener(null);
    backTopView = null;
  }
}
