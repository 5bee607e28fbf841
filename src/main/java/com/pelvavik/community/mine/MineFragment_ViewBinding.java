/*
 * Looks up MineFragment's views under the given root, stores them in the fragment's fields, and
 * routes taps to two fragment handlers. The three page entries go to onPageClick, and the sign
 * icon plus ten rows go to onViewClick. Every lookup happens in the constructor and every one is
 * required, so a missing id or a view of the wrong type stops binding there with an exception from
 * Butter Knife's Utils. unbind reverses the work by clearing the fragment's view fields and
 * detaching every listener, and it may be called only once per binding.
 */
package com.pelvavik.community.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavik.community.R;
import com.pelvavik.community.view.CustomCircleImageView;
import com.pelvavik.community.view.MyScrollView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * Wires MineFragment's views and clicks (hand-written in the generated style, as no annotation processor runs).
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays non-null until unbind sets it to null, and that null is how
   * a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Each view that got a click listener is kept here so unbind can remove the listener later,
   * including views that have no field in the fragment. The anonymous listeners capture target, so
   * clearing them stops these views from holding on to the fragment.
   */
  private View signImgView;
  private View page_desireView;
  private View page_cancelAccountView;
  private View page_contactView;
  private View exitLayoutView;
  private View recordTvView;
  private View withDrawLayoutView;
  private View adressTvView;
  private View wishLayoutView;
  private View orderTvView;
  private View helpTvView;
  private View aboutLayoutView;
  private View protocolLayoutView;
  private View privateLayoutView;

  /**
   * source must be the root of the inflated fragment layout, because every id below is searched
   * for beneath it. Since every lookup is required, the layout must contain all of these ids with
   * the stated types.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which is found once and then given a
    // listener, and sometimes also cast into a fragment field.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CustomCircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    target.mineBanner = Utils.findRequiredViewAsType(source, R.id.mineBanner, "field 'mineBanner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'adLayout'", RelativeLayout.class);
    // signImg is both a field and a click target. The raw view is found first, then cast to
    // ImageView for the fragment, and then kept in signImgView for unbind.
    view = Utils.findRequiredView(source, R.id.signImg, "field 'signImg' and method 'onViewClick'");
    target.signImg = Utils.castView(view, R.id.signImg, "field 'signImg'", ImageView.class);
    signImgView = view;
    // DebouncingOnClickListener forwards the tap to doClick but drops any click that arrives while
    // an earlier click is still being handled. This keeps a quick double tap from running the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
    // The three page_ entries have no fragment field, so only the listener is attached. All three
    // share onPageClick, which receives the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.page_desire, "method 'onPageClick'");
    page_desireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_cancelAccount, "method 'onPageClick'");
    page_cancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_contact, "method 'onPageClick'");
    page_contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    // The remaining rows are also click-only. They go to onViewClick, the same handler signImg
    // uses, again with the tapped view as argument.
    view = Utils.findRequiredView(source, R.id.exitLayout, "method 'onViewClick'");
    exitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordTv, "method 'onViewClick'");
    recordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withDrawLayout, "method 'onViewClick'");
    withDrawLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adressTv, "method 'onViewClick'");
    adressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wishLayout, "method 'onViewClick'");
    wishLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderTv, "method 'onViewClick'");
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpTv, "method 'onViewClick'");
    helpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutLayout, "method 'onViewClick'");
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolLayout, "method 'onViewClick'");
    protocolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privateLayout, "method 'onViewClick'");
    privateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken and the field is nulled first, so a repeated unbind fails fast with
    // IllegalStateException instead of touching the views a second time.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be garbage-collected while
    // the fragment instance lives on. Any fragment code that runs after this must expect these
    // fields to be null.
    target.scrollView = null;
    target.userIcon = null;
    target.name = null;
    target.describeTv = null;
    target.stateTv = null;
    target.mineBanner = null;
    target.indicator = null;
    target.recycler = null;
    target.adLayout = null;
    target.signImg = null;
    target.bannerLayout = null;

    // Each listener is removed before its stored reference is dropped. The two lines of each pair
    // must stay in that order, because once the field is null the view can no longer be reached to
    // detach its listener.
    signImgView.setOnClickListener(null);
    signImgView = null;
    page_desireView.setOnClickListener(null);
    page_desireView = null;
    page_cancelAccountView.setOnClickListener(null);
    page_cancelAccountView = null;
    page_contactView.setOnClickListener(null);
    page_contactView = null;
    exitLayoutView.setOnClickListener(null);
    exitLayoutView = null;
    recordTvView.setOnClickListener(null);
    recordTvView = null;
    withDrawLayoutView.setOnClickListener(null);
    withDrawLayoutView = null;
    adressTvView.setOnClickListener(null);
    adressTvView = null;
    wishLayoutView.setOnClickListener(null);
    wishLayoutView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
    helpTvView.setOnClickListener(null);
    helpTvView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    protocolLayoutView.setOnClickListener(null);
    protocolLayoutView = null;
    privateLayoutView.setOnClickListener(null);
    privateLayoutView = null;
  }
}
