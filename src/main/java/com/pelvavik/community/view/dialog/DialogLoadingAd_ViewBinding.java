/*
 * Binds the bannerLayout field of a DialogLoadingAd to the LinearLayout with id bannerLayout, and
 * clears it again in unbind. The one-argument constructor searches the dialog window's decor view,
 * and the two-argument one searches the view it is given.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogLoadingAd_ViewBinding implements Unbinder {

    private DialogLoadingAd target;

    @UiThread
    public DialogLoadingAd_ViewBinding(DialogLoadingAd target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogLoadingAd_ViewBinding(DialogLoadingAd target, View source) {
        this.target = target;
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogLoadingAd target = this.target;
        // A second unbind call fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerLayout = null;
    }
}
