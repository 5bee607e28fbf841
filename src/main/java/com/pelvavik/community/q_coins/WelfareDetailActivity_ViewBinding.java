/*
 * Connects a WelfareDetailActivity to its layout: the constructor looks up the back image, the
 * header texts, the tab indicator and the pager by id and stores them in the activity's fields,
 * and unbind clears them again. The back image gets a debounced listener that calls the activity's
 * no-argument onViewClick. Its view is kept here so that unbind can remove that listener.
 */
package com.pelvavik.community.q_coins;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WelfareDetailActivity_ViewBinding implements Unbinder {
  private WelfareDetailActivity target;

  private View backImgView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity screen.
   */
  public WelfareDetailActivity_ViewBinding(WelfareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelfareDetailActivity_ViewBinding(final WelfareDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WelfareDetailActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.magicIndicator = null;
    target.viewPager = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
