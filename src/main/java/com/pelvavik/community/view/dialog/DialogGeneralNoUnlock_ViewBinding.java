/*
 * ButterKnife binding for DialogGeneralNoUnlock. It fills the dialog's thirteen view fields from a
 * root view and later clears them. The one-argument constructor uses the dialog window's decor
 * view as that root. The two-argument constructor looks up each id under the view it is given.
 * findRequiredViewAsType throws, naming the field, when an id is missing or has an unexpected view
 * type. unbind nulls every field and works only once.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class DialogGeneralNoUnlock_ViewBinding implements Unbinder {
  private DialogGeneralNoUnlock target;

  public DialogGeneralNoUnlock_ViewBinding(DialogGeneralNoUnlock target) {
    // The decor view holds the dialog's content, so setContentView must already have run for the
    // ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public DialogGeneralNoUnlock_ViewBinding(DialogGeneralNoUnlock target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", RadiuImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.sureBg = Utils.findRequiredViewAsType(source, R.id.sureBg, "field 'sureBg'", TextView.class);
    target.sureLayout = Utils.findRequiredViewAsType(source, R.id.sureLayout, "field 'sureLayout'", FrameLayout.class);
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogGeneralNoUnlock target = this.target;
    // A second unbind reaches this check with target already null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, which is what makes any later unbind
    // call fail fast at the check above.
    this.target = null;

    target.titleTv = null;
    target.goodsImg = null;
    target.progress = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.sureTv = null;
    target.sureBg = null;
    target.sureLayout = null;
    target.cancleTv = null;
  }
}
