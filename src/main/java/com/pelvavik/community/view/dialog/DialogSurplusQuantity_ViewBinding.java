/*
 * Connects DialogSurplusQuantity's four @BindView fields to views by id and clears them on unbind.
 * ButterKnife.bind(this, contentView) in the dialog uses the two-argument constructor with the
 * inflated content view. The one-argument form searches the dialog window's decor view instead.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogSurplusQuantity_ViewBinding implements Unbinder {
  private DialogSurplusQuantity target;

  public DialogSurplusQuantity_ViewBinding(DialogSurplusQuantity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogSurplusQuantity_ViewBinding(DialogSurplusQuantity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in the error.
    target.surplusQuantityTv = Utils.findRequiredViewAsType(source, R.id.surplusQuantityTv, "field 'surplusQuantityTv'", TextView.class);
    target.sureImg = Utils.findRequiredViewAsType(source, R.id.sureImg, "field 'sureImg'", ImageView.class);
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogSurplusQuantity target = this.target;
    // Unbinding is allowed once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surplusQuantityTv = null;
    target.sureImg = null;
    target.cancleTv = null;
    target.bannerLayout = null;
  }
}
