/*
 * Runs the points screen. On start it loads an interstitial ad and logs an entry event. It then
 * fires several independent network requests whose results fill the balance text, a scrolling
 * broadcast ticker, a task list and up to four floating bubbles. Each request runs on the IO
 * scheduler, is observed on the main thread and is bound to the activity's destroy event. The
 * generic data payload is converted through Gson into a typed bean. Tapping a collectable bubble
 * plays a fly-away animation and only then calls the receive endpoint, which re-requests the
 * balance and the bubbles; exchanges chain list, confirm, exchange and reward dialogs.
 */
package com.pelvavik.community.points;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.adapter.PointsTaskAdapter;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.advert.InterstitialAd;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.PointsBubbleBean;
import com.pelvavik.community.bean.PointsHomeBean;
import com.pelvavik.community.bean.PointsListBean;
import com.pelvavik.community.bean.PointsListSubBean;
import com.pelvavik.community.bean.PointsLogsBean;
import com.pelvavik.community.bean.PointsMyinfoBean;
import com.pelvavik.community.bean.PointsTaskBean;
import com.pelvavik.community.bean.PointsTaskListBean;
import com.pelvavik.community.bean.TaskInfoBean;
import com.pelvavik.community.bean.TreasureBoxBean;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.helper.Interstitial;
import com.pelvavik.community.helper.Task;
import com.pelvavik.community.http.ApiInstanceList;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.shopping.TenRewardsActivity;
import com.pelvavik.community.util.AnimatorSetUtil;
import com.pelvavik.community.util.DisplayUtil;
import com.pelvavik.community.util.LogUtil;
import com.pelvavik.community.util.ScrollLinearLayoutManager;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.VibratorUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.MyScrollView;
import com.pelvavik.community.view.dialog.DialogDebrisRewards;
import com.pelvavik.community.view.dialog.DialogPointsCommon;
import com.pelvavik.community.view.dialog.DialogPointsCompound;
import com.pelvavik.community.view.dialog.DialogPointsHowGet;
import com.pelvavik.community.view.dialog.DialogPointsLogs;
import com.pelvavik.community.view.dialog.DialogPointsSpeed;
import com.pelvavik.community.view.dialog.DialogPointsTaskComplete;
import com.pelvavik.community.view.dialog.DialogPointsToCompound;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：积分页面
 */
