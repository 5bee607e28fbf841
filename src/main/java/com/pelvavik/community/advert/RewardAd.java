/*
 * Fetches a rewarded video advert description from the server, builds the advert from it and wires
 * its events to a loadGoodRewardAdCallback. Each typed loader funnels into loadRewardAd, which
 * picks the API by type and parses the reply into an AdvertBean. It then stores the bean on the
 * callback, creates the ad and calls load. A load error requests again, passing the failed ad's
 * unique. Once loaded the ad is shown at once; on close the callback completes and the ad is
 * destroyed.
 */
package com.pelvavik.community.advert;

import android.app.Activity;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.pelvavik.community.bean.AdvertBean;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.helper.Callback;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public abstract class RewardAd extends BaseAd {

    public enum RewardAdType {
        GoodRewardAd,            //商品抽奖视频
        DebrisRewardAd,          //免费碎片视频
        DebrisLotteryRewardAd,   //碎片抽奖视频
        OnlineRewardAd,          //在线时长领取奖励
        CdkeyRewardAd,           //Cdkey抽奖视频

        QcoinRewardAd,
        RewardedTaskAD,
    }

    /**
     * 显示视频
     */
    public abstract void show();

    /**
     *加载商品视频广告
     */
    public static void loadGoodRewardAd(final Activity activity, final loadGoodRewardAdCallback callback, String good_id) {
        loadRewardAd(activity,callback,RewardAdType.GoodRewardAd,good_id,"");
    }
    /**
     *加载碎片视频广告
     */
    public static void loadDebrisRewardAd(final Activity activity, final loadGoodRewardAdCallback callback) {
        loadRewardAd(activity,callback,RewardAdType.DebrisRewardAd,"","");
    }
    /**
     *加载碎片抽奖视频广告
     */
    public static void loadDebrisLotteryAd(final Activity activity, final loadGoodRewardAdCallback callback,String good_id) {
        loadRewardAd(activity,callback,RewardAdType.DebrisLotteryRewardAd,good_id,"");
    }
    /**
     * 加載在线視頻领取奖励广告
     */
    public static void loadOnlineRewardAd(final Activity activity, final loadGoodRewardAdCallback callback) {
        loadRewardAd(activity,callback,RewardAdType.OnlineRewardAd,"","");
    }

    /**
     * 加載Cdkey抽奖视频广告
     */
    public static void loadCdkeyRewardAd(final Activity activity, final loadGoodRewardAdCallback callback,String type) {
        // The argument is sent to the server as "type", not as good_id.
        loadRewardAd(activity,callback,RewardAdType.CdkeyRewardAd,type,"");
    }

    /**
     * 加載各种激励视频广告，出错时以上一条广告的 unique 重新请求
     */
    public static void loadRewardAd(final Activity activity, final loadGoodRewardAdCallback callback,RewardAdType videoType,String good_id,String prevUnique) {
        Observable<BaseBean> loadRewardVideo;
        // prevUnique is always sent, as "" on a first request. good_id (or "type") is added only
        // when it is non-empty.
        Map<String, Object> map= new HashMap<>();
        map.put("prevUnique",prevUnique);
        if(videoType==RewardAdType.GoodRewardAd) {
            if (!StringUtil.isEmpty(good_id)) {
                map.put("good_id", good_id);
            }
            loadRewardVideo =ApiManager.instance.goodVideo(map);
        }else if(videoType==RewardAdType.DebrisRewardAd){
            if (!StringUtil.isEmpty(good_id)) {
                map.put("good_id", good_id);
            }
            loadRewardVideo =ApiManager.instance.fragmentVideo(map);
        }else if(videoType==RewardAdType.DebrisLotteryRewardAd){
            if (!StringUtil.isEmpty(good_id)) {
                map.put("good_id", good_id);
            }
            loadRewardVideo =ApiManager.instance.lotteryVideo(map);
        }else if(videoType==RewardAdType.OnlineRewardAd){
            if (!StringUtil.isEmpty(good_id)) {
                map.put("good_id", good_id);
            }
            loadRewardVideo =ApiManager.instance.onlineRewardVideo(map);
        }else if(videoType==RewardAdType.CdkeyRewardAd){
            if (!StringUtil.isEmpty(good_id)) {
                map.put("type", good_id);
            }
            loadRewardVideo =ApiManager.instance.cdkeyRewardVideo(map);
        }else
            loadRewardVideo=null;
        // QcoinRewardAd and RewardedTaskAD have no branch and end here without any callback being
        // called.
        if(loadRewardVideo==null)
            return;
        // Clears the bean from an earlier attempt, so getAdvertBean stays null until this reply
        // has been parsed.
        callback.setAdvertBean(null);
        // The request runs on the io scheduler and results arrive on the main thread. The
        // subscription is dropped when the activity is destroyed. The cast requires the activity
        // to be an RxAppCompatActivity.
        loadRewardVideo.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity)activity).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(final BaseBean baseBean) {
                        try {
                            // A non-200 status fails with the server's message. A null reply,
                            // empty data or a bean without unique fails with a fixed message.
                            // Every failure lands in the catch below.
                            if (baseBean == null || baseBean.status != 200)
                                throw new Exception(baseBean != null ?baseBean.message:"网络错误");
                            Gson gson = new Gson();
                            // The untyped data is serialised back to JSON so Gson can rebuild it
                            // as an AdvertBean.
                            String json = gson.toJson(baseBean.data);
                            if (StringUtil.isEmpty(json)) {
                                throw new Exception("网络错误");
                            }
                            AdvertBean advertBean = gson.fromJson(json, AdvertBean.class);
                            if (advertBean == null||advertBean.unique==null||advertBean.unique.length()<=0)
                                throw new Exception("网络错误");
                            callback.setAdvertBean(advertBean);
                            BaseAd baseAd= Advert.CreateRewardAd(activity, advertBean, new AdListener() {
                                @Override
                                public void onError(BaseAd ad, int errType, String errMsg) {
                                    super.onError(ad, errType, errMsg);
                                    // Passes this ad's unique as prevUnique so the next request
                                    // can differ. This repeats for every failure while the
                                    // activity is not finishing.
                                    if(!activity.isFinishing())
                                        loadRewardAd(activity,callback,videoType,good_id,advertBean.unique);
                                }

                                @Override
                                public void onRewardAdSkippedVideo(RewardAd rewardAd) {
                                    super.onRewardAdSkippedVideo(rewardAd);
                                    callback.onFail("观看完毕后才能获得奖励哦^-^");
                                }

                                @Override
                                public void onRewardAdServerStartValidation(RewardAd rewardAd, Map<String, String> reward) {
                                    super.onRewardAdServerStartValidation(rewardAd, reward);
                                    // Marks validation as running. From now on
                                    // verificationCallback queues its callback instead of running
                                    // it.
                                    callback.setVerificationStatus(loadGoodRewardAdCallback.VERIFICATION_STATUS_ING);
                                }

                                @Override
                                public void onRewardAdServerValidation(RewardAd rewardAd, BaseBean baseBean) {
                                    super.onRewardAdServerValidation(rewardAd, baseBean);
                                    // Status 200 calls onSuccess, any other status calls onFail
                                    // with the server message. In both cases the reply is stored
                                    // before the status is reset, so a waiting verification
                                    // callback already sees the result.
                                    if(baseBean!=null){
                                        if(baseBean.status==200)
                                            callback.onSuccess();
                                        else
                                            callback.onFail(baseBean.message);
                                        callback.setBaseBean(baseBean);
                                        callback.setVerificationStatus(loadGoodRewardAdCallback.VERIFICATION_STATUS);
                                    }else {
                                        callback.onFail("视频加载失败，请重试^-^");
                                        callback.setBaseBean(null);
                                        callback.setVerificationStatus(loadGoodRewardAdCallback.VERIFICATION_STATUS);
                                    }
                                }

                                @Override
                                public void onAdShow(BaseAd ad) {
                                    super.onAdShow(ad);
                                    callback.onShow();
                                }

                                @Override
                                public void onRewardAdLoaded(RewardAd rewardAd) {
                                    super.onRewardAdLoaded(rewardAd);
                                    // Showing is posted to the UI thread and skipped if the
                                    // activity has already been destroyed.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!activity.isDestroyed()) {
                                                rewardAd.show();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onRewardAdClose(RewardAd rewardAd) {
                                    super.onRewardAdClose(rewardAd);
                                    // Completion is reported before the ad is released.
                                    callback.onCompleted();
                                    rewardAd.destroyAd();
                                }
                            });
                            // A null container is passed because nothing is placed into a view
                            // here.
                            baseAd.load(null);
                        } catch (Exception e) {
                            // Parse failures, and exceptions thrown by creating or loading the ad,
                            // all end as onError followed by onCompleted.
                            callback.onError(e.getMessage());
                            callback.onCompleted();
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // A transport failure gives the same pair of calls with a fixed message.
                        callback.onError("网络错误");
                        callback.onCompleted();
                    }

                    @Override
                    public void onComplete() { }

                    @Override
                    public boolean checkShowToast() {
                        return false;
                    }
                });
    }


    /**
     * Receives the outcome of one loadRewardAd flow and keeps its state: the latest AdvertBean,
     * the validation reply and the validation status. Only onError must be implemented.
     */
    public abstract static class loadGoodRewardAdCallback {
        private Callback callback;

        public abstract void onError(String body);
        public void onLoaded(RewardAd rewardAd) { }
        public void onShow() { }
        public void onCompleted() { }
        public void onFail(String body) { }
        public void onSuccess() { }

        private BaseBean baseBean;

        public final static int VERIFICATION_STATUS=0;                //未在验证
        public final static int VERIFICATION_STATUS_ING=1;            //正在验证

        /**
         * Goes to VERIFICATION_STATUS_ING when server validation starts and back to
         * VERIFICATION_STATUS when its result arrives.
         */
        private int verificationStatus=VERIFICATION_STATUS;            //验证情况

        public final void setBaseBean(BaseBean baseBean) {
            this.baseBean = baseBean;
        }

        /**
         * Any call, whatever the new status, runs a waiting callback once and then clears it.
         */
        public final void setVerificationStatus(int verificationStatus) {
            this.verificationStatus = verificationStatus;
            if(callback!=null){
                callback.CallbackVoid();
                callback=null;
            }
        }

        public final int getVerificationStatus() {
            return verificationStatus;
        }

        /**
         * True only when the last stored reply has status 200. It is false before any validation
         * and after a null reply.
         */
        public final boolean isVerificationSuccessful() {
            return baseBean!=null&&baseBean.status==200;
        }

        /**
         * If no validation is running, the callback runs at once. Otherwise it replaces any
         * earlier waiting one and runs on the next setVerificationStatus. Example: validation
         * starts (status 1), the caller registers, the result is stored and the status is set back
         * to 0, and the callback then runs with isVerificationSuccessful already reflecting that
         * result.
         */
        public final void verificationCallback(Callback callback) {
            if(getVerificationStatus()==VERIFICATION_STATUS)
                callback.CallbackVoid();
            else
                this.callback =callback;
        }

        private AdvertBean advertBean;

        public final void setAdvertBean(AdvertBean advertBean) {
            this.advertBean = advertBean;
        }

        protected final AdvertBean getAdvertBean() {
            return advertBean;
        }

    }
}
