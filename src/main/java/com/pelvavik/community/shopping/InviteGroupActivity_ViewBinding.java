/*
 * Stores the back image and the banner in InviteGroupActivity's fields and sends clicks on backImg
 * and saveTv to onViewClick. saveTv is looked up only for its listener and is not stored. unbind
 * clears the fields, then the listeners, and throws if it is called twice.
 */
package com.pelvavik.community.shopping;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.youth.banner.Banner;

/**
 * Wires InviteGroupActivity's views; back and save both route to onViewClick.
 */
public class InviteGroupActivity_ViewBinding implements Unbinder {
  private InviteGroupActivity target;

  private View backImgView;
  private View saveTvView;

  public InviteGroupActivity_ViewBinding(InviteGroupActivity target) {
    // Looks up ids in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InviteGroupActivity_ViewBinding(final InviteGroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    // Debounced, so a repeated tap that comes before the previous click's posted re-enable has run
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.saveTv, "method 'onViewClick'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.banner = null;

    // saveTvView has no field in the activity, so this reference is the only way to detach its
    // listener.
    backImgView.setOnClickListener(null);
    backImgView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
