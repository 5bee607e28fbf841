/*
 * Binds the two views a SignLogMoreHolder needs, its heading text and nested list, into the
 * holder's fields, and clears them again in unbind. Unbind works only once: after it, target is
 * null and a second call throws.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.SignLogAdapter.SignLogMoreHolder;

public class SignLogAdapter$SignLogMoreHolder_ViewBinding implements Unbinder {
  private SignLogMoreHolder target;

  public SignLogAdapter$SignLogMoreHolder_ViewBinding(SignLogMoreHolder target, View source) {
    this.target = target;

    // Each lookup fails if the view with that id is missing or has another type, so the layout
    // this holder is inflated from must contain both topTv and recycler.
    target.topTv = Utils.findRequiredViewAsType(source, R.id.topTv, "field 'topTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignLogMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTv = null;
    target.recycler = null;
  }
}
