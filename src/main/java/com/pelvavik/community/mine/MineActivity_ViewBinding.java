/*
 * Connects a MineActivity to its layout: the constructors look up each required view under a root
 * view, store the typed ones in the activity's fields, and attach click listeners that forward to
 * the activity's onViewClick or onPageClick. Each view that gets a listener is also kept in a
 * field of this object, so that unbind can later detach it. unbind is meant to run once, after
 * construction; it clears the activity's view fields, removes each listener and drops the target,
 * and a second call throws.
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

import pl.droidsonroids.gif.GifImageView;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses a null here to detect that it
   * has already run.
   */
  private MineActivity target;

  /**
   * These sixteen fields hold exactly the views that received a click listener, whether or not the
   * activity also has a field for them, so unbind can reach them without the activity.
   */
  private View signImgView;
  private View backImgView;
  private View userConfigImgView;
  private View pageDesireView;
  private View pageCancelAccountView;
  private View pageContactView;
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
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout;
   * the content view must already be set, or the required lookups fail.
   */
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id, or a view of the wrong class, makes the
   * ButterKnife helper throw an IllegalStateException whose message includes the quoted
   * description, so the layout must contain all of these ids.
   */
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    // Reused local that carries each clickable view from lookup, through the optional cast into a
    // field, to listener attachment and storage for unbind.
    View view;
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CustomCircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    target.mineBanner = Utils.findRequiredViewAsType(source, R.id.mineBanner, "field 'mineBanner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'adLayout'", RelativeLayout.class);
    // signImg is both a field and a click source, so it is found once and then cast, which
    // guarantees that the field and the listener refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.signImg, "field 'signImg' and method 'onViewClick'");
    target.signImg = Utils.castView(view, R.id.signImg, "field 'signImg'", ImageView.class);
    signImgView = view;
    // ButterKnife's debouncing listener swallows a click that follows another too quickly, so a
    // rapid double tap calls onViewClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.userConfigImg, "field 'userConfigImg' and method 'onViewClick'");
    target.userConfigImg = Utils.castView(view, R.id.userConfigImg, "field 'userConfigImg'", GifImageView.class);
    userConfigImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The three page views have no activity field; they are only looked up to route clicks to
    // onPageClick, and are stored here solely so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.page_desire, "method 'onPageClick'");
    pageDesireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_cancelAccount, "method 'onPageClick'");
    pageCancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_contact, "method 'onPageClick'");
    pageContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageClick(p0);
      }
    });
    // From here on every view forwards to the same onViewClick, which receives the tapped view and
    // therefore has to tell the sources apart by view id.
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

  /**
   * Reverses the constructor: activity fields are nulled, then each stored view loses its listener
   * and is released.
   */
  @Override
  public void unbind() {
    MineActivity target = this.target;
    // Reading and clearing the target up front means a repeated call fails fast here, before it
    // could hit the already-nulled view fields below with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fourteen views that were assigned to activity fields are cleared here; the page and
    // layout views never were, so they appear only in the listener section below.
    target.viewGroup = null;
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
    target.backImg = null;
    target.bannerLayout = null;
    target.userConfigImg = null;

    // Each anonymous listener captured the activity, so setting it to null breaks the link from
    // the view back to the activity before the view reference itself is dropped.
    signImgView.setOnClickListener(null);
    signImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    userConfigImgView.setOnClickListener(null);
    userConfigImgView = null;
    pageDesireView.setOnClickListener(null);
    pageDesireView = null;
    pageCancelAccountView.setOnClickListener(null);
    pageCancelAccountView = null;
    pageContactView.setOnClickListener(null);
    pageContactView = null;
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
