/*
 * Binds GroupFragment's views with ButterKnife: the constructor looks up each view in the source
 * by id, assigns it to the fragment field and gives rightTv a debounced click listener that calls
 * onViewClick. Each lookup is required and throws if the id is missing or the view has the wrong
 * type. unbind nulls every field and detaches the click listener.
 */
package com.pelvavik.community.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvavik.community.R;

public class GroupFragment_ViewBinding implements Unbinder {
  private GroupFragment target;

  /**
   * Keeps the rightTv view so unbind can still remove its listener after the fragment field is
   * nulled.
   */
  private View view7f08025b;

  public GroupFragment_ViewBinding(final GroupFragment target, View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // rightTv is fetched as a plain View because it serves both the field and the click method;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClick'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    view7f08025b = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before passing one
    // on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.inviteNum = Utils.findRequiredViewAsType(source, R.id.inviteNum, "field 'inviteNum'", TextView.class);
    target.groupNum = Utils.findRequiredViewAsType(source, R.id.groupNum, "field 'groupNum'", TextView.class);
    target.myInviteLayout = Utils.findRequiredViewAsType(source, R.id.myInviteLayout, "field 'myInviteLayout'", LinearLayout.class);
    target.myInviteRecycler = Utils.findRequiredViewAsType(source, R.id.myInviteRecycler, "field 'myInviteRecycler'", RecyclerView.class);
    target.inviteMyLayout = Utils.findRequiredViewAsType(source, R.id.inviteMyLayout, "field 'inviteMyLayout'", LinearLayout.class);
    target.inviteMyRecycler = Utils.findRequiredViewAsType(source, R.id.inviteMyRecycler, "field 'inviteMyRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommendRecycler, "field 'recommendRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.backImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.inviteNum = null;
    target.groupNum = null;
    target.myInviteLayout = null;
    target.myInviteRecycler = null;
    target.inviteMyLayout = null;
    target.inviteMyRecycler = null;
    target.smartRefreshLayout = null;
    target.recommendRecycler = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view7f08025b.setOnClickListener(null);
    view7f08025b = null;
  }
}
