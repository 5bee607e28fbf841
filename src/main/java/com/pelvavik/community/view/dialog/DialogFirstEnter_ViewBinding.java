/*
 * Binds the three views a DialogFirstEnter uses (text label, receive button and close icon) from a
 * root view into the dialog's fields, and nulls them on unbind. A lookup fails with an exception
 * naming the field when an id is missing or of the wrong type.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogFirstEnter_ViewBinding implements Unbinder {
    private DialogFirstEnter target;

    public DialogFirstEnter_ViewBinding(DialogFirstEnter target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogFirstEnter_ViewBinding(DialogFirstEnter target, View source) {
        this.target = target;

        target.exchangeTv = Utils.findRequiredViewAsType(source, R.id.exchangeTv, "field 'exchangeTv'", TextView.class);
        target.receiveTv = Utils.findRequiredViewAsType(source, R.id.receiveTv, "field 'receiveTv'", TextView.class);
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        DialogFirstEnter target = this.target;
        // The target is cleared before the fields, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exchangeTv = null;
        target.receiveTv = null;
        target.closeImg = null;
    }
}
