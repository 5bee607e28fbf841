/*
 * Finds the back icon and the history list under source and stores both in RewardHistoryActivity's
 * fields. Taps on the back icon go through a debouncing listener to onViewClick. unbind clears the
 * fields and the listener, and it may be called only once.
 */
package com.pelvavik.community.reward;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Wires RewardHistoryActivity's back icon and history list.
 */
public class RewardHistoryActivity_ViewBinding implements Unbinder {
  private RewardHistoryActivity target;

  private View backImgView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public RewardHistoryActivity_ViewBinding(RewardHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardHistoryActivity_ViewBinding(final RewardHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Found once, then cast for the field and also kept in backImgView so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The list is stored only, with no listener. It therefore has no entry among this class's own
    // fields.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RewardHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.recycler = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
