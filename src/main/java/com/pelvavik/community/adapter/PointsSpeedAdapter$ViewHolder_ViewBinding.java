package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Finds the view of a PointsSpeedAdapter.ViewHolder by id and clears them on unbind.
 * A missing id fails at bind time.
 */
public class PointsSpeedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointsSpeedAdapter.ViewHolder target;

  @UiThread
  public PointsSpeedAdapter$ViewHolder_ViewBinding(PointsSpeedAdapter.ViewHolder target, View source) {
    // ButterKnife.bind finds this class by the holder's name plus "_ViewBinding".
    this.target = target;

    // Throws when the row is created if item_points_speed has no tv id or it is not a TextView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsSpeedAdapter.ViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
