/*
 * Connects a DialogBlindBox to the six views its init and setBlindBoxUi methods use, and
 * disconnects them on unbind. Each view is looked up by id under a source view, checked against
 * its class, and stored in the dialog's field. The one-argument constructor searches the window's
 * decor view, so the dialog content has to be set before it runs.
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

public class DialogBlindBox_ViewBinding implements Unbinder {
  private DialogBlindBox target;

  public DialogBlindBox_ViewBinding(DialogBlindBox target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogBlindBox_ViewBinding(DialogBlindBox target, View source) {
    this.target = target;

    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.myPrize = Utils.findRequiredViewAsType(source, R.id.myPrize, "field 'myPrize'", TextView.class);
    // The grid must be a RecyclerView here, since the dialog gives it a GridLayoutManager and an
    // adapter.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.blindBoxImg = Utils.findRequiredViewAsType(source, R.id.blindBoxImg, "field 'blindBoxImg'", ImageView.class);
    target.openBlindBoxLayout = Utils.findRequiredViewAsType(source, R.id.openBlindBoxLayout, "field 'openBlindBoxLayout'", FrameLayout.class);
    // Any missing id or wrong class throws, leaving the fields after it unassigned.
    target.surplusTv = Utils.findRequiredViewAsType(source, R.id.surplusTv, "field 'surplusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogBlindBox target = this.target;
    // unbind may run only once per binding; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is released before the dialog's fields are nulled.
    this.target = null;

    target.closeImg = null;
    target.myPrize = null;
    target.recycler = null;
    target.blindBoxImg = null;
    target.openBlindBoxLayout = null;
    target.surplusTv = null;
  }
}
