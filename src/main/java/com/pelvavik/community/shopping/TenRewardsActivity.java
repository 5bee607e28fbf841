/*
 * Runs a ten-draw lottery screen. It loads the user's daily draw status into tenRewardBean and
 * renders it with setUi, and it pages a grid of recommended goods below. tenReward is the single
 * way status gets loaded, and the click handler, the back handlers and the claim flow all read the
 * bean it stores. If the user has not joined, a join dialog replaces the progress views, and
 * joining triggers a status reload. A GoodLotteryEvent reloads status in mode 1, and the draw
 * count saved in shared preferences keeps mode 0 from repeating the "more codes" dialog for the
 * same count. Back presses are turned into reminder dialogs until the no-unlock dialog has been
 * shown once.
 */
package com.pelvavik.community.shopping;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.adapter.RecommendAdapter;
import com.pelvavik.community.adapter.TenLotteryAdapter;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.RecommendBean;
import com.pelvavik.community.bean.RecommendListBean;
import com.pelvavik.community.bean.RewardExtractBean;
import com.pelvavik.community.bean.TenRewardBean;
import com.pelvavik.community.bean.TenRewardGoodsListBean;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.http.ApiInstanceList;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.AnimatorSetUtil;
import com.pelvavik.community.util.NumberUtils;
import com.pelvavik.community.util.ScrollGridLayoutManager;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.MyScrollView;
import com.pelvavik.community.view.RadiuImageView;
import com.pelvavik.community.view.dialog.DialogGeneralFinish;
import com.pelvavik.community.view.dialog.DialogGeneralMoreNum;
import com.pelvavik.community.view.dialog.DialogGeneralNoUnlock;
import com.pelvavik.community.view.dialog.DialogRewardCash;
import com.pelvavik.community.view.dialog.DialogRewardGoods;
import com.pelvavik.community.view.dialog.DialogRule;
import com.pelvavik.community.view.dialog.DialogTenLotteryOpen;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 十连抽界面
 */
