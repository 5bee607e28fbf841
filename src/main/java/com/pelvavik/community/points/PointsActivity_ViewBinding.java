/*
 * Binds PointsActivity's views from the given root into its fields and sends taps on nine views to
 * the activity's single onViewClick handler. Five of those nine are also stored as fields: the
 * four bubble layouts and getPointsImg. The other four are click-only. Every lookup happens in the
 * constructor and is required, so the layout must contain each id with the stated type. unbind
 * nulls the fields and removes all nine listeners, and a second call throws.
 */
package com.pelvavik.community.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvavik.community.R;
import com.pelvavik.community.view.MyScrollView;

/**
 * Wires PointsActivity's views and clicks (hand-written in the generated style, as no annotation processor runs).
 */
public class PointsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on this.
   */
  private PointsActivity target;

  /**
   * Each view that carries a listener is kept here so unbind can remove it. backImg, recordTv,
   * rightImg and compoundTv exist only here, because the activity has no field for them.
   */
  private View bubbleLayout1View;
  private View bubbleLayout2View;
  private View bubbleLayout3View;
  private View bubbleLayout4View;
  private View getPointsImgView;
  private View backImgView;
  private View recordTvView;
  private View rightImgView;
  private View compoundTvView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found. It has to run after the content view is set, or the required lookups fail.
   */
  public PointsActivity_ViewBinding(PointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent.
   * findRequiredViewAsType also throws when the view found has a different type.
   */
  public PointsActivity_ViewBinding(final PointsActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.pointsTv, "field 'pointsTv'", TextView.class);
    // bubbleTv1 to 4 and bubbleState1 to 4 share their numbering with bubbleLayout1 to 4 further
    // down, but this binding only stores them and does not link them to each other.
    target.bubbleTv1 = Utils.findRequiredViewAsType(source, R.id.bubbleTv1, "field 'bubbleTv1'", TextView.class);
    target.bubbleTv2 = Utils.findRequiredViewAsType(source, R.id.bubbleTv2, "field 'bubbleTv2'", TextView.class);
    target.bubbleTv3 = Utils.findRequiredViewAsType(source, R.id.bubbleTv3, "field 'bubbleTv3'", TextView.class);
    target.bubbleTv4 = Utils.findRequiredViewAsType(source, R.id.bubbleTv4, "field 'bubbleTv4'", TextView.class);
    target.bubbleState1 = Utils.findRequiredViewAsType(source, R.id.bubbleState1, "field 'bubbleState1'", TextView.class);
    target.bubbleState2 = Utils.findRequiredViewAsType(source, R.id.bubbleState2, "field 'bubbleState2'", TextView.class);
    target.bubbleState3 = Utils.findRequiredViewAsType(source, R.id.bubbleState3, "field 'bubbleState3'", TextView.class);
    target.bubbleState4 = Utils.findRequiredViewAsType(source, R.id.bubbleState4, "field 'bubbleState4'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Each bubble layout is found once, cast to LinearLayout for its field, and given a debouncing
    // listener. All four share onViewClick, which receives the tapped view.
    view = Utils.findRequiredView(source, R.id.bubbleLayout1, "field 'bubbleLayout1' and method 'onViewClick'");
    target.bubbleLayout1 = Utils.castView(view, R.id.bubbleLayout1, "field 'bubbleLayout1'", LinearLayout.class);
    bubbleLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bubbleLayout2, "field 'bubbleLayout2' and method 'onViewClick'");
    target.bubbleLayout2 = Utils.castView(view, R.id.bubbleLayout2, "field 'bubbleLayout2'", LinearLayout.class);
    bubbleLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bubbleLayout3, "field 'bubbleLayout3' and method 'onViewClick'");
    target.bubbleLayout3 = Utils.castView(view, R.id.bubbleLayout3, "field 'bubbleLayout3'", LinearLayout.class);
    bubbleLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bubbleLayout4, "field 'bubbleLayout4' and method 'onViewClick'");
    target.bubbleLayout4 = Utils.castView(view, R.id.bubbleLayout4, "field 'bubbleLayout4'", LinearLayout.class);
    bubbleLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    // getPointsImg follows the same pattern as the bubbles: it is stored as a field and also gets
    // a click listener.
    view = Utils.findRequiredView(source, R.id.getPointsImg, "field 'getPointsImg' and method 'onViewClick'");
    target.getPointsImg = Utils.castView(view, R.id.getPointsImg, "field 'getPointsImg'", ImageView.class);
    getPointsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The last four clickable views are click-only. They get no cast, just the listener and a
    // stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordTv, "method 'onViewClick'");
    recordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightImg, "method 'onViewClick'");
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.compoundTv, "method 'onViewClick'");
    compoundTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else so a repeated unbind throws instead of running twice.
    this.target = null;

    // Dropping these fields lets the view tree be garbage-collected. Activity code that runs after
    // unbind must treat these fields as null.
    target.rootView = null;
    target.pointsTv = null;
    target.bubbleTv1 = null;
    target.bubbleTv2 = null;
    target.bubbleTv3 = null;
    target.bubbleTv4 = null;
    target.bubbleState1 = null;
    target.bubbleState2 = null;
    target.bubbleState3 = null;
    target.bubbleState4 = null;
    target.recycler = null;
    target.bubbleLayout1 = null;
    target.bubbleLayout2 = null;
    target.bubbleLayout3 = null;
    target.bubbleLayout4 = null;
    target.viewFlipper = null;
    target.scrollView = null;
    target.getPointsImg = null;

    // Removing each listener breaks the link from that view back to the activity through the
    // anonymous class. The stored reference is cleared right after.
    bubbleLayout1View.setOnClickListener(null);
    bubbleLayout1View = null;
    bubbleLayout2View.setOnClickListener(null);
    bubbleLayout2View = null;
    bubbleLayout3View.setOnClickListener(null);
    bubbleLayout3View = null;
    bubbleLayout4View.setOnClickListener(null);
    bubbleLayout4View = null;
    getPointsImgView.setOnClickListener(null);
    getPointsImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    recordTvView.setOnClickListener(null);
    recordTvView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    compoundTvView.setOnClickListener(null);
    compoundTvView = null;
  }
}
