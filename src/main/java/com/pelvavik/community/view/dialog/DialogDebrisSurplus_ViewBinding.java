/*
 * Connects the annotated view fields of DialogDebrisSurplus to views found by id in a source view,
 * and clears them on unbind. The one-argument constructor searches the dialog window's decor view.
 * The two-argument constructor searches the given root, which is what ButterKnife.bind(this, root)
 * in the dialog supplies. unbind works only once.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogDebrisSurplus_ViewBinding implements Unbinder {
  private DialogDebrisSurplus target;

  public DialogDebrisSurplus_ViewBinding(DialogDebrisSurplus target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogDebrisSurplus_ViewBinding(DialogDebrisSurplus target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or names a view of another type, so the
    // layout must hold all nine views.
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.hintTv1 = Utils.findRequiredViewAsType(source, R.id.hintTv1, "field 'hintTv1'", TextView.class);
    target.hintTv2 = Utils.findRequiredViewAsType(source, R.id.hintTv2, "field 'hintTv2'", TextView.class);
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
    target.sureTv1 = Utils.findRequiredViewAsType(source, R.id.sureTv1, "field 'sureTv1'", TextView.class);
    target.exchangeLayout = Utils.findRequiredViewAsType(source, R.id.exchangeLayout, "field 'exchangeLayout'", LinearLayout.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogDebrisSurplus target = this.target;
    // A second unbind throws rather than doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureTv = null;
    target.closeImg = null;
    target.titleTv = null;
    target.hintTv1 = null;
    target.hintTv2 = null;
    target.cancleTv = null;
    target.sureTv1 = null;
    target.exchangeLayout = null;
    target.bannerLayout = null;
  }
}
