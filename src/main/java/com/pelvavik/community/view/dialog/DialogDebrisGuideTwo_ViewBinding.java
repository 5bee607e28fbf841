/*
 * Writes the required layout and img views of a DialogDebrisGuideTwo into its fields, and clears
 * them again on unbind; a lookup that finds no such view or a wrong type ends in an exception.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogDebrisGuideTwo_ViewBinding implements Unbinder {
  private DialogDebrisGuideTwo target;

  public DialogDebrisGuideTwo_ViewBinding(DialogDebrisGuideTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogDebrisGuideTwo_ViewBinding(DialogDebrisGuideTwo target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogDebrisGuideTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind hit the null check above.
    this.target = null;

    target.layout = null;
    target.img = null;
  }
}
