/*
 * Drives the hourly red-envelope page: it loads the hourly state, shows amounts, people and time
 * slots, runs a one-second countdown, lets the user draw a prize and lists recommended goods page
 * by page. hourredenvelopes parses the reply into carveUpBean and passes it to setUi, which
 * restarts the countdown runnable. When that countdown reaches zero, after a draw, or on a
 * goods-lottery event, hourredenvelopes runs again. openRed stays unclickable while a draw is in
 * flight. Requests end with the activity's lifetime, and onDestroy undoes the EventBus
 * registration.
 */
package com.pelvavik.community.shopping;

import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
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
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.CarveUpBean;
import com.pelvavik.community.bean.RecommendBean;
import com.pelvavik.community.bean.RecommendListBean;
import com.pelvavik.community.bean.RewardExtractBean;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.CountDownUtils;
import com.pelvavik.community.util.ScrollGridLayoutManager;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.dialog.DialogCommon;
import com.pelvavik.community.view.dialog.DialogRewardCash;
import com.pelvavik.community.view.dialog.DialogRewardGoods;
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

/**
 * 功能描述: 整点分红页
 */
public class CarveUpActivity extends BaseActivity {
    //分红金额
    @BindView(R.id.carveupMoney)
    TextView carveupMoney;
    //参与人数
    @BindView(R.id.people)
    TextView people;
    //本小时瓜分已领
    @BindView(R.id.carveuped)
    TextView carveuped;
    //之前分红时间
    @BindView(R.id.beforeTime)
    TextView beforeTime;
    //当前分红时间
    @BindView(R.id.currentTime)
    TextView currentTime;
    //下次分红时间
    @BindView(R.id.nextTime)
    TextView nextTime;
    //抽奖机会
    @BindView(R.id.frequency)
    TextView frequency;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity; the countdown runnable runs on it.
     */
    Handler handler = new Handler();

    /**
     * Seconds left in the current slot as set by setUi; -1 until the first reply, and the runnable
     * reposts itself only while this stays above zero.
     */
    int countdown = -1;


    //红包开启
    @BindView(R.id.openRed)
    ImageView openRed;

    /**
     * Latest hourly state; null until the first successful reply, which the click handler and
     * onKeyDown test for.
     */
    CarveUpBean carveUpBean;


    @BindView(R.id.hourTv)
    TextView hourTv;

    @BindView(R.id.minuteTv)
    TextView minuteTv;
    @BindView(R.id.secondTv)
    TextView secondTv;

    //上个时间段获得的红包
    @BindView(R.id.preMoneyTv)
    TextView preMoneyTv;

