/*
 * Binds sureImg, cancleTv, banner and img1 of a DialogNewWelfareOpen to the views with matching
 * ids, and nulls them on unbind. ButterKnife.bind(this, view) in the dialog's init reaches the
 * two-argument constructor. The one-argument form searches the window's decor view instead.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.youth.banner.Banner;

public class DialogNewWelfareOpen_ViewBinding implements Unbinder {

    private DialogNewWelfareOpen target;

    @UiThread
    public DialogNewWelfareOpen_ViewBinding(DialogNewWelfareOpen target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogNewWelfareOpen_ViewBinding(DialogNewWelfareOpen target, View source) {
        this.target = target;
        target.sureImg = Utils.findRequiredViewAsType(source, R.id.sureImg, "field 'sureImg'", ImageView.class);
        target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
        // The view must be the com.youth.banner Banner widget, not the helper class of the same
        // name, or this typed lookup throws.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogNewWelfareOpen target = this.target;
        // unbind works once. A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sureImg = null;
        target.cancleTv = null;
        target.banner = null;
        target.img1 = null;
    }
}
