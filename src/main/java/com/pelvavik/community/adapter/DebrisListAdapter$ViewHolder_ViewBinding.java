/*
 * Binding happens in two steps: the constructor keeps the holder and writes each looked-up view
 * straight into its package-visible fields, and unbind later drops the kept holder and nulls those
 * same fields. Both steps are marked for the main thread. Each binding object can be unbound once,
 * because the kept holder reference is the only record of whether unbind already ran.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Finds the 6 views of a DebrisListAdapter.ViewHolder by id and clears them on unbind.
 * A missing id fails at bind time.
 */
public class DebrisListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private DebrisListAdapter.ViewHolder target;

  @UiThread
  public DebrisListAdapter$ViewHolder_ViewBinding(DebrisListAdapter.ViewHolder target, View source) {
    // Stored before the lookups, although unbind is the only code that reads it.
    this.target = target;

    // Each lookup searches source's view tree for the id and checks the view's class; the quoted
    // field name only feeds the error message when the lookup fails.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.classImg = Utils.findRequiredViewAsType(source, R.id.classImg, "field 'classImg'", ImageView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebrisListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than passing quietly, so the owner must call it at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding keeps no reference to the holder afterwards.
    this.target = null;

    // Nulling the fields stops the holder from keeping the row views alive; any holder code that
    // reads them after this gets a NullPointerException.
    target.layout = null;
    target.pic = null;
    target.classImg = null;
    target.numTv = null;
    target.titleTv = null;
    target.textView = null;
  }
}