    //推荐
    @BindView(R.id.recommendRecycler)
    RecyclerView recommendRecycler;
    RecommendAdapter recommendAdapter;

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.rightTv)
    TextView rightTv;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_carve_up;
    }


    @BindView(R.id.fenshu)
    TextView fenshu;
    /**
     * One handler serves three views; the back branch repeats the logic of onKeyDown, so both exit
     * paths ask first while user.surplus is positive.
     */
    @OnClick({R.id.backImg,R.id.openRed,R.id.rightTv})
    public void onViewClick(View view) {
        int id = view.getId();
        if(id == R.id.backImg){
            if(null != carveUpBean && carveUpBean.user != null && carveUpBean.user.surplus > 0){
                showExitCommomDialog(0,"确定要退出吗？","你还有现金红包可领","领钱","放弃现金");
            }else {
                finish();
            }

        }else if(id == R.id.rightTv){
            showRuleDialog();
        }else if(id == R.id.openRed){
            // Taps are ignored until hourly data with a user section has loaded.
            if (null == carveUpBean || carveUpBean.user == null){
                return;
            }
            // Disabled before any request so rapid taps cannot start several draws; drawlottery
            // re-enables it when its request ends, and the other branch re-enables it after two
            // seconds.
            openRed.setClickable(false);
            if(carveUpBean.user.surplus > 0){
                // A shake of ±3 degrees around the view's centre: 50 ms per swing with 12 repeats
                // gives 13 swings, about 650 ms, reversing direction each time.
                Animation mAnimation = new RotateAnimation(-3, 3,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mAnimation.setFillAfter(false);
                mAnimation.setDuration(50);
                mAnimation.setRepeatCount(12);
                mAnimation.setRepeatMode(Animation.REVERSE);
                mAnimation.setInterpolator(new AccelerateInterpolator());
                //开始动画
                openRed.startAnimation(mAnimation);

                drawlottery();
            }else {
                ToastUtil.showToast(this,"抽奖即可获得瓜分机会哦！");
                // The null check covers the view field having been cleared by the time the
                // two-second delay ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(openRed != null){
                            openRed.setClickable(true);
                        }
                    }
                },2000);
            }

        }
    }


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    List<RecommendListBean>  reList;

    @Override
    protected void initView() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white_90)).init().setStatusTextColorAndPaddingTop(true, this);

        // The check avoids EventBus's exception on double registration; onDestroy unregisters.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initSmartRefresh();

        initRecycle();

        // The default is true, and the flag is written false before the welcome dialog shows, so
        // the dialog appears only on the first visit.
        boolean isFirst = SharedPreferencedUtils.getBoolean(this, SharedPreferencedUtils.FIRST_CARVE_UP, true);
        if(isFirst){
            SharedPreferencedUtils.setBoolean(this, SharedPreferencedUtils.FIRST_CARVE_UP, false);
            showCommomDialog(R.mipmap.dialog_top_clock,"欢迎进入整点领红包","每天瓜分20万现金红包","去拆红包","" );
        }

    }

    @Override
    protected void initData() {
        getListData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads hourly state on every resume, so counts are current after returning from another
        // screen; setUi restarts the countdown from the new value.
        hourredenvelopes();

    }

    public void initSmartRefresh(){

        // Pull-to-refresh is off, so only load-more reaches the listener and onRefresh stays
        // empty.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // Fetches the next page while no reply has arrived yet or the last reply's cpage
                // exceeds pageNo. For example, with cpage 3 and pageNo 2, pageNo becomes 3 and is
                // fetched; at pageNo 3 the indicator is just stopped.
                if(recommendBean == null || recommendBean.cpage > pageNo){
                    pageNo ++;
                    getListData();
                }else {
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });

    }


    public void initRecycle(){

        // reList is created here and given to the adapter; getListData and goodLotteryEvent later
        // change it and then call the adapter's notify methods.
        reList = new ArrayList<>();
        recommendAdapter = new RecommendAdapter(CarveUpActivity.this,reList);
        ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(this, 2);
        scrollGridLayoutManager.setOrientation(ScrollGridLayoutManager.VERTICAL);
        scrollGridLayoutManager.setmCanVerticalScroll(false);
        recommendRecycler.setLayoutManager(scrollGridLayoutManager);
        recommendRecycler.setAdapter(recommendAdapter);
    }

    Runnable runnable =new Runnable() {
        @Override
        public void run() {
            // Decrements before formatting, so a countdown of 5 first shows the text for 4 one
            // second after setUi.
            countdown--;
            String strings = CountDownUtils.formatLongToTimeStr(countdown);
            // The formatted text is split on colons, and its first three parts fill the hour,
            // minute and second views; null views are skipped.
            String[] split = strings.split(":");
            if(split == null || split.length == 0)
                return;
            for (int i = 0; i < split.length; i++) {
                if(i == 0 && hourTv != null){
                    hourTv.setText(split[0]);
                }
                if(i == 1 && minuteTv != null){
                    minuteTv.setText(split[1]);
                }
                if(i == 2 && secondTv != null){
                    secondTv.setText(split[2]);
                }
            }

            // Reposts only while time remains; on reaching exactly 0 it reloads, and the reply's
            // setUi starts a new countdown. A value already at or below 0 goes negative on the
            // next tick, and the chain stops.
            if(countdown > 0){
                handler.postDelayed(this,1000);
            }else if(countdown == 0){

                hourredenvelopes();
            }

        }
    };

    public void setUi(CarveUpBean carveUpBean){

        openRed.setClickable(true);
        countdown = carveUpBean.countdown;

        // Removing first keeps a single tick chain running even when setUi is called again before
        // the previous countdown ends.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable,1000);

        String m = carveUpBean.amount + "元";
        SpannableString spannableString = new SpannableString(m);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.8f);
        // The span stops one character short, so the appended unit keeps its normal size while the
        // number is enlarged 1.8×. For amount 12.5 the text has 5 characters, and characters 0 to
        // 3 are scaled.
        spannableString.setSpan(sizeSpan,0,spannableString.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        carveupMoney.setText(spannableString);
        people.setText(String.valueOf(carveUpBean.people));
        frequency.setText(String.valueOf(carveUpBean.frequency));

        beforeTime.setText(carveUpBean.prevHour);
        currentTime.setText(carveUpBean.currHour);
        nextTime.setText(carveUpBean.nextHour);
        // prevHourStatus 1 shows the previous slot's amount; any other value shows the missed
        // label.
        if(1 == carveUpBean.prevHourStatus){
            preMoneyTv.setText(String.valueOf(carveUpBean.prevHourAmount));
        }else {
            preMoneyTv.setText("已错过");
        }

        // Without a user section, the share count and claimed amount keep their previous text.
        if(carveUpBean.user != null){
            fenshu.setText(String.valueOf(carveUpBean.user.surplus));
            carveuped.setText(String.valueOf(carveUpBean.user.amount));
        }

    }

    public void hourredenvelopes(){

        ApiManager.instance.hourredenvelopes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {

                        if(baseBean == null)
                            return;

                        // data arrives untyped, so it is written back to JSON and parsed as
                        // CarveUpBean; an empty string or a null result ends the callback with the
                        // screen unchanged.
                        Gson gson = new Gson();
                        String s = gson.toJson(baseBean.data);
                        if(StringUtil.isEmpty(s))
                            return;
                        carveUpBean = gson.fromJson(s, CarveUpBean.class);
                        if(carveUpBean == null)
                            return;

                        setUi(carveUpBean);

                    }

                    // A failed load leaves the current screen and countdown as they are.
                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    int pageNo = 1;
    RecommendBean recommendBean;
    public void getListData(){
        Map<String, Object> map = new HashMap<>();
        map.put("page",pageNo);
        // The page this request was sent for, kept because pageNo may change before the reply.
        final int requestPage = pageNo;
        map.put("size",10);

        ApiManager.instance.homeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {

                        if(baseBean == null)
                            return;

                        Gson gson = new Gson();
                        String s = gson.toJson(baseBean.data);
                        if(StringUtil.isEmpty(s))
                            return;

                        recommendBean = gson.fromJson(s, RecommendBean.class);
                        if(recommendBean == null || recommendBean.list == null)
                            return;

                        // Page 1 replaces the list; later pages append to it.
                        if(1 == pageNo){
                            reList.clear();
                        }

                        reList.addAll(recommendBean.list);
                        recommendAdapter.notifyDataSetChanged();

                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // Rolls back a failed load-more only if no other request has moved pageNo
                        // since then, so the same page is asked for next time; for example, a
                        // failed page 3 returns pageNo to 2.
                        if (requestPage > 1 && pageNo == requestPage) {
                            pageNo--;
                        }

                        if(smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Stops the load-more indicator whether or not any items arrived.
                        if(smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });

    }


    /**
     * 抽奖，并弹窗展示所得奖励
     */
    public void drawlottery(){

        ApiManager.instance.drawlottery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {

                        // Reloads hourly state before parsing, so surplus and counts update even
                        // when the reward payload is empty.
                        hourredenvelopes();

                        if(baseBean == null)
                            return;

                        Gson gson = new Gson();
                        String s = gson.toJson(baseBean.data);
                        if(StringUtil.isEmpty(s))
                            return;
                        RewardExtractBean rewardBean = gson.fromJson(s, RewardExtractBean.class);

                        if (rewardBean == null) {
                            return;
                        }

                        // Type 2 is a goods prize. Any other type is shown as a cash amount, for
                        // example "+1.5" (the dialog adds "元").
                        if (2 == rewardBean.type) {
                            //奖品(瓜分一次机会)
                            showRewardGoodsDialog(rewardBean.good_picture, rewardBean.good_name,rewardBean.url);
                        } else {
                            //现金红包
                            showRewardCashDialog("+" + rewardBean.amount);
                        }

                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // Both ending callbacks re-enable openRed, which releases the lock set in
                        // onViewClick.
                        openRed.setClickable(true);
                    }

                    @Override
                    public void onComplete() {
                        openRed.setClickable(true);
                    }
                });

    }

    /**
     * 普通的不带样式的dialog
     */
    public void showCommomDialog(int parseId, String title, String content, String confirmText,String cancleText){
        DialogCommon dialog = new DialogCommon(CarveUpActivity.this,parseId,title,content,confirmText,cancleText);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.setDialogCommonListener(new DialogCommon.DialogCommonListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void sure() {

            }
        });
    }

    /**
     * 普通的不带样式的dialog
     * 点击取消关闭页面
     */
    public void showExitCommomDialog(int parseId, String title, String content, String confirmText,String cancleText){
        DialogCommon dialog = new DialogCommon(CarveUpActivity.this,parseId,title,content,confirmText,cancleText);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.setDialogCommonListener(new DialogCommon.DialogCommonListener() {
            @Override
            public void cancel() {
                // Cancel finishes the activity and gives up the remaining envelope; sure does
                // nothing here, so the user stays on the page.
                finish();
            }

            @Override
            public void sure() {

            }
        });
    }

    public void showRuleDialog(){
        DialogRule dialogRule = new DialogRule(CarveUpActivity.this,"分红规则",1);
        dialogRule.setCanceledOnTouchOutside(false);
        // Neither the back key nor a tap outside dismisses the rule dialog.
        dialogRule.setCancelable(false);
        dialogRule.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogRule.show();
    }

    /**
     * +1.00
     * @param amount
     */
    public void showRewardCashDialog(String amount){
        DialogRewardCash dialogRewardCash = new DialogRewardCash(CarveUpActivity.this,amount);
        dialogRewardCash.setCanceledOnTouchOutside(false);
        dialogRewardCash.setCancelable(false);
        dialogRewardCash.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogRewardCash.show();
    }

    public void showRewardGoodsDialog(String img,String title,String url){
        DialogRewardGoods dialogRewardGoods = new DialogRewardGoods(CarveUpActivity.this,img,title,url);
        dialogRewardGoods.setCanceledOnTouchOutside(false);
        dialogRewardGoods.setCancelable(false);
        dialogRewardGoods.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogRewardGoods.show();
    }

    //刷新推荐商品列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodLotteryEvent(EventTags.GoodLotteryEvent event){

        // Reloads hourly state first. Each recommended item whose id equals the event's goods id
        // is then marked attended with the event's completion value, and only those rows are
        // refreshed; goodsId must be non-null.
        hourredenvelopes();

        String goodsId = event.getGoodsId();
        for (int i = 0; i < reList.size(); i++) {
            if(goodsId.equals(reList.get(i).id)){
                reList.get(i).is_attend = 1;
                reList.get(i).is_complete = event.getIsComplete();
                recommendAdapter.notifyItemChanged(i);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so the handler no longer holds the runnable once the activity is
        // destroyed.
        handler.removeCallbacks(runnable);

        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation while user.surplus is positive and finishes otherwise; the
        // method returns false in every case.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(null != carveUpBean && carveUpBean.user != null && carveUpBean.user.surplus > 0){
                showExitCommomDialog(0,"确定要退出吗？","你还有现金红包可领","领钱","放弃现金");
            }else {
                finish();
            }
        }
        return false;
    }
}
