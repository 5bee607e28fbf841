/*
 * Binds the nine views of a DialogGeneralMoreNum into the dialog's fields, from its labels and
 * progress bar to the confirm frame and cancel label, and nulls them on unbind. The one-argument
 * constructor searches the window's decor view, and the other searches a given root. A missing id
 * or a view of another type makes the lookup throw with the field named.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogGeneralMoreNum_ViewBinding implements Unbinder {
    private DialogGeneralMoreNum target;

    public DialogGeneralMoreNum_ViewBinding(DialogGeneralMoreNum target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogGeneralMoreNum_ViewBinding(DialogGeneralMoreNum target, View source) {
        this.target = target;

        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tvBg = Utils.findRequiredViewAsType(source, R.id.tvBg, "field 'tvBg'", TextView.class);
        // sureLayout is the only view looked up as a FrameLayout, so the layout must declare it as
        // one.
        target.sureLayout = Utils.findRequiredViewAsType(source, R.id.sureLayout, "field 'sureLayout'", FrameLayout.class);
        target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogGeneralMoreNum target = this.target;
        // Clearing the target first makes any second unbind throw instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.progressBar = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tvBg = null;
        target.sureLayout = null;
        target.cancleTv = null;
    }
}