public class PointsActivity extends BaseActivity {
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.pointsTv)
    TextView pointsTv;
    @BindView(R.id.bubbleTv1)
    TextView bubbleTv1;
    @BindView(R.id.bubbleTv2)
    TextView bubbleTv2;
    @BindView(R.id.bubbleTv3)
    TextView bubbleTv3;
    @BindView(R.id.bubbleTv4)
    TextView bubbleTv4;
    @BindView(R.id.bubbleState1)
    TextView bubbleState1;
    @BindView(R.id.bubbleState2)
    TextView bubbleState2;
    @BindView(R.id.bubbleState3)
    TextView bubbleState3;
    @BindView(R.id.bubbleState4)
    TextView bubbleState4;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.bubbleLayout1)
    LinearLayout bubbleLayout1;
    @BindView(R.id.bubbleLayout2)
    LinearLayout bubbleLayout2;
    @BindView(R.id.bubbleLayout3)
    LinearLayout bubbleLayout3;
    @BindView(R.id.bubbleLayout4)
    LinearLayout bubbleLayout4;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.getPointsImg)
    ImageView getPointsImg;

    /**
     * Renders rows from the list field below and reports taps back through the PointsTaskListener
     * set in initRecycle.
     */
    PointsTaskAdapter adapter;

    /**
     * The same instance is handed to the adapter in initRecycle, and pointsTaskList clears and
     * refills it in place; assigning a new list here would leave the adapter showing the old rows.
     * toListPosition also scans it for the first incomplete task.
     */
    List<PointsTaskListBean> list;
    /**
     * Last bubble payload from pointsBubble, replaced whole on every refresh. Index 0 to 3 maps to
     * bubbleLayout1 to bubbleLayout4, and both the click handler and collectAnimator read status,
     * id, integral and text by that index.
     */
    List<PointsBubbleBean> bubbleBeans;

    /**
     * Holds only the set built by the most recent floatAnim call. Each bubble layout keeps its own
     * set in its view tag, and that tag is what startBubbleAnimator and cancelBubbleAnimator use.
     */
    AnimatorSet btnSexAnimatorSet;
    /**
     * Scale pulse on the centre button, built in initView and cancelled in onDestroy.
     */
    AnimatorSet animatorSet;

    /**
     * Fade animator of the latest bubble collection; the field is overwritten on each collect.
     */
    ObjectAnimator alphaAnimator;

    /**
     * True while a collect animation is running. collectAnimator ignores further bubble taps until
     * the end listener resets it, so only one bubble flies at a time.
     */
    private boolean isCollect = false;

    //防止未加载完毕就关闭界面，仍然展示广告
    boolean minePageShow = true;

    /**
     * Assigned in loadAd once an ad arrives and stays null until then, which is why destroyAd
     * checks it.
     */
    InterstitialAd interstitialAd;

    /**
     * Supplies the layout resource for this screen; the ButterKnife-bound views above must exist
     * in it.
     */
    @Override
    protected int initLayoutResID() {
        return R.layout.activity_points;
    }

    /**
     * 屏幕宽度
     */
    int screenWidth;

    /**
     * Sets white status bar text and caches the screen width that collectAnimator needs. It then
     * builds the task list and configures the centre button's scale animation through
     * AnimatorSetUtil, passing scale values 0.98 and 0.96 and 500 ms.
     */
    @Override
    protected void initView() {

        StatusBarUtils.with(this).init().setStatusTextColorWhite(true, this);

        // Pixel width read later by collectAnimator to aim bubbles at the horizontal centre.
        screenWidth = DisplayUtil.getScreenWidthPixels(this);

        /**
         * 初始化Recycle
         */
        initRecycle();

        /**
         * 做中间按钮的缩放动效
         */
        if (getPointsImg != null) {
            animatorSet = new AnimatorSet();
            AnimatorSetUtil.setAnimatorView(animatorSet, getPointsImg, 0.98f, 0.96f, 500);
        }
    }

    /**
     * Requests are issued back to back and their responses may arrive in any order. Responses are
     * observed on the main thread, so none can run before this method returns. The floatAnim calls
     * at the end therefore tag every bubble layout before setBubbleUi tries to start or cancel
     * those sets.
     */
    @Override
    protected void initData() {

        /**
         * 加载广告
         */
        loadAd();

        /**
         * 埋点：其他页面的展示
         */
        ApiInstanceList.upEvent("ENTER_INTEGRAL");

        // FIRST_SHOW_SPEED defaults to true, so on a first visit pointsList(1) shows the guide
        // dialog. The flag is cleared only when that request succeeds; a failed request means the
        // guide is tried again on the next visit.
        boolean FirstShowSpeed = SharedPreferencedUtils.getBoolean(PointsActivity.this, SharedPreferencedUtils.FIRST_SHOW_SPEED, true);

        if(FirstShowSpeed){
            /**
             * 首次进入->获取新手引导积分数据
             */
            pointsList(1);
        }

        /**
         * 积分首页播报
         */
        pointsHome();

        /**
         * 积分任务
         */
        pointsTaskList();

        /**
         * 积分数量
         */
        pointsMyinfo(true);

        /**
         * 气泡
         */
        pointsBubble();

        /**
         * 获取万能码数据
         */
        universalIndex(false);

        /**
         * 为你推荐：万能码集齐后去抽奖的商品
         */
        homeList();

        /**
         * 气泡浮动动画
         */
        floatAnim(bubbleLayout1, 3000, 3000, 3000);
        floatAnim(bubbleLayout2, 3000, 3000, 3000);
        floatAnim(bubbleLayout3, 3000, 3000, 3000);
        floatAnim(bubbleLayout4, 3000, 3000, 3000);
    }

    /**
     * 初始化Recycle
     */
    public void initRecycle() {
        // Creates the backing list once; later refreshes mutate it rather than replace it.
        list = new ArrayList<>();
        adapter = new PointsTaskAdapter(this, list);

        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Vertical scrolling is turned off on the list's own layout manager, so the outer
        // scrollView does the scrolling; toListPosition scrolls that outer view, not the
        // RecyclerView.
        layoutManager.setmCanVerticalScroll(false);

        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        // toTask forwards a row tap to handleTask with the row bean, and toRule opens the rule
        // text in the how-to dialog.
        adapter.setPointsTaskListener(new PointsTaskAdapter.PointsTaskListener() {
            @Override
            public void toTask(String task_type, int index, PointsTaskListBean listBean) {

                handleTask(task_type, index, listBean);

            }

            @Override
            public void toRule(String text) {

                initDialogPointsHowGet("任务详细规则", text, "明白了");

            }
        });
    }

    /**
     * 摆置气泡
     */
    public void setBubbleUi(List<PointsBubbleBean> list) {

        // Null or empty input leaves the bubbles as they were. Sizes 1 to 4 show that many layouts
        // and hide the rest, for example 3 entries show layouts 1 to 3 and hide layout 4. A list
        // longer than 4 matches no branch and changes nothing.
        if (list == null || list.size() == 0) {
            return;
        }

        if(list.size()==1){
            bubbleLayout1.setVisibility(View.VISIBLE);
            bubbleLayout2.setVisibility(View.GONE);
            bubbleLayout3.setVisibility(View.GONE);
            bubbleLayout4.setVisibility(View.GONE);

            // Entry i feeds the i-th bubble: integral becomes the number text and text becomes the
            // state label.
            bubbleTv1.setText(String.valueOf(list.get(0).integral));

            bubbleState1.setText(list.get(0).text);

            // A status of 1 starts the bubble's float loop and any other status stops it. Every
            // branch below repeats this per visible bubble and then calls alphaView to restore
            // opacity after a previous collect fade.
            if (1 != list.get(0).status) {
                cancelBubbleAnimator(bubbleLayout1);
            } else {
                startBubbleAnimator(bubbleLayout1);
            }

            //无动效
            alphaView(bubbleLayout1);

        }else if (list.size() == 2) {
            bubbleLayout1.setVisibility(View.VISIBLE);
            bubbleLayout2.setVisibility(View.VISIBLE);
            bubbleLayout3.setVisibility(View.GONE);
            bubbleLayout4.setVisibility(View.GONE);

            bubbleTv1.setText(String.valueOf(list.get(0).integral));
            bubbleTv2.setText(String.valueOf(list.get(1).integral));

            bubbleState1.setText(list.get(0).text);
            bubbleState2.setText(list.get(1).text);


            if (1 != list.get(0).status) {
                cancelBubbleAnimator(bubbleLayout1);
            } else {
                startBubbleAnimator(bubbleLayout1);
            }

            if (1 != list.get(1).status) {
                cancelBubbleAnimator(bubbleLayout2);
            } else {
                startBubbleAnimator(bubbleLayout2);

            }

            //无动效
            alphaView(bubbleLayout1);
            alphaView(bubbleLayout2);


        } else if (list.size() == 3) {
            bubbleLayout1.setVisibility(View.VISIBLE);
            bubbleLayout2.setVisibility(View.VISIBLE);
            bubbleLayout3.setVisibility(View.VISIBLE);
            bubbleLayout4.setVisibility(View.GONE);

            bubbleTv1.setText(String.valueOf(list.get(0).integral));
            bubbleTv2.setText(String.valueOf(list.get(1).integral));
            bubbleTv3.setText(String.valueOf(list.get(2).integral));

            bubbleState1.setText(list.get(0).text);
            bubbleState2.setText(list.get(1).text);
            bubbleState3.setText(list.get(2).text);

            if (1 != list.get(0).status) {
                cancelBubbleAnimator(bubbleLayout1);
            } else {
                startBubbleAnimator(bubbleLayout1);
            }

            if (1 != list.get(1).status) {
                cancelBubbleAnimator(bubbleLayout2);
            } else {
                startBubbleAnimator(bubbleLayout2);
            }

            if (1 != list.get(2).status) {
                cancelBubbleAnimator(bubbleLayout3);
            } else {
                startBubbleAnimator(bubbleLayout3);
            }

            //无动效
            alphaView(bubbleLayout1);
            alphaView(bubbleLayout2);
            alphaView(bubbleLayout3);

        } else if (list.size() == 4) {
            bubbleLayout1.setVisibility(View.VISIBLE);
            bubbleLayout2.setVisibility(View.VISIBLE);
            bubbleLayout3.setVisibility(View.VISIBLE);
            bubbleLayout4.setVisibility(View.VISIBLE);

            bubbleTv1.setText(String.valueOf(list.get(0).integral));
            bubbleTv2.setText(String.valueOf(list.get(1).integral));
            bubbleTv3.setText(String.valueOf(list.get(2).integral));
            bubbleTv4.setText(String.valueOf(list.get(3).integral));

            bubbleState1.setText(list.get(0).text);
            bubbleState2.setText(list.get(1).text);
            bubbleState3.setText(list.get(2).text);
            bubbleState4.setText(list.get(3).text);

            if (1 != list.get(0).status) {
                cancelBubbleAnimator(bubbleLayout1);
            } else {
                startBubbleAnimator(bubbleLayout1);
            }

            if (1 != list.get(1).status) {
                cancelBubbleAnimator(bubbleLayout2);
            } else {
                startBubbleAnimator(bubbleLayout2);

            }

            if (1 != list.get(2).status) {
                cancelBubbleAnimator(bubbleLayout3);
            } else {
                startBubbleAnimator(bubbleLayout3);
            }

            if (1 != list.get(3).status) {
                cancelBubbleAnimator(bubbleLayout4);
            } else {
                startBubbleAnimator(bubbleLayout4);
            }

            //无动效
            alphaView(bubbleLayout1);
            alphaView(bubbleLayout2);
            alphaView(bubbleLayout3);
            alphaView(bubbleLayout4);

        }
    }

    /**
     * 获取用户积分数量
     */
    public void pointsMyinfo(boolean isFirst) {
        // isFirst is true only from initData. In that call a positive change_integral opens the
        // task-complete dialog, refreshes the task list and vibrates. Every other caller passes
        // false, which only updates the balance text.
        ApiManager.instance.pointsMyinfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomError(Throwable e) {

            }

            @Override
            protected void onCustomNext(BaseBean o) {
                // Null response bodies are dropped silently, and so are errors, since
                // onCustomError is empty.
                if (o == null) {
                    return;
                }

                // The untyped data field is serialised back to JSON and parsed into the concrete
                // bean; the same round trip is used in every request handler below.
                Gson gson = new Gson();
                String json = gson.toJson(o.data);
                if (StringUtil.isEmpty(json)) {
                    return;
                }

                PointsMyinfoBean myinfoBean = gson.fromJson(json, PointsMyinfoBean.class);
                if (myinfoBean == null) {
                    return;
                }

                pointsTv.setText(String.valueOf(myinfoBean.integral));

                if (isFirst && myinfoBean.change_integral > 0) {
                    initDialogPointsTaskComplete("任务完成", myinfoBean.change_integral, null);
                    pointsTaskList();

                    // Vibration is skipped if the page closed while the request was in flight.
                    if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
                        return;
                    } else {

                        /**
                         * 震动
                         */
                        VibratorUtil.ringDown(PointsActivity.this);

                    }

                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取气泡内容
     */
    public void pointsBubble() {
        // Replaces bubbleBeans with the new list, which may be null if the JSON parses to null.
        // setBubbleUi then returns early and the click handler returns on the null check.
        ApiManager.instance.pointsBubble().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomError(Throwable e) {

            }

            @Override
            protected void onCustomNext(BaseBean o) {
                if (o == null) {
                    return;
                }

                Gson gson = new Gson();
                String json = gson.toJson(o.data);
                if (StringUtil.isEmpty(json)) {
                    return;
                }

                bubbleBeans = gson.fromJson(json, new TypeToken<List<PointsBubbleBean>>() {
                }.getType());

                setBubbleUi(bubbleBeans);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 气泡领取
     */
    public void pointsReceiveBubble(String id, int addPoin) {
        // Sends the bubble id as the only parameter. Success is taken as any response, after which
        // the balance and the bubble list are fetched again and the phone vibrates.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        ApiManager.instance.pointsReceiveBubble(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomError(Throwable e) {

            }

            @Override
            protected void onCustomNext(BaseBean o) {
                //请求积分数量
                pointsMyinfo(false);
                //重新请求气泡
                pointsBubble();

                if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
                    return;
                } else {

                    /**
                     * 震动
                     */
                    VibratorUtil.ringDown(PointsActivity.this);
                }

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 积分首页播报
     */
    public void pointsHome() {
        // Inflates one item_points_view_flipper row per broadcast string and appends it to
        // viewFlipper. Children already present are not removed, so each call adds to the ticker.
        ApiManager.instance.pointsHome().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomError(Throwable e) {

            }

            @Override
            protected void onCustomNext(BaseBean o) {

                if (o == null) {
                    return;
                }

                Gson gson = new Gson();
                String json = gson.toJson(o.data);
                if (StringUtil.isEmpty(json)) {
                    return;
                }

                PointsHomeBean homeBean = gson.fromJson(json, PointsHomeBean.class);
                if (homeBean == null) {
                    return;
                }

                if (homeBean.broadcast == null) {
                    return;
                }

                if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
                    return;
                }

                // Rows are inflated with a null parent, so the flipper's own layout params apply
                // when the row is added.
                for (int i = 0; i < homeBean.broadcast.size(); i++) {

                    View view = LayoutInflater.from(PointsActivity.this).inflate(R.layout.item_points_view_flipper, null);
                    TextView tv = view.findViewById(R.id.tv);
                    tv.setText(homeBean.broadcast.get(i));

                    viewFlipper.addView(view);


                }

                // Flipping starts only with at least 2 lines; a single broadcast line stays
                // static.
                if (2 <= homeBean.broadcast.size()) {

                    viewFlipper.startFlipping();
                    viewFlipper.setAutoStart(true);
                    viewFlipper.isAutoStart();
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 积分任务
     */
    public void pointsTaskList() {
        // A null or missing list leaves the current rows on screen. Otherwise the rows are swapped
        // in place and the adapter is told to redraw everything.
        ApiManager.instance.pointsTaskList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomError(Throwable e) {

            }

            @Override
            protected void onCustomNext(BaseBean o) {
                if (o == null) {
                    return;
                }

                Gson gson = new Gson();
                String json = gson.toJson(o.data);
                if (StringUtil.isEmpty(json)) {
                    return;
                }

                PointsTaskBean taskBean = gson.fromJson(json, PointsTaskBean.class);
                if (taskBean == null) {
                    return;
                }

                if (taskBean.list == null) {
                    return;
                }

                list.clear();

                list.addAll(taskBean.list);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 积分日志
     */
    public void pointsLogs() {
        // Fetches the points log and opens the log dialog with it. A null parse result shows
        // nothing.
        ApiManager.instance.pointsLogs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomError(Throwable e) {

            }

            @Override
            protected void onCustomNext(BaseBean o) {
                if (o == null) {
                    return;
                }

                Gson gson = new Gson();
                String json = gson.toJson(o.data);
                if (StringUtil.isEmpty(json)) {
                    return;
                }

                List<PointsLogsBean> list = gson.fromJson(json, new TypeToken<List<PointsLogsBean>>() {
                }.getType());

                if (list == null) {
                    return;
                }

                initDialogPointsLogs(list);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 积分列表
     */
    public void pointsList(int type) {
        // Both the guide and the exchange screen use the same endpoint. type 1 marks the guide as
        // seen and shows DialogPointsSpeed with the sub-list. Any other value, 2 from the compound
        // button, opens DialogPointsCompound with the whole bean.
        ApiManager.instance.pointsList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomError(Throwable e) {

            }

            @Override
            protected void onCustomNext(BaseBean o) {
                if (o == null) {
                    return;
                }

                Gson gson = new Gson();
                String json = gson.toJson(o.data);
                if (StringUtil.isEmpty(json)) {
                    return;
                }

                PointsListBean listBean = gson.fromJson(json, PointsListBean.class);
                if (listBean == null) {
                    return;
                }

                // The first-show flag is written only here, after data arrived, so the guide is
                // not marked seen on failure.
                if (1 == type) {
                    SharedPreferencedUtils.setBoolean(PointsActivity.this, SharedPreferencedUtils.FIRST_SHOW_SPEED,false);
                    initDialogPointsSpeed(listBean.list);
                } else {
                    initDialogPointsCompound(listBean);
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 积分兑换
     */
    public void pointsExchange(String type) {
        // Posts the chosen exchange type picked in DialogPointsToCompound. The response data is
        // expected to be a list of TreasureBoxBean rewards.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        ApiManager.instance.pointsExchange(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomError(Throwable e) {

            }

            @Override
            protected void onCustomNext(BaseBean o) {
                if (o == null) {
                    return;
                }

                Gson gson = new Gson();
                String json = gson.toJson(o.data);
                if (StringUtil.isEmpty(json)) {
                    return;
                }

                /**
                 * 重新获取
                 */
                pointsMyinfo(false);

                /**
                 * 通知碎片兑换
                 */
                EventBus.getDefault().post(new EventTags.DebrisConvertEvent());

                // The balance refresh and the DebrisConvertEvent above run before this parse. They
                // happen even when the reward list is empty and no reward dialog appears.
                List<TreasureBoxBean> treasureBoxBeans = gson.fromJson(json, new TypeToken<List<TreasureBoxBean>>() {
                }.getType());
                if (treasureBoxBeans == null || treasureBoxBeans.size() == 0) {
                    return;
                }

                initDialogDebrisRewards(treasureBoxBeans);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 气泡浮动动画
     */
    private void floatAnim(View view, int myDelayTime, int translationXTime, int translationYTime) {
        // Builds a loop that sways the view between -6 and 6 px horizontally and between -3 and 3
        // px vertically, repeating forever. With the 3000 ms values from initData, each axis takes
        // 3 s per cycle and motion begins 3 s after start. The set is only stored in the view tag
        // here; nothing starts it until startBubbleAnimator.
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationX", -6, 6, -6);
        animator1.setDuration(translationXTime);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animators.add(animator1);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "translationY", -3, 3, -3);
        animator2.setDuration(translationYTime);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        animators.add(animator2);

        btnSexAnimatorSet = new AnimatorSet();
        btnSexAnimatorSet.playTogether(animators);

        /**
         * 起始动效延迟
         */
        btnSexAnimatorSet.setStartDelay(myDelayTime);
        // The tag is the lookup key for this bubble's set; a layout with no tag is skipped by the
        // start and cancel helpers.
        view.setTag(btnSexAnimatorSet);
    }

    /**
     * 气泡浮动的开启
     */
    public void startBubbleAnimator(View view) {
        // Returns quietly if floatAnim has not tagged the view yet. Each child animator is started
        // and then the set itself.
        if (view == null) {
            return;
        }

        if (view.getTag() == null) {
            return;
        }

        AnimatorSet animatorSet = (AnimatorSet) view.getTag();
        if (animatorSet == null) {
            return;
        }

        List<Animator> childAnimations = animatorSet.getChildAnimations();
        if (childAnimations != null) {
            for (Animator animator : childAnimations) {
                animator.start();
            }
        }

        animatorSet.start();
    }

    /**
     * 气泡浮动的关闭
     */
    public void cancelBubbleAnimator(View view) {
        // Mirrors startBubbleAnimator: untagged views are ignored, and children are cancelled
        // before the set so no repeating child keeps running.
        if (view == null) {
            return;
        }

        if (view.getTag() == null) {
            return;
        }
        AnimatorSet animatorSet = (AnimatorSet) view.getTag();

        if (animatorSet == null) {
            return;
        }

        List<Animator> childAnimations = animatorSet.getChildAnimations();
        if (childAnimations != null) {
            for (Animator animator : childAnimations) {
                animator.cancel();
            }
        }

        animatorSet.cancel();
    }

    /**
     * 气泡的收集动效
     */
    private void collectAnimator(View view) {
        // The guard drops taps while another bubble is still flying.
        if (isCollect) {
            return;
        }

        isCollect = true;

        // screenWidth / 2 is integer division before the float subtraction. For a 1080 px screen
        // and view X of 200 the target translationX is 540 - 50 - 200 = 290, moving the bubble
        // just left of centre.
        float nowX = screenWidth / 2 - 50 - view.getX();

        // Translation is relative to the layout position, so a view at Y 100 moves by 250 px and
        // ends at Y 350.
        ObjectAnimator ty = ObjectAnimator.ofFloat(view, "translationY", 350 - view.getY());
        ty.start();

        ObjectAnimator tx = ObjectAnimator.ofFloat(view, "translationX", nowX);
        tx.start();

        alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        alphaAnimator.start();

        // The three animators are started individually and then played together in this set with a
        // 1000 ms duration, so all three share one second.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ty).with(tx).with(alphaAnimator);
        animatorSet.setDuration(1000);
        animatorSet.start();

        // The listener is attached after start, which still works because the end callback fires a
        // second later. Before calling the receive endpoint it re-reads the bubble list by index
        // and only claims if that entry still has status 1.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isCollect = false;

                // Layouts are matched by identity; anything other than layouts 2 to 4 falls to the
                // last branch and is treated as bubble 1.
                if (view == bubbleLayout4) {
                    if (bubbleBeans == null) {
                        return;
                    }

                    if (bubbleBeans.size() <= 3) {
                        return;
                    }

                    if (1 == bubbleBeans.get(3).status) {
                        pointsReceiveBubble(bubbleBeans.get(3).id, bubbleBeans.get(3).integral);
                    }

                } else if (view == bubbleLayout3) {
                    if (bubbleBeans == null) {
                        return;
                    }

                    if (bubbleBeans.size() <= 2) {
                        return;
                    }

                    if (1 == bubbleBeans.get(2).status) {
                        pointsReceiveBubble(bubbleBeans.get(2).id, bubbleBeans.get(2).integral);
                    }

                } else if (view == bubbleLayout2) {
                    if (bubbleBeans == null) {
                        return;
                    }

                    if (bubbleBeans.size() <= 1) {
                        return;
                    }

                    if (1 == bubbleBeans.get(1).status) {
                        pointsReceiveBubble(bubbleBeans.get(1).id, bubbleBeans.get(1).integral);
                    }

                } else {
                    if (bubbleBeans == null) {
                        return;
                    }

                    if (bubbleBeans.size() <= 0) {
                        return;
                    }

                    if (1 == bubbleBeans.get(0).status) {
                        pointsReceiveBubble(bubbleBeans.get(0).id, bubbleBeans.get(0).integral);
                    }
                }
            }

        });
    }

    /**
     * Resets the opacity that collectAnimator faded to 0. It is skipped when the page is closing
     * or the view is missing.
     */
    public void alphaView(View view) {
        if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
            return;
        }

        if (view == null) {
            return;
        }

        view.setAlpha(255);
    }

    /**
     * 攻略的弹窗
     */
    public void initDialogPointsHowGet(String title, String content, String button) {
        // Every dialog helper below first returns if the activity is finishing or destroyed, then
        // shows the dialog with a transparent window background. This one can be dismissed by
        // touching outside.
        if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
            return;
        }

        DialogPointsHowGet dialogPointsHowGet = new DialogPointsHowGet(this, title, content, button);
        dialogPointsHowGet.setCanceledOnTouchOutside(true);
        dialogPointsHowGet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogPointsHowGet.show();
    }

    /**
     * 新手引导弹窗
     */
    public void initDialogPointsSpeed(List<PointsListSubBean> list) {
        // Guide dialog fed by the list from pointsList(1); dismissable by an outside touch.
        if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
            return;
        }

        DialogPointsSpeed dialogPointsSpeed = new DialogPointsSpeed(this, list);
        dialogPointsSpeed.setCanceledOnTouchOutside(true);
        dialogPointsSpeed.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogPointsSpeed.show();
    }

    /**
     * 兑换的弹窗
     */
    public void initDialogPointsCompound(PointsListBean listBean) {
        // The exchange dialog cannot be cancelled by back or outside touch. Choosing an item opens
        // the confirmation dialog through toCompound.
        if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
            return;
        }

        DialogPointsCompound dialogPointsCompound = new DialogPointsCompound(this, listBean);
        dialogPointsCompound.setCanceledOnTouchOutside(false);
        dialogPointsCompound.setCancelable(false);
        dialogPointsCompound.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogPointsCompound.show();
        dialogPointsCompound.setPointsCompoundListener(new DialogPointsCompound.PointsCompoundListener() {
            @Override
            public void toCompound(PointsListSubBean listSubBean) {

                initDialogPointsToCompound(listSubBean);

            }
        });
    }

    /**
     * 兑换积分是否的弹窗
     */
    public void initDialogPointsToCompound(PointsListSubBean listSubBean) {
        if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
            return;
        }

        // Also not cancelable. Confirming passes the exchange type to pointsExchange, which
        // completes the list, confirm, exchange, reward chain.
        DialogPointsToCompound dialogPointsToCompound = new DialogPointsToCompound(this, listSubBean);
        dialogPointsToCompound.setCanceledOnTouchOutside(false);
        dialogPointsToCompound.setCancelable(false);
        dialogPointsToCompound.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogPointsToCompound.show();
        dialogPointsToCompound.setPointsToCompoundListener(new DialogPointsToCompound.PointsToCompoundListener() {
            @Override
            public void toCompound(String type) {

                pointsExchange(type);

            }
        });
    }

    /**
     * 碎片奖励弹窗
     */
    public void initDialogDebrisRewards(List<TreasureBoxBean> list) {
        if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
            return;
        }

        // Shows the rewards returned by pointsExchange, passing 2 as the dialog's third argument.
        // It can only be closed through its own buttons.
        DialogDebrisRewards dialogDebrisRewards = new DialogDebrisRewards(this, list, 2);
        dialogDebrisRewards.setCanceledOnTouchOutside(false);
        dialogDebrisRewards.setCancelable(false);
        dialogDebrisRewards.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogDebrisRewards.show();
        dialogDebrisRewards.setDebrisRewardsListener(new DialogDebrisRewards.DebrisRewardsListener() {
            @Override
            public void sure() {

            }

            @Override
            public void cancle() {

            }
        });
    }

    /**
     * 兑换记录的弹窗
     */
    public void initDialogPointsLogs(List<PointsLogsBean> list) {
        if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
            return;
        }

        // Shows the entries fetched by pointsLogs; dismissable by an outside touch.
        DialogPointsLogs dialogPointsLogs = new DialogPointsLogs(this, list);
        dialogPointsLogs.setCanceledOnTouchOutside(true);
        dialogPointsLogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogPointsLogs.show();
    }

    /**
     * 普通弹窗
     */
    public void initDialogPointsCommon(int type, String title, int integral, String button) {
        if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
            return;
        }

        // Bubble taps on an entry whose status is not 1 open this with type 2, the entry's text
        // and integral, and a fixed button label.
        DialogPointsCommon dialogPointsCommon = new DialogPointsCommon(this, type, title, integral, button);
        dialogPointsCommon.setCanceledOnTouchOutside(true);
        dialogPointsCommon.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogPointsCommon.show();
    }

    /**
     * 任务完成弹窗
     */
    public void initDialogPointsTaskComplete(String title, int integral, List<List<Integer>> boldlist) {
        if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
            return;
        }

        // boldlist goes straight to the dialog. pointsMyinfo passes null, and handleTask passes
        // the row's integral_bolds.
        DialogPointsTaskComplete dialogPointsTaskComplete = new DialogPointsTaskComplete(this, title, integral, boldlist);
        dialogPointsTaskComplete.setCanceledOnTouchOutside(true);
        dialogPointsTaskComplete.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogPointsTaskComplete.show();
    }

    /**
     * 执行具体的任务
     *
     * @param task_type
     * @param position
     */
    public void handleTask(String task_type, int position, PointsTaskListBean listBean) {
        // Task.StartTask reports through three callbacks. Each one checks the activity is still
        // alive and then moves to the UI thread with runOnUiThread before touching views.
        Task.StartTask(this, task_type, position, new Task.Callback() {
            @Override
            public void onSuccess(BaseBean t) {

                // Skipping here means no refresh, dialog or vibration if the page closed while the
                // task ran.
                if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
                    return;
                }

                PointsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Logs the raw success payload as JSON for inspection.
                        LogUtil.i("------------:" + new Gson().toJson(t));

                        /**
                         * 重新获取任务数量
                         */
                        pointsMyinfo(false);
                        pointsTaskList();

                        // The dialog uses the tapped row's own integral_text, integral and bold
                        // ranges, not the server response.
                        if (listBean != null) {
                            /**
                             * 任务展示窗
                             */
                            initDialogPointsTaskComplete(listBean.integral_text, listBean.integral, listBean.integral_bolds);
                        }

                        if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
                            return;
                        } else {

                            /**
                             * 震动
                             */
                            VibratorUtil.ringDown(PointsActivity.this);

                        }
                    }
                });
            }

            @Override
            public void onFailure(String err, int errorCode) {

                // Failures only show a short toast with the error text; the errorCode is not used.
                if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
                    return;
                }

                PointsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(PointsActivity.this.context, "失败了：" + err, Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void internaltask(TaskInfoBean taskInfoBean) {

                if (PointsActivity.this.isFinishing() || PointsActivity.this.isDestroyed()) {
                    return;
                }

                PointsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        LogUtil.i("==============:" + new Gson().toJson(taskInfoBean));

                        if (taskInfoBean == null) {
                            return;
                        }

                        // inside_type picks an in-app destination. 1 opens MainActivity and posts
                        // the shopping page index, 2 opens TenRewardsActivity, 3 shows the
                        // almighty-code dialog, 4 calls mysteryboxIndex(true), and 5 opens
                        // MainActivity with the order page index. Other values do nothing.
                        if (taskInfoBean.inside_type == 1) {

                            // The activity is started first and the page switch is sent afterwards
                            // as an EventBus event.
                            startActivity(new Intent(PointsActivity.this, MainActivity.class));

                            EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainActivity.INDEX_SHOPPING_PAGE));

                        } else if (taskInfoBean.inside_type == 2) {

                            Intent intent = new Intent(PointsActivity.this, TenRewardsActivity.class);
                            startActivity(intent);

                        } else if (taskInfoBean.inside_type == 3) {

                            showAlmightyCodeDialog(universalIndexBean, recommendBean);

                        } else if (taskInfoBean.inside_type == 4) {
                            mysteryboxIndex(true);
                        } else if (taskInfoBean.inside_type == 5) {

                            startActivity(new Intent(PointsActivity.this, MainActivity.class));

                            EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainActivity.INDEX_ORDER_PAGE));

                        }

                    }
                });
            }
        });
    }

    /**
     * 释放广告资源
     */
    protected void destroyAd() {
        // Releases the interstitial if one was loaded; called from onDestroy.
        if (interstitialAd != null)
            interstitialAd.destroyAd();
    }

    /**
     * 数据请求
     */
    protected void loadAd() {
        // The show-verification callback returns minePageShow, so an ad that finishes loading
        // after the page closed is refused. A loaded ad is cast to InterstitialAd, stored for
        // later release and shown at once; closing it destroys it.
        Interstitial.getInstance().load(this, rootView, new Advert.LoadAdvertDataCallback() {

            @Override
            public void onCompleted(BaseAd ad) {

                if (null == ad) {
                    return;
                }

                ad.setAdShowVerification(new BaseAd.AdShowVerification() {
                    @Override
                    public boolean isAllowShow() {
                        return minePageShow;
                    }
                });

                interstitialAd = (InterstitialAd) ad;

                interstitialAd.setAutoShowAd(true);
                interstitialAd.showInterstitialAd();// 显示广告
            }

            @Override
            public void onClose(BaseAd ad) {
                // The closed ad is destroyed here, and destroyAd in onDestroy may call destroyAd
                // on the same object again.
                ad.destroyAd();
            }

        });
    }

    @Override
    public void onDestroy() {
        // Stops the four bubble float loops and the button pulse so no repeating animator outlives
        // the views.
        super.onDestroy();

        if (null != bubbleLayout1) {
            cancelBubbleAnimator(bubbleLayout1);
        }

        if (null != bubbleLayout2) {
            cancelBubbleAnimator(bubbleLayout2);
        }

        if (null != bubbleLayout3) {
            cancelBubbleAnimator(bubbleLayout3);
        }

        if (null != bubbleLayout4) {
            cancelBubbleAnimator(bubbleLayout4);
        }

        // After the animators are stopped, minePageShow is set false so the ad check refuses to
        // show, and then the ad is released.
        if (null != animatorSet) {
            animatorSet.cancel();
        }

        /**
         * 关闭展示
         */
        minePageShow = false;

        /**
         * 销毁广告
         */
        destroyAd();
    }

    /**
     * 滚动到列表所在的位置
     */
    public void toListPosition() {

        // Finds the first task with is_complete equal to 0. If none is found, or the list is
        // empty, position stays 0.
        int position = 0;

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).is_complete == 0) {
                    position = i;
                    break;
                }
            }
        }

        final int hight;

        // Only two scroll targets exist. The first incomplete task at index 7 scrolls to 1600 px,
        // while index 3 or no incomplete task scrolls to 800 px.
        if (position > 5) {
            hight = 1600;
        } else {
            hight = 800;
        }

        // The scroll is posted with a 200 ms delay instead of run immediately.
        scrollView.postDelayed(new Runnable() {
            public void run() {
                scrollView.smoothScrollTo(0, hight);//改变滚动条的位置
            }
        }, 200);//隔0.2秒执行
    }

    /**
     * Routes each bound click. back closes the page, rightImg reopens the guide with
     * pointsList(1), recordTv shows the log, compoundTv opens the exchange list with
     * pointsList(2), and the centre button scrolls to the task list.
     */
    @OnClick({R.id.backImg, R.id.recordTv, R.id.rightImg, R.id.getPointsImg, R.id.bubbleLayout1, R.id.bubbleLayout2, R.id.bubbleLayout3, R.id.bubbleLayout4, R.id.compoundTv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.rightImg:
                pointsList(1);
                break;
            case R.id.recordTv:
                pointsLogs();
                break;
            case R.id.compoundTv:
                pointsList(2);
                break;
            case R.id.getPointsImg:
                /**
                 * 滚动到任务列表
                 */
                toListPosition();
                break;
            case R.id.bubbleLayout1:
                // Each bubble case returns early when the list is missing or too short for its
                // index. A status of 1 starts the collect animation, which claims the bubble when
                // it ends, and any other status opens an info dialog instead.
                if (bubbleBeans == null) {
                    return;
                }

                if (bubbleBeans.size() <= 0) {
                    return;
                }

                // For a non-collectable bubble the entry's own text and integral are shown in a
                // type 2 common dialog with a fixed acknowledgement button.
                if (1 != bubbleBeans.get(0).status) {
                    initDialogPointsCommon(2, bubbleBeans.get(0).text, bubbleBeans.get(0).integral, "我知道了");
                } else {
                    collectAnimator(bubbleLayout1);
                }
                break;
            case R.id.bubbleLayout2:
                if (bubbleBeans == null) {
                    return;
                }

                if (bubbleBeans.size() <= 1) {
                    return;
                }

                if (1 != bubbleBeans.get(1).status) {
                    initDialogPointsCommon(2, bubbleBeans.get(1).text, bubbleBeans.get(1).integral, "我知道了");
                } else {
                    collectAnimator(bubbleLayout2);
                }
                break;
            case R.id.bubbleLayout3:
                if (bubbleBeans == null) {
                    return;
                }

                if (bubbleBeans.size() <= 2) {
                    return;
                }

                if (1 != bubbleBeans.get(2).status) {
                    initDialogPointsCommon(2, bubbleBeans.get(2).text, bubbleBeans.get(2).integral, "我知道了");
                } else {
                    collectAnimator(bubbleLayout3);
                }
                break;
            case R.id.bubbleLayout4:
                if (bubbleBeans == null) {
                    return;
                }

                if (bubbleBeans.size() <= 3) {
                    return;
                }

                if (1 != bubbleBeans.get(3).status) {
                    initDialogPointsCommon(2, bubbleBeans.get(3).text, bubbleBeans.get(3).integral, "我知道了");
                } else {
                    collectAnimator(bubbleLayout4);
                }

                break;
        }
    }

}
