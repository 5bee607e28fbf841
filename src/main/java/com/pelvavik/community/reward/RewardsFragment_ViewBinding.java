/*
 * Wires a RewardsFragment to the views of an already inflated layout. The constructor looks up
 * each view by resource id, casts it to the class of the fragment field it fills, and stores it in
 * that field. For thirteen of these views it also installs a click listener that forwards to the
 * fragment's single onClickView handler. Each view that gets a listener is also kept in this
 * object's own fields. unbind needs those references to detach the listeners after it has already
 * cleared the fragment's fields. The constructor must run before the fragment reads any view
 * field, and unbind may run at most once after it.
 */
package com.pelvavik.community.reward;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvavik.community.R;
import com.pelvavik.community.view.MyScrollView;

/**
 * Implements Butter Knife's Unbinder so the owner can hold this object and release every binding
 * with a single unbind call.
 */
public class RewardsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set in the constructor and nulled by unbind, so a null here means
     * the bindings were already released.
     */
    private RewardsFragment target;

    /**
     * One field per clicked view, named after the view rather than any fragment field. Three of
     * them (rule image, rule text, look-all text) have no matching fragment field, so this is the
     * only reference kept to those views.
     */
    private View view7f08024b;
    private View view7f0802b2;
    private View view7f08031e;
    private View view7f0802cb;
    private View view7f0802cc;
    private View view7f0802cd;
    private View view7f0801e4;
    private View view7f0801bd;
    private View view7f080153;
    private View view7f0800c6;
    private View view7f080262;
    private View view7f080255;
    private View view7f08019c;

    /**
     * source is the root searched for every id. Each lookup is a required one, so a missing id or
     * a view of the wrong class throws during construction and leaves the fragment only partly
     * bound.
     */
    public RewardsFragment_ViewBinding(final RewardsFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view. One lookup can then be cast into the
        // fragment field, remembered for unbind and given a listener, with no second search.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one step and is used for views
        // that need only a field. The quoted text just names the binding in the error raised when
        // the lookup or cast fails.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.rewardTimeTv = Utils.findRequiredViewAsType(source, R.id.rewardTimeTv, "field 'rewardTimeTv'", TextView.class);
        target.nextRewardTimeTv = Utils.findRequiredViewAsType(source, R.id.nextRewardTimeTv, "field 'nextRewardTimeTv'", TextView.class);
        // Clickable views are found first and cast separately. The description names both the
        // field and the handler, so a failure message points at both bindings that depend on this
        // id.
        view = Utils.findRequiredView(source, R.id.remindTv, "field 'remindTv' and method 'onClickView'");
        target.remindTv = Utils.castView(view, R.id.remindTv, "field 'remindTv'", TextView.class);
        // Keep the uncast view so unbind can still reach it after target.remindTv has been set to
        // null.
        view7f08024b = view;
        // The anonymous listener captures the final target parameter, so while it stays installed
        // the view keeps the fragment reachable; unbind removes it for that reason.
        // DebouncingOnClickListener drops clicks arriving in quick succession before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view funnels into this same handler, so onClickView receives the
                // clicked view as p0 and must tell the thirteen sources apart from it.
                target.onClickView(p0);
            }
        });
        // countdownLayout and the hour, minute and second text views are bound as plain fields
        // with no listener, so clicks on them reach no handler from this binder.
        target.countdownLayout = Utils.findRequiredViewAsType(source, R.id.countdownLayout, "field 'countdownLayout'", LinearLayout.class);
        target.hourTv = Utils.findRequiredViewAsType(source, R.id.hourTv, "field 'hourTv'", TextView.class);
        target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minuteTv, "field 'minuteTv'", TextView.class);
        target.secondTv = Utils.findRequiredViewAsType(source, R.id.secondTv, "field 'secondTv'", TextView.class);
        target.rewardNumRecycler = Utils.findRequiredViewAsType(source, R.id.rewardNumRecycler, "field 'rewardNumRecycler'", RecyclerView.class);
        target.rewardCityRecycler = Utils.findRequiredViewAsType(source, R.id.rewardCityRecycler, "field 'rewardCityRecycler'", RecyclerView.class);
        // The view at this id must be a MyScrollView or a subclass; any other scroll container
        // makes the cast check throw.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommendRecycler, "field 'recommendRecycler'", RecyclerView.class);
        target.goodsRecommendLayout = Utils.findRequiredViewAsType(source, R.id.goodsRecommendLayout, "field 'goodsRecommendLayout'", LinearLayout.class);
        target.numberDetailLayout = Utils.findRequiredViewAsType(source, R.id.numberDetailLayout, "field 'numberDetailLayout'", LinearLayout.class);
        // Same pattern as remindTv: look up, cast into the field, remember in view7f0802b2, attach
        // the forwarding listener.
        view = Utils.findRequiredView(source, R.id.stateTv, "field 'stateTv' and method 'onClickView'");
        target.stateTv = Utils.castView(view, R.id.stateTv, "field 'stateTv'", TextView.class);
        view7f0802b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.trendTv, "field 'trendTv' and method 'onClickView'");
        target.trendTv = Utils.castView(view, R.id.trendTv, "field 'trendTv'", TextView.class);
        view7f08031e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tipsViewFlipper = Utils.findRequiredViewAsType(source, R.id.tipsViewFlipper, "field 'tipsViewFlipper'", ViewFlipper.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        // The three tab text views each get their own listener field but share onClickView, so the
        // handler distinguishes them only by the view passed in.
        view = Utils.findRequiredView(source, R.id.tabTv1, "field 'tabTv1' and method 'onClickView'");
        target.tabTv1 = Utils.castView(view, R.id.tabTv1, "field 'tabTv1'", TextView.class);
        view7f0802cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tabTv2, "field 'tabTv2' and method 'onClickView'");
        target.tabTv2 = Utils.castView(view, R.id.tabTv2, "field 'tabTv2'", TextView.class);
        view7f0802cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tabTv3, "field 'tabTv3' and method 'onClickView'");
        target.tabTv3 = Utils.castView(view, R.id.tabTv3, "field 'tabTv3'", TextView.class);
        view7f0802cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The myReward group is bound the same way; among its views only myRewardSureTv gets a
        // listener.
        target.myRewardLayout = Utils.findRequiredViewAsType(source, R.id.myRewardLayout, "field 'myRewardLayout'", LinearLayout.class);
        target.myRewardTv1 = Utils.findRequiredViewAsType(source, R.id.myRewardTv1, "field 'myRewardTv1'", TextView.class);
        // myRewardCountdownLayout is a RelativeLayout while countdownLayout above is a
        // LinearLayout; each field's class must match the view the layout puts at that id.
        target.myRewardCountdownLayout = Utils.findRequiredViewAsType(source, R.id.myRewardCountdownLayout, "field 'myRewardCountdownLayout'", RelativeLayout.class);
        target.myRewardHourTv = Utils.findRequiredViewAsType(source, R.id.myRewardHourTv, "field 'myRewardHourTv'", TextView.class);
        target.myRewardMinuteTv = Utils.findRequiredViewAsType(source, R.id.myRewardMinuteTv, "field 'myRewardMinuteTv'", TextView.class);
        target.myRewardSecondTv = Utils.findRequiredViewAsType(source, R.id.myRewardSecondTv, "field 'myRewardSecondTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.myRewardSureTv, "field 'myRewardSureTv' and method 'onClickView'");
        target.myRewardSureTv = Utils.castView(view, R.id.myRewardSureTv, "field 'myRewardSureTv'", TextView.class);
        view7f0801e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.myRewardRecommendLayout = Utils.findRequiredViewAsType(source, R.id.myRewardRecommendLayout, "field 'myRewardRecommendLayout'", LinearLayout.class);
        target.recommendActivityRecycler = Utils.findRequiredViewAsType(source, R.id.recommendActivityRecycler, "field 'recommendActivityRecycler'", RecyclerView.class);
        target.myRewardListLayout = Utils.findRequiredViewAsType(source, R.id.myRewardListLayout, "field 'myRewardListLayout'", LinearLayout.class);
        target.myRecycler = Utils.findRequiredViewAsType(source, R.id.myRecycler, "field 'myRecycler'", RecyclerView.class);
        // The RelativeLayout container itself carries the listener, while moreTv, bound below, has
        // no listener of its own.
        view = Utils.findRequiredView(source, R.id.moreLayout, "field 'moreLayout' and method 'onClickView'");
        target.moreLayout = Utils.castView(view, R.id.moreLayout, "field 'moreLayout'", RelativeLayout.class);
        view7f0801bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.moreTv = Utils.findRequiredViewAsType(source, R.id.moreTv, "field 'moreTv'", TextView.class);
        target.rewardListLayout = Utils.findRequiredViewAsType(source, R.id.rewardListLayout, "field 'rewardListLayout'", LinearLayout.class);
        target.historyRewardListLayout = Utils.findRequiredViewAsType(source, R.id.historyRewardListLayout, "field 'historyRewardListLayout'", LinearLayout.class);
        target.historyRewardRecycler = Utils.findRequiredViewAsType(source, R.id.historyRewardRecycler, "field 'historyRewardRecycler'", RecyclerView.class);
        // The history and current list containers follow the same rule: the container is clickable
        // and its text view is a plain field.
        view = Utils.findRequiredView(source, R.id.historyRewardListMoreLayout, "field 'historyRewardListMoreLayout' and method 'onClickView'");
        target.historyRewardListMoreLayout = Utils.castView(view, R.id.historyRewardListMoreLayout, "field 'historyRewardListMoreLayout'", RelativeLayout.class);
        view7f080153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.historyRewardListMoreTv = Utils.findRequiredViewAsType(source, R.id.historyRewardListMoreTv, "field 'historyRewardListMoreTv'", TextView.class);
        target.currentRewardListLayout = Utils.findRequiredViewAsType(source, R.id.currentRewardListLayout, "field 'currentRewardListLayout'", LinearLayout.class);
        target.currentRewardRecycler = Utils.findRequiredViewAsType(source, R.id.currentRewardRecycler, "field 'currentRewardRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.currentRewardListMoreLayout, "field 'currentRewardListMoreLayout' and method 'onClickView'");
        target.currentRewardListMoreLayout = Utils.castView(view, R.id.currentRewardListMoreLayout, "field 'currentRewardListMoreLayout'", RelativeLayout.class);
        view7f0800c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.currentRewardListMoreTv = Utils.findRequiredViewAsType(source, R.id.currentRewardListMoreTv, "field 'currentRewardListMoreTv'", TextView.class);
        // ruleImg, rewardRuleTv and lookAllTv are bound only for clicks. The description names
        // just the method, nothing is cast and no fragment field is set, so the fragment sees
        // these views only as the argument to onClickView.
        view = Utils.findRequiredView(source, R.id.ruleImg, "method 'onClickView'");
        view7f080262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rewardRuleTv, "method 'onClickView'");
        view7f080255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lookAllTv, "method 'onClickView'");
        view7f08019c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    /**
     * Releases every binding made by the constructor; a second call is an error.
     */
    @Override
    public void unbind() {
        // Copy to a local before clearing the field, so the work below uses the fragment while
        // this binder already reads as released.
        RewardsFragment target = this.target;
        // A repeat call finds target null and throws here. This stops the listener removal below
        // from running on view fields already nulled, which would fail with a
        // NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field stops the fragment pointing at views of this layout. Fragment code
        // that reads these fields after unbind gets null.
        target.mainLayout = null;
        target.rewardTimeTv = null;
        target.nextRewardTimeTv = null;
        target.remindTv = null;
        target.countdownLayout = null;
        target.hourTv = null;
        target.minuteTv = null;
        target.secondTv = null;
        target.rewardNumRecycler = null;
        target.rewardCityRecycler = null;
        target.scrollView = null;
        target.smartRefreshLayout = null;
        target.recommendRecycler = null;
        target.goodsRecommendLayout = null;
        target.numberDetailLayout = null;
        target.stateTv = null;
        target.layout1 = null;
        target.trendTv = null;
        target.tipsViewFlipper = null;
        target.viewFlipper = null;
        target.tabTv1 = null;
        target.tabTv2 = null;
        target.tabTv3 = null;
        target.myRewardLayout = null;
        target.myRewardTv1 = null;
        target.myRewardCountdownLayout = null;
        target.myRewardHourTv = null;
        target.myRewardMinuteTv = null;
        target.myRewardSecondTv = null;
        target.myRewardSureTv = null;
        target.myRewardRecommendLayout = null;
        target.recommendActivityRecycler = null;
        target.myRewardListLayout = null;
        target.myRecycler = null;
        target.moreLayout = null;
        target.moreTv = null;
        target.rewardListLayout = null;
        target.historyRewardListLayout = null;
        target.historyRewardRecycler = null;
        target.historyRewardListMoreLayout = null;
        target.historyRewardListMoreTv = null;
        target.currentRewardListLayout = null;
        target.currentRewardRecycler = null;
        target.currentRewardListMoreLayout = null;
        target.currentRewardListMoreTv = null;

        // Remove each listener before dropping its reference, because each listener holds the
        // fragment and would keep it reachable from the view. The three listener-only views are
        // released here as well.
        view7f08024b.setOnClickListener(null);
        view7f08024b = null;
        view7f0802b2.setOnClickListener(null);
        view7f0802b2 = null;
        view7f08031e.setOnClickListener(null);
        view7f08031e = null;
        view7f0802cb.setOnClickListener(null);
        view7f0802cb = null;
        view7f0802cc.setOnClickListener(null);
        view7f0802cc = null;
        view7f0802cd.setOnClickListener(null);
        view7f0802cd = null;
        view7f0801e4.setOnClickListener(null);
        view7f0801e4 = null;
        view7f0801bd.setOnClickListener(null);
        view7f0801bd = null;
        view7f080153.setOnClickListener(null);
        view7f080153 = null;
        view7f0800c6.setOnClickListener(null);
        view7f0800c6 = null;
        view7f080262.setOnClickListener(null);
        view7f080262 = null;
        view7f080255.setOnClickListener(null);
        view7f080255 = null;
        // After the last view is cleared, this binder holds no views and no fragment.
        view7f08019c.setOnClickListener(null);
        view7f08019c = null;
    }
}
