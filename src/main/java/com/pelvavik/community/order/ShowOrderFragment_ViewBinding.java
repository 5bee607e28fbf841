/*
 * Finds the tab strip and the sub-page pager under source and stores them in ShowOrderFragment's
 * fields. Both ids are required, so a missing view or a wrong type throws during construction.
 * unbind clears the two fields and throws if it is called a second time.
 */
package com.pelvavik.community.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the tab indicator and the sub-page pager into ShowOrderFragment.
 */
public class ShowOrderFragment_ViewBinding implements Unbinder {
  private ShowOrderFragment target;

  public ShowOrderFragment_ViewBinding(ShowOrderFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShowOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, changePage sees a null viewPager and only records the requested page.
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
