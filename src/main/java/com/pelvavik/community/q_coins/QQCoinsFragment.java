/*
 * Shows a wallet of diamonds and coins above a list of server-defined tasks, and drives each task
 * from start to completion. Pull-to-refresh and returning to the tab reload the wallet
 * (qcoinWallet) and the task list (qcoinTasks). qcoinStart asks the server to start a task and
 * then opens it by type: a comment web page, an APK download, or a reward video. qcoinTaskComplete
 * reports a finished task and reloads both wallet and list. A one-second Handler loop ticks each
 * task's countdown and repaints the visible rows' buttons. A finished download waits in
 * verdictIsInstallBan until onResume or onHiddenChanged reports it.
 */
package com.pelvavik.community.q_coins;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.adapter.QcoinTaskAdapter;
import com.pelvavik.community.advert.InterstitialAd;
import com.pelvavik.community.advert.RewardAd;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.QCoinTaskBean;
import com.pelvavik.community.bean.QcoinStartTaskBean;
import com.pelvavik.community.bean.QcoinWalletBean;
import com.pelvavik.community.bean.VerdictIsInstallBan;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.helper.RewardVideo;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.GuideUtil;
import com.pelvavik.community.util.NumberUtils;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;
import com.pelvavik.community.util.upload.PercentListener;
import com.pelvavik.community.util.upload.UpdateManager;
import com.pelvavik.community.view.dialog.DialogBindingQQ;
import com.pelvavik.community.view.dialog.DialogQCoinsTaskAudit;
import com.pelvavik.community.view.dialog.DialogQQTaskSucceed;
import com.pelvavik.community.view.dialog.DialogQcoinsAccount;
import com.pelvavik.community.view.dialog.DialogRule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QQCoinsFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.qqcoinsTv)
    TextView qqcoinsTv;
    @BindView(R.id.diamondTv)
    TextView diamondTv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.aboutqqcoinsTv)
    TextView aboutqqcoinsTv;
    @BindView(R.id.centerLayout)
    LinearLayout centerLayout;

    /**
     * Built in initRecycle over the same qCoinTaskBeanList instance; qcoinTasks refills that list
     * in place with clear and addAll, so the adapter sees new rows without being rebuilt.
     */
    QcoinTaskAdapter adapter;
    List<QCoinTaskBean> qCoinTaskBeanList;
    /**
     * Last wallet parsed by qcoinWallet, null until the first successful response; the rightTv
     * click passes it to initBindingQQDialog, which does nothing while it is null.
     */
    QcoinWalletBean qcoinWalletBean;
    /**
     * Set by taskCompleteEvent and cleared by the next onResume, which then restarts the countdown
     * loop.
     */
    boolean isPostRunnable;
    /**
     * Set in onAttach and cleared in onDetach; the dialog helpers check it for null or a destroyed
     * activity before showing anything.
     */
    MainActivity activity;
    AnimatorSet animatorSet;
    /**
     * Tracks onHiddenChanged; qqCoinsRereshEvent reloads the wallet only while this and
     * showQQCoinsFragment are both true.
     */
    boolean isCurrentTab = true;
    InterstitialAd interstitialAd;
    /**
     * True from initView or onResume until onPause.
     */
    boolean showQQCoinsFragment;

    /**
     * Returns a holder only for rows that are currently laid out; positions scrolled off screen
     * give null, and every caller skips those rows.
     */
    public RecyclerView.ViewHolder getHolder(RecyclerView recyclerView, int position) {
        if (recyclerView == null) return null;
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        return viewHolder;
    }

    /**
     * A finished download waiting to be reported; downloadFinish sets it and completeDownloadTask
     * consumes it.
     */
    VerdictIsInstallBan verdictIsInstallBan;

    /**
     * Cleared when a task download starts and set again in downloadFinish.
     */
    boolean downloadAble = true;
    boolean QQCoinsPageShow = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, otherwise this cast throws ClassCastException on
        // attach.
        activity = (MainActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null) activity = null;
    }

    @Override
    protected void initView() {
        // EventBus throws if an already registered subscriber registers again, so the check keeps
        // a second initView from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(QQCoinsFragment.this);
        // Must exist before initRecycle, which hands it to the adapter; onDestroy cancels it.
        animatorSet = new AnimatorSet();
        showQQCoinsFragment = true;
        initRecycle();
        GuideUtil.showQQcoinsGuide(activity, this, rightTv, centerLayout);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        MyApplication.getInstance().toDownLoadAPP = false;

        isCurrentTab = !hidden;
        if (!hidden) {
            qcoinWallet();
            completeDownloadTask();
        }
    }

    /**
     * A task download recorded by downloadFinish is completed once, when the user is back on this tab.
     */
    void completeDownloadTask() {
        if (verdictIsInstallBan != null && verdictIsInstallBan.isVerdict) {
            qcoinTaskComplete(verdictIsInstallBan.id, verdictIsInstallBan.packgeName);
            // Nulling the record makes the next call a no-op, so onResume and onHiddenChanged both
            // calling this reports a download only once.
            verdictIsInstallBan = null;
        }
    }


    @Override
    protected int initLayoutResID() {
        return R.layout.activity_qq_coins;
    }

    @Override
    protected void initData() {
        // Only the task list loads here; the wallet loads in onResume.
        qcoinTasks();
    }

    public void initRecycle() {
        qCoinTaskBeanList = new ArrayList<>();
        adapter = new QcoinTaskAdapter(activity, qCoinTaskBeanList, animatorSet);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);
        recycler.setAdapter(adapter);
        adapter.setQcoinTaskListener(new QcoinTaskAdapter.QcoinTaskListener() {
            @Override
            public void toComplete(int position, String id, int qcoinTaskId, String addQCoinsStr, String title) {
                qcoinStart(position, id, qcoinTaskId, addQCoinsStr, title);
            }
        });
        // Load-more is turned off, so only pull-to-refresh fires, and it reloads the whole list
        // through qcoinTasks.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                qcoinTasks();
            }
        });
    }

    /**
     * The view null checks let a late network callback arrive after the views are unbound without
     * crashing.
     */
    public void setUi(QcoinWalletBean qcoinWalletBean) {
        if (diamondTv != null)
            diamondTv.setText(String.valueOf(qcoinWalletBean.diamond));
        if (qqcoinsTv != null)
            qqcoinsTv.setText(String.valueOf(qcoinWalletBean.qcoin));
        // The coin estimate is derived from diamond and rate; the label is hidden unless the
        // result is above zero, for example when the wallet holds no diamonds.
        double daouble = NumberUtils.divisionOfDaouble(qcoinWalletBean.diamond, qcoinWalletBean.rate);
        if (aboutqqcoinsTv != null) {
            aboutqqcoinsTv.setText("约" + daouble + "Q币");
            aboutqqcoinsTv.setVisibility(daouble > 0 ? View.VISIBLE : View.GONE);
        }
        // The optional alert decides which dialog opens; an unknown type opens none. TaskAudit
        // passes 1 and TaskFailure passes 0 to the same audit dialog, and the three account types
        // share one dialog.
        if (null != qcoinWalletBean.alert) {
            switch (qcoinWalletBean.alert.type) {
                case "DiamondObtain":
                    initTaskSucceedDialog(qcoinWalletBean.alert.value);
                    break;
                case "TaskAudit":
                    initQCoinsTaskAuditDialog(qcoinWalletBean.alert.desc, 1);
                    break;
                case "TaskFailure":
                    initQCoinsTaskAuditDialog(qcoinWalletBean.alert.desc, 0);
                    break;
                case "QqExchange":
                case "QqWithdrawal":
                case "QqSet":
                    initQcoinsAccountDialog(qcoinWalletBean.alert.title, qcoinWalletBean.alert.desc, qcoinWalletBean.alert.type, qcoinWalletBean);
                    break;
            }
        }

    }

    public void qcoinWallet() {
        // Runs on the io scheduler, delivers on the main thread, and is disposed at DESTROY, so
        // results never reach a destroyed fragment.
        ApiManager.instance.qcoinWallet().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                    }

                    @Override
                    protected void onCustomNext(BaseBean result) {
                        if (result == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // result.data is turned back into JSON and parsed into a typed bean; an
                        // empty serialization aborts before parsing.
                        String json = gson.toJson(result.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        // The field is replaced only by a parse; an early return keeps the
                        // previous wallet.
                        qcoinWalletBean = gson.fromJson(json, QcoinWalletBean.class);
                        if (qcoinWalletBean == null) {
                            return;
                        }
                        setUi(qcoinWalletBean);
                    }
                });
    }


    public void qcoinTasks() {
        Map<String, String> map = new HashMap<>();
        // The request always carries ver=1.
        map.put("ver", "1");
        ApiManager.instance.qcoinTasks(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onComplete() {
                        // Both onComplete and onCustomError stop the refresh spinner, so it ends
                        // on success and on failure.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onCustomNext(BaseBean result) {
                        if (result == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(result.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        // A TypeToken keeps the element type of the generic list, which a plain
                        // class literal would lose to erasure.
                        Type type = new TypeToken<List<QCoinTaskBean>>() {
                        }.getType();
                        List<QCoinTaskBean> qCoinTaskBean = gson.fromJson(json, type);
                        // A null parse leaves the current rows on screen unchanged.
                        if (qCoinTaskBeanList == null || qCoinTaskBean == null) {
                            return;
                        }
                        qCoinTaskBeanList.clear();
                        qCoinTaskBeanList.addAll(qCoinTaskBean);
                        adapter.notifyDataSetChanged();
                        // Removing any queued tick before posting keeps a single countdown loop,
                        // restarted one second after each reload.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 1000);

                    }
                });
    }

    public void qcoinQQ(String qq) {
        Map<String, String> map = new HashMap<>();
        map.put("qq", qq);
        ApiManager.instance.qcoinQQ(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onComplete() {
                    }


                    @Override
                    protected void onCustomError(Throwable e) {
                    }

                    @Override
                    protected void onCustomNext(BaseBean result) {
                        // The response body is ignored; reloading the wallet shows the new binding
                        // state.
                        qcoinWallet();
                    }
                });
    }

    /**
     * position locates the row that shows download progress, and addQCoinsStr is the button text
     * restored once the download finishes.
     */
    public void qcoinStart(int position, String id, int qcoinTaskId, String addQCoinsStr, String title) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        ApiManager.instance.qcoinStart(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onComplete() {
                    }


                    @Override
                    protected void onCustomError(Throwable e) {
                    }

                    @Override
                    protected void onCustomNext(BaseBean result) {
                        if (result == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(result.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        QcoinStartTaskBean qcoinStartTaskBean = gson.fromJson(json, QcoinStartTaskBean.class);
                        if (qcoinStartTaskBean == null) {
                            return;
                        }
                        // Types other than 1, 6, 7 and 8 do nothing after the server start call;
                        // type 1 only sets the download flag.
                        switch (qcoinTaskId) {
                            case 1:
                                MyApplication.getInstance().toDownLoadAPP = true;
                                break;
                            case 6://评论
                                Intent intent = new Intent(activity, CommentWebViewActivity.class);
                                intent.putExtra("url", qcoinStartTaskBean.url);
                                intent.putExtra("time", qcoinStartTaskBean.time);
                                intent.putExtra("taskId", qcoinStartTaskBean.id);
                                intent.putExtra("isTaskH5", true);
                                intent.putExtra("title", title);
                                activity.startActivity(intent);
                                break;
                            case 7://下载
                                // Only one task download may run at a time. The flag is cleared in
                                // downloadFinish.
                                if (downloadAble) {
                                    MyApplication.getInstance().toDownLoadAPP = true;
                                    // The row's TextView is captured when the download starts; if
                                    // the row is off screen it is null and progress is not shown.
                                    RecyclerView.ViewHolder holder = getHolder(recycler, position);
                                    TextView addQCoinsTv = holder != null ? holder.itemView.findViewById(R.id.addQCoinsTv) : null;
                                    UpdateManager updateManager = new UpdateManager("1.0.0");
                                    updateManager.ohterDownload = true;
                                    String apkUrl = qcoinStartTaskBean.url;
                                    // The third argument, apkid, is later reported as the package
                                    // name on completion.
                                    updateManager.downloadApk(apkUrl, activity, qcoinStartTaskBean.apkid);
                                    downloadAble = false;
                                        updateManager.setPercentListener(new PercentListener() {
                                            @Override
                                            public void getPercent(int percent) {
                                                if (addQCoinsTv == null) return;
                                                // A percent of 42 shows "42%"; the countdown
                                                // runnable skips text ending in "%", so the tick
                                                // does not overwrite progress.
                                                addQCoinsTv.setBackgroundResource(R.mipmap.qqcoins_num_dis_tv);
                                                addQCoinsTv.setText(percent + "%");
                                            }

                                            @Override
                                            public void downloadFinish() {
                                                downloadAble = true;
                                                // Records the downloaded package and task id with
                                                // isVerdict set, for completeDownloadTask.
                                                verdictIsInstallBan = new VerdictIsInstallBan();
                                                verdictIsInstallBan.isVerdict = true;
                                                verdictIsInstallBan.packgeName = qcoinStartTaskBean.apkid;
                                                verdictIsInstallBan.id = qcoinStartTaskBean.id;
                                                // Puts back the button text the row showed before
                                                // the download began.
                                                if (addQCoinsTv != null) addQCoinsTv.setText(addQCoinsStr);

                                            }

                                        });

                                }
                                break;
                            case 8://看视频
                                // The loading indicator is cancelled when the video shows or on
                                // error or failure.
                                showLoading();
                                RewardVideo.getInstance().load(activity, RewardAd.RewardAdType.QcoinRewardAd, qcoinStartTaskBean.id, new RewardAd.loadGoodRewardAdCallback() {
                                    @Override
                                    public void onShow() {
                                        cancelLoading();
                                    }

                                    @Override
                                    public void onCompleted() {
                                        // Only a verified completion is reported, with an empty
                                        // package name, since a video has no package.
                                        if (isVerificationSuccessful()) {
                                            qcoinTaskComplete(qcoinStartTaskBean.id, "");
                                        } else {
                                            Toast.makeText(activity, "非常遗憾，本次没有获得奖励！", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        ToastUtil.showToast("系统发生了一些错误");
                                        cancelLoading();
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        ToastUtil.showToast("系统发生了一些错误");
                                        cancelLoading();
                                    }
                                });
                                break;
                        }
                    }
                });
    }

    public void initBindingQQDialog(QcoinWalletBean qcoinWalletBean) {
        // Needs a loaded wallet; the dialog's sure callback sends the entered number to qcoinQQ,
        // which reloads the wallet.
        if (activity == null || activity.isDestroyed()) return;
        if (qcoinWalletBean == null)
            return;
        DialogBindingQQ dialogBindingQQ = new DialogBindingQQ(activity, qcoinWalletBean);
        dialogBindingQQ.setCanceledOnTouchOutside(false);
        dialogBindingQQ.setCancelable(true);
        // The transparent window background lets the dialog layout's own shape show; the other
        // dialogs do the same.
        dialogBindingQQ.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogBindingQQ.show();
        dialogBindingQQ.setBindingQQListener(new DialogBindingQQ.BindingQQListener() {
            @Override
            public void sure(String qq) {

                qcoinQQ(qq);
            }
        });
    }

    public void initQCoinsTaskAuditDialog(String desc, int type) {
        if (activity == null || activity.isDestroyed()) return;
        DialogQCoinsTaskAudit dialogQCoinsTaskAudit = new DialogQCoinsTaskAudit(activity, desc, type);
        dialogQCoinsTaskAudit.setCanceledOnTouchOutside(false);
        dialogQCoinsTaskAudit.setCancelable(true);
        dialogQCoinsTaskAudit.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogQCoinsTaskAudit.show();
    }

    public void initQcoinsAccountDialog(String titleStr, String descStr, String type, QcoinWalletBean qcoinWalletBean) {
        if (activity == null || activity.isDestroyed()) return;
        DialogQcoinsAccount dialogQcoinsAccount = new DialogQcoinsAccount(activity, titleStr, descStr, type);
        dialogQcoinsAccount.setCanceledOnTouchOutside(false);
        dialogQcoinsAccount.setCancelable(true);
        dialogQcoinsAccount.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogQcoinsAccount.show();
        dialogQcoinsAccount.setQcoinsAccountListener(new DialogQcoinsAccount.QcoinsAccountListener() {
            @Override
            public void sure() {
                // Of the three account alert types, only QqSet chains into the binding dialog; the
                // others just close.
                if (type.equals("QqSet")) {
                    initBindingQQDialog(qcoinWalletBean);
                }


            }
        });

    }

    public void initTaskSucceedDialog(String str) {
        if (activity == null || activity.isDestroyed()) return;
        DialogQQTaskSucceed dialogQQTaskSucceed = new DialogQQTaskSucceed(activity, str);
        dialogQQTaskSucceed.setCanceledOnTouchOutside(false);
        dialogQQTaskSucceed.setCancelable(true);
        dialogQQTaskSucceed.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogQQTaskSucceed.show();
    }

    public void showRuleDialog() {
        // Unlike the other dialogs, this one cannot be dismissed with back, because setCancelable
        // is false.
        DialogRule dialogRule = new DialogRule(activity, "Q币星球规则", 10);
        dialogRule.setCanceledOnTouchOutside(false);
        dialogRule.setCancelable(false);
        dialogRule.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogRule.show();

    }


    /**
     * On success both the wallet and the task list reload, so the balance and the task state
     * update together.
     */
    public void qcoinTaskComplete(String id, String packgeName) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("packgeName", packgeName);
        ApiManager.instance.qcoinTaskComplete(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onComplete() {
                    }


                    @Override
                    protected void onCustomError(Throwable e) {
                    }

                    @Override
                    protected void onCustomNext(BaseBean result) {
                        qcoinWallet();
                        qcoinTasks();
                    }
                });
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment.
     */
    Handler handler = new Handler();
    /**
     * Each tick touches only visible rows, so countdowns of off-screen tasks pause. Tracing
     * countdown 3: ticks show "2s", "1s", then "0s" and set status 1; the fourth tick shows btn.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (qCoinTaskBeanList != null && qCoinTaskBeanList.size() > 0) {
                for (int i = 0; i < qCoinTaskBeanList.size(); i++) {
                    RecyclerView.ViewHolder holder = getHolder(recycler, i);
                    if (holder != null) {
                        TextView addQCoinsTv = holder.itemView.findViewById(R.id.addQCoinsTv);
                        QCoinTaskBean qCoinTaskBean = qCoinTaskBeanList.get(i);
                        if (qCoinTaskBean.countdown == 0) {
                            String content = addQCoinsTv.getText().toString();
                            // A row stays as it is while a download is showing its percent, or
                            // when is_day_complete is 1.
                            if ((!StringUtil.isEmpty(content) && content.endsWith("%")) || 1 == qCoinTaskBeanList.get(i).is_day_complete)
                                continue;
                            addQCoinsTv.setBackgroundResource(R.mipmap.qqcoins_num_tv);
                            addQCoinsTv.setText(qCoinTaskBean.btn);

                        } else {
                            qCoinTaskBean.countdown--;
                            if (qCoinTaskBean.countdown == 0) {
                                qCoinTaskBean.status = 1;
                            }
                            addQCoinsTv.setBackgroundResource(R.mipmap.qqcoins_num_dis_tv);
                            addQCoinsTv.setText(qCoinTaskBean.countdown + "s");
                        }
                    }
                }
            }
            // The tick reposts itself on every run; only onDestroyView or the restart in
            // qcoinTasks and onResume removes it.
            handler.postDelayed(runnable, 1000);
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qqCoinsRereshEvent(EventTags.QQCoinsRereshEvent tags) {
        // Wallet refresh events are ignored while the tab is hidden or the fragment is paused.
        if (isCurrentTab && showQQCoinsFragment)
            qcoinWallet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskCompleteEvent(EventTags.TaskCompleteEvent taskCompleteEvent) {
        // The reload already restarts the loop once it succeeds; the flag restarts it again on the
        // next resume.
        isPostRunnable = true;
        qcoinTasks();
    }

    @OnClick({R.id.rightTv, R.id.walletDiamondLayout, R.id.walletQcoinLayout, R.id.qbi_problemsTv, R.id.ruleTv})
    public void onViewClick(View view) {
        // R.id.qbi_problemsTv is bound above but has no case here, so its click does nothing.
        switch (view.getId()) {
            case R.id.ruleTv:
                showRuleDialog();
                break;
            case R.id.walletQcoinLayout:
                Intent intent = new Intent(activity, WelfareDetailActivity.class);
                // index 1 selects the coin view; the diamond layout starts the same activity
                // without an index.
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.walletDiamondLayout:
                startActivity(new Intent(activity, WelfareDetailActivity.class));
                break;
            case R.id.rightTv:
                // While no wallet has loaded, initBindingQQDialog returns without showing
                // anything.
                initBindingQQDialog(qcoinWalletBean);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order is wallet reload, then any pending download report, then clearing the download
        // flag set before leaving for a task.
        qcoinWallet();
        completeDownloadTask();
        MyApplication.getInstance().toDownLoadAPP = false;
        showQQCoinsFragment = true;
        if (isPostRunnable) {
            isPostRunnable = false;
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        showQQCoinsFragment = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop once the fragment is destroyed.
        EventBus.getDefault().unregister(QQCoinsFragment.this);
        if (animatorSet != null)
            animatorSet.cancel();
        MyApplication.getInstance().destroyView = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The tick reads views from recycler, so it must stop once the view hierarchy is gone.
        handler.removeCallbacks(runnable);
        MyApplication.getInstance().destroyView = true;
    }
}
