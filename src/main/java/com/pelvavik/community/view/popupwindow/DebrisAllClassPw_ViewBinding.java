/*
 * Butter Knife binder that fills listLayout and shadeView from the popup's inflated content view
 * and nulls both in unbind.
 */
package com.pelvavik.community.view.popupwindow;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Binds the views of DebrisAllClassPw by id and clears them again in unbind.
 */
public class DebrisAllClassPw_ViewBinding implements Unbinder {
  private DebrisAllClassPw target;

  public DebrisAllClassPw_ViewBinding(DebrisAllClassPw target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.listLayout or that view is not a LinearLayout, so a broken
    // layout fails while the popup is being constructed.
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
    // shadeView is only required to exist, with no type check, since any View can take the click
    // listener.
    target.shadeView = Utils.findRequiredView(source, R.id.shadeView, "field 'shadeView'");
  }

  @Override
  public void unbind() {
    DebrisAllClassPw target = this.target;
    // A second unbind throws rather than silently clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLayout = null;
    target.shadeView = null;
  }
}
