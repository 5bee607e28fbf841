/*
 * Implements ButterKnife's Unbinder for DialogPointsSpeed, assigning its close icon, RecyclerView
 * and confirm text from a source view, or from the dialog window's decor view. unbind clears the
 * target and the three fields, and a repeated call throws IllegalStateException.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogPointsSpeed_ViewBinding implements Unbinder {
  private DialogPointsSpeed target;

  @UiThread
  public DialogPointsSpeed_ViewBinding(DialogPointsSpeed target) {
    // Valid only after setContentView, because the ids are searched under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogPointsSpeed_ViewBinding(DialogPointsSpeed target, View source) {
    this.target = target;

    // Each required lookup reports the quoted field name if the id is missing or has another type.
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPointsSpeed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target already null, any later unbind ends in the exception above.
    this.target = null;

    target.closeImg = null;
    target.recycler = null;
    target.sureTv = null;
  }
}
