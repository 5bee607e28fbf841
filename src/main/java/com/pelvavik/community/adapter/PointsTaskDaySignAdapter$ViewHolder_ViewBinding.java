/*
 * Attaches the image and two text fields of a PointsTaskDaySignAdapter cell to child views of
 * source and clears them on unbind. Each lookup throws, naming the field, when the id is missing
 * or of another class; unbind throws if the binding was already cleared.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class PointsTaskDaySignAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PointsTaskDaySignAdapter.ViewHolder target;

    public PointsTaskDaySignAdapter$ViewHolder_ViewBinding(PointsTaskDaySignAdapter.ViewHolder target, View source) {
        this.target = target;

        target.daySignImg = Utils.findRequiredViewAsType(source, R.id.daySignImg, "field 'daySignImg'", ImageView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
        target.dayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'dayTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PointsTaskDaySignAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line the binding is spent, and any later unbind throws.
        this.target = null;

        target.daySignImg = null;
        target.numTv = null;
        target.dayTv = null;
    }
}
