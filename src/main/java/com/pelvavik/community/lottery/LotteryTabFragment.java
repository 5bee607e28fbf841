/*
 * Runs one tab of a lottery screen, chosen by the status, time and countdown passed to
 * newInstance. Statuses 1 and 2 show a per-second countdown that posts a LotteryCountdown event on
 * EventBus when it reaches zero. Status 4 loads the user's own entries plus a header of
 * attendance, winner and code figures; any other status loads the general list for the given time.
 * Tapping an entry's lottery action stores its goodId and loads a reward video. Once the ad has
 * shown, onResume asks the ad callback to verify, and on success requests a code and reloads the
 * list.
 */
package com.pelvavik.community.lottery;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.adapter.LotteryTabAdapter;
import com.pelvavik.community.adapter.RewardCodeAdapter;
import com.pelvavik.community.advert.RewardAd;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.LotteryInfoBean;
import com.pelvavik.community.bean.LotteryInfoListBean;
import com.pelvavik.community.bean.LotteryTabBean;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.helper.Callback;
import com.pelvavik.community.helper.RewardVideo;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.CountDownUtils;
import com.pelvavik.community.util.ScrollLinearLayoutManager;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;
import com.pelvavik.community.view.dialog.DialogLotteryList;
import com.pelvavik.community.view.dialog.DialogRule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LotteryTabFragment extends BaseFragment {

    @BindView(R.id.countdownLayout)
    LinearLayout countdownLayout;
    @BindView(R.id.countdownTv)
    TextView countdownTv;
    @BindView(R.id.hourTv)
    TextView hourTv;
    @BindView(R.id.minuteTv)
    TextView minuteTv;
    @BindView(R.id.secondTv)
    TextView secondTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.currentMyTv)
    TextView currentMyTv;
    @BindView(R.id.codeLayout)
    LinearLayout codeLayout;
    @BindView(R.id.codeRecycler)
    RecyclerView codeRecycler;
    @BindView(R.id.attendNumTv)
    TextView attendNumTv;
    @BindView(R.id.rewardNumTv)
    TextView rewardNumTv;
    @BindView(R.id.rewardOddsTv)
    TextView rewardOddsTv;
    @BindView(R.id.conditionLayout)
    LinearLayout conditionLayout;
    @BindView(R.id.winningTv)
    TextView winningTv;

    /**
     * Tab mode read from the arguments. Values 1 and 2 show the countdown, 4 shows the user's
     * entries and the result header, and any other value shows the plain list without a header.
     */
    int status;
    /**
     * Sent as the time parameter on every list and info request.
     */
    String time;

    /**
     * Result details from lotteryInfo. The field stays null until that response arrives, which
     * keeps the winner dialog from opening.
     */
    LotteryInfoBean bean;
    List<LotteryTabBean> list;
    LotteryTabAdapter adapter;

    Handler handler = new Handler();
    /**
     * Ticks once a second. With countdown 3 it shows 2 and reposts, then shows 1 and reposts, then
     * shows 0. At 0 it stops rescheduling and posts a single LotteryCountdown event.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            setTime();
            if(countdown > 0){
                handler.postDelayed(this,1000);
            }else if(countdown == 0){
                EventBus.getDefault().post(new EventTags.LotteryCountdown());
            }
        }
    };

    /**
     * Remaining seconds. The runnable lowers it by one on each tick.
     */
    int countdown;
    /**
     * Entry whose code request waits for ad verification. It is cleared only when the lottery
     * request completes.
     */
    String goodId;
    /**
     * Set only after the reward ad reports onShow, so onResume verifies at most once per shown ad.
     */
    protected boolean isShowRewardAd;
    protected RewardAd.loadGoodRewardAdCallback loadGoodRewardAdCallback;

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_lottery_tab;
    }

    /**
     * Arguments are kept in the fragment's Bundle. initView reads them back, using 0 as the
     * default for both ints.
     */
    public static LotteryTabFragment newInstance(int status,String time,int countdown) {
        LotteryTabFragment mFragment = new LotteryTabFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putString("time",time);
        args.putInt("countdown",countdown);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if(arguments != null){
            status = arguments.getInt("status",0);
            time = arguments.getString("time");
            countdown = arguments.getInt("countdown",0);
        }
        initRecycle();
        setHeadUi(status,countdown);
    }

    @Override
    protected void initData() {
        // Status 4 fills the list with the user's own entries. The header info for that mode is
        // requested from setHeadUi.
        if(4 == status){
            lotteryMylist();
        }else {
            lotteryList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After an ad has shown, returning to this fragment triggers verification. lotteryLottery
        // runs only if verification passed and goodId is still set. The flag is cleared on both
        // paths so a later resume does not verify again.
        if (isShowRewardAd && loadGoodRewardAdCallback != null) {
            loadGoodRewardAdCallback.verificationCallback(new Callback() {
                @Override
                public void CallbackVoid() {
                    if (loadGoodRewardAdCallback.isVerificationSuccessful() && !StringUtil.isEmpty(goodId)) {
                        lotteryLottery(goodId);
                    }
                    isShowRewardAd = false;
                }
            });
        } else {
            isShowRewardAd = false;
        }
    }

    public void initRecycle(){
        list = new ArrayList<>();
        adapter = new LotteryTabAdapter(getActivity(),list);
        ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setmCanVerticalScroll(false);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);
        adapter.setLotteryTabListener(new LotteryTabAdapter.LotteryTabListener() {
            @Override
            public void toLottery(String good_id) {
                // Kept in a field because the code request is sent later from onResume, after the
                // ad round trip.
                goodId  = good_id;
                loadDebrisLotteryAd(good_id);
            }

            @Override
            public void toReceive(String good_id) { }
        });
    }

    public void setHeadUi(int status,int countdown){
        // Every optional header part is hidden first, so a call for one status leaves no sections
        // from another visible.
        countdownLayout.setVisibility(View.GONE);
        codeLayout.setVisibility(View.GONE);
        conditionLayout.setVisibility(View.GONE);
        currentMyTv.setVisibility(View.GONE);

        if(1 == status || 2 == status){
            // Any pending tick is removed before a new one is posted, keeping one runnable chain.
            // Two chains would lower countdown twice per second.
            handler.removeCallbacks(runnable);
            // With no time left, the countdown section stays hidden and no tick is scheduled.
            if(countdown > 0){
                countdownLayout.setVisibility(View.VISIBLE);
                // Status 1 and status 2 pick different label texts.
                countdownTv.setText(1 == status?"本轮抽奖截止时间:":"本轮开奖倒计时:");
                // Draws the starting value right away, so it is visible before the first tick.
                setTime();
                handler.postDelayed(runnable,1000);
            }
        }else if(4 == status){
            lotteryInfo();
        }
    }

    /**
     * Fed by the lotteryInfo response. It shows the header sections, fills the counts, and lists
     * the bean's lottery_number codes horizontally with a new adapter on each call.
     */
    public void setLotteryInfoUi(LotteryInfoBean bean){
        codeLayout.setVisibility(View.VISIBLE);
        conditionLayout.setVisibility(View.VISIBLE);
        currentMyTv.setVisibility(View.VISIBLE);
        attendNumTv.setText(bean.attend_number+"人");
        rewardNumTv.setText(bean.winning_number+"人");
        rewardOddsTv.setText(bean.winning_percent);
        RewardCodeAdapter codeAdapter = new RewardCodeAdapter(getActivity(),bean.lottery_number);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        codeRecycler.setLayoutManager(linearLayoutManager);
        codeRecycler.setAdapter(codeAdapter);
    }

    public void lotteryList(){
        Map<String,String> params = new HashMap<>();
        params.put("time",time);
        ApiManager.instance.lotteryList(params).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomNext(BaseBean val) {
                if(val == null){
                    return;
                }
                // The payload is serialized and parsed again as a typed list of LotteryTabBean.
                Gson gson = new Gson();
                String json = gson.toJson(val.data);
                if(StringUtil.isEmpty(json)){
                    return;
                }

                List<LotteryTabBean> list = gson.fromJson(json,new TypeToken<List<LotteryTabBean>>(){}.getType());
                if(list == null){
                    return;
                }

                // The local list shadows the field, so the field is named explicitly. It is
                // cleared and refilled in place to keep the instance given to the adapter.
                LotteryTabFragment.this.list.clear();
                LotteryTabFragment.this.list.addAll(list);
                adapter.notifyDataSetChanged();
            }


            @Override
            public void onComplete() {
            }

            @Override
            protected void onCustomError(Throwable e) {
            }
        });
    }

    public void lotteryInfo(){
        Map<String,String> params = new HashMap<>();
        params.put("time",time);
        ApiManager.instance.lotteryInfo(params).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomNext(BaseBean val) {
                if(val == null){
                    return;
                }
                Gson gson = new Gson();
                String json = gson.toJson(val.data);
                if(StringUtil.isEmpty(json)){
                    return;
                }

                // Stored in the field so the winner button can open its list later.
                bean = gson.fromJson(json,LotteryInfoBean.class);
                if(bean == null){
                    return;
                }

                setLotteryInfoUi(bean);
            }


            @Override
            public void onComplete() {
            }

            @Override
            protected void onCustomError(Throwable e) {
            }
        });
    }

    /**
     * Same flow as lotteryList, but against lotteryMylist. Status 4 uses it at start and again
     * after a code is obtained.
     */
    public void lotteryMylist(){
        Map<String,String> params = new HashMap<>();
        params.put("time",time);
        ApiManager.instance.lotteryMylist(params).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomNext(BaseBean val) {
                if(val == null){
                    return;
                }
                Gson gson = new Gson();
                String json = gson.toJson(val.data);
                if(StringUtil.isEmpty(json)){
                    return;
                }

                List<LotteryTabBean> list = gson.fromJson(json,new TypeToken<List<LotteryTabBean>>(){}.getType());
                if(list == null){
                    return;
                }

                LotteryTabFragment.this.list.clear();
                LotteryTabFragment.this.list.addAll(list);
                adapter.notifyDataSetChanged();
            }


            @Override
            public void onComplete() {
            }

            @Override
            protected void onCustomError(Throwable e) {
            }
        });
    }

    protected void loadDebrisLotteryAd(String good_id) {
        // Each ad callback below hides this loading indicator again. The flag is reset before the
        // new ad is requested.
        showLoading();
        isShowRewardAd = false;
        loadGoodRewardAdCallback = new RewardAd.loadGoodRewardAdCallback() {
            @Override
            public void onFail(String message) {
                ToastUtil.showToast(message);
                cancelLoading();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
                Log.d("RewardAd", "RewardAd:" + message);
                cancelLoading();
            }

            @Override
            public void onShow() {
                // Marks the ad as shown. The verification itself waits for onResume.
                isShowRewardAd = true;
                cancelLoading();
            }
        };

        RewardVideo.getInstance().load(getActivity(), RewardAd.RewardAdType.DebrisLotteryRewardAd, good_id, loadGoodRewardAdCallback);
    }


    /**
     * Requests a code for the given entry. On success it reloads whichever list this tab's status
     * uses.
     */
    public void lotteryLottery(String good_id){
        Map<String,String> params = new HashMap<>();
        params.put("good_id",good_id);
        ApiManager.instance.lotteryLottery(params).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomNext(BaseBean val) {
                if(val == null){
                    return;
                }
                // The toast is skipped when the activity is finishing or destroyed.
                if(getActivity()!=null && !getActivity().isFinishing() && !getActivity().isDestroyed())
                    ToastUtil.showToast(getActivity(),"抽奖码获取成功");
                if(4 == status){
                    lotteryMylist();
                }else {
                    lotteryList();
                }
            }


            @Override
            public void onComplete() {
                // goodId is cleared only when the stream completes; after an error it stays set.
                goodId = null;
            }

            @Override
            protected void onCustomError(Throwable e) {
            }
        });
    }

    public void setTime(){
        // The formatted countdown is split at colons, and its first three parts go to the hour,
        // minute and second views. Extra parts are ignored, and fewer parts leave the remaining
        // views unchanged.
        String[] times = CountDownUtils.formatLongToTimeStr(countdown).split(":");
        if(times == null || 0 == times.length){
            return;
        }
        for (int i = 0; i < times.length; i++) {
            if(i == 0 && hourTv != null){
                hourTv.setText(times[0]);
            }
            if(i == 1 && minuteTv != null){
                minuteTv.setText(times[1]);
            }
            if(i == 2 && secondTv != null){
                secondTv.setText(times[2]);
            }
        }
    }

    /**
     * Builds a dismissible dialog with a transparent window for the winner list. It is shown only
     * while the activity is neither finishing nor destroyed.
     */
    public void showDialogLotteryList(List<LotteryInfoListBean> list) {
        DialogLotteryList dialog = new DialogLotteryList(getActivity(), list);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if(!getActivity().isFinishing() && !getActivity().isDestroyed())
            dialog.show();
    }

    public void showRuleDialog() {
        DialogRule dialogRule = new DialogRule(getActivity(), "开奖规则", 8);
        dialogRule.setCanceledOnTouchOutside(true);
        dialogRule.setCancelable(true);
        dialogRule.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogRule.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown together with the view, since each tick writes to view fields.
        handler.removeCallbacks(runnable);
    }

    @OnClick({R.id.currentCodeTv, R.id.winningTv})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.currentCodeTv:
                showRuleDialog();
                break;
            case R.id.winningTv:
                // The winner list opens only after lotteryInfo has stored bean. Before that, the
                // tap does nothing.
                if(bean == null){
                    return;
                }
                showDialogLotteryList(bean.list);
                break;
        }
    }

}
