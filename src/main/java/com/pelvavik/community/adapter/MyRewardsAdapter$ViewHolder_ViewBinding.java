/*
 * Looks up the seven views of a MyRewardsAdapter.ViewHolder in an inflated item by resource id,
 * casting each to the holder's declared type, and releases them on unbind. The constructor stores
 * the holder. unbind clears the holder first and then nulls every field, so only the first unbind
 * succeeds and later ones throw IllegalStateException.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class MyRewardsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyRewardsAdapter.ViewHolder target;

    public MyRewardsAdapter$ViewHolder_ViewBinding(MyRewardsAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another type, makes the lookup throw with the quoted
        // description naming the holder field.
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.stateImg = Utils.findRequiredViewAsType(source, R.id.stateImg, "field 'stateImg'", ImageView.class);
        target.myCodeLayout = Utils.findRequiredViewAsType(source, R.id.myCodeLayout, "field 'myCodeLayout'", FrameLayout.class);
        // myRewardCodRecyle is the nested RecyclerView that MyRewardsAdapter fills from
        // my_lottery; myCodeLayout, bound just above, is the frame it shows or hides.
        target.myRewardCodRecyle = Utils.findRequiredViewAsType(source, R.id.myRewardCodRecyle, "field 'myRewardCodRecyle'", RecyclerView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyRewardsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.pic = null;
        target.titleTv = null;
        target.stateImg = null;
        target.myCodeLayout = null;
        target.myRewardCodRecyle = null;
        target.moneyTv = null;
        target.layout = null;
    }
}
