/*
 * Binds the fourteen view fields of DialogClockLottery by resource id and nulls each of them again
 * in unbind. The one-argument constructor searches the dialog window's decor view. The
 * two-argument one searches a given root, which is how ButterKnife.bind(this, view) in init passes
 * the inflated layout. Fields must be bound before setUi or setBean touch them, and nulled fields
 * after unbind make any later render fail.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class DialogClockLottery_ViewBinding implements Unbinder {
    private DialogClockLottery target;

    public DialogClockLottery_ViewBinding(DialogClockLottery target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id is looked up only under source, so the views must all belong to the layout passed
     * in.
     */
    public DialogClockLottery_ViewBinding(DialogClockLottery target, View source) {
        this.target = target;

        // pic must be the app's RadiuImageView at this id; any other image view type makes the
        // lookup throw.
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.clockLotteryLayout = Utils.findRequiredViewAsType(source, R.id.clockLotteryLayout, "field 'clockLotteryLayout'", FrameLayout.class);
        target.clockLotteryTv = Utils.findRequiredViewAsType(source, R.id.clockLotteryTv, "field 'clockLotteryTv'", TextView.class);
        target.clockLotteryImg = Utils.findRequiredViewAsType(source, R.id.clockLotteryImg, "field 'clockLotteryImg'", ImageView.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.totalTv, "field 'totalTv'", TextView.class);
        target.day1Tv = Utils.findRequiredViewAsType(source, R.id.day1Tv, "field 'day1Tv'", TextView.class);
        target.day2Tv = Utils.findRequiredViewAsType(source, R.id.day2Tv, "field 'day2Tv'", TextView.class);
        target.day3Tv = Utils.findRequiredViewAsType(source, R.id.day3Tv, "field 'day3Tv'", TextView.class);
        // The recycler is only located here; setUi gives it a layout manager and adapter on every
        // render.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.describe1Tv = Utils.findRequiredViewAsType(source, R.id.describe1Tv, "field 'describe1Tv'", TextView.class);
        target.describe2Tv = Utils.findRequiredViewAsType(source, R.id.describe2Tv, "field 'describe2Tv'", TextView.class);
        target.describe3Tv = Utils.findRequiredViewAsType(source, R.id.describe3Tv, "field 'describe3Tv'", TextView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // unbind may run once: target is read, then set to null, so a second call throws instead
        // of clearing again.
        DialogClockLottery target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pic = null;
        target.viewFlipper = null;
        target.clockLotteryLayout = null;
        target.clockLotteryTv = null;
        target.clockLotteryImg = null;
        target.totalTv = null;
        target.day1Tv = null;
        target.day2Tv = null;
        target.day3Tv = null;
        target.recycler = null;
        target.describe1Tv = null;
        target.describe2Tv = null;
        target.describe3Tv = null;
        target.backImg = null;
    }
}
