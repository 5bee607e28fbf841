/*
 * ButterKnife binding for DialogGetBlindBox. It fills the dialog's five view fields from a root
 * view and nulls them in unbind. A missing or mistyped id throws at binding time, and a second
 * unbind throws IllegalStateException.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogGetBlindBox_ViewBinding implements Unbinder {
  private DialogGetBlindBox target;

  public DialogGetBlindBox_ViewBinding(DialogGetBlindBox target) {
    // Uses the window's decor view as the lookup root, so the dialog's content has to be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DialogGetBlindBox_ViewBinding(DialogGetBlindBox target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.blindBoxImg = Utils.findRequiredViewAsType(source, R.id.blindBoxImg, "field 'blindBoxImg'", ImageView.class);
    target.openBlindBoxLayout = Utils.findRequiredViewAsType(source, R.id.openBlindBoxLayout, "field 'openBlindBoxLayout'", FrameLayout.class);
    target.surplusTv = Utils.findRequiredViewAsType(source, R.id.surplusTv, "field 'surplusTv'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogGetBlindBox target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.recycler = null;
    target.blindBoxImg = null;
    target.openBlindBoxLayout = null;
    target.surplusTv = null;
    target.closeImg = null;
  }
}
