/*
 * Connects a DialogBindingWechat to the eight views its init method uses, and disconnects them on
 * unbind. Each view is looked up by id under a source view, checked against the expected class,
 * and written into the dialog's package-visible field. The one-argument constructor searches the
 * dialog window's decor view, so the content view must be set first.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogBindingWechat_ViewBinding implements Unbinder {
  private DialogBindingWechat target;

  public DialogBindingWechat_ViewBinding(DialogBindingWechat target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or has the wrong class, so one missing view stops the
   * whole binding.
   */
  public DialogBindingWechat_ViewBinding(DialogBindingWechat target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.accountEt, "field 'accountEt'", EditText.class);
    // The account row is bound for every type even though the dialog shows it only for type 1, so
    // the layout must always contain it.
    target.zhifubaoLayout = Utils.findRequiredViewAsType(source, R.id.zhifubaoLayout, "field 'zhifubaoLayout'", LinearLayout.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogBindingWechat target = this.target;
    // Calling unbind twice on one binding throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the dialog reference first means this binding cannot be used against the dialog
    // again.
    this.target = null;

    target.title = null;
    target.describeTv = null;
    target.nameEt = null;
    target.codeEt = null;
    target.accountEt = null;
    target.zhifubaoLayout = null;
    target.sureTv = null;
    target.cancelTv = null;
  }
}
