/*
 * Drives a lottery reward page inside a scrolling layout, combining the current draw state with a
 * paged list of recommended goods. lotteryIndex and getListData fetch data through ApiManager on
 * the io scheduler and deliver results on the main thread, each bound to the fragment's DESTROY
 * event. lotteryIndex parses the response into rewardBean and hands it to setUi, which fills the
 * flippers, tabs, countdowns and adapters. The click handlers later reuse rewardBean to switch
 * tabs and to expand or collapse lists. Two Handler chains tick the countdowns once per second and
 * fetch the index again when one reaches zero. EventBus events and the refresh layout trigger
 * further reloads, and an interstitial ad is loaded or destroyed as the page is shown or hidden.
 */
package com.pelvavik.community.reward;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.adapter.MyRewardsAdapter;
import com.pelvavik.community.adapter.RecommedActivityAdapter;
import com.pelvavik.community.adapter.RecommendAdapter;
import com.pelvavik.community.adapter.RewardCityAdapter;
import com.pelvavik.community.adapter.RewardCodeAdapter;
import com.pelvavik.community.adapter.RewardsListAdapter;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.advert.InterstitialAd;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.RecommendBean;
import com.pelvavik.community.bean.RecommendListBean;
import com.pelvavik.community.bean.RewardActivityBean;
import com.pelvavik.community.bean.RewardAreasBean;
import com.pelvavik.community.bean.RewardBean;
import com.pelvavik.community.bean.RewardGainsBean;
import com.pelvavik.community.bean.RewardMyListBean;
import com.pelvavik.community.constant.SnsConstants;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.helper.Interstitial;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.CountDownUtils;
import com.pelvavik.community.util.DateUtil;
import com.pelvavik.community.util.ScrollGridLayoutManager;
import com.pelvavik.community.util.ScrollLinearLayoutManager;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.view.MyScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardsFragment extends BaseFragment {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tipsViewFlipper)
    ViewFlipper tipsViewFlipper;

    @BindView(R.id.remindTv)
    TextView remindTv;
    @BindView(R.id.nextRewardTimeTv)
    TextView nextRewardTimeTv;

    @BindView(R.id.countdownLayout)
    LinearLayout countdownLayout;
    @BindView(R.id.hourTv)
    TextView hourTv;
    @BindView(R.id.minuteTv)
    TextView minuteTv;
    @BindView(R.id.secondTv)
    TextView secondTv;

    @BindView(R.id.numberDetailLayout)
    LinearLayout numberDetailLayout;
    @BindView(R.id.rewardNumRecycler)
    RecyclerView rewardNumRecycler;
    @BindView(R.id.rewardCityRecycler)
    RecyclerView rewardCityRecycler;

    @BindView(R.id.tabTv1)
    TextView tabTv1;
    @BindView(R.id.tabTv2)
    TextView tabTv2;
    @BindView(R.id.tabTv3)
    TextView tabTv3;

    @BindView(R.id.myRewardLayout)
    LinearLayout myRewardLayout;
    @BindView(R.id.myRewardTv1)
    TextView myRewardTv1;
    @BindView(R.id.myRewardCountdownLayout)
    RelativeLayout myRewardCountdownLayout;
    @BindView(R.id.myRewardHourTv)
    TextView myRewardHourTv;
    @BindView(R.id.myRewardMinuteTv)
    TextView myRewardMinuteTv;
    @BindView(R.id.myRewardSecondTv)
    TextView myRewardSecondTv;
    @BindView(R.id.myRewardRecommendLayout)
    LinearLayout myRewardRecommendLayout;
    @BindView(R.id.myRewardSureTv)
    TextView myRewardSureTv;

    @BindView(R.id.myRewardListLayout)
    LinearLayout myRewardListLayout;
    @BindView(R.id.myRecycler)
    RecyclerView myRecycler;
    @BindView(R.id.moreLayout)
    RelativeLayout moreLayout;
    @BindView(R.id.moreTv)
    TextView moreTv;

    @BindView(R.id.rewardListLayout)
    LinearLayout rewardListLayout;
    @BindView(R.id.currentRewardListMoreLayout)
    RelativeLayout currentRewardListMoreLayout;
    @BindView(R.id.currentRewardRecycler)
    RecyclerView currentRewardRecycler;
    @BindView(R.id.currentRewardListMoreTv)
    TextView currentRewardListMoreTv;
    @BindView(R.id.historyRewardListMoreLayout)
    RelativeLayout historyRewardListMoreLayout;
    @BindView(R.id.historyRewardRecycler)
    RecyclerView historyRewardRecycler;
    @BindView(R.id.historyRewardListMoreTv)
    TextView historyRewardListMoreTv;
    @BindView(R.id.recommendActivityRecycler)
    RecyclerView recommendActivityRecycler;

    @BindView(R.id.currentRewardListLayout)
    LinearLayout currentRewardListLayout;
    @BindView(R.id.historyRewardListLayout)
    LinearLayout historyRewardListLayout;

    @BindView(R.id.goodsRecommendLayout)
    LinearLayout goodsRecommendLayout;
    @BindView(R.id.recommendRecycler)
    RecyclerView recommendRecycler;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.trendTv)
    TextView trendTv;
    @BindView(R.id.rewardTimeTv)
    TextView rewardTimeTv;
    @BindView(R.id.stateTv)
    TextView stateTv;

    /**
     * Page number sent by getListData. It starts at 1, rises on each load-more, returns to 1 on
     * refresh or login, and steps back by one when a load-more request fails.
     */
    int pageNo = 1;

    /**
     * Last parsed page of the recommendation list. Its cpage field limits load-more in
     * initSmartRefresh.
     */
    RecommendBean recommendBean;
    List<RecommendListBean> reList;
    RecommendAdapter recommendAdapter;

    /**
     * Most recent index response. It stays null until the first successful lotteryIndex call, so
     * every click handler that reads it returns early before then.
     */
    RewardBean rewardBean;

    /**
     * Remaining count for the next-draw countdown shown in hourTv, minuteTv and secondTv. runnable
     * decrements it once per second; -1 means setUi has not started it.
     */
    int countdown = -1;
    Handler handler = new Handler();

    /**
     * Remaining count shown in the myReward hour, minute and second views while status is 2.
     * newRunnable decrements it once per second.
     */
    int newCountdown = -1;
    Handler newHandler = new Handler();

    /**
     * Drawn numbers shared with two adapters: codeAdapter and, through its constructor,
     * myRewardsAdapter. Both therefore see the numbers setUi writes here.
     */
    List<String> codeList;
    RewardCodeAdapter codeAdapter;

    List<RewardAreasBean> areasList;
    RewardCityAdapter cityAdapter;

    List<RewardMyListBean> myList;
    MyRewardsAdapter myRewardsAdapter;

    /**
     * Visible part of rewardBean.historyGainsList. It holds the first three entries when
     * collapsed, or all of them after the user expands it.
     */
    List<RewardGainsBean> historyRList;
    RewardsListAdapter historyRewardsListAdapter;

    /**
     * Visible part of rewardBean.gainsList, truncated and expanded in the same way as
     * historyRList.
     */
    List<RewardGainsBean> currentRList;
    RewardsListAdapter currentRewardsListAdapter;

    List<RewardActivityBean> activitysList;
    RecommedActivityAdapter activityAdapter;

    /**
     * The three flags record whether the matching list currently shows every entry. The click
     * handlers in onClickView flip them.
     */
    boolean showMoreMy;//显示更多我的开奖
    boolean showMoreMingdan;//显示更多中奖名单
    boolean showMoreCurrentMingdan;//显示更多本期中奖名单

    /**
     * Holds the ad delivered to loadAd's callback. onClose clears it again.
     */
    InterstitialAd interstitialAd;

    /**
     * Host activity, captured in onAttach and cleared in onDetach. It is the Context for adapters,
     * intents, inflation and ad loading.
     */
    BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity.
        activity = (BaseActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The ad is released before the activity reference is dropped, because the ad was loaded
        // against that activity.
        destroyAd();
        if (null != activity) {
            activity = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // rewardPageShow is read by the ad's isAllowShow check, so hiding the fragment also stops
        // a pending ad from appearing. Showing the fragment again requests a new ad.
        if (!hidden) {
            rewardPageShow = true;
            loadAd();
        } else {
            rewardPageShow = false;
            destroyAd();
        }
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_reward;
    }

    @Override
    protected void initView() {
        // The guard keeps repeated initView calls from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initSmartRefresh();
        initRecycle();
        // The underline is applied through the paint flags, so it persists whatever text setUi or
        // the click handler later puts in stateTv.
        stateTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initData() {
        getListData();
        loadAd();
    }

    /**
     * Starts true so an ad that loads on the first display may show. onHiddenChanged updates it
     * after that.
     */
    boolean rewardPageShow = true;
    /**
     * The "date" argument used for the last index fetch. It is null before the first onStart, so
     * that first start always fetches.
     */
    String date = null;

    @Override
    public void onStart() {
        super.onStart();
        String d = "";
        Bundle bd = getCustomArguments();
        if (bd != null) {
            d = bd.getString("date");
        }
        // Example: on the first start date is null, so the index is fetched. Returning with the
        // same date argument skips the fetch, and a different date fetches again. If the bundle
        // has no "date" key, d becomes null, date stays null and every onStart fetches.
        if (date == null || !date.equals(d)) {
            date = d;
            lotteryIndex();
        }
    }

    public void initSmartRefresh() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more stops once pageNo has reached cpage. With cpage 3 and pageNo 3 the
                // indicators are finished without a request; with pageNo 2, page 3 is requested.
                // Before any page has arrived, recommendBean is null and the request always goes
                // out.
                if (recommendBean != null && recommendBean.cpage <= pageNo) {//分页
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    pageNo++;
                    getListData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads both the draw data and the recommendation list. pageNo
                // is reset before getListData because that method reads it for the page parameter.
                lotteryIndex();
                pageNo = 1;
                getListData();
            }
        });
    }

    public void initRecycle() {
        // Each list below is created once here and later refilled in place by setUi or the
        // callbacks. The adapters keep the same list objects, so these lists must never be
        // reassigned.
        codeList = new ArrayList<>();
        codeAdapter = new RewardCodeAdapter(activity, codeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rewardNumRecycler.setLayoutManager(layoutManager);
        rewardNumRecycler.setAdapter(codeAdapter);

        areasList = new ArrayList<>();
        cityAdapter = new RewardCityAdapter(activity, areasList);
        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(activity);
        cityLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rewardCityRecycler.setLayoutManager(cityLayoutManager);
        rewardCityRecycler.setAdapter(cityAdapter);


        myList = new ArrayList<>();
        // This adapter receives codeList as well as myList, so my-reward rows can use the drawn
        // numbers that setUi puts into codeList.
        myRewardsAdapter = new MyRewardsAdapter(activity, myList, codeList);
        // The vertical lists sit inside scrollView. Each is given a manager with vertical
        // scrolling switched off through setmCanVerticalScroll(false).
        ScrollLinearLayoutManager myLayoutManager = new ScrollLinearLayoutManager(activity);
        myLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myLayoutManager.setmCanVerticalScroll(false);
        myRecycler.setLayoutManager(myLayoutManager);
        myRecycler.setAdapter(myRewardsAdapter);

        historyRList = new ArrayList<>();
        historyRewardsListAdapter = new RewardsListAdapter(activity, historyRList);
        ScrollLinearLayoutManager hLayoutManager = new ScrollLinearLayoutManager(activity);
        hLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hLayoutManager.setmCanVerticalScroll(false);
        historyRewardRecycler.setLayoutManager(hLayoutManager);
        historyRewardRecycler.setAdapter(historyRewardsListAdapter);

        currentRList = new ArrayList<>();
        currentRewardsListAdapter = new RewardsListAdapter(activity, currentRList);
        ScrollLinearLayoutManager cLayoutManager = new ScrollLinearLayoutManager(activity);
        cLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cLayoutManager.setmCanVerticalScroll(false);
        currentRewardRecycler.setLayoutManager(cLayoutManager);
        currentRewardRecycler.setAdapter(currentRewardsListAdapter);


        reList = new ArrayList<>();
        recommendAdapter = new RecommendAdapter(activity, reList);
        // Recommended goods are laid out two per row.
        ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(activity, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager.setmCanVerticalScroll(false);
        recommendRecycler.setLayoutManager(gridLayoutManager);
        recommendRecycler.setAdapter(recommendAdapter);

        activitysList = new ArrayList<>();
        activityAdapter = new RecommedActivityAdapter(activity, activitysList);
        ScrollLinearLayoutManager rLayoutManager = new ScrollLinearLayoutManager(activity);
        rLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rLayoutManager.setmCanVerticalScroll(false);
        recommendActivityRecycler.setLayoutManager(rLayoutManager);
        recommendActivityRecycler.setAdapter(activityAdapter);
    }

    @OnClick({R.id.tabTv1, R.id.tabTv2, R.id.tabTv3, R.id.trendTv, R.id.stateTv, R.id.myRewardSureTv, R.id.lookAllTv,
            R.id.moreLayout, R.id.historyRewardListMoreLayout, R.id.currentRewardListMoreLayout, R.id.rewardRuleTv, R.id.ruleImg})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tabTv1:
                if (null != tabTv1) {
                    setTabClick(tabTv1);
                }
                // The tab is restyled before the data check, so it still looks selected when no
                // index has loaded yet.
                if (rewardBean == null) {
                    return;
                }
                // For tab 1 the his flag only follows status; setTabItemUi does not read it on
                // that tab.
                if (2 == rewardBean.status) {
                    setTabItemUi(rewardBean, 1, false);
                } else {
                    setTabItemUi(rewardBean, 1, true);
                }
                break;

            case R.id.tabTv2:
                if (null != tabTv2) {
                    setTabClick(tabTv2);
                }
                if (rewardBean == null) {
                    return;
                }
                // Tab 2 is only made visible by setTabUi when status is 2 and mylist is non-empty.
                setTabItemUi(rewardBean, 2, false);
                break;

            case R.id.tabTv3:
                if (null != tabTv3) {
                    setTabClick(tabTv3);
                }
                if (rewardBean == null) {
                    return;
                }
                // During a draw (status 2) tab 3 shows this period's winners (his false);
                // otherwise it shows the history list (his true).
                if (2 == rewardBean.status) {
                    setTabItemUi(rewardBean, 3, false);
                } else {
                    setTabItemUi(rewardBean, 3, true);
                }
                break;

            case R.id.currentRewardListMoreLayout://展开或收起本期中奖名单
                if (null == currentRewardsListAdapter) {
                    return;
                }
                if (rewardBean == null) {
                    return;
                }
                // Expanding appends entries from index 3 onward to the three already shown;
                // collapsing rebuilds the list from the first three. Example: five winners show
                // items 0-2, expand adds items 3 and 4, and collapse leaves 0-2 again.
                if (!showMoreCurrentMingdan) {
                    showMoreCurrentMingdan = true;
                    if (3 > rewardBean.gainsList.size()) {
                        return;
                    }
                    for (int i = 3; i < rewardBean.gainsList.size(); i++) {
                        currentRList.add(rewardBean.gainsList.get(i));
                    }
                    currentRewardsListAdapter.notifyDataSetChanged();
                    // The label and the trailing arrow icon are switched together so the arrow
                    // always points the way the next tap will go.
                    currentRewardListMoreTv.setText("\u6536\u8d77");
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_shrink_up);
                    currentRewardListMoreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    showMoreCurrentMingdan = false;
                    currentRList.clear();
                    for (int i = 0; i < 3; i++) {
                        currentRList.add(rewardBean.gainsList.get(i));
                    }
                    currentRewardsListAdapter.notifyDataSetChanged();
                    currentRewardListMoreTv.setText("\u5c55\u793a\u5168\u90e8");
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_unfold_down);
                    currentRewardListMoreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                break;

            case R.id.historyRewardListMoreLayout://展开或收起历史中奖名单
                if (null == historyRewardsListAdapter) {
                    return;
                }
                if (rewardBean == null) {
                    return;
                }
                // Same expand and collapse scheme as the current list, applied to historyRList and
                // historyGainsList.
                if (!showMoreMingdan) {
                    showMoreMingdan = true;

                    if (3 > rewardBean.historyGainsList.size()) {
                        return;
                    }
                    for (int i = 3; i < rewardBean.historyGainsList.size(); i++) {
                        historyRList.add(rewardBean.historyGainsList.get(i));
                    }
                    historyRewardsListAdapter.notifyDataSetChanged();
                    historyRewardListMoreTv.setText("\u6536\u8d77");
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_shrink_up);
                    historyRewardListMoreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    showMoreMingdan = false;
                    historyRList.clear();
                    for (int i = 0; i < 3; i++) {
                        historyRList.add(rewardBean.historyGainsList.get(i));
                    }
                    historyRewardsListAdapter.notifyDataSetChanged();
                    historyRewardListMoreTv.setText("\u5c55\u793a\u5168\u90e8");
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_unfold_down);
                    historyRewardListMoreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                break;

            case R.id.moreLayout:
                if (null == myRewardsAdapter) {
                    return;
                }
                if (rewardBean == null) {
                    return;
                }
                // Same scheme for my entries. In addition, each item's type is set from
                // rewardBean.status before it is added, so the adapter can draw rows for the
                // current draw state.
                if (!showMoreMy) {
                    showMoreMy = true;
                    if (3 > rewardBean.mylist.size()) {
                        return;
                    }
                    for (int i = 3; i < rewardBean.mylist.size(); i++) {
                        rewardBean.mylist.get(i).type = rewardBean.status;
                        myList.add(rewardBean.mylist.get(i));
                    }
                    myRewardsAdapter.notifyDataSetChanged();
                    moreTv.setText("\u6536\u8d77");
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_shrink_up);
                    moreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    showMoreMy = false;
                    myList.clear();
                    for (int i = 0; i < 3; i++) {
                        rewardBean.mylist.get(i).type = rewardBean.status;
                        myList.add(rewardBean.mylist.get(i));
                    }
                    myRewardsAdapter.notifyDataSetChanged();
                    moreTv.setText("\u5c55\u5f00");
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_unfold_down);
                    moreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                break;

            case R.id.lookAllTv:
                // Opens MainActivity, then posts a ToMainActivityEvent carrying INDEX_ORDER_PAGE
                // for its subscribers.
                startActivity(new Intent(getActivity(), MainActivity.class));
                EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainActivity.INDEX_ORDER_PAGE));
                break;

            case R.id.myRewardSureTv:
                // Scrolls the page down to the recommended goods.
                toListPosition();
                break;

            case R.id.stateTv:
                if (rewardBean != null) {
                    // During a draw stateTv expands or collapses the number details and swaps
                    // layout1's background to match. In any other state, or with no data, it opens
                    // the rule page.
                    if (2 == rewardBean.status) {
                        if (numberDetailLayout.getVisibility() == View.GONE) {
                            numberDetailLayout.setVisibility(View.VISIBLE);
                            stateTv.setText("\u6536\u8d77");
                            layout1.setBackgroundResource(R.mipmap.bg_kaijiang_chang);
                        } else {
                            numberDetailLayout.setVisibility(View.GONE);
                            stateTv.setText("\u5c55\u5f00");
                            layout1.setBackgroundResource(R.mipmap.bg_kaijiang_jin);
                        }
                    } else {
                        toRuleActivity();
                    }
                } else {
                    toRuleActivity();
                }
                break;

            case R.id.rewardRuleTv:
            case R.id.ruleImg:
                toRuleActivity();
                break;

            case R.id.trendTv:
                startActivity(new Intent(activity, RewardHistoryActivity.class));
                break;
        }
    }

    /**
     * The tapped tab gets the FF3F37 text colour and a white background; the other two get
     * FF333333 text and an F7F7F7 background. The outer tabs use rounded-corner drawables for the
     * corner on their side, while the middle tab uses plain colours.
     */
    public void setTabClick(TextView tv) {
        if (tv == tabTv1) {
            tabTv1.setTextColor(getResources().getColor(R.color.FF3F37));
            tabTv1.setBackgroundResource(R.drawable.corners_10px_white_top_left);
            tabTv2.setTextColor(getResources().getColor(R.color.FF333333));
            tabTv2.setBackgroundColor(getResources().getColor(R.color.F7F7F7));
            tabTv3.setTextColor(getResources().getColor(R.color.FF333333));
            tabTv3.setBackgroundResource(R.drawable.corners_10px_f7f7f7_top_right);
        } else if (tv == tabTv2) {
            tabTv2.setTextColor(getResources().getColor(R.color.FF3F37));
            tabTv2.setBackgroundColor(getResources().getColor(R.color.white));
            tabTv1.setTextColor(getResources().getColor(R.color.FF333333));
            tabTv1.setBackgroundResource(R.drawable.corners_10px_f7f7f7_top_left);
            tabTv3.setTextColor(getResources().getColor(R.color.FF333333));
            tabTv3.setBackgroundResource(R.drawable.corners_10px_f7f7f7_top_right);
        } else if (tv == tabTv3) {
            tabTv3.setTextColor(getResources().getColor(R.color.FF3F37));
            tabTv3.setBackgroundResource(R.drawable.corners_10px_white_top_right);
            tabTv2.setTextColor(getResources().getColor(R.color.FF333333));
            tabTv2.setBackgroundColor(getResources().getColor(R.color.F7F7F7));
            tabTv1.setTextColor(getResources().getColor(R.color.FF333333));
            tabTv1.setBackgroundResource(R.drawable.corners_10px_f7f7f7_top_left);
        }
    }

    /**
     * Sets the tab labels for the current status and always selects tab 1. Tab 2 appears only
     * during a draw and only when the user has entries.
     */
    public void setTabUi(RewardBean bean) {
        if (2 == bean.status) {//开奖中
            if (bean.mylist != null && bean.mylist.size() > 0) {
                tabTv2.setVisibility(View.VISIBLE);
            } else {
                tabTv2.setVisibility(View.GONE);
            }
            tabTv1.setText("\u6211\u7684\u5f00\u5956");
            tabTv3.setText("\u672c\u671f\u4e2d\u5956\u540d\u5355");
            setTabClick(tabTv1);
        } else {
            tabTv2.setVisibility(View.GONE);
            tabTv1.setText("\u6211\u672c\u671f\u7684\u62bd\u5956");
            tabTv3.setText("\u5386\u53f2\u4e2d\u5956\u60c5\u51b5");
            setTabClick(tabTv1);
        }
    }

    /**
     * Chooses which of the three panels, myRewardLayout, myRewardListLayout and rewardListLayout,
     * are visible for a status and tab. It also chooses the texts and sub-views inside them. his
     * picks the history winners over the current winners on the winners tab.
     */
    public void setTabItemUi(RewardBean mData, int tab, boolean his) {
        if (mData == null) return;
        if (activity.isDestroyed()) return;
        if (2 == mData.status) {//开奖中
            if (1 == tab) {//我的开奖
                myRewardLayout.setVisibility(View.VISIBLE);
                myRewardListLayout.setVisibility(View.GONE);
                rewardListLayout.setVisibility(View.GONE);
                // With entries in this draw, the message and button text for an entrant are shown
                // and the countdown is hidden. The recommended-activity block appears only when
                // activitys is non-empty.
                if (mData.mylist != null && mData.mylist.size() > 0) {//有我本期开奖记录
                    myRewardTv1.setText("\u5f88\u9057\u61be\uff0c\u60a8\u672c\u671f\u672a\u4e2d\u5956");
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_reward_my_reward);
                    myRewardTv1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    myRewardCountdownLayout.setVisibility(View.GONE);
                    myRewardSureTv.setText("\u518d\u63a5\u518d\u5389\uff0c\u7ee7\u7eed\u62bd\u5956");
                    if (rewardBean.activitys != null && rewardBean.activitys.size() > 0) {
                        myRewardRecommendLayout.setVisibility(View.VISIBLE);
                    } else {
                        myRewardRecommendLayout.setVisibility(View.GONE);
                    }
                } else {
                    myRewardTv1.setText("\u672c\u671f\u672a\u62bd\u5956\uff0c\u60a8\u9519\u8fc7\u5927\u5956\u4e86\u54e6");
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_reward_my_reward);
                    myRewardTv1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    myRewardCountdownLayout.setVisibility(View.VISIBLE);
                    myRewardSureTv.setText("\u7acb\u5373\u5f00\u59cb\u62bd\u5956");
                    myRewardRecommendLayout.setVisibility(View.GONE);
                }
            } else if (2 == tab) {//我的开奖记录
                myRewardLayout.setVisibility(View.GONE);
                myRewardListLayout.setVisibility(View.VISIBLE);
                myRecycler.setVisibility(View.VISIBLE);
                rewardListLayout.setVisibility(View.GONE);
            } else {//查看中奖名单
                myRewardLayout.setVisibility(View.GONE);
                myRewardListLayout.setVisibility(View.GONE);
                rewardListLayout.setVisibility(View.VISIBLE);
                if (his) {
                    historyRewardListLayout.setVisibility(View.VISIBLE);
                    currentRewardListLayout.setVisibility(View.GONE);
                    // The more row is shown only for more than three winners, matching the
                    // three-item truncation in setUi. Four winners show it; three hide it.
                    historyRewardListMoreLayout.setVisibility(mData.historyGainsList.size() > 3 ? View.VISIBLE : View.GONE);
                    currentRewardListMoreLayout.setVisibility(View.GONE);
                } else {
                    historyRewardListLayout.setVisibility(View.GONE);
                    currentRewardListLayout.setVisibility(View.VISIBLE);
                    currentRewardListMoreLayout.setVisibility(mData.gainsList.size() > 3 ? View.VISIBLE : View.GONE);
                    historyRewardListMoreLayout.setVisibility(View.GONE);
                }
            }
        } else {//开奖
            // Outside a draw, tab 3 shows the winners. Any other tab shows the user's entries: as
            // a list when there are some, otherwise as a prompt panel without countdown or
            // recommendations.
            if (3 == tab) {
                myRewardListLayout.setVisibility(View.GONE);
                rewardListLayout.setVisibility(View.VISIBLE);
                myRecycler.setVisibility(View.GONE);
                myRewardLayout.setVisibility(View.GONE);
                if (his) {
                    historyRewardListLayout.setVisibility(View.VISIBLE);
                    currentRewardListLayout.setVisibility(View.GONE);
                    historyRewardListMoreLayout.setVisibility(mData.historyGainsList.size() > 3 ? View.VISIBLE : View.GONE);
                    currentRewardListMoreLayout.setVisibility(View.GONE);
                } else {
                    historyRewardListLayout.setVisibility(View.GONE);
                    currentRewardListLayout.setVisibility(View.VISIBLE);
                    currentRewardListMoreLayout.setVisibility(mData.gainsList.size() > 3 ? View.VISIBLE : View.GONE);
                    historyRewardListMoreLayout.setVisibility(View.GONE);
                }
            } else {//查看我的抽奖
                rewardListLayout.setVisibility(View.GONE);
                myRewardListLayout.setVisibility(View.VISIBLE);
                if (mData.mylist != null && mData.mylist.size() > 0) {
                    myRecycler.setVisibility(View.VISIBLE);
                    myRewardLayout.setVisibility(View.GONE);
                    // The more row appears only when mylist has more than three items, since setUi
                    // shows at most three.
                    moreLayout.setVisibility(rewardBean.mylist.size() > 3 ? View.VISIBLE : View.GONE);
                } else {
                    myRecycler.setVisibility(View.GONE);
                    myRewardLayout.setVisibility(View.VISIBLE);
                    myRewardTv1.setText("\u672c\u671f\u60a8\u672a\u62bd\u5956\uff0c\u5feb\u53bb\u5f00\u542f\u65b0\u7684\u62bd\u5956\u5427");
                    myRewardTv1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    myRewardCountdownLayout.setVisibility(View.GONE);
                    myRewardRecommendLayout.setVisibility(View.GONE);
                    myRewardSureTv.setText("\u7acb\u5373\u5f00\u59cb\u62bd\u5956");
                }
            }
        }
    }

    /**
     * Called for each successful index response. It resets the expand labels to collapsed and
     * rebuilds both flippers, the tabs, the countdown or draw details, and every list. Lists are
     * truncated to three items where an expand row exists.
     */
    public void setUi(RewardBean rBean) {
        moreTv.setText("\u5c55\u5f00");
        Drawable drawable1 = context.getResources().getDrawable(R.mipmap.icon_unfold_down);
        moreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);

        currentRewardsListAdapter.notifyDataSetChanged();
        currentRewardListMoreTv.setText("\u5c55\u793a\u5168\u90e8");
        Drawable drawable3 = context.getResources().getDrawable(R.mipmap.icon_unfold_down);
        currentRewardListMoreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable3, null);
        historyRewardListMoreTv.setText("\u5c55\u793a\u5168\u90e8");
        Drawable drawable4 = context.getResources().getDrawable(R.mipmap.icon_unfold_down);
        historyRewardListMoreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable4, null);

        // The period label is built from date_number followed by a fixed suffix.
        rewardTimeTv.setText(rBean.date_number + "\u671f\u5f00\u5956\u53f7\u7801");
        // The number details start collapsed, paired with the same background the stateTv toggle
        // uses for that state.
        numberDetailLayout.setVisibility(View.GONE);
        layout1.setBackgroundResource(R.mipmap.bg_kaijiang_jin);


        // Earlier views are removed from both flippers before the tips and winners of this reload
        // are appended.
        tipsViewFlipper.removeAllViews();
        for (int i = 0; i < rBean.tips.size(); i++) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_tips_view_flipper, null);
            TextView tv = v.findViewById(R.id.tipsTitleTv);
            tv.setText(rBean.tips.get(i));
            tipsViewFlipper.addView(v);
        }
        // Flipping starts only with at least two views; a single tip stays static.
        if (2 <= rBean.tips.size()) {
            if (tipsViewFlipper != null) {
                tipsViewFlipper.startFlipping();
                tipsViewFlipper.setAutoStart(true);
                tipsViewFlipper.isAutoStart();
            }
        }
        // The winners flipper is rebuilt the same way as the tips, with one inflated row per
        // lucky_list entry.
        viewFlipper.removeAllViews();
        for (int i = 0; i < rBean.lucky_list.size(); i++) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_shopping_view_flipper, null);
            ImageView iconView = v.findViewById(R.id.userIcon);
            TextView textView = v.findViewById(R.id.rewardTv);
            textView.setText(rBean.lucky_list.get(i).good_name);
            // A default head image is used both while the avatar loads and when it fails.
            RequestOptions options = new RequestOptions().error(R.mipmap.head_default).placeholder(R.mipmap.head_default);
            Glide.with(context).load(rBean.lucky_list.get(i).avatar).apply(options).into(iconView);

            viewFlipper.addView(v);
        }
        if (2 <= rBean.lucky_list.size()) {
            if (viewFlipper != null) {
                viewFlipper.startFlipping();
                viewFlipper.setAutoStart(true);
                viewFlipper.isAutoStart();
            }
        }
        setTabUi(rBean);

        // Any status other than 2 shows the next-draw state. A countdown of 0 means the server's
        // countdownText is shown instead of the ticking clock.
        if (2 != rBean.status) {
            setTabItemUi(rBean, 1, true);
            rewardNumRecycler.setVisibility(View.GONE);
            stateTv.setText("\u8be6\u7ec6\u89c4\u5219");
            if (rBean.countdown == 0) {
                String s = rBean.countdownText;
                SpannableString spannableString = new SpannableString(s);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.3f);
                // Enlarges the text from index 2 up to two characters before the end by 1.3x.
                // Example: a ten-character text enlarges characters 2 to 7. The text needs at
                // least four characters, or setSpan rejects the range.
                spannableString.setSpan(sizeSpan, 2, spannableString.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                nextRewardTimeTv.setText(spannableString);
                nextRewardTimeTv.setVisibility(View.VISIBLE);
                remindTv.setVisibility(View.VISIBLE);
                countdownLayout.setVisibility(View.GONE);
            } else {
                countdown = rBean.countdown;
                // Any pending tick is removed before posting, so repeated setUi calls never run
                // two chains that would decrement countdown twice per second.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
                nextRewardTimeTv.setVisibility(View.GONE);
                remindTv.setVisibility(View.GONE);
                countdownLayout.setVisibility(View.VISIBLE);
            }
            codeList.clear();
            codeList.addAll(rBean.lotteryNumber);
            codeAdapter.notifyDataSetChanged();

        } else {
            // During a draw the drawn numbers and areas are shown, and the new-period countdown is
            // started.
            setTabItemUi(rBean, 1, false);
            nextRewardTimeTv.setVisibility(View.GONE);
            remindTv.setVisibility(View.GONE);
            countdownLayout.setVisibility(View.GONE);
            rewardNumRecycler.setVisibility(View.VISIBLE);
            stateTv.setText("\u5c55\u5f00");

            codeList.clear();
            codeList.addAll(rBean.lotteryNumber);
            codeAdapter.notifyDataSetChanged();

            areasList.clear();
            areasList.addAll(rBean.areas);
            cityAdapter.notifyDataSetChanged();

            newCountdown = rBean.new_countdown;
            // As with runnable, the old chain is cancelled first to keep a single tick per second.
            newHandler.removeCallbacks(newRunnable);
            newHandler.postDelayed(newRunnable, 1000);
        }

        myList.clear();
        // Only the first three entries are shown, and each gets type set from status. Example:
        // five entries show three, and setTabItemUi then shows the more row.
        if (rBean.mylist.size() > 3) {
            for (int i = 0; i < 3; i++) {
                rBean.mylist.get(i).type = rBean.status;
                myList.add(rBean.mylist.get(i));
            }
        } else {
            for (int i = 0; i < rBean.mylist.size(); i++) {
                rBean.mylist.get(i).type = rBean.status;
            }
            myList.addAll(rBean.mylist);
        }
        myRewardsAdapter.notifyDataSetChanged();


        historyRList.clear();
        if (rBean.historyGainsList.size() > 3) {
            for (int i = 0; i < 3; i++) {
                historyRList.add(rBean.historyGainsList.get(i));
            }
        } else {
            historyRList.addAll(rBean.historyGainsList);
        }
        historyRewardsListAdapter.notifyDataSetChanged();


        currentRList.clear();
        if (rBean.gainsList.size() > 3) {
            for (int i = 0; i < 3; i++) {
                currentRList.add(rBean.gainsList.get(i));
            }
        } else {
            currentRList.addAll(rBean.gainsList);
        }
        currentRewardsListAdapter.notifyDataSetChanged();

        // Recommended activities are shown in full, with no truncation.
        activitysList.clear();
        activitysList.addAll(rBean.activitys);
        activityAdapter.notifyDataSetChanged();
    }


    /**
     * Skips loading when the stored REWARD_PAGE_TIME equals today's DateUtil.getDateType value.
     * When the key is absent, the supplied default is compared instead.
     */
    protected void loadAd() {
        if (SharedPreferencedUtils.getString(activity,SharedPreferencedUtils.REWARD_PAGE_TIME,"dfsdf")
                .equals(DateUtil.getDateType(System.currentTimeMillis()))) {
            return;
        }
        // The ad is loaded into rootView. Before it shows, isAllowShow is checked against
        // rewardPageShow, so an ad that arrives while the fragment is hidden is not displayed.
        Interstitial.getInstance().load(activity, (ViewGroup) rootView, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd ad) {
                if (ad != null) {
                    ad.setAdShowVerification(new BaseAd.AdShowVerification() {
                        @Override
                        public boolean isAllowShow() {
                            return rewardPageShow;
                        }
                    });
                    interstitialAd = (InterstitialAd) ad;
                    interstitialAd.showInterstitialAd();
                }
            }

            @Override
            public void onClose(BaseAd ad) {
                // A closed ad is destroyed and the field cleared, so destroyAd will not touch it
                // again.
                ad.destroyAd();
                interstitialAd = null;
            }
        });
    }


    /**
     * Every fragment argument is forwarded as a request parameter. Each value is cast to String,
     * so a non-String argument throws ClassCastException here.
     */
    public void lotteryIndex() {
        Map<String, String> map = new HashMap<>();
        Bundle bd = getCustomArguments();
        if (bd != null) {
            for (String k : bd.keySet()) {
                map.put(k, (String) bd.get(k));
            }
        }
        // bindUntilEvent(DESTROY) drops the response once the fragment is destroyed, so setUi
        // never runs against released views.
        ApiManager.instance.lotteryIndex(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RewardsFragment.this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onCustomNext(BaseBean rb) {
                        if (rb == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // data is converted back to JSON and parsed as RewardBean, turning the
                        // generic payload into the typed bean.
                        String json = gson.toJson(rb.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        rewardBean = gson.fromJson(json, RewardBean.class);
                        if (rewardBean == null) {
                            return;
                        }
                        setUi(rewardBean);
                    }

                    // Errors leave rewardBean and the screen as they were.
                    @Override
                    protected void onCustomError(Throwable e) {

                    }
                });
    }

    public void getListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        // The page this request asked for is captured so the error handler can tell whether pageNo
        // has moved since.
        final int requestPage = pageNo;
        map.put("size", 10);
        ApiManager.instance.homeList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RewardsFragment.this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onComplete() {
                        // Both indicators are finished whichever action started the request. The
                        // null check covers the case where the bound view is no longer present.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onCustomNext(BaseBean bb) {
                        if (bb == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(bb.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        recommendBean = gson.fromJson(json, RecommendBean.class);
                        // Page 1 replaces the list; later pages append. The check reads pageNo at
                        // response time, not requestPage.
                        if (1 == pageNo) {
                            reList.clear();
                        }
                        reList.addAll(recommendBean.list);
                        recommendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // A failed load-more rolls pageNo back so the next attempt asks for the
                        // same page. Example: page 2 fails while pageNo is still 2, so pageNo
                        // returns to 1. If a refresh has meanwhile set pageNo to 1, it is left
                        // alone, and page 1 failures never decrement.
                        if (requestPage > 1 && pageNo == requestPage) {
                            pageNo--;
                        }
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }


    /**
     * Each tick decrements countdown first, then formats it with CountDownUtils. The first three
     * colon-separated parts go to hourTv, minuteTv and secondTv in that order.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            String d = CountDownUtils.formatLongToTimeStr(countdown);
            String[] ss = d.split(":");
            if (ss == null || ss.length == 0) {
                return;
            }
            for (int i = 0; i < ss.length; i++) {
                if (i == 0) {
                    if (null != hourTv)
                        hourTv.setText(ss[0]);
                }
                if (i == 1) {
                    if (null != minuteTv)
                        minuteTv.setText(ss[1]);
                }
                if (i == 2) {
                    if (null != secondTv)
                        secondTv.setText(ss[2]);
                }
            }
            // The chain reposts itself while time remains. At exactly zero it fetches the index,
            // and setUi then decides whether to start a new countdown. Example: 2 ticks to 1 and
            // reposts; 1 ticks to 0 and fetches.
            if (countdown > 0) {
                handler.postDelayed(this, 1000);
            } else if (countdown == 0) {
                lotteryIndex();
            }

        }
    };


    /**
     * Same tick logic as runnable, driving newCountdown and the myReward time views through
     * newHandler.
     */
    Runnable newRunnable = new Runnable() {
        @Override
        public void run() {
            newCountdown--;
            String d = CountDownUtils.formatLongToTimeStr(newCountdown);
            String[] ss = d.split(":");
            if (ss == null || ss.length == 0) {
                return;
            }
            for (int i = 0; i < ss.length; i++) {
                if (i == 0) {
                    if (null != myRewardHourTv)
                        myRewardHourTv.setText(ss[0]);
                }
                if (i == 1) {
                    if (null != myRewardMinuteTv)
                        myRewardMinuteTv.setText(ss[1]);
                }
                if (i == 2) {
                    if (null != myRewardSecondTv)
                        myRewardSecondTv.setText(ss[2]);
                }
            }
            if (newCountdown > 0) {
                newHandler.postDelayed(this, 1000);
            } else if (newCountdown == 0) {
                lotteryIndex();
            }
        }
    };


    /**
     * Opens the web view with a fixed title and the rule URL from SnsConstants.
     */
    public void toRuleActivity() {
        Intent it = new Intent(activity, CommentWebViewActivity.class);
        it.putExtra("title", "\u89c4\u5219\u8bf4\u660e");
        it.putExtra("url", SnsConstants.getUrlRule());
        startActivity(it);
    }

    /**
     * Reads the Y position of the goods block within its parent and scrolls smoothly to 30 pixels
     * above it after 200 ms.
     */
    public void toListPosition() {
        if (null!=goodsRecommendLayout) {
            final int hight = Math.round(goodsRecommendLayout.getY());
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //滚动到推荐商品位置
                    scrollView.smoothScrollTo(0, hight - 30);
                }
            }, 200);
        }
    }


    //监听刷新中列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodLotteryEvent(EventTags.GoodLotteryEvent event) {
        // The draw data is fetched again. Every recommended item with the event's goods id is
        // marked as attended and takes its completion flag from the event. Each match is refreshed
        // individually.
        lotteryIndex();
        String id = event.getGoodsId();
        for (int i = 0; i < reList.size(); i++) {
            if (id.equals(reList.get(i).id)) {
                reList.get(i).is_attend = 1;
                reList.get(i).is_complete = event.getIsComplete();
                recommendAdapter.notifyItemChanged(i);
            }
        }

    }

    //监听登录状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(EventTags.LoginEvent event) {
        // After login, the list reloads from page 1 so that per-user fields such as attendance are
        // filled in.
        if (event.getIsLogin()) {
            // pageNo is reset before the call because getListData sends it as the page parameter,
            // and a page-1 response replaces the list.
            pageNo = 1;
            getListData();
        }
    }


    /**
     * Releases the current ad if one is held. The field itself is left set.
     */
    protected void destroyAd() {
        if (null != interstitialAd) {
            interstitialAd.destroyAd();
        }
    }

    @Override
    public void onDestroy() {
        // Both countdown chains are cancelled so no tick runs or fetches after destruction, and
        // the EventBus subscription is removed.
        super.onDestroy();
        destroyAd();
        handler.removeCallbacks(runnable);
        newHandler.removeCallbacks(newRunnable);
        EventBus.getDefault().unregister(this);
    }
}
