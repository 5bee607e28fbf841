/*
 * Binder for DialogDebrisGuideThree: the constructor looks up the required layout and img views in
 * the source tree and writes them into the dialog, failing with an exception if either is missing
 * or of another type; unbind nulls them once and throws on any later call.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogDebrisGuideThree_ViewBinding implements Unbinder {
  private DialogDebrisGuideThree target;

  public DialogDebrisGuideThree_ViewBinding(DialogDebrisGuideThree target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogDebrisGuideThree_ViewBinding(DialogDebrisGuideThree target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogDebrisGuideThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.img = null;
  }
}
