/*
 * Looks up the five views of DialogCommon by id in a source view and assigns them to the dialog's
 * fields; a missing or mistyped view throws. unbind clears the fields. The one-argument
 * constructor uses the dialog window's decor view as the source, so the content view must already
 * be set.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogCommon_ViewBinding implements Unbinder {
  private DialogCommon target;

  public DialogCommon_ViewBinding(DialogCommon target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogCommon_ViewBinding(DialogCommon target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogCommon target = this.target;
    // unbind works only once; a second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the bound view tree.
    target.titleTv = null;
    target.describeTv = null;
    target.sureTv = null;
    target.cancelTv = null;
    target.bannerLayout = null;
  }
}
