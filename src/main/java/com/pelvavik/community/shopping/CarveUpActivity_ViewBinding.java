/*
 * Looks up each view CarveUpActivity needs by id, stores it in the activity's fields, and sends
 * clicks on openRed, backImg and rightTv to the activity's onViewClick. The constructor must run
 * after the activity's layout is set, because every lookup is required and fails otherwise. unbind
 * undoes both the field stores and the listeners, and it can run only once.
 */
package com.pelvavik.community.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavik.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Wires CarveUpActivity's views and clicks (hand-written in the generated style, as no annotation processor runs).
 */
public class CarveUpActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and then uses that null to detect a second call.
   */
  private CarveUpActivity target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields have been cleared.
   */
  private View openRedView;
  private View backImgView;
  private View rightTvView;

  public CarveUpActivity_ViewBinding(CarveUpActivity target) {
    // Searches the whole window's decor view, so any id in the activity's layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  public CarveUpActivity_ViewBinding(final CarveUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // a TextView, and names the field from the description string.
    target.carveupMoney = Utils.findRequiredViewAsType(source, R.id.carveupMoney, "field 'carveupMoney'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
    target.carveuped = Utils.findRequiredViewAsType(source, R.id.carveuped, "field 'carveuped'", TextView.class);
    target.beforeTime = Utils.findRequiredViewAsType(source, R.id.beforeTime, "field 'beforeTime'", TextView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
    target.nextTime = Utils.findRequiredViewAsType(source, R.id.nextTime, "field 'nextTime'", TextView.class);
    target.frequency = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'frequency'", TextView.class);
    // The view is found once and used for both the field and the listener, so the description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.openRed, "field 'openRed' and method 'onViewClick'");
    target.openRed = Utils.castView(view, R.id.openRed, "field 'openRed'", ImageView.class);
    openRedView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
    // previous click has run, so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hourTv, "field 'hourTv'", TextView.class);
    target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minuteTv, "field 'minuteTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.secondTv, "field 'secondTv'", TextView.class);
    target.preMoneyTv = Utils.findRequiredViewAsType(source, R.id.preMoneyTv, "field 'preMoneyTv'", TextView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommendRecycler, "field 'recommendRecycler'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClick'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.fenshu = Utils.findRequiredViewAsType(source, R.id.fenshu, "field 'fenshu'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarveUpActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carveupMoney = null;
    target.people = null;
    target.carveuped = null;
    target.beforeTime = null;
    target.currentTime = null;
    target.nextTime = null;
    target.frequency = null;
    target.openRed = null;
    target.hourTv = null;
    target.minuteTv = null;
    target.secondTv = null;
    target.preMoneyTv = null;
    target.recommendRecycler = null;
    target.titleTv = null;
    target.backImg = null;
    target.rightTv = null;
    target.fenshu = null;
    target.smartRefreshLayout = null;

    // Clearing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it alive.
    openRedView.setOnClickListener(null);
    openRedView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
