/*
 * Binds a RewardHistoryAdapter.ViewHolder to its row layout. The constructor looks up seven views
 * by id in the source view, among them the nested numberRecycler, casts each to the widget class
 * of its field and stores it in the holder. unbind drops its own target reference and then sets
 * all seven fields back to null.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class RewardHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardHistoryAdapter.ViewHolder target;

  public RewardHistoryAdapter$ViewHolder_ViewBinding(RewardHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the field named in the
    // message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.numberRecycler = Utils.findRequiredViewAsType(source, R.id.numberRecycler, "field 'numberRecycler'", RecyclerView.class);
    target.spaceLayout = Utils.findRequiredViewAsType(source, R.id.spaceLayout, "field 'spaceLayout'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RewardHistoryAdapter.ViewHolder target = this.target;
    // Nulling target before the fields means a repeated unbind fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.timeTv = null;
    target.stateTv = null;
    target.numberTv = null;
    target.numberRecycler = null;
    target.spaceLayout = null;
    target.relativeLayout = null;
  }
}
