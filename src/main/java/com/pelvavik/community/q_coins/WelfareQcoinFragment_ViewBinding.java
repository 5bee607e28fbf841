/*
 * Binds the three view fields of WelfareQcoinFragment from an inflated view and later clears them.
 * The constructor looks up each id in source and casts it to the field's type, failing if a view
 * is missing; unbind nulls the same fields and may run only once.
 */
package com.pelvavik.community.q_coins;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvavik.community.R;

public class WelfareQcoinFragment_ViewBinding implements Unbinder {
    private WelfareQcoinFragment target;

    public WelfareQcoinFragment_ViewBinding(WelfareQcoinFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noDataTv, "field 'noDataTv'", TextView.class);
    }

    @Override
    public void unbind() {
        WelfareQcoinFragment target = this.target;
        // Because target is cleared below, a second unbind throws here instead of succeeding
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.smartRefreshLayout = null;
        target.noDataTv = null;
    }
}
