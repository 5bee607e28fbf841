/*
 * Attaches the four view fields of PointsTaskAdapter.ThreeViewHolder, the default task row, to
 * child views of source and detaches them later. Each lookup throws, naming the field, if the id
 * is absent or the view has another class, so the default row layout must hold all four ids; it
 * has no recycler.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class PointsTaskAdapter$ThreeViewHolder_ViewBinding implements Unbinder {
    private PointsTaskAdapter.ThreeViewHolder target;

    public PointsTaskAdapter$ThreeViewHolder_ViewBinding(PointsTaskAdapter.ThreeViewHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.maxNumTv = Utils.findRequiredViewAsType(source, R.id.maxNumTv, "field 'maxNumTv'", TextView.class);
        target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PointsTaskAdapter.ThreeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A repeated unbind now throws instead of clearing twice.
        this.target = null;

        target.titleTv = null;
        target.maxNumTv = null;
        target.describeTv = null;
        target.rightTv = null;
    }
}
