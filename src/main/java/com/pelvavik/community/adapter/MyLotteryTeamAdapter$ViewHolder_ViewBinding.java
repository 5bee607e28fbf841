/*
 * Fills a MyLotteryTeamAdapter.ViewHolder's userIcon, name and nested recycler fields from an item
 * view by id, and clears them on unbind. unbind nulls the three fields and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.CustomCircleImageView;

public class MyLotteryTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyLotteryTeamAdapter.ViewHolder target;

    public MyLotteryTeamAdapter$ViewHolder_ViewBinding(MyLotteryTeamAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing under source or its
        // view has another type.
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CustomCircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyLotteryTeamAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userIcon = null;
        target.name = null;
        target.recycler = null;
    }
}
