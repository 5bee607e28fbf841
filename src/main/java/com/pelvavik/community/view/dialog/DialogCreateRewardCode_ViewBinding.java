/*
 * Assigns thirty view fields of DialogCreateRewardCode from a root view and sets them back to null
 * in unbind. The caller supplies the root, normally the dialog's inflated layout, and every id
 * must exist there with the stated type. unbind may run only once; after it, the dialog's view
 * fields are null again, so any code that uses them must run between binding and unbinding.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvavik.community.R;

/**
 * Wires DialogCreateRewardCode's views and clicks (hand-written in the generated style, as no annotation processor runs).
 */
public class DialogCreateRewardCode_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind; a null value marks the bindings as already cleared.
   */
  private DialogCreateRewardCode target;

  /**
   * Only this two-argument form exists, so a root view must always be passed; there is no fallback
   * to the dialog window's decor view.
   */
  public DialogCreateRewardCode_ViewBinding(final DialogCreateRewardCode target, View source) {
    this.target = target;

    // Lookups run in order and stop at the first id that is absent or has another type, throwing
    // an exception whose message names that field; fields assigned before it stay assigned.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rewardCodeTv = Utils.findRequiredViewAsType(source, R.id.rewardCodeTv, "field 'rewardCodeTv'", TextView.class);
    target.rewardCodeTip = Utils.findRequiredViewAsType(source, R.id.rewardCodeTip, "field 'rewardCodeTip'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.proLayout = Utils.findRequiredViewAsType(source, R.id.proLayout, "field 'proLayout'", RelativeLayout.class);
    target.finishLayout = Utils.findRequiredViewAsType(source, R.id.finishLayout, "field 'finishLayout'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", FrameLayout.class);
    // view1 and view2 are typed as plain View, so any widget with these ids matches.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", View.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.shopTv, "field 'shopTv'", TextView.class);
    target.giveupTv = Utils.findRequiredViewAsType(source, R.id.giveupTv, "field 'giveupTv'", TextView.class);
    // The view under layout1 must be an ImageView for this lookup to succeed.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.imgLast = Utils.findRequiredViewAsType(source, R.id.imgLast, "field 'imgLast'", ImageView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
    target.lookAdLayout = Utils.findRequiredViewAsType(source, R.id.lookAdLayout, "field 'lookAdLayout'", FrameLayout.class);
    target.countdownLayout = Utils.findRequiredViewAsType(source, R.id.countdownLayout, "field 'countdownLayout'", LinearLayout.class);
    target.countdownTv = Utils.findRequiredViewAsType(source, R.id.countdownTv, "field 'countdownTv'", TextView.class);
    // bannerLayout is the last required lookup; reaching it means the whole layout matched.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogCreateRewardCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so a second unbind throws IllegalStateException instead
    // of nulling an already-cleared dialog again.
    this.target = null;

    // Every field set in the constructor is nulled here, thirty in all, so the dialog keeps no
    // references to the released views; a field added to one list must also be added to the other.
    target.recycler = null;
    target.rewardCodeTv = null;
    target.rewardCodeTip = null;
    target.titleTv = null;
    target.proLayout = null;
    target.finishLayout = null;
    target.tipLayout = null;
    target.view1 = null;
    target.view2 = null;
    target.layout = null;
    target.shopTv = null;
    target.giveupTv = null;
    target.layout1 = null;
    target.tv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.imgLast = null;
    target.tipTv = null;
    target.lookAdLayout = null;
    target.countdownLayout = null;
    target.countdownTv = null;
    target.bannerLayout = null;
  }
}
