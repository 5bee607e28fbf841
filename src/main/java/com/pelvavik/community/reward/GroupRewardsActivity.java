/*
 * Runs a group lottery screen for one good, whose id comes from the launching intent and goes into
 * every request. The user's lottery state (reward codes, teams, countdown, rules) is fetched on
 * each resume and rendered by setUi, while a recommendation grid is paged in through load-more.
 * Claiming a code goes through a rewarded ad: a loading dialog is shown, the ad is loaded, and
 * once it completes and verification passes goodLottery requests a code, posts a GoodLotteryEvent
 * and opens a result dialog whose callbacks refresh the state and may start another ad. The same
 * event is received here to mark matching recommendation items. A Handler drives a once-per-second
 * countdown, and onDestroy removes it together with the EventBus registration.
 */
package com.pelvavik.community.reward;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.adapter.AddGroupAdapter;
import com.pelvavik.community.adapter.LotteryCodeAdapter;
import com.pelvavik.community.adapter.MyLotteryTeamAdapter;
import com.pelvavik.community.adapter.RecommendAdapter;
import com.pelvavik.community.advert.RewardAd;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.GoodLotteryBean;
import com.pelvavik.community.bean.MyLotteryBean;
import com.pelvavik.community.bean.MyLotteryTeamBean;
import com.pelvavik.community.bean.RecommendBean;
import com.pelvavik.community.bean.RecommendListBean;
import com.pelvavik.community.bean.ShoppingDetailsCouponsBean;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.http.ApiInstanceList;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.login.LoginActivity;
import com.pelvavik.community.shopping.InviteGroupActivity;
import com.pelvavik.community.util.ClickUtil;
import com.pelvavik.community.util.CountDownUtils;
import com.pelvavik.community.util.ScrollGridLayoutManager;
import com.pelvavik.community.util.ScrollLinearLayoutManager;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.TokenManager;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.dialog.DialogCreateRewardCode;
import com.pelvavik.community.view.dialog.DialogLoadingAd;
import com.pelvavik.community.view.dialog.DialogRule;
import com.pelvavik.community.view.dialog.DialogSurplusQuantity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupRewardsActivity extends BaseActivity {

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.hourTv)
    TextView hourTv;
    @BindView(R.id.minuteTv)
    TextView minuteTv;
    @BindView(R.id.secondTv)
    TextView secondTv;
    @BindView(R.id.lottery_time_desc)
    TextView lottery_time_desc;
    @BindView(R.id.inviteTv)
    TextView inviteTv;
    @BindView(R.id.myRewardCodRecyle)
    RecyclerView myRewardCodRecyle;
    @BindView(R.id.groupCodRecyle)
    RecyclerView groupCodRecyle;
    @BindView(R.id.recommendRecycler)
    RecyclerView recommendRecycler;
    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.addGroupLayout)
    LinearLayout addGroupLayout;
    @BindView(R.id.haveGroupLayout)
    RelativeLayout haveGroupLayout;
    @BindView(R.id.addGroupRecycler)
    RecyclerView addGroupRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created while the activity is constructed on the main thread, so the countdown runnable it
     * posts runs on the UI thread and may update views.
     */
    Handler handler = new Handler();
    /**
     * Holds -1 until the first lottery response arrives, then takes lucky_countdown. The runnable
     * lowers it by one on each tick.
     */
    int countdown = -1;

    LotteryCodeAdapter couponsAdapter;
    List<ShoppingDetailsCouponsBean> couponsList;

    MyLotteryTeamAdapter teamAdapter;
    List<MyLotteryTeamBean> teamList;

    List<RecommendListBean> reList;
    RecommendAdapter recommendAdapter;
    /**
     * The most recent recommendation response. Its cpage is compared with page to decide whether
     * load-more sends another request.
     */
    RecommendBean recommendBean;
    /**
     * The last recommendation page requested. It starts at 1, is advanced in onLoadmore and is
     * rolled back when that page's request fails.
     */
    int page = 1;
    String good_id;
    GoodLotteryBean goodLotteryBean;
    /**
     * Latest lottery state, which stays null until myLottery succeeds. showRuleDialog does nothing
     * while it is null.
     */
    MyLotteryBean myLotteryBean;
    AddGroupAdapter addGroupAdapter;
    /**
     * Created lazily on the first ad request and reused afterwards, so repeated ad flows share one
     * dialog instance.
     */
    DialogLoadingAd dialogLoadingAd;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_reward;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.normal_color))
                .init()
                .setStatusTextColorAndPaddingTop(true, this);
        // The guard keeps the activity from registering twice with EventBus, which rejects
        // duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A missing extra leaves this null, and null is then sent as the good_id parameter in
        // every request.
        good_id = getIntent().getStringExtra("good_id");
        initSmartRefresh();
        initRecycle();
    }

    @Override
    protected void initData() {
        // Only the first recommendation page loads here. Lottery state loads in onResume instead,
        // so it is fetched again after returning from the invite, login or ad screens.
        goodRelated(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        myLottery();
    }

    //初始化刷新
    public void initSmartRefresh() {
        // Pull-to-refresh is switched off, so in practice only the load-more gesture triggers this
        // listener.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Stops without a request once the response's cpage is not past the current page.
                // For example, with cpage 3 and page 3 the indicators are closed and nothing is
                // fetched. Before the first response recommendBean is null, so the request always
                // goes out.
                if (recommendBean != null && recommendBean.cpage <= page) {
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // The page is advanced before the request and is rolled back on error, so a
                // failed page is fetched again by the next load-more.
                page++;
                goodRelated(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads only the lottery state; the recommendation list is left as it is.
                myLottery();
            }
        });
    }

    //初始化列表
    public void initRecycle() {
        couponsList = new ArrayList<>();
        couponsAdapter = new LotteryCodeAdapter(this, couponsList);
        // A four-column grid for the user's codes. All three lists here are set up the same way,
        // with setmCanVerticalScroll(false).
        ScrollGridLayoutManager linearLayoutManager = new ScrollGridLayoutManager(this, 4);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setmCanVerticalScroll(false);
        myRewardCodRecyle.setLayoutManager(linearLayoutManager);
        myRewardCodRecyle.setAdapter(couponsAdapter);
        // The tapped position is ignored; any code cell starts the same loading-dialog and
        // rewarded-ad flow.
        couponsAdapter.setRewardCodeListener(new LotteryCodeAdapter.RewardCodeListener() {
            @Override
            public void reward(int position) {
                initLoadingAdDialog();
                loadRewardAd();
            }
        });

        teamList = new ArrayList<>();
        teamAdapter = new MyLotteryTeamAdapter(this, teamList);
        ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(this);
        scrollLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scrollLinearLayoutManager.setmCanVerticalScroll(false);
        groupCodRecyle.setLayoutManager(scrollLinearLayoutManager);
        groupCodRecyle.setAdapter(teamAdapter);

        reList = new ArrayList<>();
        recommendAdapter = new RecommendAdapter(this, reList);
        ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager.setmCanVerticalScroll(false);
        recommendRecycler.setLayoutManager(gridLayoutManager);
        recommendRecycler.setAdapter(recommendAdapter);
    }

    /**
     * Called after each successful myLottery, so it runs again on every resume and on dialog
     * callbacks.
     */
    public void setUi(MyLotteryBean mLotteryBean) {
        countdown = mLotteryBean.lucky_countdown;
        // Removing any pending tick before posting keeps repeated calls from stacking runnables,
        // which would make the countdown drop by more than one per second. The first tick fires
        // after one second.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
        // The invite area is shown only while team_surplu_member_number is positive, and the team
        // area only when at least one team exists.
        addGroupLayout.setVisibility(mLotteryBean.team_surplu_member_number <= 0 ? View.GONE : View.VISIBLE);
        haveGroupLayout.setVisibility(mLotteryBean.teams.size() > 0 ?
                View.VISIBLE : View.GONE);
        lottery_time_desc.setText(mLotteryBean.lottery_time_desc);

        // The lists are cleared and refilled in place because the adapters keep references to
        // these same list objects.
        couponsList.clear();
        couponsList.addAll(mLotteryBean.coupons);
        couponsAdapter.notifyDataSetChanged();

        teamList.clear();
        teamList.addAll(mLotteryBean.teams);
        teamAdapter.notifyDataSetChanged();

        // span is the number of open slots out of five. For example, 3 teams gives span 2: a
        // two-column grid with an adapter told 2. With 5 or more teams span is 0 or negative.
        // Math.max keeps the grid at one column, because GridLayoutManager rejects a span count
        // below 1, but the adapter still receives the raw value.
        int span = 5 - mLotteryBean.teams.size();
        // A new adapter and layout manager are built on every call instead of updating the
        // existing ones.
        addGroupAdapter = new AddGroupAdapter(this, span);
        GridLayoutManager layoutManager = new GridLayoutManager(context, Math.max(1, span), GridLayoutManager.VERTICAL, false);
        addGroupRecycler.setLayoutManager(layoutManager);
        addGroupRecycler.setAdapter(addGroupAdapter);
        addGroupAdapter.setAddGroupListener(new AddGroupAdapter.AddGroupListener() {
            @Override
            public void add() {
                // A non-empty request token counts as logged in. In that case the invite screen
                // opens for this good; otherwise the login screen opens.
                if (!StringUtil.isEmpty(TokenManager.getRequestToken(context))) {
                    Intent intent = new Intent(context, InviteGroupActivity.class);
                    intent.putExtra("good_id", good_id);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Decrements before formatting, so each tick shows the value already reduced. Starting from 2:
     * the first tick shows 1 and reposts, the second shows 0 and stops. A starting value of 0 or
     * less gets one tick and no repost.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            String countdownString = CountDownUtils.formatLongToTimeStr(countdown);
            String[] strings = countdownString.split(":");
            // Only the first three parts of the split string reach the hour, minute and second
            // views. Any part that is missing leaves its view unchanged.
            if (strings == null || strings.length == 0) {
                return;
            }
            for (int i = 0; i < strings.length; i++) {
                if (i == 0) {
                    if (hourTv != null)
                        hourTv.setText(strings[0]);
                }
                if (i == 1) {
                    if (minuteTv != null)
                        minuteTv.setText(strings[1]);
                }
                if (i == 2) {
                    if (secondTv != null)
                        secondTv.setText(strings[2]);
                }
            }
            // Rescheduling only while the value is positive ends the loop at zero without an
            // explicit cancel.
            if (countdown > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    //我的团队
    public void myLottery() {
        // Loads the lottery state for this good. The response's data is serialised back to JSON
        // and parsed as MyLotteryBean. Empty or unparsable results, as well as errors, leave the
        // screen showing the previous state.
        Map<String, String> params = new HashMap<>();
        params.put("good_id", good_id);
        ApiManager.instance.myLottery(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean data) {
                        if (data == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String jsonString = gson.toJson(data.data);
                        if (StringUtil.isEmpty(jsonString)) {
                            return;
                        }
                        myLotteryBean = gson.fromJson(jsonString, MyLotteryBean.class);
                        if (myLotteryBean == null) {
                            return;
                        }
                        setUi(myLotteryBean);
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //查询商品相关信息
    public void goodRelated(int pag) {
        // Requests one page of ten recommendations. The page number is captured in pag, so the
        // callbacks act on the page that was asked for, not on whatever page holds later.
        Map<String, Object> params = new HashMap<>();
        params.put("good_id", good_id);
        params.put("page", pag);
        params.put("size", 10);
        ApiManager.instance.goodRelated(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean data) {
                        if (data == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String jsonString = gson.toJson(data.data);
                        if (StringUtil.isEmpty(jsonString)) {
                            return;
                        }
                        recommendBean = gson.fromJson(jsonString, RecommendBean.class);
                        // Page 1 replaces the list and later pages append to it. This keeps a
                        // reload of page 1 from duplicating items.
                        if (1 == pag) {
                            reList.clear();
                        }
                        reList.addAll(recommendBean.list);
                        recommendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // Rolls back only when this failed request is still the newest page. For
                        // example, if page moved from 2 to 3 and page 3 fails, page returns to 2
                        // and the next load-more asks for 3 again. A failed page 1 is never rolled
                        // back.
                        if (pag > 1 && page == pag) {
                            page--;
                        }
                        // The indicators are closed on errors as well, so the load-more spinner
                        // does not stay open after a failed request.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // A successful request ends here, closing the load-more indicator started
                        // by onLoadmore.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    //抽奖
    public void goodLottery() {
        // Asks the server to draw a lottery code for this good. It runs only from the rewarded-ad
        // completion callback.
        Map<String, String> params = new HashMap<>();
        params.put("good_id", good_id);
        ApiManager.instance.goodLottery(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean data) {
                        if (data == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String jsonString = gson.toJson(data.data);
                        if (StringUtil.isEmpty(jsonString)) {
                            return;
                        }
                        goodLotteryBean = gson.fromJson(jsonString, GoodLotteryBean.class);
                        if (goodLotteryBean == null) {
                            return;
                        }
                        // Posting before the dialog opens lets every subscriber, including this
                        // activity's goodLotteryEvent, mark the good as attended and update its
                        // completion flag.
                        EventBus.getDefault().post(new EventTags.GoodLotteryEvent(good_id,
                                goodLotteryBean.is_complete));
                        initCreateRewardCodeDialog(goodLotteryBean);
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //领取奖励码加载动画
    public void initLoadingAdDialog() {
        // Each call shows the dialog; only the first call creates and styles it. It is dismissed
        // by the ad callbacks in loadRewardAd.
        if (dialogLoadingAd == null) {
            dialogLoadingAd = new DialogLoadingAd(this);
            dialogLoadingAd.setCanceledOnTouchOutside(false);
            dialogLoadingAd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogLoadingAd.show();
        } else {
            dialogLoadingAd.show();
        }

    }

    //抽奖结果
    public void initCreateRewardCodeDialog(GoodLotteryBean mGoodLotteryBean) {
        // A new result dialog is built for each draw. It cannot be closed by touching outside, so
        // the user leaves it through one of the listener actions.
        DialogCreateRewardCode dialogCreateRewardCode = new DialogCreateRewardCode(this, mGoodLotteryBean);
        dialogCreateRewardCode.setCanceledOnTouchOutside(false);
        dialogCreateRewardCode.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogCreateRewardCode.show();
        dialogCreateRewardCode.setCreateRewardCodeListener(new DialogCreateRewardCode.CreateRewardCodeListener() {
            @Override
            public void giveUp(String value) {
                myLottery();
                if (mGoodLotteryBean.curr_surplus_lottery_quantity > 0) {
                    showSurplusQuantityDialog(mGoodLotteryBean);
                }
            }

            @Override
            public void recommend(String value) {

            }

            @Override
            public void stop() {

            }

            // Always refreshes the state. When isFinish is false it starts another ad flow,
            // chaining draws until the dialog reports completion.
            @Override
            public void moreCode(boolean isFinish) {
                myLottery();
                if (!isFinish) {
                    initLoadingAdDialog();
                    loadRewardAd();
                }
            }
        });
    }

    /**
     * The loading dialog is dismissed on error, on failure or once the ad shows. onCompleted
     * leaves it alone because onShow has already dismissed it. A draw is requested only when
     * isVerificationSuccessful() returns true.
     */
    protected void loadRewardAd() {
        RewardAd.loadGoodRewardAd(this, new RewardAd.loadGoodRewardAdCallback() {
            @Override
            public void onError(String callBack) {
                Toast.makeText(GroupRewardsActivity.this, callBack, Toast.LENGTH_SHORT).show();
                Log.d("RewardAd", "RewardAd:" + callBack);
                if (dialogLoadingAd != null) {
                    dialogLoadingAd.dismiss();
                }
            }

            @Override
            public void onFail(String callBack) {
                Toast.makeText(GroupRewardsActivity.this, callBack, Toast.LENGTH_SHORT).show();
                if (dialogLoadingAd != null) {
                    dialogLoadingAd.dismiss();
                }
            }

            @Override
            public void onShow() {
                if (dialogLoadingAd != null) {
                    dialogLoadingAd.dismiss();
                }
            }

            @Override
            public void onCompleted() {
                if (isVerificationSuccessful()) {
                    goodLottery();
                }
            }
        }, good_id);
    }

    //活动规则
    public void showRuleDialog() {
        // Rules come from the last lottery response, so the dialog is skipped until one has
        // loaded.
        if (myLotteryBean == null) {
            return;
        }
        DialogRule dialogRule = new DialogRule(this, "组团规则", 4, myLotteryBean.rule_text);
        dialogRule.setCanceledOnTouchOutside(false);
        dialogRule.setCancelable(false);
        dialogRule.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogRule.show();
    }

    //剩余抽奖次数
    public void showSurplusQuantityDialog(GoodLotteryBean mGood) {
        // The dialog can be closed neither by touching outside nor by back. The user must choose
        // sure, which starts another ad flow, or colse.
        DialogSurplusQuantity dialogSurplusQuantity = new DialogSurplusQuantity(this, mGood);
        dialogSurplusQuantity.setCanceledOnTouchOutside(false);
        dialogSurplusQuantity.setCancelable(false);
        dialogSurplusQuantity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogSurplusQuantity.show();
        dialogSurplusQuantity.setSurplusQuantityListener(new DialogSurplusQuantity.SurplusQuantityListener() {
            @Override
            public void sure() {
                initLoadingAdDialog();
                loadRewardAd();
            }

            @Override
            public void colse() {

            }
        });
    }

    /**
     * Runs on the main thread for events posted by goodLottery or any other poster. Every
     * recommendation item with the same id is set to attended and given the event's completion
     * flag, and only the changed rows are redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodLotteryEvent(EventTags.GoodLotteryEvent mGoodLotteryEvent) {
        String goodsId = mGoodLotteryEvent.getGoodsId();
        for (int i = 0; i < reList.size(); i++) {
            if (goodsId.equals(reList.get(i).id)) {
                reList.get(i).is_attend = 1;
                reList.get(i).is_complete = mGoodLotteryEvent.getIsComplete();
                recommendAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops ticks that would otherwise keep reposting after the screen
        // is gone. Unregistering ends event delivery to this activity.
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.backImg, R.id.inviteTv, R.id.gongnueTv,
            R.id.ruleTv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.ruleTv:
                showRuleDialog();
                break;
            case R.id.gongnueTv:
                // Proceeds only when ClickUtil.onClick() returns true. The callback value is cast
                // to a string map, and its "strategy" entry is passed as the URL to the web view
                // screen.
                if (ClickUtil.onClick()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("pages", "strategy");
                    ApiInstanceList.pages(this, new ApiInstanceList.ApiInstanceListCallback() {
                        @Override
                        public void onCallback(Object value) {
                            if (value == null) {
                                return;
                            }
                            HashMap<String, String> stringHashMap = (HashMap<String, String>) value;
                            Intent intent = new Intent(context, CommentWebViewActivity.class);
                            intent.putExtra("url", stringHashMap.get("strategy"));
                            context.startActivity(intent);
                        }
                    }, params);
                }
                break;
            case R.id.inviteTv:
                // Uses the same token check as the add-group callback in setUi, so both entry
                // points go to either the invite screen or the login screen.
                if (!StringUtil.isEmpty(TokenManager.getRequestToken(this))) {
                    Intent intent = new Intent(this, InviteGroupActivity.class);
                    intent.putExtra("good_id", good_id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;

        }
    }
}
