/*
 * Binds the RecyclerView, the confirm and cancel buttons and the banner container of a
 * DialogDebrisRewards from a view tree into its fields, and sets them back to null on unbind.
 * Every lookup is required: a missing id or a view of another class stops binding with an
 * exception.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogDebrisRewards_ViewBinding implements Unbinder {
  private DialogDebrisRewards target;

  public DialogDebrisRewards_ViewBinding(DialogDebrisRewards target) {
    // Without a source view, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public DialogDebrisRewards_ViewBinding(DialogDebrisRewards target, View source) {
    this.target = target;

    // The recycler id has to refer to a RecyclerView in the layout, or this lookup fails.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogDebrisRewards target = this.target;
    // The target is cleared on the first unbind, so calling it again fails here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.sureTv = null;
    target.cancleTv = null;
    target.bannerLayout = null;
  }
}
