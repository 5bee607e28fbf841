/*
 * Finds each of GroupActivity's bound views by id under a root view, stores them in the activity's
 * fields, and routes clicks on backImg and rightTv to onViewClick. A required lookup fails with an
 * exception naming the field if the layout lacks that id. The one-argument constructor uses the
 * window's decor view as the root. unbind undoes everything: it nulls the fields and detaches both
 * click listeners.
 */
package com.pelvavik.community.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvavik.community.R;

public class GroupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private GroupActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View backImgView;
  private View rightTvView;

  @UiThread
  public GroupActivity_ViewBinding(GroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupActivity_ViewBinding(final GroupActivity target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one has
    // been handled, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClick'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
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

  /**
   * A second call throws because target is already null. The target is cleared before the fields,
   * so the throw happens before anything is touched again.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupActivity target = this.target;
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

    backImgView.setOnClickListener(null);
    backImgView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
