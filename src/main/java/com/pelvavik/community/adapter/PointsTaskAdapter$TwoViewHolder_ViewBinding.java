/*
 * Attaches the four view fields of PointsTaskAdapter.TwoViewHolder, the hourly sign row, to child
 * views of source and detaches them later. recycler is cast to RecyclerView, so a view with that
 * id but another class throws at construction, as does any missing id. unbind clears all fields
 * and throws if called a second time.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class PointsTaskAdapter$TwoViewHolder_ViewBinding implements Unbinder {
    private PointsTaskAdapter.TwoViewHolder target;

    public PointsTaskAdapter$TwoViewHolder_ViewBinding(PointsTaskAdapter.TwoViewHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.maxNumTv = Utils.findRequiredViewAsType(source, R.id.maxNumTv, "field 'maxNumTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
        // No describeTv is looked up, because this holder has none.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PointsTaskAdapter.TwoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.maxNumTv = null;
        target.rightTv = null;
        target.recycler = null;
    }
}
