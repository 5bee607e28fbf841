/*
 * Connects DialogVideoForDiamond's four @BindView fields to views by id and nulls them on unbind.
 * The dialog's init reaches the two-argument constructor through ButterKnife.bind with its
 * inflated content view. The one-argument form uses the window's decor view.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogVideoForDiamond_ViewBinding implements Unbinder {
  private DialogVideoForDiamond target;

  public DialogVideoForDiamond_ViewBinding(DialogVideoForDiamond target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogVideoForDiamond_ViewBinding(DialogVideoForDiamond target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or has the wrong view
    // type.
    target.diamondTv = Utils.findRequiredViewAsType(source, R.id.diamondTv, "field 'diamondTv'", TextView.class);
    target.openImg = Utils.findRequiredViewAsType(source, R.id.openImg, "field 'openImg'", ImageView.class);
    target.toVideoTv = Utils.findRequiredViewAsType(source, R.id.toVideoTv, "field 'toVideoTv'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogVideoForDiamond target = this.target;
    // Unbinding twice throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diamondTv = null;
    target.openImg = null;
    target.toVideoTv = null;
    target.closeImg = null;
  }
}
