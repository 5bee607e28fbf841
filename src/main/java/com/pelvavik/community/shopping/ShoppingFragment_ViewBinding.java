/*
 * Fills ShoppingFragment's view fields from the fragment's root view and sends clicks on five
 * views to its onViewClick. Four of those five views are also stored as fields, and each is looked
 * up a second time for its listener, which returns the same view. mineImg is found only for its
 * listener. The fragment must supply its inflated root view, since there is no window to search.
 * unbind, called once, clears the fields before it detaches the listeners.
 */
package com.pelvavik.community.shopping;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.pelvavik.community.R;
import com.pelvavik.community.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Wires ShoppingFragment's views and clicks (hand-written in the generated style, as no annotation processor runs).
 */
public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, where the null marks the binding as released.
   */
  private ShoppingFragment target;

  /**
   * The listener views are kept here instead of being read back from the fragment, because unbind
   * nulls the fragment's fields before it removes the listeners.
   */
  private View searchCleanImgView;
  private View newImgView;
  private View limitTimeImgView;
  private View mineImgView;
  private View fuliImgView;

  /**
   * Only this constructor exists. source is the fragment's view, and every id is searched beneath
   * it.
   */
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing under source or the
    // view is not of the given class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.fuliTv = Utils.findRequiredViewAsType(source, R.id.fuliTv, "field 'fuliTv'", TextView.class);
    target.fuliImg = Utils.findRequiredViewAsType(source, R.id.fuliImg, "field 'fuliImg'", ImageView.class);
    target.newImg = Utils.findRequiredViewAsType(source, R.id.newImg, "field 'newImg'", ImageView.class);
    target.limitTimeImg = Utils.findRequiredViewAsType(source, R.id.limitTimeImg, "field 'limitTimeImg'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.searchCleanImg = Utils.findRequiredViewAsType(source, R.id.searchCleanImg, "field 'searchCleanImg'", ImageView.class);
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.searchRecycler, "field 'searchRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // noDataLayout is typed as MyScrollView, so the layout's view with this id must be that class
    // or a subclass of it.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", MyScrollView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommendRecycler, "field 'recommendRecycler'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    // This is the same view as the searchCleanImg field above, fetched again only to attach the
    // click.
    view = Utils.findRequiredView(source, R.id.searchCleanImg, "method 'onViewClick'");
    searchCleanImgView = view;
    // Debouncing drops a click that arrives before the previous click's posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newImg, "method 'onViewClick'");
    newImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.limitTimeImg, "method 'onViewClick'");
    limitTimeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // mineImg has no field in the fragment, so this listener is its only binding.
    view = Utils.findRequiredView(source, R.id.mineImg, "method 'onViewClick'");
    mineImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuliImg, "method 'onViewClick'");
    fuliImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.fuliTv = null;
    target.fuliImg = null;
    target.newImg = null;
    target.limitTimeImg = null;
    target.magicIndicator = null;
    target.appBarLayout = null;
    target.searchEt = null;
    target.searchCleanImg = null;
    target.searchRecycler = null;
    target.smartRefreshLayout = null;
    target.noDataLayout = null;
    target.recommendRecycler = null;
    target.coordinatorLayout = null;
    target.topLayout = null;
    target.viewFlipper = null;

    // Detaching the listeners removes the views' references back to the fragment, which the
    // anonymous listener classes hold.
    searchCleanImgView.setOnClickListener(null);
    searchCleanImgView = null;
    newImgView.setOnClickListener(null);
    newImgView = null;
    limitTimeImgView.setOnClickListener(null);
    limitTimeImgView = null;
    mineImgView.setOnClickListener(null);
    mineImgView = null;
    fuliImgView.setOnClickListener(null);
    fuliImgView = null;
  }
}
