/*
 * Connects DialogTenLotteryOpen's six @BindView fields (the two buttons, the recycler, the image
 * and two text views) to views by id, and clears them on unbind. The two-argument constructor is
 * reached from ButterKnife.bind(this, contentView) in the dialog's init. The one-argument form
 * searches the window's decor view instead.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogTenLotteryOpen_ViewBinding implements Unbinder {
  private DialogTenLotteryOpen target;

  public DialogTenLotteryOpen_ViewBinding(DialogTenLotteryOpen target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogTenLotteryOpen_ViewBinding(DialogTenLotteryOpen target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given class; the
    // quoted string names the field in that error.
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogTenLotteryOpen target = this.target;
    // A second unbind throws because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureTv = null;
    target.cancelTv = null;
    target.recycler = null;
    target.img = null;
    target.tv1 = null;
    target.tv2 = null;
  }
}
