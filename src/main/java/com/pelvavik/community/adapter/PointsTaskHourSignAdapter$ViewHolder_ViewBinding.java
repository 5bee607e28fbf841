/*
 * Attaches the eight view fields of a PointsTaskHourSignAdapter cell to child views of source and
 * clears them on unbind. Typed lookups throw, naming the field, when a view is missing or of
 * another class, and unbind throws once the binding is cleared.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class PointsTaskHourSignAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PointsTaskHourSignAdapter.ViewHolder target;

    public PointsTaskHourSignAdapter$ViewHolder_ViewBinding(PointsTaskHourSignAdapter.ViewHolder target, View source) {
        this.target = target;

        target.hourSignImg = Utils.findRequiredViewAsType(source, R.id.hourSignImg, "field 'hourSignImg'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.hourTv = Utils.findRequiredViewAsType(source, R.id.hourTv, "field 'hourTv'", TextView.class);
        // leftView and rightView are plain View fields, so findRequiredView only checks that the
        // id exists and applies no cast.
        target.leftView = Utils.findRequiredView(source, R.id.leftView, "field 'leftView'");
        target.rightView = Utils.findRequiredView(source, R.id.rightView, "field 'rightView'");
        // layout is the whole cell's tap target and must be a LinearLayout.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PointsTaskHourSignAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second call stops at the check.
        this.target = null;

        target.hourSignImg = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.hourTv = null;
        target.leftView = null;
        target.rightView = null;
        target.layout = null;
    }
}
