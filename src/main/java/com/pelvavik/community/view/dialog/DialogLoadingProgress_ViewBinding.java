/*
 * Looks up the loadingImg ImageView for a DialogLoadingProgress and clears it on unbind.
 * ButterKnife.bind(this, view) in the dialog reaches the two-argument constructor.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogLoadingProgress_ViewBinding implements Unbinder {

    private DialogLoadingProgress target;

    @UiThread
    public DialogLoadingProgress_ViewBinding(DialogLoadingProgress target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogLoadingProgress_ViewBinding(DialogLoadingProgress target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if no view has this id or the view is not an ImageView, so
        // a layout change shows up at bind time.
        target.loadingImg =
                Utils.findRequiredViewAsType(source, R.id.loadingImg, "field 'loadingImg'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        DialogLoadingProgress target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingImg = null;

    }
}
