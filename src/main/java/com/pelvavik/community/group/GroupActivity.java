/*
 * Shows the group draw screen: invite counts and two team lists fetched by teamIndex, plus a paged
 * two-column grid of recommended goods fetched by getListData. initView registers for EventBus,
 * styles the bars, attaches the refresh listener and builds the three lists and adapters; initData
 * then fires both requests. Pull-to-refresh reloads both and resets pageNo to 1, while load-more
 * advances pageNo until it reaches the page count in recommendBean. Response callbacks clear and
 * refill the lists built in initRecycle, so those lists must exist before any response arrives.
 * Login and lottery events arriving over EventBus update the grid in place.
 */
package com.pelvavik.community.group;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.adapter.RecommendAdapter;
import com.pelvavik.community.adapter.TeamIndexAdapter;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.RecommendBean;
import com.pelvavik.community.bean.RecommendListBean;
import com.pelvavik.community.bean.TeamIndexBean;
import com.pelvavik.community.bean.TeamInviteBean;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.ScrollGridLayoutManager;
import com.pelvavik.community.util.ScrollLinearLayoutManager;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.dialog.DialogCommon;
import com.pelvavik.community.view.dialog.DialogRule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupActivity extends BaseActivity {
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;

    @BindView(R.id.inviteNum)
    TextView inviteNum;
    @BindView(R.id.groupNum)
    TextView groupNum;

    @BindView(R.id.myInviteLayout)
    LinearLayout myInviteLayout;
    @BindView(R.id.myInviteRecycler)
    RecyclerView myInviteRecycler;

    @BindView(R.id.inviteMyLayout)
    LinearLayout inviteMyLayout;
    @BindView(R.id.inviteMyRecycler)
    RecyclerView inviteMyRecycler;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recommendRecycler)
    RecyclerView recommendRecycler;

    List<TeamInviteBean> myInviteList;//我邀请的
    TeamIndexAdapter myInviteAdapter;//我邀请的

    List<TeamInviteBean> inviteMyList;//邀请我的
    TeamIndexAdapter inviteMyAdapter;

    /**
     * Backs recommendAdapter. It is cleared and refilled in place, then the adapter is notified.
     */
    List<RecommendListBean> reList;
    RecommendAdapter recommendAdapter;
    /**
     * Null until the first successful list response, then replaced by every later page. Its cpage
     * is the limit load-more checks against.
     */
    RecommendBean recommendBean;

    /**
     * Stays null until teamIndex succeeds; showRuleDialog does nothing while it is null.
     */
    TeamIndexBean teamIndexBean;
    /**
     * The 1-based page of recommendations most recently requested; each request asks for 10 items.
     */
    int pageNo = 1;




    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_group_rewards;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.white_90))
                .init()
                .setStatusTextColorAndPaddingTop(true, this);

        titleTv.setText("组团抽奖");
        rightTv.setText("组团规则");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_choujiang_guize), null, null, null);


        initSmartRefresh();
        initRecycle();

        // The flag defaults to true and is cleared before the dialog shows. The welcome dialog
        // therefore appears only on the first visit recorded in preferences.
        if (SharedPreferencedUtils.getBoolean(this, SharedPreferencedUtils.FIRST_GROUP, true)) {
            SharedPreferencedUtils.setBoolean(this, SharedPreferencedUtils.FIRST_GROUP, false);
            showCommomDialog(R.mipmap.dialog_top_zan, "欢迎进入组团", "组团成功后一人中奖全队一起领奖", "去组团", "");

        }


    }


    @Override
    protected void initData() {
        teamIndex();
        getListData();


    }

    public void initSmartRefresh() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (recommendBean != null) {
                    // This stops at the last page. With cpage 3 and pageNo 3, the spinners end and
                    // no request is sent; with cpage 3 and pageNo 2, pageNo becomes 3 and page 3
                    // is fetched. Before any response, recommendBean is null, so load-more always
                    // requests.
                    if (recommendBean.cpage <= pageNo) {
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                        return;
                    }
                }
                pageNo++;
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                teamIndex();
                // Resetting to 1 before the request makes the success callback clear reList
                // instead of appending to it.
                pageNo = 1;
                getListData();
            }
        });
    }

    /**
     * Each section gets its own list and adapter; both invite lists share the TeamIndexAdapter
     * class. All three layout managers are given setmCanVerticalScroll(false), and the recommended
     * grid uses 2 columns.
     */
    public void initRecycle() {

        //列表数据适配  我邀请的 数据适配
        myInviteList = new ArrayList<>();
        myInviteAdapter = new TeamIndexAdapter(this, myInviteList);
        ScrollLinearLayoutManager onlineManager = new ScrollLinearLayoutManager(this);
        onlineManager.setOrientation(RecyclerView.VERTICAL);
        onlineManager.setmCanVerticalScroll(false);
        myInviteRecycler.setLayoutManager(onlineManager);
        myInviteRecycler.setAdapter(myInviteAdapter);

        //邀请我的  数据适配
        inviteMyList = new ArrayList<>();
        inviteMyAdapter = new TeamIndexAdapter(this, inviteMyList);
        ScrollLinearLayoutManager inviteManager = new ScrollLinearLayoutManager(this);
        inviteManager.setOrientation(RecyclerView.VERTICAL);
        inviteManager.setmCanVerticalScroll(false);
        inviteMyRecycler.setLayoutManager(inviteManager);
        inviteMyRecycler.setAdapter(inviteMyAdapter);

        //推荐 数据列表
        reList = new ArrayList<>();
        recommendAdapter = new RecommendAdapter(this, reList);
        ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(this, 2);
        scrollGridLayoutManager.setOrientation(ScrollGridLayoutManager.VERTICAL);
        scrollGridLayoutManager.setmCanVerticalScroll(false);
        recommendRecycler.setLayoutManager(scrollGridLayoutManager);
        recommendRecycler.setAdapter(recommendAdapter);
    }


    public void setUi(TeamIndexBean bean) {
        String str = "你已邀请" + bean.successfulInvitation + "名好友";
        SpannableString stringBuilder = new SpannableString(str);
        // The span runs from index 4 to two characters before the end. For 12 invites, the text
        // 你已邀请12名好友 has length 9, so the span covers indices 4 to 6, the characters 12名.
        stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FF3543)), 4, str.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inviteNum.setText(stringBuilder);

        String str2 = "今日组团人数" + bean.allSuccessfulInvitation;
        SpannableString stringBuilder2 = new SpannableString(str2);
        // The prefix is 6 characters long, so the span colours everything after it, which is the
        // number.
        stringBuilder2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FF3543)), 6, str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        groupNum.setText(stringBuilder2);

        // The section is hidden when the server sends no teams. The list below is still cleared,
        // so rows from an earlier response do not linger.
        if (bean.myTeamsList == null || bean.myTeamsList.size() == 0) {
            myInviteLayout.setVisibility(View.GONE);
        } else {
            myInviteLayout.setVisibility(View.VISIBLE);
        }
        myInviteList.clear();
        if (bean.myTeamsList != null) {
            myInviteList.addAll(bean.myTeamsList);
        }
        // Every entry in the my-invites list gets type 1, while inviteMyList entries keep the type
        // they were parsed with.
        for (TeamInviteBean teamInvite : myInviteList) {
            teamInvite.type = 1;
        }
        myInviteAdapter.notifyDataSetChanged();

        if (bean.myTeamInvites == null || bean.myTeamInvites.size() == 0) {
            inviteMyLayout.setVisibility(View.GONE);
        } else {
            inviteMyLayout.setVisibility(View.VISIBLE);

        }
        inviteMyList.clear();
        if (bean.myTeamInvites != null) {
            inviteMyList.addAll(bean.myTeamInvites);
        }
        inviteMyAdapter.notifyDataSetChanged();
    }


    public void teamIndex() {
        // The subscription is bound to the activity's DESTROY event, so RxLifecycle ends it and no
        // callback reaches the views after the activity is destroyed.
        ApiManager.instance.teamIndex().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseCallModel) {
                        if (baseCallModel == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The data payload is converted to JSON and parsed back to turn it into a
                        // TeamIndexBean. Any early return leaves the header and lists as they
                        // were.
                        String json = gson.toJson(baseCallModel.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        teamIndexBean = gson.fromJson(json, TeamIndexBean.class);

                        if (teamIndexBean == null) {
                            return;
                        }

                        setUi(teamIndexBean);

                    }

                    // Failures are swallowed, so the screen keeps whatever it last showed.
                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getListData() {
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("page", pageNo);
        // The page this request is for is captured so the error handler can check whether pageNo
        // still refers to it.
        final int requestPage = pageNo;
        mapParam.put("size", 10);
        ApiManager.instance.homeList(mapParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseCallModel) {
                        if (baseCallModel == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(baseCallModel.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }

                        recommendBean = gson.fromJson(json, RecommendBean.class);

                        // This reads pageNo as it is when the response arrives, not requestPage,
                        // and clears the grid only for page 1.
                        if (1 == pageNo) {
                            reList.clear();
                        }
                        if (recommendBean != null && recommendBean.list != null) {
                            reList.addAll(recommendBean.list);
                        }
                        recommendAdapter.notifyDataSetChanged();


                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // Rolls back a failed load-more. Moving from page 2 to 3 and failing sets
                        // pageNo back to 2, so the next load-more retries page 3. Page 1 is never
                        // rolled back, and nothing changes if a refresh has already reset pageNo.
                        if (requestPage > 1 && pageNo == requestPage) {
                            pageNo--;
                        }
                        // The binding's unbind sets this field to null, so the check protects
                        // callbacks that arrive after unbinding.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onCustomNext never stops the indicators, so the success path relies on
                        // this callback to end refresh and load-more.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }

                    }
                });
    }

    /**
     * The dialog cannot be dismissed by tapping outside, and its window background is made
     * transparent. The listener is attached after show, and both of its callbacks do nothing.
     */
    public void showCommomDialog(int resId, String title, String content, String sureText, String cancelText) {
        final DialogCommon dialogCommon = new DialogCommon(this, resId, title, content, sureText, cancelText);
        dialogCommon.setCanceledOnTouchOutside(false);
        dialogCommon.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogCommon.show();

        dialogCommon.setDialogCommonListener(new DialogCommon.DialogCommonListener() {
            @Override
            public void sure() {
            }

            @Override
            public void cancel() {
            }
        });


    }

    /**
     * Does nothing until teamIndex has succeeded, because the rule text comes from teamIndexBean.
     * The dialog ignores both back presses and outside taps, so only DialogRule itself can close
     * it.
     */
    public void showRuleDialog() {
        if (teamIndexBean == null) {
            return;
        }
        final DialogRule dialogCommon = new DialogRule(this, "组团规则", 4, teamIndexBean.rule_text);
        dialogCommon.setCanceledOnTouchOutside(false);
        dialogCommon.setCancelable(false);
        dialogCommon.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogCommon.show();

    }



    /**
     * Only the recommendation grid is reloaded from page 1; the team header is not refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(EventTags.LoginEvent event) {
        if (event.getIsLogin()) {
            pageNo = 1;
            getListData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodLotteryEvent(EventTags.GoodLotteryEvent event) {
        String goodsId = event.getGoodsId();
        // Every item whose id matches is updated, and only that row is redrawn. A goods id that is
        // not in the list changes nothing.
        for (int i = 0; i < reList.size(); i++) {
            if (goodsId.equals(reList.get(i).id)) {
                reList.get(i).is_attend = 1;
                reList.get(i).is_complete = event.getIsComplete();
                recommendAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so EventBus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clicks on the back image close the screen, and clicks on the right text open the rule
     * dialog.
     */
    @OnClick({R.id.backImg, R.id.rightTv})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.rightTv:
                showRuleDialog();
                break;

        }
    }
}
