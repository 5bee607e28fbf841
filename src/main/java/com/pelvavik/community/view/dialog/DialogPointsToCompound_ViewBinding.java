/*
 * Generated ButterKnife binder that looks up the four TextViews of DialogPointsToCompound by id,
 * assigns them to its package-private fields and clears them again on unbind.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogPointsToCompound_ViewBinding implements Unbinder {
  private DialogPointsToCompound target;

  public DialogPointsToCompound_ViewBinding(DialogPointsToCompound target) {
    // Without an explicit root it searches the dialog window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogPointsToCompound_ViewBinding(DialogPointsToCompound target, View source) {
    this.target = target;

    // Throws an IllegalStateException if a view with this id is missing or is not a TextView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPointsToCompound target = this.target;
    // A second unbind fails here, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.describeTv = null;
    target.cancleTv = null;
    target.sureTv = null;
  }
}
