/*
 * Fills the nine view fields that DialogSevenSign uses with views looked up by id in a source
 * view, and clears them all in unbind. The one-argument constructor searches the dialog window's
 * decor view; the two-argument one searches whatever view it is given. After unbind, the dialog's
 * null check on onlineSureTv guards countdown ticks, but its other view uses have no such check.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogSevenSign_ViewBinding implements Unbinder {
  private DialogSevenSign target;

  public DialogSevenSign_ViewBinding(DialogSevenSign target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * DialogSevenSign.init calls ButterKnife.bind(this, view), which ends up here with the freshly
   * inflated layout as source.
   */
  public DialogSevenSign_ViewBinding(DialogSevenSign target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has a different view type, so the
    // layout must contain all nine ids.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.sureImg = Utils.findRequiredViewAsType(source, R.id.sureImg, "field 'sureImg'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.sureLayout = Utils.findRequiredViewAsType(source, R.id.sureLayout, "field 'sureLayout'", FrameLayout.class);
    target.onlineLayout = Utils.findRequiredViewAsType(source, R.id.onlineLayout, "field 'onlineLayout'", LinearLayout.class);
    target.onlineRecycler = Utils.findRequiredViewAsType(source, R.id.onlineRecycler, "field 'onlineRecycler'", RecyclerView.class);
    target.onlineSureTv = Utils.findRequiredViewAsType(source, R.id.onlineSureTv, "field 'onlineSureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogSevenSign target = this.target;
    // Only one unbind is allowed; the second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the dialog no longer points at views from this layout.
    target.recycler = null;
    target.closeImg = null;
    target.sureTv = null;
    target.sureImg = null;
    target.layout = null;
    target.sureLayout = null;
    target.onlineLayout = null;
    target.onlineRecycler = null;
    target.onlineSureTv = null;
  }
}
