/*
 * Connects a QQCoinsFragment to its inflated layout: the constructor finds each required view
 * under the given root, stores typed references in the fragment's fields, and attaches click
 * listeners that all forward to the fragment's single onViewClick(View). Views that are only
 * clicked and never read are held in this object's own fields so that unbind can later detach
 * their listeners. unbind reverses the constructor by clearing the fragment's fields and the
 * listeners, and it may run only once per binding.
 */
package com.pelvavik.community.q_coins;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvavik.community.R;

public class QQCoinsFragment_ViewBinding implements Unbinder {
  private QQCoinsFragment target;

  /**
   * Each of these fields keeps a view that was given a listener, including views the fragment has
   * no field for, so unbind can reach it.
   */
  private View rightTvView;

  private View aboutqqcoinsTvView;

  private View walletDiamondLayoutView;

  private View walletQcoinLayoutView;

  private View ruleTvView;

  public QQCoinsFragment_ViewBinding(final QQCoinsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and this text names the field
    // and method in that error. The same view is then cast for the field and wired for clicks.
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClick'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener drops clicks that come too soon after a previous one. The clicked
    // view is passed on so that one handler can tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutqqcoinsTv, "field 'aboutqqcoinsTv' and method 'onViewClick'");
    target.aboutqqcoinsTv = Utils.castView(view, R.id.aboutqqcoinsTv, "field 'aboutqqcoinsTv'", TextView.class);
    aboutqqcoinsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.diamondTv = Utils.findRequiredViewAsType(source, R.id.diamondTv, "field 'diamondTv'", TextView.class);
    target.qqcoinsTv = Utils.findRequiredViewAsType(source, R.id.qqcoinsTv, "field 'qqcoinsTv'", TextView.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.centerLayout, "field 'centerLayout'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // From here the views are only click targets, so no cast is made and nothing is written to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.walletDiamondLayout, "method 'onViewClick'");
    walletDiamondLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.walletQcoinLayout, "method 'onViewClick'");
    walletQcoinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ruleTv, "method 'onViewClick'");
    ruleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QQCoinsFragment target = this.target;
    // target doubles as the bound flag: the first call nulls it, so a second call fails here
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTv = null;
    target.aboutqqcoinsTv = null;
    target.diamondTv = null;
    target.qqcoinsTv = null;
    target.centerLayout = null;
    target.recycler = null;
    target.smartRefreshLayout = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    aboutqqcoinsTvView.setOnClickListener(null);
    aboutqqcoinsTvView = null;
    walletDiamondLayoutView.setOnClickListener(null);
    walletDiamondLayoutView = null;
    walletQcoinLayoutView.setOnClickListener(null);
    walletQcoinLayoutView = null;
    ruleTvView.setOnClickListener(null);
    ruleTvView = null;
  }
}
