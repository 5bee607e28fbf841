/*
 * Runs a server task in up to three steps, reporting each to a Callback: fetch the task record,
 * watch a reward video if the task needs one, then claim the reward. StartTask fetches the record,
 * passes it to internaltask, and branches on is_sdk_task to the video step or straight to the
 * claim. Both uploadCompleteTask and CompleteTask post the claim using the record's
 * task_request_id. Every request ends its stream on the activity's DESTROY event. The activity is
 * cast without checks, so it must be an RxAppCompatActivity, and also a BaseActivity for the video
 * branch.
 */
package com.pelvavik.community.helper;

import android.app.Activity;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.pelvavik.community.advert.RewardAd;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.TaskInfoBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class Task {

    /**
     * 领取奖励
     */
    protected static void uploadCompleteTask(final RxAppCompatActivity activity, final TaskInfoBean taskInfoBean, final Callback callback) {
        Map<String, String> map = new HashMap<>();

        // The claim is identified only by the task_request_id from the fetched record.
        map.put("task_request_id", taskInfoBean.task_request_id);
        ApiManager.instance.taskCompleteTask(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        try {
                            // On status 200 the record is stored on the callback before onSuccess,
                            // so onSuccess can read callback.taskInfoBean. Any other reply becomes
                            // onFailure with the server message and error code 0.
                            if (baseBean != null && baseBean.status == 200) {
                                callback.saveTaskInfoBean(taskInfoBean);
                                callback.onSuccess(baseBean);
                                LogUtil.i("xxxxxxxxxxxxxxxTask onCustomNext");
                            } else {
                                throw new Exception(baseBean == null ? "发生了错误" : baseBean.message);
                            }
                        } catch (Exception e) {
                            callback.onFailure(e.getMessage(), 0);
                            LogUtil.i("xxxxxxxxxxxxxxxTask Exception");
                        }

                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // An error ends an RxJava stream without onComplete, so the callback's
                        // onComplete is called here by hand.
                        callback.onFailure(e.getMessage(), 0);
                        callback.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });


    }


    /**
     * 任务信息获取
     */
    public static void StartTask(final Activity activity, final String taskId, final int number, final Callback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("task_id", taskId);
        map.put("number", String.valueOf(number));
        map.put("ver", "2");

        ApiManager.instance.taskGetInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) activity).<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    // Left empty, so the caller's onComplete comes from the video or claim step
                    // that follows, not from this fetch.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        callback.onFailure(e.getMessage(), 0);
                        callback.onComplete();
                    }

                    // The caller gets the task record first (inside_type names the in-app place the
                    // task leads to); then an SDK task claims its reward after a verified reward
                    // video, any other task at once, and the caller's onSuccess follows the claim.
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        Gson gson = new Gson();
                        // data is re-serialized and parsed as TaskInfoBean.
                        TaskInfoBean taskInfoBean = gson.fromJson(gson.toJson(baseBean.data), TaskInfoBean.class);
                        callback.internaltask(taskInfoBean);
                        if (taskInfoBean.is_sdk_task == 1) {
                            VideoRewardedTask(activity, callback, taskInfoBean);
                        } else {
                            CompleteTask(activity, callback, taskInfoBean);
                        }
                    }
                });
    }


    /**
     * 完成任务
     **/
    protected static void CompleteTask(Activity activity, final Callback callback, TaskInfoBean bean) {
        // Wraps the caller's callback so the claim's results pass straight through, while
        // internaltask, already called by StartTask, is not repeated.
        uploadCompleteTask((RxAppCompatActivity) activity, bean, new Callback() {
            @Override
            public void internaltask(TaskInfoBean bean) {

            }

            @Override
            public void saveTaskInfoBean(TaskInfoBean taskInfoBean) {
                // Stores the record on both the wrapper and the caller's callback.
                super.saveTaskInfoBean(taskInfoBean);

                callback.saveTaskInfoBean(taskInfoBean);
            }

            @Override
            public void onFailure(String error, int errorCode) {
                callback.onFailure(error, errorCode);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                callback.onSuccess(baseBean);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }


    protected static void VideoRewardedTask(Activity activity, final Callback callback, final TaskInfoBean taskInfoBean
    ) {
        // The loading indicator shown here is hidden by onShow or onError.
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showLoading();
        Map<String, Object> mapParams = new HashMap<>();
        // These params reach the RewardedTaskAD endpoint in joinId together with the ad's
        // request_id, tying the video to this task request.
        mapParams.put("join_type", 1);
        mapParams.put("join_type_id", taskInfoBean.task_request_id);
        RewardVideo.getInstance().load(baseActivity, RewardAd.RewardAdType.RewardedTaskAD, new RewardAd.loadGoodRewardAdCallback() {
            @Override
            public void onError(String errorMsg) {
                baseActivity.cancelLoading();
                callback.onFailure("系统发生了一些错误", 0);
                callback.onComplete();
            }

            @Override
            public void onFail(String errorMsg) {
                // A refused reward reports a fixed failure message and ends the flow.
                callback.onFailure("系统发生了一些错误", 0);
                callback.onComplete();
            }

            @Override
            public void onCompleted() {
                // onCompleted comes when the ad closes or after a load error. Only a verified
                // reward goes on to the claim; otherwise the flow ends with a fixed message.
                if (isVerificationSuccessful()) {
                    CompleteTask(activity, callback, taskInfoBean);
                } else {
                    callback.onFailure("非常遗憾，本次任务没有完成！", 0);
                    callback.onComplete();
                }
            }

            @Override
            public void onShow() {
                baseActivity.cancelLoading();
            }
        }, mapParams);
    }


    /**
     * Receives the results of a task run; a successful claim stores its record in taskInfoBean
     * through saveTaskInfoBean. Only internaltask must be implemented, and the other hooks default
     * to no-ops.
     */
    public static abstract class Callback {
        public TaskInfoBean taskInfoBean;

        public void saveTaskInfoBean(TaskInfoBean taskInfoBean) {
            this.taskInfoBean = taskInfoBean;
        }

        public void onFailure(String error, int errorCode) {

        }

        ;

        public void onSuccess(BaseBean baseBean) {

        }

        ;

        public void onComplete() {

        }
        public abstract void internaltask(TaskInfoBean taskInfoBean);
    }


}
