/*
 * Binds the three view fields of DialogClockLotteryGet by resource id and nulls them in unbind.
 * The one-argument constructor searches the dialog's decor view; the other searches a given root,
 * such as the layout inflated in init.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogClockLotteryGet_ViewBinding implements Unbinder {
    private DialogClockLotteryGet target;

    public DialogClockLotteryGet_ViewBinding(DialogClockLotteryGet target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogClockLotteryGet_ViewBinding(DialogClockLotteryGet target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws, naming the field in the message.
        target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogClockLotteryGet target = this.target;
        // The first unbind sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImg = null;
        target.nameTv = null;
        target.sureTv = null;
    }
}
