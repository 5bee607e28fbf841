/*
 * Connects LotteryHistoryFragment's three view fields to views in an inflated layout and releases
 * them later. The constructor fills the fields by id and type, and unbind nulls them and may run
 * only once.
 */
package com.pelvavik.community.lottery;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvavik.community.R;

public class LotteryHistoryFragment_ViewBinding implements Unbinder {

	private LotteryHistoryFragment target;

	/**
	 * Each lookup needs the view to exist with the given type. If it does not, the quoted field
	 * name is used in the error.
	 */
	public LotteryHistoryFragment_ViewBinding(LotteryHistoryFragment target, View source) {
		this.target = target;

		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
		target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		LotteryHistoryFragment target = this.target;
		// Because target is cleared on the first call, a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.smartRefreshLayout = null;
		target.recycler = null;
		target.noDataLayout = null;
	}
}
