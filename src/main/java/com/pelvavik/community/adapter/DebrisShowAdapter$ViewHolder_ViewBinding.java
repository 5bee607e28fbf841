/*
 * Connects a DebrisShowAdapter.ViewHolder to the five views of one item_debris_show row and
 * releases them again. ButterKnife.bind in the holder constructor finds this class by the holder's
 * class name. unbind may run only once per binding.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.CustomCircleImageView;

public class DebrisShowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DebrisShowAdapter.ViewHolder target;

  @UiThread
  public DebrisShowAdapter$ViewHolder_ViewBinding(DebrisShowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view of the given type under that id in source. Otherwise it throws,
    // and the error names the quoted field.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CustomCircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebrisShowAdapter.ViewHolder target = this.target;
    // Clearing target first is what turns a repeated unbind into this exception rather than a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.layout = null;
  }
}
