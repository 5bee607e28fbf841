/*
 * Attaches the five view fields of PointsTaskAdapter.OneViewHolder to child views of a row and
 * detaches them later. The constructor looks each id up under source with
 * Utils.findRequiredViewAsType, which throws with the quoted field name if a view is missing or of
 * the wrong class. unbind nulls every field and may run only once per binding.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class PointsTaskAdapter$OneViewHolder_ViewBinding implements Unbinder {
    private PointsTaskAdapter.OneViewHolder target;

    public PointsTaskAdapter$OneViewHolder_ViewBinding(PointsTaskAdapter.OneViewHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.maxNumTv = Utils.findRequiredViewAsType(source, R.id.maxNumTv, "field 'maxNumTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PointsTaskAdapter.OneViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind fail the check above.
        this.target = null;

        target.titleTv = null;
        target.maxNumTv = null;
        target.rightTv = null;
        target.recycler = null;
        target.describeTv = null;
    }
}
