/*
 * Binds the eight view fields of DialogCdkeyLessOrActive by resource id and nulls them again in
 * unbind. The one-argument constructor searches the dialog window's decor view. The two-argument
 * one searches a given root, which is how ButterKnife.bind(this, view) in init hands over the
 * inflated layout.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogCdkeyLessOrActive_ViewBinding implements Unbinder {
    private DialogCdkeyLessOrActive target;

    public DialogCdkeyLessOrActive_ViewBinding(DialogCdkeyLessOrActive target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogCdkeyLessOrActive_ViewBinding(DialogCdkeyLessOrActive target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, with the quoted
        // field name in the message.
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
        target.needNumTv = Utils.findRequiredViewAsType(source, R.id.needNumTv, "field 'needNumTv'", TextView.class);
        target.cdkeyNumTv = Utils.findRequiredViewAsType(source, R.id.cdkeyNumTv, "field 'cdkeyNumTv'", TextView.class);
        target.lessLayout = Utils.findRequiredViewAsType(source, R.id.lessLayout, "field 'lessLayout'", LinearLayout.class);
        target.activeLayout = Utils.findRequiredViewAsType(source, R.id.activeLayout, "field 'activeLayout'", LinearLayout.class);
        target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
        target.topImg = Utils.findRequiredViewAsType(source, R.id.topImg, "field 'topImg'", ImageView.class);
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DialogCdkeyLessOrActive target = this.target;
        // unbind may run only once; the first call sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeImg = null;
        target.needNumTv = null;
        target.cdkeyNumTv = null;
        target.lessLayout = null;
        target.activeLayout = null;
        target.sureTv = null;
        target.topImg = null;
        target.bannerLayout = null;
    }
}