public class TenRewardsActivity extends BaseActivity{
    @BindView(R.id.lotteryDayTv)
    TextView lotteryDayTv;//连抽天数
    @BindView(R.id.lotteryNumTv)
    TextView lotteryNumTv;//每天总抽奖次数
    @BindView(R.id.toLotteryImg)
    ImageView toLotteryImg;//去抽奖按钮
    @BindView(R.id.recycler)
    RecyclerView recycler;//商品抽奖列表
    @BindView(R.id.recommendRecycler)
    RecyclerView recommendRecycler;//为你推荐
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tipTv)
    TextView tipTv;//中奖描述
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.freeLayout)
    LinearLayout freeLayout;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.goodsLayout)
    FrameLayout goodsLayout;
    @BindView(R.id.surplusNumTv)
    TextView surplusNumTv;//还需获得的抽奖码数量
    @BindView(R.id.toDayNumTv)
    TextView toDayNumTv;//今日已获得的抽奖码数量
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.btnTv)
    TextView btnTv;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.tv1)
    TextView tv1;

    RecommendAdapter recommendAdapter;
    /**
     * Last parsed recommendation page. Load-more compares its cpage with pageNo to decide whether
     * any further page should be requested.
     */
    RecommendBean recommendBean;
    /**
     * Backing list handed to recommendAdapter in initRecycle. It is only cleared and appended in
     * place, so the adapter always sees this same instance.
     */
    List<RecommendListBean> reList;
    /**
     * Next recommendation page to request. It starts at 1, is reset to 1 on refresh, is raised
     * before each load-more and is lowered again if that load-more fails.
     */
    int pageNo = 1;
    AnimatorSet animatorToLotteryImg;
    /**
     * Used only when status is 1. It is started in setUi, and cancelled after a successful claim
     * and in onDestroy.
     */
    AnimatorSet animatorFreeLayout;
    TenLotteryAdapter adapter;
    /**
     * The "more codes" dialog that is currently tracked. A new one, or the finish dialog,
     * dismisses it first so two never stack.
     */
    DialogGeneralMoreNum generalMoreNum;
    /**
     * Latest status from tenReward. It stays null until the first parsable response, and while it
     * is null the back handlers finish at once.
     */
    TenRewardBean tenRewardBean;
    /**
     * Starts true and is cleared only by showGeneralNoUnlockDialog. From then on, back and backImg
     * finish without showing any dialog.
     */
    boolean backIntercept =true;//拦截

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_ten_rewards;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init().setStatusTextColorWhite(true, this);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initSmartRefresh();
        initRecycle();
        this.animatorToLotteryImg = new AnimatorSet();
        this.animatorFreeLayout = new AnimatorSet();
        // The lottery button's animator is configured through AnimatorSetUtil here, and it is
        // cancelled only in onDestroy.
        AnimatorSetUtil.setAnimatorView(animatorToLotteryImg, toLotteryImg,0.98f, 0.96f,500);
    }

    @Override
    protected void initData() {
        // Mode 0 shows the "more codes" dialog only when today's count differs from the one stored
        // last time, so simply opening the page does not repeat it.
        tenReward(0);
        getListData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btnTv,R.id.strategyImg, R.id.toLotteryLayout, R.id.backImg, R.id.freeLayout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                // Back decision tree, kept the same as in onKeyDown. With 0 codes today, the
                // no-unlock dialog appears and turns interception off. With some codes but fewer
                // than the daily total (for example 3 of 10), the type-2 "more codes" dialog
                // appears, and its cancel finishes the activity. Once the quota is met, or when no
                // status has loaded yet, the activity finishes.
                if (backIntercept) {
                    if (tenRewardBean != null) {
                        if (tenRewardBean.day_curr_number==0) {
                            showGeneralNoUnlockDialog(tenRewardBean.good_picture);
                        } else if (tenRewardBean.day_curr_number < tenRewardBean.day_total_number) {
                            showGeneralMoreNumDialog(2,tenRewardBean.day_curr_number,tenRewardBean.day_total_number);
                        } else {
                            finish();
                        }
                    }else {
                        finish();
                    }
                }else {
                    finish();
                }
                break;
            case R.id.btnTv:
            case R.id.toLotteryLayout:
                // A non-empty gain_url means there is a prize to collect, so it opens in the web
                // view. Otherwise the page scrolls to the goods list, which matches the button
                // label chosen in setUi.
                if (tenRewardBean != null && !StringUtil.isEmpty(tenRewardBean.gain_url)) {
                    Intent intent = new Intent(TenRewardsActivity.this, CommentWebViewActivity.class);
                    intent.putExtra("url", tenRewardBean.gain_url);
                    startActivity(intent);
                } else {
                    toListPosition();
                }
                break;
            case R.id.freeLayout:
                // Claiming is allowed only when status is 1, the same condition under which setUi
                // starts the freeLayout animation.
                if (tenRewardBean != null && 1 == tenRewardBean.status) {
                    // 领取奖励
                    tenRewardExtractV2();
                }
                break;
            case R.id.strategyImg:
                showRuleDialog();
                break;
        }
    }

    public void initSmartRefresh() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Stops once cpage is no larger than the page already requested; for example,
                // cpage 3 with pageNo 3 stops. Both spinners are closed here because no request
                // will run to close them. Before the first page arrives, recommendBean is null and
                // loading continues.
                if (recommendBean != null && recommendBean.cpage <= pageNo) {
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    // pageNo is raised before the request. getListData captures the value so its
                    // error path can roll this back.
                    pageNo++;
                    getListData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads recommendation page 1 and also the lottery status, in mode 0.
                pageNo = 1;
                getListData();
                tenReward(0);
            }
        });
    }

    /**
     * 为你推荐商品列表
     */
    public void initRecycle() {
        reList = new ArrayList<>();
        recommendAdapter = new RecommendAdapter(this, reList);
        // Two-column grid, with vertical scrolling turned off in its own layout manager.
        ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(this, 2);
        scrollGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        scrollGridLayoutManager.setmCanVerticalScroll(false);
        recommendRecycler.setLayoutManager(scrollGridLayoutManager);
        recommendRecycler.setAdapter(recommendAdapter);
    }

    public void setUi(TenRewardBean tenRewardBean, int baseType) {
        // The label follows the same gain_url test the click handler uses, so "去领奖" always leads
        // to the web view.
        if (StringUtil.isEmpty(tenRewardBean.gain_url)){
            btnTv.setText("开始十连抽");
        }else {
            btnTv.setText("去领奖");
        }
        // When is_open is 0, only the join dialog is shown and none of the progress views below
        // are filled.
        if (0 == tenRewardBean.is_open) {
            //没有参加
            initTenLotteryOpen(tenRewardBean.good_list,tenRewardBean.day_total_number,tenRewardBean.max_day);
        } else {
            if (!StringUtil.isEmpty(tenRewardBean.top_text)) {
                tv1.setText(tenRewardBean.top_text);
                topLayout.setVisibility(View.VISIBLE);
            } else {
                topLayout.setVisibility(View.GONE);
            }
            lotteryDayTv.setText(String.valueOf(tenRewardBean.max_day));
            lotteryNumTv.setText(String.valueOf(tenRewardBean.day_total_number));
            toDayNumTv.setText(String.valueOf(tenRewardBean.day_curr_number));
            // Quota met: shows the days still needed, for example max_day 7 with consecutive_day 5
            // shows 2. Otherwise it shows the codes still needed today, for example total 10 with
            // current 4 shows 6. Both values are clamped at 0.
            if (tenRewardBean.day_curr_number >= tenRewardBean.day_total_number) {
                int surplusNum = tenRewardBean.max_day - tenRewardBean.consecutive_day;
                surplusNum = surplusNum <= 0 ? 0 : surplusNum;
                surplusNumTv.setText(String.valueOf(surplusNum));
                text1.setText("今日连抽任务已完成，还需连续抽");
                text2.setText("天就可以100%中奖哦");

            } else {
                int surplusNum = tenRewardBean.day_total_number - tenRewardBean.day_curr_number;
                surplusNum = surplusNum <= 0 ? 0 : surplusNum;
                surplusNumTv.setText(String.valueOf(surplusNum));
                text1.setText("还需获得");
                text2.setText("个抽奖码，即可完成今日连抽任务");
            }
            tipTv.setText("连续" + tenRewardBean.max_day + "天每天获取" + tenRewardBean.day_total_number + "个抽奖码，100%中奖");
            // The ratio is scaled to a percentage and truncated by the int cast. For example, 3 of
            // 7 days gives 42.86, and the bar shows 42.
            double progress = NumberUtils.divisionOfDaouble(tenRewardBean.consecutive_day, tenRewardBean.max_day);
            progress = progress * 100;
            progressBar.setProgress((int) progress);
            // A new adapter and layout manager are built on every setUi call, so each reload fully
            // replaces the goods row.
            adapter = new TenLotteryAdapter(this, tenRewardBean.list);
            // The span count equals the list size, so every goods item sits in one row. At least
            // one span is used, because a span count of 0 is rejected by the grid layout manager.
            ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(TenRewardsActivity.this, Math.max(1, tenRewardBean.list.size()));
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            layoutManager.setmCanVerticalScroll(false);
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(adapter);
            if (1 == tenRewardBean.status) {
                AnimatorSetUtil.setAnimatorView(animatorFreeLayout, freeLayout,0.95f, 0.97f,400);
            }

            // The flipper is emptied first because setUi runs again on refresh and after every
            // lottery event, and the winner views would otherwise pile up.
            viewFlipper.removeAllViews();
            for (int i =0;i<tenRewardBean.gains.size();i++) {
                // Each winner gets its own inflated row, with avatar and goods images loaded by
                // Glide using default placeholders.
                View view = LayoutInflater.from(this).inflate(R.layout.item_ten_rewards__flipper, null);
                RelativeLayout layout =view.findViewById(R.id.layout);
                ImageView userIcon  =view.findViewById(R.id.userIcon);
                TextView nameTv = view. findViewById(R.id.nameTv);
                TextView timeTv = view. findViewById(R.id.timeTv);
                RadiuImageView goodsImg = view. findViewById(R.id.goodsImg);
                TextView goodsNameTv = view. findViewById(R.id.goodsNameTv);
                TextView moneyTv = view. findViewById(R.id.moneyTv);
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.head_default)
                        .placeholder(R.mipmap.head_default);
                Glide.with(context)
                        .load(tenRewardBean.gains.get(i).user_avatar)
                        .apply(options)
                        .into(userIcon);
                RequestOptions options2 = new RequestOptions()
                        .error(R.mipmap.default_goos_pic)
                        .placeholder(R.mipmap.default_goos_pic);
                Glide.with(context)
                        .load(tenRewardBean.gains.get(i).good_picture)
                        .apply(options2)
                        .into(goodsImg);
                nameTv.setText(tenRewardBean.gains.get(i).user_nick_name);
                timeTv.setText(tenRewardBean.gains.get(i).date+"完成十获得连抽");
                goodsNameTv.setText(tenRewardBean.gains.get(i).good_name);
                moneyTv.setText("￥"+tenRewardBean.gains.get(i).actual_price);
                // The id is copied into a local so each row's click listener opens its own goods
                // detail.
                String goodsId =tenRewardBean.gains.get(i).good_id;
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TenRewardsActivity.this.context, ShoppingDetailsActivity.class);
                        intent.putExtra("good_id", goodsId);
                        TenRewardsActivity.this.context.startActivity(intent);
                    }
                });
                viewFlipper.addView(view);
            }

            // Flipping starts only with two or more winners; a single row stays still.
            if (2<=tenRewardBean.gains.size()) {
                viewFlipper. startFlipping();
                viewFlipper. setAutoStart(true);
                viewFlipper. isAutoStart();
            }


            // Mode 1 comes after a GoodLotteryEvent and shows the dialog whenever today's count is
            // between 1 and total minus 1. Mode 0 also requires the count to differ from the saved
            // TEN_LOTTERY_NUMBER. For example, if 3 is saved and today is still 3, nothing is
            // shown. Both modes save the shown count.
            if (1 == baseType) {
                if (tenRewardBean.day_curr_number >= 1&&tenRewardBean.day_curr_number <tenRewardBean.day_total_number) {
                    showGeneralMoreNumDialog(1,tenRewardBean.day_curr_number,tenRewardBean.day_total_number);
                    SharedPreferencedUtils.setInteger(this, SharedPreferencedUtils.TEN_LOTTERY_NUMBER,tenRewardBean.day_curr_number);
                }
            } else {
                int lastShownNumber = SharedPreferencedUtils.getInteger(this, SharedPreferencedUtils.TEN_LOTTERY_NUMBER,0);
                if ( lastShownNumber != tenRewardBean.day_curr_number && tenRewardBean.day_curr_number >= 1&&tenRewardBean.day_curr_number <tenRewardBean.day_total_number) {
                    showGeneralMoreNumDialog(1,tenRewardBean.day_curr_number,tenRewardBean.day_total_number);
                    SharedPreferencedUtils.setInteger(this, SharedPreferencedUtils.TEN_LOTTERY_NUMBER,tenRewardBean.day_curr_number);
                }
            }
            // When the quota is met, any open "more codes" dialog is closed first, then the finish
            // dialog is shown. This runs on every setUi while the quota stays met.
            if (tenRewardBean.day_curr_number >= tenRewardBean.day_total_number) {
                if (this.generalMoreNum != null && this.generalMoreNum.isShowing()) {
                    this.generalMoreNum.dismiss();
                    this.generalMoreNum = null;
                }
                showGeneralFinish(tenRewardBean.consecutive_day,tenRewardBean.max_day,tenRewardBean.consecutive_luckydraw_is_completed,tenRewardBean.day_total_number,tenRewardBean.max_day);
            }
        }
    }

    /**
     * Fetches status on the IO scheduler and handles it on the main thread, disposed at DESTROY.
     * data is serialized back to JSON and parsed into TenRewardBean. Errors are ignored, so the
     * previous bean and UI remain.
     */
    public void tenReward(int baseType) {
        ApiManager.instance.tenReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean t) {
                        if (t == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String s = gson.toJson(t.data);
                        if (StringUtil.isEmpty(s)) {
                            return;
                        }
                        // Stored in the field before setUi, so the click and back handlers act on
                        // the newest status.
                        tenRewardBean = gson.fromJson(s, TenRewardBean.class);
                        if (tenRewardBean == null) {
                            return;
                        }
                        TenRewardsActivity.this.setUi(tenRewardBean,baseType);
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Joins the activity. On success, status is reloaded in mode 0 and setUi renders again from
     * the new is_open.
     */
    public void tenRewardAttend() {
        ApiManager.instance.tenRewardAttend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean t) {
                        TenRewardsActivity.this.tenReward(0);
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getListData() {
        // Requests pageNo with a page size of 10. requestPage remembers which page this call asked
        // for, because pageNo may change before the response arrives.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        final int requestPage = pageNo;
        map.put("size", 10);
        ApiManager.instance.homeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean t) {
                        if (t == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String s = gson.toJson(t.data);
                        if (StringUtil.isEmpty(s)) {
                            return;
                        }
                        recommendBean = gson.fromJson(s, RecommendBean.class);
                        // pageNo is read when the response arrives, and page 1 replaces the list
                        // instead of appending to it.
                        if (1 == pageNo) {
                            reList.clear();
                        }
                        reList.addAll(recommendBean.list);
                        recommendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // Rolls back only a failed load-more, and only if no newer request has
                        // moved pageNo. For example, a load-more of page 3 that fails resets
                        // pageNo to 2, so the next load-more asks for 3 again.
                        if (requestPage > 1 && pageNo == requestPage) {
                            pageNo--;
                        }
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // After a successful page, both spinners are closed here, since
                        // onCustomNext does not close them.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }


    /**
     * Claims the day's reward. A response of type 2 shows the goods dialog with picture, name and
     * url, and any other type shows the cash dialog with the amount. The freeLayout animation is
     * stopped once a reward is returned.
     */
    public void tenRewardExtractV2() {
        ApiManager.instance.tenRewardExtractV2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean t) {
                        if (t == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String s = gson.toJson(t.data);
                        if (StringUtil.isEmpty(s)) {
                            return;
                        }
                        RewardExtractBean bean = gson.fromJson(s, RewardExtractBean.class);
                        if (bean == null) {
                            return;
                        }
                        if (animatorFreeLayout != null) {
                            TenRewardsActivity.this.animatorFreeLayout.cancel();
                        }

                        if (2 ==bean.type) {
                            showRewardGoodsDialog(bean.good_picture,bean.good_name,bean.url);
                        }else {
                            showRewardCashDialog(bean.amount);
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //  展示未开通界面
    public void initTenLotteryOpen(List<TenRewardGoodsListBean> list, int num, int dayMax) {
        // Non-cancelable join dialog with a transparent window background. Sure joins through
        // tenRewardAttend, and cancel closes the whole activity.
        DialogTenLotteryOpen dialog = new DialogTenLotteryOpen(this,list,num,dayMax);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.setTenLotteryOpenListener(new DialogTenLotteryOpen.TenLotteryOpenListener() {
            @Override
            public void sure() {
                TenRewardsActivity.this.tenRewardAttend();
            }


            @Override
            public void cancel() {
                TenRewardsActivity.this.finish();
            }
        });
    }

    // 规则弹窗
    public void showRuleDialog() {
        DialogRule dialog = new DialogRule(this,"十连抽规则",2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    // 活动不参与弹窗
    public void showGeneralNoUnlockDialog(String url){
        // Interception is cleared before the dialog shows, so after this dialog any back press
        // finishes directly.
        backIntercept =false;
        DialogGeneralNoUnlock dialog = new DialogGeneralNoUnlock(this,1,url);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.setGeneralNoUnlockListener(new DialogGeneralNoUnlock.GeneralNoUnlockListener() {
            @Override
            public void sure() {
                TenRewardsActivity.this.toListPosition();
            }

            @Override
            public void cancel() {
                TenRewardsActivity.this.finish();
            }
        });
    }

    // 抽奖码未抽完弹窗
    public void  showGeneralMoreNumDialog(int activityType,int num,int max) {
        // activityType is 1 when called from setUi and 2 from the back handlers. Only type 2 lets
        // cancel finish the activity; sure scrolls to the goods list.
        if (this.generalMoreNum != null && this.generalMoreNum.isShowing()) {
            this.generalMoreNum.dismiss();
            this.generalMoreNum = null;
        }
         generalMoreNum = new DialogGeneralMoreNum(this,1,activityType,num,max);
        generalMoreNum.setCanceledOnTouchOutside(false);
        generalMoreNum.setCancelable(false);
        generalMoreNum.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        generalMoreNum.show();
        generalMoreNum.setGeneralMoreNumListener(new DialogGeneralMoreNum.GeneralMoreNumListener() {
            @Override
            public void sure() {
                TenRewardsActivity.this.toListPosition();
            }


            @Override
            public void cancel(int type) {
                if (2 == type) {
                    TenRewardsActivity.this.finish();
                }
            }
        });
    }

    // 连抽完成弹窗
    public void  showGeneralFinish(int day,int maxDay,int status,int num,int max) {
        // Finish dialog. Its two callbacks open the welfare screen or the main screen, and each
        // posts an upEvent name through ApiInstanceList.
        DialogGeneralFinish dialog = new DialogGeneralFinish(this,1,day,maxDay,status,num,max);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.setGeneralFinishListener(new DialogGeneralFinish.GeneralFinishListener() {
            @Override
            public void toNewWelfare() {
                Intent intent = new Intent(TenRewardsActivity.this, NewWelfareActivity.class);
                TenRewardsActivity.this.startActivity(intent);
                ApiInstanceList.upEvent("ConsecutiveLuckydraw2Giftbag");
            }

            @Override
            public void toDebris() {
                Intent intent = new Intent(TenRewardsActivity.this, MainActivity.class);
                TenRewardsActivity.this.startActivity(intent);
                // MainActivity is asked to switch to the card tab after it opens.
                EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainActivity.INDEX_CARD_PAGE));
                ApiInstanceList. upEvent("ConsecutiveLuckydraw2Fragment");
            }
        });
    }

    //  领取商品弹框
    public void  showRewardGoodsDialog(String pic, String name,String url) {
        DialogRewardGoods dialog = new DialogRewardGoods(this,pic,name,url);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    //  领取现金弹框
    public void  showRewardCashDialog(String amount) {
        DialogRewardCash  dialog = new DialogRewardCash(this,amount);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public void toListPosition() {
        // The target is read now, but the scroll runs 200 ms later and stops 30 px above
        // goodsLayout's y position.
        int hight =Math.round(goodsLayout.getY());
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, hight-30);
            }
        }, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodLotteryEvent(EventTags.GoodLotteryEvent event) {
        // After a goods draw, status is reloaded in mode 1 after 300 ms so the "more codes" dialog
        // can appear. The page also jumps to the top.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TenRewardsActivity.this.tenReward(1);
            }
        }, 300);
        scrollView.smoothScrollTo(0, 0);
        String goodsId = event.getGoodsId();
        // Every recommended item with the matching id is marked as attended, gets the event's
        // completion flag and is redrawn; the loop does not stop at the first match.
        for (int i = 0; i < reList.size(); i++) {
            if (goodsId.equals(reList.get(i).id)) {
                reList.get(i).is_attend = 1;
                reList.get(i).is_complete = event.getIsComplete();
                recommendAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and stops both animators so nothing keeps running against the
        // destroyed views.
        EventBus.getDefault().unregister(this);
        if (animatorToLotteryImg != null) {
            animatorToLotteryImg.cancel();
        }
        if (animatorFreeLayout != null) {
            animatorFreeLayout.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here with the same tree as the backImg click, so a change to one needs
        // the same change in the other.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backIntercept) {
                if (tenRewardBean != null) {
                    if (tenRewardBean.day_curr_number==0) {
                        showGeneralNoUnlockDialog(tenRewardBean.good_picture);
                    } else if (tenRewardBean.day_curr_number < tenRewardBean.day_total_number) {
                        showGeneralMoreNumDialog(2,tenRewardBean.day_curr_number,tenRewardBean.day_total_number);
                    } else {
                        finish();
                    }
                }else {
                    finish();
                }
            }else {
                finish();
            }
        }
        return false;
    }
}
