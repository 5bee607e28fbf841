/*
 * Connects the ten views of a DialogGeneralFinish to its fields by id and clears them on unbind.
 * The one-argument constructor searches the dialog window's decor view, so the content view must
 * already be set. The two-argument constructor searches the root it is given. Each lookup fails
 * with an exception naming the field when the id is absent or the view has another type. A layout
 * change that drops or retypes any of these ids therefore breaks binding.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogGeneralFinish_ViewBinding implements Unbinder {
    private DialogGeneralFinish target;

    public DialogGeneralFinish_ViewBinding(DialogGeneralFinish target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogGeneralFinish_ViewBinding(DialogGeneralFinish target, View source) {
        this.target = target;

        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
        target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
        target.toNewWelfare = Utils.findRequiredViewAsType(source, R.id.toNewWelfare, "field 'toNewWelfare'", TextView.class);
        target.toDebris = Utils.findRequiredViewAsType(source, R.id.toDebris, "field 'toDebris'", TextView.class);
        // closeImg is the only lookup typed as ImageView, and layout1 the only one typed as
        // RelativeLayout. The layout must declare them with those types.
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target reference is nulled before the fields, so a repeated unbind throws rather
        // than running twice.
        DialogGeneralFinish target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the dialog's references to its views, so they are not held
        // after unbinding.
        target.tv = null;
        target.tv3 = null;
        target.tv22 = null;
        target.tv33 = null;
        target.progressBar = null;
        target.tipTv = null;
        target.toNewWelfare = null;
        target.toDebris = null;
        target.closeImg = null;
        target.layout1 = null;
    }
}
