/*
 * Assigns the rule text, confirm text and close icon of DialogDebrisActivityRule from a root view
 * and clears them on unbind. The one-argument constructor searches the dialog window's decor view,
 * so it finds the views only after the content has been set.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Binds the views of DialogDebrisActivityRule by id and clears them again in unbind.
 */
public class DialogDebrisActivityRule_ViewBinding implements Unbinder {
  private DialogDebrisActivityRule target;

  public DialogDebrisActivityRule_ViewBinding(DialogDebrisActivityRule target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogDebrisActivityRule_ViewBinding(DialogDebrisActivityRule target, View source) {
    this.target = target;

    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.knowTv = Utils.findRequiredViewAsType(source, R.id.knowTv, "field 'knowTv'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogDebrisActivityRule target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.describeTv = null;
    target.knowTv = null;
    target.closeImg = null;
  }
}
