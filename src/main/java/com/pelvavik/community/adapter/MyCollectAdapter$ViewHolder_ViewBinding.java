/*
 * Wires a MyCollectAdapter.ViewHolder's nine view fields to child views of an inflated item by
 * resource id, and clears them again later. The constructor fills the holder's fields. unbind
 * nulls each field and drops the stored target, so only the first unbind succeeds; a second call
 * finds the target gone and throws IllegalStateException.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class MyCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind, and is null afterwards, which marks the bindings as cleared.
     */
    private MyCollectAdapter.ViewHolder target;

    public MyCollectAdapter$ViewHolder_ViewBinding(MyCollectAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the id under source and casts the view to the given class.
        // If the view is absent or of another type, the error it throws names the field using the
        // quoted description.
        target.clickState = Utils.findRequiredViewAsType(source, R.id.clickState, "field 'clickState'", ImageView.class);
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.rewardsTv = Utils.findRequiredViewAsType(source, R.id.rewardsTv, "field 'rewardsTv'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        // line1 and line2 use findRequiredView with no cast because the holder declares them as
        // plain View.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    }

    @Override
    public void unbind() {
        MyCollectAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a repeated unbind fails at the check
        // above.
        this.target = null;

        target.clickState = null;
        target.pic = null;
        target.titleTv = null;
        target.describeTv = null;
        target.priceTv = null;
        target.rewardsTv = null;
        target.layout = null;
        target.line1 = null;
        target.line2 = null;
    }
}
