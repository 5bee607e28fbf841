/*
 * Binds SearchActivity's views by id from a root view into the activity's fields, and routes
 * clicks on the clear, history-delete and back views to the activity's onViewClick. The
 * constructor does every lookup at once and fails on any missing or wrongly typed view. unbind is
 * then called once to null the same fields and detach the three click listeners; a second call
 * throws.
 */
package com.pelvavik.community.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvavik.community.R;
import com.pelvavik.community.view.MyScrollView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as cleared.
   */
  private SearchActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners later.
   */
  private View searchCleanImgView;
  private View historyDeleteImgView;
  /**
   * backImg has no field on the activity, so this is the only reference the binding keeps to it.
   */
  private View backImgView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    // Clickable views are found first and cast afterwards, so the error text can name both the
    // field and the onViewClick method.
    view = Utils.findRequiredView(source, R.id.searchCleanImg, "field 'searchCleanImg' and method 'onViewClick'");
    target.searchCleanImg = Utils.castView(view, R.id.searchCleanImg, "field 'searchCleanImg'", ImageView.class);
    searchCleanImgView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.noFindTv = Utils.findRequiredViewAsType(source, R.id.noFindTv, "field 'noFindTv'", TextView.class);
    target.searchBanner = Utils.findRequiredViewAsType(source, R.id.searchBanner, "field 'searchBanner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.historyRecycler, "field 'historyRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.historyDeleteImg, "field 'historyDeleteImg' and method 'onViewClick'");
    target.historyDeleteImg = Utils.castView(view, R.id.historyDeleteImg, "field 'historyDeleteImg'", ImageView.class);
    historyDeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.historyLayout, "field 'historyLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hotLayout, "field 'hotLayout'", LinearLayout.class);
    target.hotRecycler = Utils.findRequiredViewAsType(source, R.id.hotRecycler, "field 'hotRecycler'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.searchRecycler, "field 'searchRecycler'", RecyclerView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommendRecycler, "field 'recommendRecycler'", RecyclerView.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommendLayout, "field 'recommendLayout'", LinearLayout.class);
    // backImg is bound only for its click; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Stops a second unbind, which would otherwise run into the click-view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound view tree.
    target.scrollView = null;
    target.smartRefreshLayout = null;
    target.searchEt = null;
    target.searchCleanImg = null;
    target.noFindTv = null;
    target.searchBanner = null;
    target.indicator = null;
    target.historyRecycler = null;
    target.historyDeleteImg = null;
    target.historyLayout = null;
    target.topLayout = null;
    target.hotLayout = null;
    target.hotRecycler = null;
    target.searchLayout = null;
    target.searchRecycler = null;
    target.recommendRecycler = null;
    target.recommendLayout = null;

    // Removing each listener also drops the anonymous listener's hold on the target activity.
    searchCleanImgView.setOnClickListener(null);
    searchCleanImgView = null;
    historyDeleteImgView.setOnClickListener(null);
    historyDeleteImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
