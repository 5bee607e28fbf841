/*
 * Fills the seven view fields of DialogAlmightyCode from a root view and clears them again on
 * unbind. init passes its inflated layout through ButterKnife.bind, which uses the two-argument
 * constructor; the one-argument form searches the dialog window's decor view instead.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Binds the views of DialogAlmightyCode by id and clears them again in unbind.
 */
public class DialogAlmightyCode_ViewBinding implements Unbinder {
  private DialogAlmightyCode target;

  public DialogAlmightyCode_ViewBinding(DialogAlmightyCode target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogAlmightyCode_ViewBinding(DialogAlmightyCode target, View source) {
    this.target = target;

    // An id missing from the layout, or bound to a view of another type, stops binding with an
    // exception naming the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.surplusTv = Utils.findRequiredViewAsType(source, R.id.surplusTv, "field 'surplusTv'", TextView.class);
    // Setting listLayout here is what lets DialogAlmightyCode.setUi draw rows; before this runs,
    // setUi returns early.
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.ruleTv, "field 'ruleTv'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogAlmightyCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.nameTv = null;
    target.describeTv = null;
    target.surplusTv = null;
    // Once listLayout is cleared, later setUi calls store their data without drawing.
    target.listLayout = null;
    target.ruleTv = null;
    target.closeImg = null;
  }
}
