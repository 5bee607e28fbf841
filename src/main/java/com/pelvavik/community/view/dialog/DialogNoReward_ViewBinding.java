/*
 * Binds the twelve view fields of a DialogNoReward, from cancleTv to bannerLayout, to the views
 * with matching ids, and nulls every one on unbind. The dialog's ButterKnife.bind(this, view)
 * reaches the two-argument constructor with the inflated content view. The one-argument form
 * searches the window's decor view.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogNoReward_ViewBinding implements Unbinder {

    private DialogNoReward target;

    @UiThread
    public DialogNoReward_ViewBinding(DialogNoReward target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogNoReward_ViewBinding(DialogNoReward target, View source) {
        // Every lookup is required. The layout must contain all twelve ids with these widget
        // types, or binding throws at the first one that fails.
        this.target = target;
        target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
        target.picImg = Utils.findRequiredViewAsType(source, R.id.picImg, "field 'picImg'", ImageView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        // img2 is bound here even though the dialog only makes it visible later, when tv2's 500 ms
        // timer fires.
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.sureImg = Utils.findRequiredViewAsType(source, R.id.sureImg, "field 'sureImg'", ImageView.class);
        // bannerLayout must exist at bind time, because loadBannerAd hands it to the ad loader and
        // later makes it visible.
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogNoReward target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a second unbind throws at the check above instead
        // of clearing again.
        this.target = null;

        target.cancleTv = null;
        target.picImg = null;
        target.goodsNameTv = null;
        target.progress = null;
        target.img1 = null;
        target.img2 = null;
        target.textView = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.sureImg = null;
        target.bannerLayout = null;
    }
}
