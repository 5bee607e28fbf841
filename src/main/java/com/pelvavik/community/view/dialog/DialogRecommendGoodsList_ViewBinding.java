/*
 * Connects each view field of DialogRecommendGoodsList to the view with the matching id, and
 * clears those fields again on unbind. The two-argument constructor does the lookups, and the
 * one-argument form searches the dialog window's decor view. Only the first unbind succeeds, and
 * after it the dialog's view fields are null.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class DialogRecommendGoodsList_ViewBinding implements Unbinder {
  private DialogRecommendGoodsList target;

  public DialogRecommendGoodsList_ViewBinding(DialogRecommendGoodsList target) {
    // This searches the whole window, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogRecommendGoodsList_ViewBinding(DialogRecommendGoodsList target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so the layout must contain all eleven ids.
    target.topImg = Utils.findRequiredViewAsType(source, R.id.topImg, "field 'topImg'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.rewardCodeTv = Utils.findRequiredViewAsType(source, R.id.rewardCodeTv, "field 'rewardCodeTv'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.goodsMoneyTv = Utils.findRequiredViewAsType(source, R.id.goodsMoneyTv, "field 'goodsMoneyTv'", TextView.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.nextTv, "field 'nextTv'", TextView.class);
    target.toLotteryTv = Utils.findRequiredViewAsType(source, R.id.toLotteryTv, "field 'toLotteryTv'", TextView.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogRecommendGoodsList target = this.target;
    // A second unbind is rejected because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's click listeners and setUi must not run, because they read these
    // fields.
    target.topImg = null;
    target.text1 = null;
    target.rewardCodeTv = null;
    target.text2 = null;
    target.pic = null;
    target.goodsNameTv = null;
    target.goodsMoneyTv = null;
    target.nextTv = null;
    target.toLotteryTv = null;
    target.closeTv = null;
    target.layout = null;
  }
}
