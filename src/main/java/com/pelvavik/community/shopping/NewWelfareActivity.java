/*
 * Runs a new-user gift-bag screen: it shows the campaign state, a list of unlock tasks and a paged
 * grid of recommended goods, and it opens dialogs as progress changes. initView registers for
 * EventBus events, builds both list adapters and wires pull-to-refresh; initData then fires three
 * independent requests: giftabIndex for campaign state, giftabList for the unlock tasks and
 * getListData for goods. giftabIndex stores the parsed state in giftabIndexBean and hands it to
 * setUi, which either offers to join the campaign or fills the page and picks a dialog. Finishing
 * a task, or receiving a GoodLotteryEvent, reloads state with showDialogType 1 so progress dialogs
 * appear at once. The back key and the back image share one rule that holds the user with a dialog
 * until the campaign is completed.
 */
package com.pelvavik.community.shopping;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.adapter.NewWelfaleTaskUnlockAdapter;
import com.pelvavik.community.adapter.NewWelfareImagesAdapter;
import com.pelvavik.community.adapter.NewWelfareTaskAdapter;
import com.pelvavik.community.adapter.RecommendAdapter;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.CouponInfoBean;
import com.pelvavik.community.bean.GiftabIndexBean;
import com.pelvavik.community.bean.GiftabListBean;
import com.pelvavik.community.bean.RecommendBean;
import com.pelvavik.community.bean.RecommendListBean;
import com.pelvavik.community.bean.TaskInfoBean;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.helper.Task;
import com.pelvavik.community.http.ApiInstanceList;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.AnimatorSetUtil;
import com.pelvavik.community.util.ClickUtil;
import com.pelvavik.community.util.DisplayUtil;
import com.pelvavik.community.util.NumberUtils;
import com.pelvavik.community.util.ScrollGridLayoutManager;
import com.pelvavik.community.util.ScrollLinearLayoutManager;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.MyScrollView;
import com.pelvavik.community.view.dialog.DialogActivityCoupon;
import com.pelvavik.community.view.dialog.DialogGeneralFinish;
import com.pelvavik.community.view.dialog.DialogGeneralMoreNum;
import com.pelvavik.community.view.dialog.DialogGeneralNoUnlock;
import com.pelvavik.community.view.dialog.DialogNewWelfareOpen;
import com.pelvavik.community.view.dialog.DialogRule;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewWelfareActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.taskRecycler)
    RecyclerView taskRecycler;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.topTv)
    TextView topTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recommendRecycler)
    RecyclerView recommendRecycler;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.toUnlockImg)
    ImageView toUnlockImg;
    @BindView(R.id.proFrameLayout)
    FrameLayout proFrameLayout;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.prizeNumberTv)
    TextView prizeNumberTv;
    @BindView(R.id.goodsLayout)
    FrameLayout goodsLayout;


    /**
     * Unlock-task rows; the same instance is handed to unlockAdapter, so it must be changed in
     * place and never reassigned.
     */
    List<GiftabListBean> list;
    /**
     * Recommended goods across all loaded pages; shared by reference with recommendAdapter.
     */
    List<RecommendListBean> reList;
    NewWelfareTaskAdapter newWelfareTaskAdapter;
    NewWelfaleTaskUnlockAdapter unlockAdapter;
    RecommendAdapter recommendAdapter;
    /**
     * Latest campaign state from giftabIndex; stays null until the first successful response, and
     * the click, scroll and back handlers check for that.
     */
    GiftabIndexBean giftabIndexBean;
    /**
     * Last parsed goods page; its cpage field is compared with pageNo to decide whether load-more
     * requests another page.
     */
    RecommendBean recommendBean;
    AnimatorSet animatortoUnlockImg;
    /**
     * Goods page to request next; reset to 1 on refresh and rolled back by getListData when a
     * later page fails.
     */
    int pageNo = 1;
    /**
     * Progress value the bar was last animated to, starting at 0, so each new animation runs from
     * the previous position.
     */
    int mProgress;
    /**
     * While true, back navigation opens a retention dialog instead of finishing;
     * showGeneralNoUnlockDialog clears it so the next back press leaves.
     */
    boolean backIntercept = true;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_new_welfare;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init().setStatusTextColorWhite(true, this);
        // The guard keeps a second register call from throwing if initView runs while the Activity
        // is already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Pulse animation on toUnlockImg; onDestroy cancels it.
        animatortoUnlockImg = new AnimatorSet();
        AnimatorSetUtil.setAnimatorView(animatortoUnlockImg, toUnlockImg, 0.98f, 0.96f, 500);
        initRecycle();
        initSmartRefresh();
    }


    @Override
    protected void initData() {
        // showDialogType 0 is the passive mode: setUi shows the progress dialog only when the
        // stored count differs from the server's.
        giftabIndex(0);
        giftabList();
        getListData();
    }


    public void initSmartRefresh() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // When the last goods response reports a cpage no greater than the current pageNo,
                // no request is made, so both spinners must be stopped here or the footer would
                // keep spinning.
                if (recommendBean != null && recommendBean.cpage <= pageNo) {
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // pageNo is advanced before the request; getListData undoes this step if that page
                // fails.
                pageNo++;
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads campaign state and tasks too, and restarts goods from page 1
                // so getListData clears the old items.
                pageNo = 1;
                giftabIndex(0);
                giftabList();
                getListData();
            }
        });
    }

    public void initRecycle() {
        list = new ArrayList();
        unlockAdapter = new NewWelfaleTaskUnlockAdapter(this, list);
        ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Vertical scrolling is turned off on this manager, and the activity moves the page by
        // calling smoothScrollTo on scrollView.
        linearLayoutManager.setmCanVerticalScroll(false);
        taskRecycler.setLayoutManager(linearLayoutManager);
        taskRecycler.setAdapter(unlockAdapter);
        unlockAdapter.setTaskUnlockListener(new NewWelfaleTaskUnlockAdapter.TaskUnlockListener() {
            @Override
            public void unlock(GiftabListBean bean) {
                // The unlock callback acts only when ClickUtil.onClick() returns true. A task not
                // yet opened (is_open 0) is first claimed through giftabReceive, and an opened one
                // goes straight to handleTask.
                if (ClickUtil.onClick()) {
                    if (bean.is_open == 0) {
                        giftabReceive(bean);
                    } else {
                        handleTask(bean);
                    }
                }
            }
        });

        reList = new ArrayList();
        recommendAdapter = new RecommendAdapter(this, reList);
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(this, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setmCanVerticalScroll(false);
        recommendRecycler.setLayoutManager(layoutManager);
        recommendRecycler.setAdapter(recommendAdapter);
    }


    /**
     * Renders one campaign state. The branch on showDialogType and the saved count decides whether
     * the progress dialog appears, and is_completed selects the completion dialogs.
     */
    public void setUi(GiftabIndexBean bean, int showDialogType) {
        // A user who has not joined gets only the join dialog; none of the views below are filled
        // until giftabAttend succeeds and the state is reloaded.
        if (bean.is_open == 0) {
            initNewWelfareOpen(bean.images);
            return;
        }

        // Reads the field giftabIndexBean, not the parameter; giftabIndex assigns the field just
        // before calling here, so both refer to the same object on that path.
        if (1 == giftabIndexBean.is_completed) {
            tv.setText("立即领取");
        }
        topTv.setText(bean.top_text);
        prizeNumberTv.setText("累计" + bean.prize_number + "人成功获得新人大礼包");
        banner.setAdapter(new NewWelfareImagesAdapter(context, bean.images))
                .setBannerGalleryEffect(20, 20, 0, 0.7f);
        banner.setDatas(bean.images);
        viewFlipper.setVisibility(bean.broadcasts.size() > 0 ? View.VISIBLE : View.GONE);
        // The flipper is rebuilt from scratch on every call, so repeated refreshes do not pile up
        // duplicate broadcast views.
        viewFlipper.removeAllViews();
        for (int i = 0; i < bean.broadcasts.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_new_welfare__flipper, null);
            ImageView userIcon = view.findViewById(R.id.userIcon);
            TextView describeTv = view.findViewById(R.id.describeTv);
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.head_default)
                    .placeholder(R.mipmap.head_default);
            Glide.with(context).load(bean.broadcasts.get(i).avatar).apply(options).into(userIcon);
            describeTv.setText(bean.broadcasts.get(i).text);
            viewFlipper.addView(view); // 添加要轮播的View视图对象
        }
        // Flipping starts only with two or more broadcasts; a single view would just flip onto
        // itself.
        if (2 <= bean.broadcasts.size()) {
            viewFlipper.startFlipping();
            viewFlipper.setAutoStart(true);
            viewFlipper.isAutoStart();
        }
        // percent is progress_curr relative to progress_total as returned by
        // NumberUtils.divisionOfDaouble; it drives both the bar value and the label position
        // below.
        double percent = NumberUtils.divisionOfDaouble(bean.progress_curr, bean.progress_total);

        // The bar starts at 30 and maps the fraction onto the remaining 70 units. For example, 2
        // of 5 unlocked gives percent 0.4 and (int)(70 * 0.4) + 30 = 58.
        int readyProgress = (int) (70 * percent) + 30;//实际进度

        progressTv.setText("已解锁" + bean.progress_curr + "/" + bean.progress_total);
        // With nothing unlocked the bar is not animated, so mProgress keeps its previous value,
        // which is 0 on first load.
        if (bean.progress_curr != 0) {
            setAnimationPro(progressBar, mProgress, readyProgress);
            mProgress = readyProgress;
        }

        // The "unlocked x/y" label is placed in three ways: pinned left at zero progress, pinned
        // right when full, or otherwise right-aligned with a margin that shrinks as progress
        // grows.
        FrameLayout.LayoutParams paramsTv = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (percent <= 0.0) {
            paramsTv.gravity = Gravity.LEFT;
            paramsTv.setMargins(30, 0, 0, 0);
        } else if (percent == 1.0) {
            paramsTv.gravity = Gravity.RIGHT;
            paramsTv.setMargins(0, 0, 50, 0);
        } else {
            paramsTv.gravity = Gravity.RIGHT;
            // The margin is (screen width − 60) × divisionOfDaouble(70, 100) × (1 − percent) + 40.
            // Taking that quotient as 0.7, a 1080 px screen at percent 0.5 gives 1020 × 0.7 × 0.5
            // + 40 = 397 px.
            paramsTv.setMargins(0, 0, (int) (((DisplayUtil.getScreenWidthPixels(this) - 60)
                    * NumberUtils.divisionOfDaouble(70, 100) * (1.0 - percent)) + 40), 0);
        }
        progressTv.setLayoutParams(paramsTv);


        newWelfareTaskAdapter = new NewWelfareTaskAdapter(this, bean.list);
        // The span count equals the item count, so all task items share one row. At least one
        // span is used, because GridLayoutManager rejects a span count of 0.
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(this, Math.max(1, bean.list.size()));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setmCanVerticalScroll(false);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(newWelfareTaskAdapter);
        // Tapping any item in this row scrolls to the current unlock task via toListPosition.
        newWelfareTaskAdapter.setNewWelfareTaskListener(new NewWelfareTaskAdapter.NewWelfareTaskListener() {
            @Override
            public void click() {
                toListPosition();
            }
        });

        // Mode 1 comes from a finished task or a lottery event, so the progress dialog is shown
        // whenever some progress exists and the goal is not yet met. The shown count is saved so a
        // later passive load does not repeat it.
        if (1 == showDialogType) {
            if (bean.progress_index >= 1 && bean.progress_curr < bean.progress_total) {
                showGeneralMoreNumDialog(1, bean.progress_curr, bean.progress_total);
                SharedPreferencedUtils.setInteger(this, SharedPreferencedUtils.NEW_WELRARE_NUMBER, bean.progress_curr);
            }
        } else {
            // Passive mode compares with the saved count. For example, saved 2 and server 2 shows
            // nothing, while server 3 shows the dialog and saves 3.
            int number = SharedPreferencedUtils.getInteger(this, SharedPreferencedUtils.NEW_WELRARE_NUMBER, 0);
            if (number != bean.progress_curr && bean.progress_index >= 1 && bean.progress_curr < bean.progress_total) {
                showGeneralMoreNumDialog(1, bean.progress_curr, bean.progress_total);
                SharedPreferencedUtils.setInteger(this, SharedPreferencedUtils.NEW_WELRARE_NUMBER, bean.progress_curr);
            }
        }

        // On completion any open progress dialog is closed first, so it does not sit behind the
        // completion dialogs.
        if (1 == bean.is_completed) {
            if (null != generalMoreNum && generalMoreNum.isShowing()) {
                generalMoreNum.dismiss();
                generalMoreNum = null;
            }
            // The NEW_WELFARE_FINISH_DIALOG flag splits the first completed load, which shows the
            // prize-step or coupon dialog and then sets the flag, from every later load, which
            // shows the finish dialog.
            boolean firishDialog = SharedPreferencedUtils.getBoolean(this, SharedPreferencedUtils.NEW_WELFARE_FINISH_DIALOG, false);
            if (firishDialog) {
                showGeneralFinish(bean.progress_curr, bean.progress_total, bean.giftbag_is_completed, bean.day_total_number, bean.max_day);
            } else {
                if (1 == bean.popup_style) {
                    showPrizeStepDialog(bean.pictureList);
                } else {
                    if (bean.coupon_info != null) {
                        showActivityCouponDialog(bean.coupon_info);
                    }
                }
                SharedPreferencedUtils.setBoolean(this, SharedPreferencedUtils.NEW_WELFARE_FINISH_DIALOG, true);
            }
        }
    }


    /**
     *  新人活动首页
     */
    public void giftabIndex(int showDialogType) {
        // The request is bound to the DESTROY event, so no callback touches views after the
        // Activity is destroyed. Errors are ignored and leave the previous state on screen.
        ApiManager.instance.giftabIndex().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        // data is serialized back to JSON and parsed into the typed bean, because
                        // BaseBean carries it untyped.
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(jsonStr)) {
                            return;
                        }
                        giftabIndexBean = gson.fromJson(jsonStr, GiftabIndexBean.class);
                        if (null == giftabIndexBean) {
                            return;
                        }
                        setUi(giftabIndexBean, showDialogType);
                    }

                    @Override
                    protected void onCustomError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     *  开启新人活动
     */
    public void giftabAttend() {
        // Joins the campaign. On success, state and tasks are reloaded so setUi runs again with
        // whatever the server now reports; errors are ignored and the join dialog is already gone.
        ApiManager.instance.giftabAttend().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        giftabIndex(0);
                        giftabList();
                    }

                    @Override
                    protected void onCustomError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     *  加载商品
     */
    public void getListData() {
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("page", pageNo);
        // The page number is captured so the error handler can tell whether pageNo has moved since
        // this request was sent.
        final int requestPage = pageNo;
        paramMap.put("size", 10);
        ApiManager.instance.homeList(paramMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean == null)
                            return;
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(jsonStr)) {
                            return;
                        }
                        recommendBean = gson.fromJson(jsonStr, RecommendBean.class);
                        // This checks the current pageNo, not requestPage, so the list is cleared
                        // whenever pageNo is 1 when the response arrives.
                        if (1 == pageNo) {
                            reList.clear();
                        }
                        reList.addAll(recommendBean.list);
                        recommendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable throwable) {
                        // Rolls back a failed load-more so the same page is asked for next time.
                        // For example, a load-more moves pageNo from 1 to 2, the request fails,
                        // and pageNo returns to 1. A refresh that has already reset pageNo is left
                        // untouched.
                        if (requestPage > 1 && pageNo == requestPage) {
                            pageNo--;
                        }
                        // Spinners are stopped on error as well as on completion, because either
                        // one ends the stream.
                        if (null != smartRefreshLayout) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != smartRefreshLayout) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }


    /**
     *  加载福利礼包内容
     */
    public void giftabList() {
        ApiManager.instance.giftabList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(jsonStr)) {
                            return;
                        }
                        List<GiftabListBean> data = gson.fromJson(jsonStr,
                                new TypeToken<List<GiftabListBean>>() {
                                }.getType());
                        // The contents are replaced in place because unlockAdapter holds this very
                        // list object.
                        list.clear();
                        list.addAll(data);
                        unlockAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     *  领取礼包任务并开始处理
     */
    public void giftabReceive(GiftabListBean giftabListBean) {
        // Claims the task. On success, is_open is set to 1 locally, so a second tap on the same
        // row skips this request and calls handleTask directly.
        ApiManager.instance.giftabReceive().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        giftabListBean.is_open = 1;
                        handleTask(giftabListBean);
                    }

                    @Override
                    protected void onCustomError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 处理任务
     */
    public void handleTask(GiftabListBean giftabListBean) {
        // Task.StartTask runs the task. Each callback posts its work through runOnUiThread, so the
        // view and dialog calls run on the main thread whatever thread Task uses.
        Task.StartTask((Activity) context, giftabListBean.task_id, giftabListBean.number, new Task.Callback() {
            @Override
            public void internaltask(TaskInfoBean bean) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // internaltask moves the page to the goods grid.
                        togoodsLayoutPosition();
                    }
                });
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A finished task reloads state in mode 1 so the progress dialog appears
                        // at once, and it posts FinishNewActivity for other subscribers.
                        giftabIndex(1);
                        giftabList();
                        EventBus.getDefault().post(new EventTags.FinishNewActivity());
                    }
                });
            }

            @Override
            public void onFailure(final String s, final int i) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure message from Task is shown as is; the numeric code i is not
                        // used here.
                        Toast.makeText(context, "失败了：" + s, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }


    public void setAnimationPro(final ProgressBar progressImgIv, int currProg, int maxProg) {
        // Animates integer values from currProg to maxProg over 1500 ms and writes each one to the
        // bar.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(currProg, maxProg).setDuration(1500);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {//添加动画播放监听
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressImgIv.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        progressAnimator.start();
    }


    /**
     *  活动规则
     */
    public void showRuleDialog() {
        // The dialog is built with this title and the integer 6; both back press and outside
        // touches are disabled, so the dialog's own controls must close it.
        DialogRule ruleDialog = new DialogRule(this, "新人活动规则", 6);
        ruleDialog.setCanceledOnTouchOutside(false);
        ruleDialog.setCancelable(false);
        ruleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ruleDialog.show();
    }


    public void initNewWelfareOpen(List<String> images) {
        DialogNewWelfareOpen newWelfareOpen = new DialogNewWelfareOpen(this, images);
        newWelfareOpen.setCanceledOnTouchOutside(false);
        newWelfareOpen.setCancelable(false);
        newWelfareOpen.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        newWelfareOpen.show();
        // sure joins the campaign through giftabAttend; cancel leaves the screen, since the page
        // has no content until the user joins.
        newWelfareOpen.setNewWelfareOpenListener(new DialogNewWelfareOpen.NewWelfareOpenListener() {
            @Override
            public void sure() {
                giftabAttend();
            }

            @Override
            public void cancel() {
                finish();
            }
        });

    }


    public void showGeneralNoUnlockDialog(String good_picture) {
        // Clearing backIntercept first means that after this dialog, the next back press finishes
        // the Activity instead of showing it again.
        backIntercept = false;
        DialogGeneralNoUnlock generalNoUnlock = new DialogGeneralNoUnlock(this, 2, good_picture);
        generalNoUnlock.setCanceledOnTouchOutside(false);
        generalNoUnlock.setCancelable(false);
        generalNoUnlock.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        generalNoUnlock.show();
        generalNoUnlock.setGeneralNoUnlockListener(new DialogGeneralNoUnlock.GeneralNoUnlockListener() {
            @Override
            public void sure() {
                // sure scrolls to the current task; cancel closes the screen.
                toListPosition();
            }

            @Override
            public void cancel() {
                finish();
            }
        });
    }


    /**
     * Kept so that at most one progress dialog is open; it is replaced here and dismissed by setUi
     * and toListPosition once the campaign completes.
     */
    DialogGeneralMoreNum generalMoreNum;

    public void showGeneralMoreNumDialog(int type, int progress_curr, int progress_total) {
        // Any dialog already showing is closed before a new one is built, so back presses and
        // progress updates never stack two of them.
        if (null != generalMoreNum && generalMoreNum.isShowing()) {
            generalMoreNum.dismiss();
            generalMoreNum = null;
        }
        generalMoreNum = new DialogGeneralMoreNum(this, 2, type, progress_curr, progress_total);
        generalMoreNum.setCanceledOnTouchOutside(false);
        generalMoreNum.setCancelable(false);
        generalMoreNum.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        generalMoreNum.show();
        generalMoreNum.setGeneralMoreNumListener(new DialogGeneralMoreNum.GeneralMoreNumListener() {
            @Override
            public void sure() {
                toListPosition();
            }

            // Type 1 (a progress update) only closes the dialog on cancel; type 2 (a back press)
            // also finishes the Activity.
            @Override
            public void cancel(int type) {
                if (2 == type) {
                    finish();
                }
            }
        });
    }

    public void showGeneralFinish(int progress_curr, int progress_total, int totalProgress, int dayTotalNumber, int maxDay) {
        DialogGeneralFinish generalFinish = new DialogGeneralFinish(this, 2, progress_curr, progress_total, totalProgress,
                dayTotalNumber, maxDay);
        generalFinish.setCanceledOnTouchOutside(false);
        generalFinish.setCancelable(false);
        generalFinish.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        generalFinish.show();
        generalFinish.setGeneralFinishListener(new DialogGeneralFinish.GeneralFinishListener() {
            @Override
            public void toNewWelfare() {
                // This button opens TenRewardsActivity and reports the
                // Giftbag2ConsecutiveLuckydraw event.
                Intent intent = new Intent(NewWelfareActivity.this, TenRewardsActivity.class);
                startActivity(intent);
                ApiInstanceList.upEvent("Giftbag2ConsecutiveLuckydraw");
            }


            @Override
            public void toDebris() {
                // This button returns to MainActivity and posts ToMainActivityEvent with
                // INDEX_CARD_PAGE so that page is selected.
                Intent intent = new Intent(NewWelfareActivity.this, MainActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainActivity.INDEX_CARD_PAGE));
                ApiInstanceList.upEvent("Giftbag2Fragment");
            }
        });
    }


    public void showActivityCouponDialog(CouponInfoBean coupon_info) {
        DialogActivityCoupon dialogActivityCoupon = new DialogActivityCoupon(this, coupon_info);
        dialogActivityCoupon.setCanceledOnTouchOutside(false);
        dialogActivityCoupon.setCancelable(false);
        dialogActivityCoupon.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogActivityCoupon.show();
    }


    /**
     * 礼包返回 点击滚动到当前选择位置
     */
    public void toListPosition() {
        // Does nothing until the first state response has arrived.
        if (giftabIndexBean == null)
            return;

        // Once completed, the reward dialog is shown again instead of scrolling, using the same
        // popup_style choice as setUi.
        if (1 == giftabIndexBean.is_completed) {
            if (null != generalMoreNum && generalMoreNum.isShowing()) {
                generalMoreNum.dismiss();
                generalMoreNum = null;
            }
            if (1 == giftabIndexBean.popup_style) {
                showPrizeStepDialog(giftabIndexBean.pictureList);
            } else {
                if (giftabIndexBean.coupon_info != null)
                    showActivityCouponDialog(giftabIndexBean.coupon_info);
            }
            return;
        }

        // The row at progress_index is marked with changeColor only if that index exists. If it is
        // already marked, the method returns early, so a repeat tap neither rebinds the list nor
        // scrolls.
        if (list.size() > giftabIndexBean.progress_index && unlockAdapter != null) {
            if (list.get(giftabIndexBean.progress_index).changeColor) {
                return;
            }
            list.get(giftabIndexBean.progress_index).changeColor = true;
            unlockAdapter.notifyDataSetChanged();
        }
        // The target y is read now and the scroll is posted 200 ms later, stopping 100 px above
        // proFrameLayout so it stays in view.
        int hight = Math.round(proFrameLayout.getY());
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // scrollView is checked again inside the delayed task, since the Activity can be
                // destroyed within those 200 ms.
                if (null != scrollView)
                    scrollView.smoothScrollTo(0, hight - 100);
            }
        }, 200);
    }


    /**
     * 滚动到商品列表位置
     */
    public void togoodsLayoutPosition() {
        // Same 200 ms delayed scroll as toListPosition, with its target at 100 px above the goods
        // grid.
        int hight = Math.round(goodsLayout.getY());
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, hight - 100);
            }
        }, 200);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The screen is held only while intercepting, with state loaded and the campaign not
            // completed. With nothing unlocked (progress_index 0) it offers the no-unlock dialog,
            // otherwise the type-2 progress dialog.
            if (backIntercept && null != giftabIndexBean && 1 != giftabIndexBean.is_completed) {
                if (giftabIndexBean.progress_index == 0) {
                    showGeneralNoUnlockDialog(giftabIndexBean.good_picture);
                } else {
                    showGeneralMoreNumDialog(2, giftabIndexBean.progress_curr, giftabIndexBean.progress_total);
                }
            } else {
                finish();
            }
        }
        // super.onKeyDown is never called, so back handling is only what this method does, and
        // every key returns false.
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodLotteryEvent(EventTags.GoodLotteryEvent event) {
        // After a 300 ms delay, state and tasks are reloaded in mode 1 so a progress dialog can
        // follow the lottery result.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                giftabIndex(1);
                giftabList();
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pulse animator and the adapter's timer are stopped here, so neither keeps running
        // after the screen is gone.
        if (null != animatortoUnlockImg) {
            animatortoUnlockImg.cancel();
        }
        if (null != unlockAdapter && null != unlockAdapter.getTimer()) {
            unlockAdapter.getTimer().cancel();
        }
        // Unregisters the subscription made in initView, so no event reaches this destroyed
        // instance.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.strategyImg, R.id.backImg, R.id.toUnlockLayout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                // Same retention rule as the back key in onKeyDown, so the on-screen back image
                // and the hardware key behave alike.
                if (backIntercept && null != giftabIndexBean && 1 != giftabIndexBean.is_completed) {
                    if (giftabIndexBean.progress_index == 0) {
                        showGeneralNoUnlockDialog(giftabIndexBean.good_picture);
                    } else {
                        showGeneralMoreNumDialog(2, giftabIndexBean.progress_curr, giftabIndexBean.progress_total);
                    }
                } else {
                    finish();
                }
                break;
            case R.id.strategyImg:
                showRuleDialog();
                break;
            case R.id.toUnlockLayout:
                toListPosition();
                break;
        }

    }
}
