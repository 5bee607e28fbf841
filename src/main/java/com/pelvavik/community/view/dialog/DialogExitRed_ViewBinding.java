/*
 * Looks up the five views of a DialogExitRed by id and stores them in the dialog's fields, then
 * clears those fields again on unbind. The one-argument constructor searches the dialog window's
 * decor view, and the two-argument one searches any root it is given. Each lookup fails with an
 * exception that names the field when the id is absent or the view has another type.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogExitRed_ViewBinding implements Unbinder {
    private DialogExitRed target;

    public DialogExitRed_ViewBinding(DialogExitRed target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogExitRed_ViewBinding(DialogExitRed target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
        target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Unbind may run only once. The target is nulled before the fields are, so a second call
        // throws instead of clearing the fields again.
        DialogExitRed target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.closeImg = null;
        target.titleTv = null;
        target.describeTv = null;
        target.sureTv = null;
    }
}
