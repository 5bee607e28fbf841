/*
 * Implements ButterKnife's Unbinder for DialogPointsLogs, filling its RecyclerView and close icon
 * from a source view, or from the dialog window's decor view. unbind nulls both fields and throws
 * if it is called again.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogPointsLogs_ViewBinding implements Unbinder {
  private DialogPointsLogs target;

  @UiThread
  public DialogPointsLogs_ViewBinding(DialogPointsLogs target) {
    // The content has to be set already, or these ids are not under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogPointsLogs_ViewBinding(DialogPointsLogs target, View source) {
    this.target = target;

    // The lookup fails with an error if the id is missing or not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogPointsLogs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second call throw.
    this.target = null;

    target.recycler = null;
    target.closeImg = null;
  }
}
