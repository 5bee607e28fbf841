/*
 * Fills the close image, picture, name text and confirm button fields of DialogRewardGoods from
 * the views with matching ids, and unbind sets those four fields back to null.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class DialogRewardGoods_ViewBinding implements Unbinder {
  private DialogRewardGoods target;

  public DialogRewardGoods_ViewBinding(DialogRewardGoods target) {
    // The decor view contains the content view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DialogRewardGoods_ViewBinding(DialogRewardGoods target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so pic must be a
    // RadiuImageView in the layout.
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogRewardGoods target = this.target;
    // Only the first unbind succeeds; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.pic = null;
    target.goodsNameTv = null;
    target.sureTv = null;
  }
}
