/*
 * Shows the group-lottery screen: invite counts and two team lists come from teamIndex, and a
 * two-column recommendation grid is paged in by getListData. teamIndex runs on every onResume and
 * pull-to-refresh. getListData runs from initData, load-more, refresh and login events, and pageNo
 * says which page it asks for. Each response's BaseBean.data is turned into a typed bean by
 * round-tripping it through JSON with Gson. Both requests are tied to the fragment's DESTROY
 * event. EventBus is registered in initView and unregistered in onDestroy, and its events either
 * reload the grid or update single grid items.
 */
package com.pelvavik.community.group;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.adapter.RecommendAdapter;
import com.pelvavik.community.adapter.TeamIndexAdapter;
import com.pelvavik.community.base.BaseFragment;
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

public class GroupFragment extends BaseFragment {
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


    /**
     * Set by casting the attaching context in onAttach, so any host other than MainActivity throws
     * ClassCastException; null after onDetach. Used as the Context for adapters, layout managers,
     * dialogs and preferences.
     */
    MainActivity activity;
    /**
     * Each list is owned by the adapter built on it in initRecycle; it is cleared and refilled in
     * place so the adapter keeps seeing the same instance.
     */
    List<TeamInviteBean> myInviteList;
    TeamIndexAdapter myInviteAdapter;
    List<TeamInviteBean> inviteMyList;
    TeamIndexAdapter inviteMyAdapter;
    /**
     * Last parsed recommendation page; onLoadmore compares its cpage against pageNo to decide
     * whether another page is requested.
     */
    RecommendBean recommendBean;
    List<RecommendListBean> reList;
    RecommendAdapter recommendAdapter;
    /**
     * 1-based page number of the most recent recommendation request; refresh and login reset it to
     * 1, load-more raises it, and a failed later page lowers it again.
     */
    int pageNo = 1;
    /**
     * Latest team-index response; showRuleDialog does nothing until one has arrived.
     */
    TeamIndexBean teamIndexBean;
    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_group_rewards;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
    }


    @Override
    protected void initView() {
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        backImg.setVisibility(View.GONE);
        titleTv.setText("组团抽奖");
        rightTv.setText("组团规则");
        rightTv.setVisibility(View.VISIBLE);
        Drawable drawable= context.getResources().getDrawable(R.mipmap.icon_choujiang_guize);
        // Puts the rule icon to the left of the rule text.
        rightTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        initSmartRefresh();
        initRecycle();
        // The flag defaults to true and is cleared before the dialog is shown, so the welcome
        // dialog appears only while the stored flag is still unset or true.
        if ( SharedPreferencedUtils.getBoolean(activity, SharedPreferencedUtils.FIRST_GROUP, true)){
            SharedPreferencedUtils.setBoolean(activity, SharedPreferencedUtils.FIRST_GROUP, false);
            showCommomDialog(R.mipmap.dialog_top_zan,"欢迎进入组团","组团成功后一人中奖全队一起领奖","去组团","");
        }
    }

    @Override
    protected void initData() {
        // Only the first recommendation page is loaded here; the team index is left to onResume,
        // which also runs on first display.
        getListData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the counts and team lists each time the fragment
        // comes back to the foreground.
        teamIndex();
    }

    public void initSmartRefresh(){
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // No further page exists once pageNo reaches cpage, e.g. cpage 3 and pageNo 3
                // stops here. No request is made in that case, so both indicators are finished
                // directly. Before any response recommendBean is null and the next page is
                // requested.
                if (recommendBean!=null && recommendBean.cpage<=pageNo)
                {
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }else {
                    pageNo++;
                    getListData();
                }
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // pageNo is reset before getListData so the request asks for page 1 and the
                // success handler replaces the grid instead of appending.
                teamIndex();
                pageNo=1;
                getListData();
            }
        });
    }
    /**
     * Each RecyclerView gets its own list, adapter and layout manager, and each layout manager has
     * vertical scrolling turned off through setmCanVerticalScroll(false).
     */
    public void initRecycle(){
        myInviteList=new ArrayList<>();
        myInviteAdapter=new TeamIndexAdapter(activity,myInviteList);
        ScrollLinearLayoutManager linearLayoutManager=new ScrollLinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setmCanVerticalScroll(false);
        myInviteRecycler.setLayoutManager(linearLayoutManager);
        myInviteRecycler.setAdapter(myInviteAdapter);

        inviteMyList=new ArrayList<>();
        inviteMyAdapter=new TeamIndexAdapter(activity,inviteMyList);
        ScrollLinearLayoutManager linearLayoutManager1=new ScrollLinearLayoutManager(activity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager1.setmCanVerticalScroll(false);
        inviteMyRecycler.setLayoutManager(linearLayoutManager1);
        inviteMyRecycler.setAdapter(inviteMyAdapter);

        reList=new ArrayList<>();
        recommendAdapter=new RecommendAdapter(activity,reList);
        // Two columns for the recommendation grid.
        ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(activity, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager.setmCanVerticalScroll(false);
        recommendRecycler.setLayoutManager(gridLayoutManager);
        recommendRecycler.setAdapter(recommendAdapter);
    }

    public void setUi(TeamIndexBean indexBean){

        // The highlight runs from index 4 to length minus 2; e.g. 12 invitations give "你已邀请12名好友",
        // length 9, so indices 4 to 6 ("12名") are coloured.
        String inviteNumText="你已邀请"+indexBean.successfulInvitation+"名好友";
        SpannableString spanString = new SpannableString(inviteNumText);
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.FF3543));
        spanString.setSpan(span, 4, inviteNumText.length()-2,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inviteNum.setText(spanString);

        // The prefix is 6 characters, so the span from 6 to the end colours exactly the appended
        // count.
        String groupNumText="今日组团人数"+indexBean.allSuccessfulInvitation;
        SpannableString spanString2 = new SpannableString(groupNumText);
        ForegroundColorSpan span2 = new ForegroundColorSpan(context.getResources().getColor(R.color.FF3543));
        spanString2.setSpan(span2, 6, groupNumText.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        groupNum.setText(spanString2);

        // A null or empty list hides the whole section; the list is still cleared below so the
        // adapter shows nothing stale.
        if (indexBean.myTeamsList ==null || indexBean.myTeamsList.size()==0)
            myInviteLayout.setVisibility(View.GONE);
        else
            myInviteLayout.setVisibility(View.VISIBLE);
        myInviteList.clear();
        if (indexBean.myTeamsList != null)
            myInviteList.addAll(indexBean.myTeamsList);
        // type is set to 1 on every my-team entry after copying, which changes the bean objects
        // from indexBean; invite entries keep the type they were parsed with.
        for (TeamInviteBean bean:myInviteList){
            bean.type=1;
        }
        myInviteAdapter.notifyDataSetChanged();


        if (indexBean.myTeamInvites ==null || indexBean.myTeamInvites.size()==0)
            inviteMyLayout.setVisibility(View.GONE);
        else
            inviteMyLayout.setVisibility(View.VISIBLE);
        inviteMyList.clear();
        if (indexBean.myTeamInvites != null)
            inviteMyList.addAll(indexBean.myTeamInvites);
        inviteMyAdapter.notifyDataSetChanged();
    }

    public void teamIndex(){
        // Work runs on the IO scheduler, results arrive on the main thread, and the stream ends at
        // the fragment's DESTROY event so no callback runs after that.
        ApiManager.instance.teamIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean==null)
                            return;
                        Gson gson = new Gson();
                        // A null response, an empty JSON string or a null parse result each return
                        // early, leaving the current UI as it was.
                        String json=gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(json))
                            return;
                        // Stored in the field before setUi so the rule dialog can read rule_text
                        // later.
                        teamIndexBean = gson.fromJson(json,TeamIndexBean.class);
                        if (teamIndexBean==null)
                            return;
                        setUi(teamIndexBean);
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public void getListData(){
        Map<String,Object> map=new HashMap<>();
        map.put("page",pageNo);
        // The page this call asks for is captured so the error handler can tell whether pageNo has
        // changed since the request was sent.
        final int requestPage = pageNo;
        // Ten items per page.
        map.put("size",10);
        ApiManager.instance.homeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean==null)
                            return;
                        Gson gson = new Gson();
                        String json=gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(json))
                            return;
                        recommendBean = gson.fromJson(json,RecommendBean.class);
                        // The check reads pageNo at response time: a page-1 response replaces the
                        // grid and any later page is appended.
                        if (1==pageNo)
                            reList.clear();
                        reList.addAll(recommendBean.list);
                        recommendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // A failed later page is requested again on the next load-more.
                        if (requestPage>1 && pageNo==requestPage)
                            pageNo--;
                        // The view binding's unbind nulls smartRefreshLayout, so the handler
                        // checks before finishing the indicators.
                        if (smartRefreshLayout!=null){
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Both indicators are finished because the same request serves both
                        // pull-to-refresh and load-more.
                        if (smartRefreshLayout!=null){
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });

    }

    /**
     * The listener callbacks are empty, so the buttons do only what DialogCommon does itself.
     * Touches outside the dialog do not close it, and the listener is attached after show.
     */
    public void showCommomDialog(int imgResId, String title, String des, String submit, String cancel){
        DialogCommon mDialog=new DialogCommon(activity,imgResId,title,des,submit,cancel);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.show();
        mDialog.setDialogCommonListener(new DialogCommon.DialogCommonListener() {
            @Override
            public void sure() {

            }
            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 显示规则弹框
     */
    public void showRuleDialog(){
        if (teamIndexBean==null)
            return;
        // The dialog is neither cancelable nor closed by an outside touch, so closing it is left
        // to DialogRule's own controls.
        DialogRule dialogRule=new DialogRule(activity,"组团规则",4,teamIndexBean.rule_text);
        dialogRule.setCanceledOnTouchOutside(false);
        dialogRule.setCancelable(false);
        dialogRule.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogRule.show();
    }
    /**
     * 登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(EventTags.LoginEvent loginEvent) {
        // After a login the recommendations are fetched again from page 1; nothing
        // happens on logout.
        if (loginEvent.getIsLogin()) {
            pageNo=1;
            getListData();
        }
    }
    /**
     * 抽奖成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodLotteryEvent(EventTags.GoodLotteryEvent goodLotteryEvent) {
        // Every grid item whose id matches goodsId is marked attended and given the event's
        // completion flag, and only that row is redrawn through notifyItemChanged.
        String goodsId=goodLotteryEvent.getGoodsId();
        for (int i=0;i<reList.size();i++){
            if (goodsId.equals(reList.get(i).id)){
                int is_complete=goodLotteryEvent.getIsComplete();
                reList.get(i).is_attend=1;
                reList.get(i).is_complete=is_complete;
                recommendAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rightTv})
    public void onViewClick(){
        // Wired to rightTv by the view binding's click listener.
        showRuleDialog();
    }
}
