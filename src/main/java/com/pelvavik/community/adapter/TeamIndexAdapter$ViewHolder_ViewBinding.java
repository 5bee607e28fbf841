/*
 * Binds the five views of a TeamIndexAdapter row into its holder: goods picture, title, nested
 * seat list, invite button and the clickable row layout. unbind nulls them all. It may run only
 * once, since it clears target and throws when it finds it already null.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.TeamIndexAdapter.ViewHolder;
import com.pelvavik.community.view.RadiuImageView;

public class TeamIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  public TeamIndexAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if item_team_index lacks the id or the view there has a different type
    // than the holder's field expects.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.titleTv = null;
    target.recycler = null;
    target.invite = null;
    target.layout = null;
  }
}
