/*
 * Binds closeImg, recycler and layout of a DialogLotteryList to the views with the same ids, and
 * nulls all three on unbind. The one-argument constructor searches the dialog window's decor view,
 * and the two-argument one searches the given view.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogLotteryList_ViewBinding implements Unbinder {

    private DialogLotteryList target;

    @UiThread
    public DialogLotteryList_ViewBinding(DialogLotteryList target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogLotteryList_ViewBinding(DialogLotteryList target, View source) {
        // Each lookup throws if its id is missing or the view has another type, so a failed bind
        // stops at the first field it cannot fill.
        this.target = target;
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogLotteryList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeImg = null;
        target.recycler = null;
        target.layout = null;
    }
}
