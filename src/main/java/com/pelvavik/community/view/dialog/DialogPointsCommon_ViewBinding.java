/*
 * Implements ButterKnife's Unbinder for DialogPointsCommon. It assigns the dialog's seven view
 * fields by looking up each id in a source view, and later clears them again. The one-argument
 * constructor uses the dialog window's decor view as that source. unbind may be called only once:
 * it drops the target first and throws on any later call.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogPointsCommon_ViewBinding implements Unbinder {
  private DialogPointsCommon target;

  @UiThread
  public DialogPointsCommon_ViewBinding(DialogPointsCommon target) {
    // The decor view only contains these ids once the content has been set, so this form has to be
    // used after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogPointsCommon_ViewBinding(DialogPointsCommon target, View source) {
    this.target = target;

    // Each lookup requires that the id exists and has the given type; the quoted field name is
    // used in the error raised when it does not.
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.numImg = Utils.findRequiredViewAsType(source, R.id.numImg, "field 'numImg'", ImageView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPointsCommon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, which is what makes a second unbind hit the
    // exception above.
    this.target = null;

    target.closeImg = null;
    target.titleTv = null;
    target.numImg = null;
    target.numTv = null;
    target.describeTv = null;
    target.sureTv = null;
    target.closeTv = null;
  }
}
