/*
 * Binds the numberTv text view and the spaceView view of a MyLotteryTeamTwoAdapter.ViewHolder by
 * resource id, and clears both on unbind. Calling unbind twice throws IllegalStateException
 * because the first call drops the target.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class MyLotteryTeamTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyLotteryTeamTwoAdapter.ViewHolder target;

    public MyLotteryTeamTwoAdapter$ViewHolder_ViewBinding(MyLotteryTeamTwoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
        // spaceView is fetched without a cast because the holder declares it as plain View.
        target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    }

    @Override
    public void unbind() {
        MyLotteryTeamTwoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numberTv = null;
        target.spaceView = null;
    }
}
