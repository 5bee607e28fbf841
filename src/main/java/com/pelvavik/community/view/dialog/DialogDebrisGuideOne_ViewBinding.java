/*
 * Copies the layout and img views of a DialogDebrisGuideOne from a view tree into the dialog's
 * fields, and unbind sets them back to null; the binder drops its target on the first unbind, so a
 * second unbind throws.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogDebrisGuideOne_ViewBinding implements Unbinder {
  private DialogDebrisGuideOne target;

  public DialogDebrisGuideOne_ViewBinding(DialogDebrisGuideOne target) {
    // Without an explicit source, the window's decor view is searched, so the dialog's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogDebrisGuideOne_ViewBinding(DialogDebrisGuideOne target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogDebrisGuideOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.img = null;
  }
}
