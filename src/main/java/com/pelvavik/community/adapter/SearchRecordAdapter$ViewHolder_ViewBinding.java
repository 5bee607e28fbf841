/*
 * Finds the single content TextView of a search-history row for SearchRecordAdapter.ViewHolder and
 * clears it on unbind. A missing or mistyped view makes the lookup throw, and a second unbind
 * throws because the holder reference is cleared first.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class SearchRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchRecordAdapter.ViewHolder target;

  public SearchRecordAdapter$ViewHolder_ViewBinding(SearchRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
