/*
 * Sets the fragment's four view fields from views found by id in the given layout, and sets them
 * back to null on unbind.
 */
package com.pelvavik.community.debris;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvavik.community.R;
import com.pelvavik.community.view.MyScrollView;

public class ExchangeTabFragment_ViewBinding implements Unbinder {
    private ExchangeTabFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type; the quoted string
     * names the field in that error.
     */
    public ExchangeTabFragment_ViewBinding(ExchangeTabFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", MyScrollView.class);
        target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommendRecycler, "field 'recommendRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExchangeTabFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.smartRefreshLayout = null;
        target.noDataLayout = null;
        target.recommendRecycler = null;
    }
}
