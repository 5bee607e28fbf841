/*
 * Abstract base activity that wires the layout, view binding and activity registry, and also hosts
 * the shared reward-dialog flows its subclasses trigger. onCreate sets the layout, registers the
 * activity, binds views, then calls initView before initData. Each network call runs on the io
 * scheduler, delivers on the main thread and is disposed at DESTROY; the response data is
 * round-tripped through Gson into a bean kept in a field. The code-collection flow runs from
 * showAlmightyCodeDialog through universalReceive or handleTask(type 1) to universalIndex, which
 * refreshes the dialog and may open the completion and recommendation dialogs. The blind-box flow
 * runs from mysteryboxIndex through showBlindBoxDialog, handleTask(type 2), dayAttendLog and
 * showGetBlindBoxDialog, which can loop back into handleTask.
 */
package com.pelvavik.community.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.BlindBoxBean;
import com.pelvavik.community.bean.GetBlindBoxBean;
import com.pelvavik.community.bean.RecommendBean;
import com.pelvavik.community.bean.RecommendListBean;
import com.pelvavik.community.bean.SignLastLogBean;
import com.pelvavik.community.bean.TaskInfoBean;
import com.pelvavik.community.bean.UniversalIndexBean;
import com.pelvavik.community.bean.UniversalListBean;
import com.pelvavik.community.helper.Task;
import com.pelvavik.community.http.ApiInstanceList;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.ActivityCollector;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;
import com.pelvavik.community.view.dialog.DialogAlmightyCode;
import com.pelvavik.community.view.dialog.DialogAlmightyCodeComplete;
import com.pelvavik.community.view.dialog.DialogBlindBox;
import com.pelvavik.community.view.dialog.DialogGetBlindBox;
import com.pelvavik.community.view.dialog.DialogLoadingProgress;
import com.pelvavik.community.view.dialog.DialogPrizeStep;
import com.pelvavik.community.view.dialog.DialogRecommendGoodsList;
import com.pelvavik.community.view.dialog.DialogSevenSignGet;
import com.pelvavik.community.view.dialog.DialogSevenSignGetMore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Holds this activity; it is assigned in onCreate, so it is null inside anything that runs
     * before that assignment.
     */
    protected Context context;

    protected Unbinder unbinder;

    /**
     * Must return a layout id; it is applied before ButterKnife binds, so the bound views exist
     * when bind runs.
     */
    protected abstract int initLayoutResID();

    protected abstract void initData();

    /**
     * Called before initData in onCreate, so views can be prepared before any data is loaded.
     */
    protected abstract void initView();
    /**
     * 展示领奖进度弹框
     * @param data 进度列表
     */
    public void showPrizeStepDialog(List<String> data) {
        // The dialog cannot be dismissed by back or outside taps, and it is shown only while the
        // activity is alive; its sure callback does nothing here.
        DialogPrizeStep dialogPrizeStep = new DialogPrizeStep(BaseActivity.this, data);
        dialogPrizeStep.setCanceledOnTouchOutside(false);
        dialogPrizeStep.setCancelable(false);
        dialogPrizeStep.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogPrizeStep.show();
            dialogPrizeStep.setPrizeStepListener(new DialogPrizeStep.PrizeStepListener() {
                @Override
                public void sure(String types) {

                }
            });
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or there would be no views to
        // bind.
        setContentView(initLayoutResID());
        context = this;
        // Registered here and removed in onDestroy, so the collector lists only activities that
        // are between those two calls.
        ActivityCollector.addActivity(this);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Last result parsed by mysteryboxIndex; null until that request succeeds.
     */
    public BlindBoxBean blindBoxBean;
    /**万能码*/
    public UniversalIndexBean universalIndexBean;
    /**为你推荐*/
    public RecommendBean recommendBean;
    /**
     * 为你推荐数据查询
     */
    public void homeList() {
        // Requests the first page of ten recommendations and only stores the result in
        // recommendBean; nothing is shown, and errors leave the previous value (null if it was
        // never loaded).
        Map<String, Object> data = new HashMap<>();//提交参数
        data.put("page", 1);
        data.put("size", 10);
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so the
        // callback does not run against a dead activity.
        ApiManager.instance.homeList(data).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomNext(BaseBean baseBean) {
                if (baseBean == null) {
                    return;
                }
                Gson gson = new Gson();
                // baseBean.data is converted back to JSON and then parsed into the concrete bean
                // type; if data is null, Gson writes the text null, which passes the empty check
                // and parses back to a null bean.
                String json = gson.toJson(baseBean.data);
                if (StringUtil.isEmpty(json)){
                    return;
                }
                recommendBean = gson.fromJson(json, RecommendBean.class);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onCustomError(Throwable e) {

            }
        });
    }

    /**为你推荐*/
    public void showRecommendGoodsDialog(List<RecommendListBean> list, int type) {
        // type is passed straight to the dialog; every call in this class passes 2.
        DialogRecommendGoodsList dialogRecommendGoodsList = new DialogRecommendGoodsList(BaseActivity.this,list, type);
        dialogRecommendGoodsList.setCanceledOnTouchOutside(false);
        dialogRecommendGoodsList.setCancelable(false);
        dialogRecommendGoodsList.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogRecommendGoodsList.show();

        }
    }

    /**查询用户万能码进度信息*/
    public void universalIndex(boolean isUp) {
        // Always stores the parsed bean and pushes it into an existing code dialog; isUp
        // additionally redraws that dialog and, when collection is complete, opens the completion
        // dialog, while isUp false only stores the state.
        ApiManager.instance.universalIndex().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(json)){
                            return;
                        }
                        universalIndexBean = gson.fromJson(json, UniversalIndexBean.class);
                        if (universalIndexBean == null) {
                            return;
                        }
                        // The dialog is null until showAlmightyCodeDialog has run, so a result
                        // arriving earlier is only kept in the field.
                        if (dialogAlmightyCode != null) {
                            dialogAlmightyCode.setUniversalIndexBean(universalIndexBean);
                        }
                        if (isUp) {
                            if (dialogAlmightyCode != null) {
                                dialogAlmightyCode.setUi(universalIndexBean);
                            }
                        }
                        // is_completed equal to 1 means collection is finished; with isUp true,
                        // for example after handleTask type 1 succeeds, this opens the completion
                        // dialog with the server's ratio text.
                        if (1 == universalIndexBean.is_completed) {
                            //已收集完成
                            if (isUp){
                                showAlmightyCodeDialogComplete(universalIndexBean.ratio);
                            }
                        }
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
     * 万能码集码完成后提示框
     */
    public void showAlmightyCodeDialogComplete(String ratio) {
        // The completion dialog is not cancelable; its toLottery action closes the code dialog and
        // opens the recommendation list, but only once homeList has filled recommendBean,
        // otherwise the tap has no effect here.
        DialogAlmightyCodeComplete almightyCodeComplete = new DialogAlmightyCodeComplete(this, ratio);
        almightyCodeComplete.setCanceledOnTouchOutside(false);
        almightyCodeComplete.setCancelable(false);
        almightyCodeComplete.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            almightyCodeComplete.show();
            almightyCodeComplete.setAlmightyCodeCompleteListener(new DialogAlmightyCodeComplete.AlmightyCodeCompleteListener() {
                @Override
                public void toLottery() {
                    if (recommendBean != null ) {
                        if (dialogAlmightyCode != null && dialogAlmightyCode.isShowing()) {
                            dialogAlmightyCode.dismiss();
                        }
                        showRecommendGoodsDialog(recommendBean.list,2);
                    }
                }
            });
        }
    }

    /**助力码(万能码)*/

    public DialogAlmightyCode dialogAlmightyCode;
    /**
     * The dialog is created once and reused; later calls only reshow it and refresh its UI with
     * the new bean. The listener reads the activity's current beans, which universalIndex keeps
     * in step with the dialog.
     */
    public void showAlmightyCodeDialog(UniversalIndexBean universalIndexBean,RecommendBean recommendBean){
        // The first call reports the Universal event, builds the dialog and stores it in the field
        // before the alive check, so the field is set even when the activity is already finishing.
        if (dialogAlmightyCode == null) {
            ApiInstanceList.upEvent("Universal");
            dialogAlmightyCode = new DialogAlmightyCode(BaseActivity.this, universalIndexBean);
            dialogAlmightyCode.setCanceledOnTouchOutside(false);
            dialogAlmightyCode.setCancelable(false);
            dialogAlmightyCode.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            if (isFinishing() || isDestroyed()) {
                return;
            }
            dialogAlmightyCode.show();
            dialogAlmightyCode.setAlmightyCodeListener(new DialogAlmightyCode.AlmightyCodeListener() {
                @Override
                public void getAlmightyCode(UniversalListBean bean ) {
                    // The bean passed to showAlmightyCodeDialog is not copied into this field, so
                    // taps do nothing until universalIndex has parsed and stored a bean.
                    if(BaseActivity.this.universalIndexBean == null){
                        return;
                    }
                    // Completed collection sends the user to the recommendation list; otherwise an
                    // unopened slot (is_open 0) is first claimed through universalReceive, and an
                    // opened slot goes straight to handleTask with type 1.
                    if (1 == BaseActivity.this.universalIndexBean.is_completed){
                        //已收集完成
                        if (BaseActivity.this.recommendBean != null){
                            if (dialogAlmightyCode != null && dialogAlmightyCode.isShowing()) {
                                dialogAlmightyCode.dismiss();
                            }
                            showRecommendGoodsDialog(BaseActivity.this.recommendBean.list,2);
                        }
                    }else {
                        //未收集
                        if (bean.is_open==0){
                            //未开启
                            universalReceive(bean);
                        }else {
                            //已开启
                            handleTask(bean,1);
                        }
                    }
                }
            });
        } else {
            // A dialog that is already visible is not shown again and the event is not reported
            // again; only its UI is refreshed below.
            if (!dialogAlmightyCode.isShowing()){
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dialogAlmightyCode.show();
                ApiInstanceList.upEvent("Universal");
            }
            // Redraws the reused dialog with the bean from this call, whether or not it was
            // already visible.
            dialogAlmightyCode.setUi(universalIndexBean);
        }
    }

    /**万能码喜码-坐等收集喜码*/
    public void universalReceive(UniversalListBean bean){
        // On success the caller's bean is marked opened in place, so a later tap on the same bean
        // goes straight to handleTask; on error the bean stays unopened and nothing else happens.
        ApiManager.instance.universalReceive().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        bean.is_open = 1;
                        handleTask(bean,1);//坐等喜码开启结果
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
     * type 1 更新万能码进度
     * type 2 盲盒
     * 其他 type 查询7天集卡
     */
    public void handleTask(UniversalListBean bean,int type) {
        // Starts the task with the bean's task_id and number; each callback reposts its work
        // through runOnUiThread and is skipped once the activity is finishing or destroyed.
        Task.StartTask(this,bean.task_id, bean.number, new Task.Callback() {
            private TaskInfoBean taskInfo;
            @Override
            public void internaltask(TaskInfoBean taskInfo) {
                // The task info is kept in this callback object because onSuccess with type 2
                // needs its task_request_id; if onSuccess arrives without an earlier internaltask
                // call, no blind-box reward is requested.
                this.taskInfo = taskInfo;
                if(!isFinishing() && !isDestroyed()){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });

                }
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if(!isFinishing() && !isDestroyed()){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Type 1 shows the progress toast and re-queries with isUp true so the
                            // code dialog redraws; type 2 fetches the blind-box reward; any other
                            // value loads the seven-day card log.
                            if (1==type){
                                ToastUtil.showToast("万能号进度+1，中奖率又增加了^_^");
                                universalIndex(true);
                            }else if (2==type){
                                if (taskInfo != null){
                                    dayAttendLog(taskInfo.task_request_id,bean);//获取随机的盲盒奖励档位
                                }
                            }else {
                                fragmentSignlastlog();//7卡
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(String msg, int state) {
                if(!isFinishing() && !isDestroyed()){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the message is shown; the state code is not used.
                            ToastUtil.showToast("失败了：" + msg);
                        }
                    });

                }
            }
        });
    }

    /**首页7*/
    public void fragmentSignlastlog() {
        ApiManager.instance.fragmentSignlastlog().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomNext(BaseBean baseBean) {
                Gson gson = new Gson();
                String json = gson.toJson(baseBean.data);
                if (StringUtil.isEmpty(json)){
                    return;
                }

                // The data is a list of groups, each a list of log entries; a null or empty result
                // shows nothing.
                List<List<SignLastLogBean>> signLastLogBeans = gson.fromJson(json, new TypeToken<List<List<SignLastLogBean>>>() {
                }.getType());
                if (signLastLogBeans == null || signLastLogBeans.size() == 0) {
                    return;
                }
                showDialogSevenSignGet(signLastLogBeans);
            }
            @Override
            public void onComplete() {
            }
            @Override
            protected void onCustomError(Throwable e) {
            }
        });
    }

    /**获取7集卡金额*/
    public void showDialogSevenSignGet(List<List<SignLastLogBean>> signLastLogBeans){
        // Zero or one group opens DialogSevenSignGet, two or more open DialogSevenSignGetMore; for
        // example three groups take the second branch.
        if (signLastLogBeans == null) {
            return;
        }
        if (1 >= signLastLogBeans.size() ){
            DialogSevenSignGet dialogSevenSignGet = new DialogSevenSignGet(this,signLastLogBeans);
            dialogSevenSignGet.setCanceledOnTouchOutside(false);
            dialogSevenSignGet.setCancelable(false);
            dialogSevenSignGet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            if (!isFinishing() && !isDestroyed()){
                dialogSevenSignGet.show();
            }
        }else {
            DialogSevenSignGetMore dialogSevenSignGet = new DialogSevenSignGetMore(this,signLastLogBeans);
            dialogSevenSignGet.setCanceledOnTouchOutside(false);
            dialogSevenSignGet.setCancelable(false);
            dialogSevenSignGet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            if (!isFinishing() && !isDestroyed()){
                dialogSevenSignGet.show();
            }
        }
    }

    /**获得随机的盲盒奖励档位*/
    public void dayAttendLog(String task_request_id,UniversalListBean bean){
        // Sends the task_request_id from the finished task and, on a parsed reward, shows it and
        // re-queries the blind-box state with isShow false.
        Map<String, String> data = new HashMap<>();//提交参数
        data.put("task_request_id", task_request_id);
        ApiManager.instance.dayAttendLog(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomNext(BaseBean baseBean) {
                if (baseBean == null) {
                    return;
                }
                Gson gson = new Gson();
                String json = gson.toJson(baseBean.data);
                if (StringUtil.isEmpty(json)){
                    return;
                }
                GetBlindBoxBean getBlindBoxBean = gson.fromJson(json, GetBlindBoxBean.class);
                if (getBlindBoxBean == null){
                    return;
                }
                showGetBlindBoxDialog(getBlindBoxBean,bean);//获取随机的盲盒
                // isShow false only updates an existing blind-box dialog with the new counts and
                // never opens one.
                mysteryboxIndex(false);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onCustomError(Throwable e) {

            }
        });
    }

    /**展示随机盲盒弹框*/
    public void showGetBlindBoxDialog(GetBlindBoxBean getBlindBoxBean,UniversalListBean bean){
        // This dialog can be dismissed by back or outside taps; its continue action reruns
        // handleTask with type 2 on the same bean, so one tap restarts the task, reward and dialog
        // cycle.
        DialogGetBlindBox dialog = new DialogGetBlindBox(BaseActivity.this, getBlindBoxBean);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.setGetBlindBoxListener(new DialogGetBlindBox.GetBlindBoxListener() {
            @Override
            public void continueBlindBox() {
                handleTask(bean,2);
            }
        });
    }

    /**查询盲盒缺几个次数*/
    public DialogBlindBox dialogBlindBox;
    /**
     * Always stores the parsed bean in blindBoxBean; isShow true opens or refreshes the dialog
     * through showBlindBoxDialog, and false only updates an existing dialog.
     */
    public void mysteryboxIndex(boolean isShow){
        ApiManager.instance.mysteryboxIndex().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomNext(BaseBean baseBean) {
                if(baseBean == null){
                    return;
                }
                Gson gson = new Gson();
                String json = gson.toJson(baseBean.data);
                if (StringUtil.isEmpty(json)){
                    return;
                }
                blindBoxBean = gson.fromJson(json, BlindBoxBean.class);
                if(blindBoxBean == null ){
                    return;
                }
                //展示盲盒
                if (isShow){
                    showBlindBoxDialog(blindBoxBean);
                }else {
                    if (dialogBlindBox != null) {
                        dialogBlindBox.setBlindBoxBean(blindBoxBean);
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onCustomError(Throwable e) {

            }
        });
    }

    /**展示盲盒弹框*/
    public void showBlindBoxDialog( BlindBoxBean blindBoxBean ){
        // The Mysterybox event is reported on every call, including when the dialog is already
        // visible.
        ApiInstanceList.upEvent("Mysterybox");
        if (dialogBlindBox == null){
            dialogBlindBox = new DialogBlindBox(this, blindBoxBean);
        } else {
            dialogBlindBox.setBlindBoxBean(blindBoxBean);
        }
        dialogBlindBox.setCanceledOnTouchOutside(true);
        dialogBlindBox.setCancelable(true);
        dialogBlindBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!dialogBlindBox.isShowing()) {
            // When the activity is ending, the method returns before the listener is set, but the
            // dialog stays stored in the field.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            dialogBlindBox.show();
        }
        // The listener is set again on every call, and it reads the blindBoxBean parameter of this
        // call, which shadows the field of the same name.
        dialogBlindBox.setBlindBoxListener(new DialogBlindBox.BlindBoxListener() {
            @Override
            public void openBlindBox() {
                //开盲盒
                UniversalListBean universalListBean = new UniversalListBean();
                universalListBean.task_id = blindBoxBean.task.task_id;
                universalListBean.number = blindBoxBean.task.number;
                handleTask(universalListBean,2);//盲盒开启
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Views are unbound first; only the blind-box and code dialogs are dismissed here, and
        // only if they are showing, so that no window stays attached to the destroyed activity.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (dialogBlindBox != null && dialogBlindBox.isShowing()){
            dialogBlindBox.dismiss();
        }
        if (dialogAlmightyCode != null && dialogAlmightyCode.isShowing()){
            dialogAlmightyCode.dismiss();
        }
        ActivityCollector.removeActivity(this);
    }

    /**
     * Created on first use and then reused for every later showLoading call.
     */
    DialogLoadingProgress loadingProgress;

    public void showLoading() {
        if (loadingProgress == null) {
            loadingProgress = new DialogLoadingProgress(this);
            loadingProgress.setCanceledOnTouchOutside(false);
            Window dialogWindow = loadingProgress.getWindow();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Nothing is shown when the dialog is already visible or the activity is ending, so
        // repeated calls stack no dialogs.
        if (loadingProgress.isShowing() || isFinishing() || isDestroyed()) {
            return;
        } else {
            loadingProgress.show();
        }
    }

    public void cancelLoading() {
        // After destroy the call does nothing; otherwise dismiss is called even when the dialog is
        // not showing.
        if (isDestroyed()) {
            return;
        }
        if (loadingProgress != null) {
            loadingProgress.dismiss();
        }
    }
}
