/*
 * Keeps a pool of reward-video ads so that one can often be shown without waiting for a fresh
 * load. A RewardAdStructure record starts in the pending list while the server is asked for an ad
 * description and the ad SDK loads it. When the load finishes, the record either moves to the
 * loaded list or goes straight to display if a caller is already attached. load() takes a record
 * from the loaded list first, then from the pending list, else makes a new one; it attaches the
 * caller's activity, type, params and callback. Before showing, joinId asks the server to link the
 * ad's request_id to a reward type, and closing an ad destroys it and starts a new preload two
 * seconds later.
 */
package com.pelvavik.community.helper;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.pelvavik.community.advert.AdListener;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.advert.RewardAd;
import com.pelvavik.community.bean.AdvertBean;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RewardVideo {

    /**
     * Lazily created single instance; its two lists form the one ad pool shared by every caller.
     */
    static protected RewardVideo instance;

    static public RewardVideo getInstance() {
        if (instance == null) instance = new RewardVideo();
        return instance;
    }

    /**
     * Activity passed to Advert.CreateRewardAd for every ad load; it is assigned only in preload
     * and is not updated by later load calls from other activities.
     */
    protected Activity mActivity;

    // 预先加载视频列表 - 未加载
    protected  ArrayList<RewardAdStructure> loadRewardAdStructureArrayList = new ArrayList<>();
    // 预先加载视频列表 - 加载成功
    protected  ArrayList<RewardAdStructure> successfulRewardAdStructureArrayList = new ArrayList<>();
    // 对象锁
    protected Object lock = new Object();

    /**
     * One slot in the pool: the server's ad description, the SDK ad once loaded, and the request
     * that will consume it (activity, type, params, callback). A slot whose callback is set
     * belongs to a caller, and clear() releases it for reuse.
     */
    protected class RewardAdStructure{
        // 视频ID
        protected AdvertBean advertBean;
        // 记录类型
        protected STATUS_LIST status = STATUS_LIST.STATUS;
        // 显示位置
        protected Activity activity;
        // 显示类型
        protected RewardAd.RewardAdType videoType;
        // 自定义附加参数
        protected Map<String, Object> params;
        // 广告监听
        protected AdListener adListener;
        // 回调
        protected RewardAd.loadGoodRewardAdCallback callback;
        // 广告视频
        protected RewardAd rewardAd;
        // 错误次数
        protected int errorNum = 0;
        // 清除引用关系
        protected void clear(){
            // Drops only the caller-specific fields and keeps advertBean, rewardAd, adListener and
            // errorNum, so a loaded ad survives for the next load() call.
            activity  = null;
            videoType  = null;
            params  = null;
            callback = null;
            log("清除");
        }
        // 移除记录
        protected void remove(){
            log("移除");
            // Detaches the slot from whichever list holds it; remove(Object) matches by equals,
            // which is identity here because the class does not override it.
            if(loadRewardAdStructureArrayList.contains(this)) loadRewardAdStructureArrayList.remove(this);
            if(successfulRewardAdStructureArrayList.contains(this)) successfulRewardAdStructureArrayList.remove(this);
        }
        // 归纳错误提示
        protected void error(String msg){
            // Each failure retries the whole load (server request plus SDK load) until the counter
            // passes 35, and nothing in this class resets the counter. Example: with errorNum at
            // 35, the increment gives 36, the retry branch is skipped and the slot is dropped for
            // good.
            if(++errorNum <= 35){
                loadRewardAd(this);
                log("重新加载");
            } else {
                remove();
                log("因为错误而终止");
                try {
                    // Reports the final error for the slot's last ad description; an exception
                    // from the upload is swallowed so the cleanup below still runs.
                    if(advertBean != null) {
                        adListener.advertEventUpload(advertBean, "error", msg);
                    }
                } catch (Exception e) {
                    // Ignore
                }
                if(rewardAd != null) rewardAd.destroyAd();
                // 回调
                if(callback != null) {
                    // The caller gets onError and then onCompleted; a slot with no caller, such as
                    // a preload, is simply removed, and no new preload is scheduled here.
                    callback.onError(msg);
                    callback.onCompleted();
                }
            }
        }
    }

    /**
     * STATUS means idle (never requested, or already loaded) and LOADING means a server request or
     * SDK load is in flight; load() combines this with rewardAd to pick its branch.
     */
    protected enum STATUS_LIST{
        STATUS,
        LOADING
    }

    //预加载
    public void preload(Activity activity){
         // Stores the activity for later SDK loads and starts one background load only when both
         // lists are empty, so repeated calls add nothing while a slot exists.
         mActivity = activity;
        // 没有可执行的广告
        if(loadRewardAdStructureArrayList.size() == 0 && successfulRewardAdStructureArrayList.size() == 0){
            loadAd();
        }
    }

    // 加载
    protected void loadAd(){
            // 记录
            RewardAdStructure rewardAdStructure = initRewardAdStructure();
            // 加入待加载队列
            loadRewardAdStructureArrayList.add(rewardAdStructure);
            // 向服务器请求
            loadRewardAd(rewardAdStructure);
    }

    // 初始化数据集合
    protected RewardAdStructure initRewardAdStructure(){
        // The listener captures this slot, so every SDK event for its ad goes to whatever callback
        // the slot holds at that moment; load() can attach a callback to a slot that is already
        // loading.
        RewardAdStructure rewardAdStructure = new RewardAdStructure();
        rewardAdStructure.adListener = new AdListener(){
            @Override
            public void onError(BaseAd baseAd, int errorCode, String message) {
                // 归纳错误提示
                rewardAdStructure.error(message);
            }

            @Override
            public void onRewardAdSkippedVideo(RewardAd rewardAd) {
                // A skipped video triggers no callback here; the caller learns the outcome only
                // through server validation and the close event.
                super.onRewardAdSkippedVideo(rewardAd);
                // 此种情况什么也不要
            }

            @Override
            public void onRewardAdServerStartValidation(RewardAd rewardAd, Map<String, String> rewardAdCallbackParams) {
                super.onRewardAdServerStartValidation(rewardAd, rewardAdCallbackParams);
                // Marks the caller's verification as in progress while the reward is checked with
                // the server.
                if(rewardAdStructure.callback != null) rewardAdStructure.callback.setVerificationStatus(RewardAd.loadGoodRewardAdCallback.VERIFICATION_STATUS_ING);
            }

            @Override
            public void onRewardAdServerValidation(RewardAd rewardAd, BaseBean baseBean) {
                super.onRewardAdServerValidation(rewardAd, baseBean);
                if(rewardAdStructure.callback != null) {
                    if (baseBean != null) {
                        // Status 200 counts as a granted reward, and any other status passes the
                        // server message to onFail. In both branches the bean and the finished
                        // verification status are stored only after onSuccess or onFail has run.
                        if (baseBean.status == 200) rewardAdStructure.callback.onSuccess();
                        else {
                            rewardAdStructure.callback.onFail(baseBean.message);
                        }
                        rewardAdStructure.callback.setBaseBean(baseBean);
                        rewardAdStructure.callback.setVerificationStatus(RewardAd.loadGoodRewardAdCallback.VERIFICATION_STATUS);
                    } else {
                        // With a null response, onFail runs and the verification ends without a
                        // bean.
                        rewardAdStructure.callback.onFail("视频加载失败，请重试^-^");
                        rewardAdStructure.callback.setBaseBean(null);
                        rewardAdStructure.callback.setVerificationStatus(RewardAd.loadGoodRewardAdCallback.VERIFICATION_STATUS);
                    }
                }
            }

            @Override
            public void onAdShow(BaseAd baseAd) {
                super.onAdShow(baseAd);
                log("显示了");
                // The caller's onShow fires once the ad is on screen; Task uses it to hide its
                // loading indicator.
                if(rewardAdStructure.callback != null) rewardAdStructure.callback.onShow();
            }

            // When the SDK load finishes, the slot leaves the pending list and goes idle. If no
            // caller is attached, or the caller's activity is null or destroyed, the caller fields
            // are cleared and the slot joins the loaded list for the next load(). Otherwise the
            // slot leaves both lists, the ad gets the caller's activity, onLoaded is called, and
            // joinId links the ad on the server before it is shown.
            @Override
            public void onRewardAdLoaded(RewardAd rewardAd) {
                // 日志输出
                log("加载完成");
                // 加载成功
                rewardAdStructure.rewardAd = rewardAd;
                // 移除可加载队列
                if(loadRewardAdStructureArrayList.contains(rewardAdStructure)) loadRewardAdStructureArrayList.remove(rewardAdStructure);
                // 实例更改状态
                rewardAdStructure.status = STATUS_LIST.STATUS;
                // 判断显示条件
                if(rewardAdStructure.callback == null || (rewardAdStructure.activity == null || rewardAdStructure.activity.isDestroyed())){
                    // 这里已经预先停止了显示
                    rewardAdStructure.clear();
                    // 放回成功队列
                    successfulRewardAdStructureArrayList.add(rewardAdStructure);
                    // 输出
                    log("加入到成功区");
                } else {
                    // 移除
                    rewardAdStructure.remove();
                    // 设置显示位置
                    rewardAdStructure.rewardAd.setActivity(rewardAdStructure.activity);
                    // 显示
                    rewardAdStructure.callback.onLoaded(rewardAd);
                    // 关联ID
                    joinId(rewardAdStructure);
                    log("去关联ID");
                }
            }

            // Closing ends the caller's flow with onCompleted and destroys the ad. This slot is
            // not put back in either list; the pool is refilled by a fresh loadAd two seconds
            // later on the current thread's Handler.
            @Override
            public void onRewardAdClose(RewardAd rewardAd) {
                super.onRewardAdClose(rewardAd);
                if(rewardAdStructure.callback != null) rewardAdStructure.callback.onCompleted();
                // 销毁
                rewardAdStructure.rewardAd.destroyAd();
                // 延迟再次预加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                }, 2000);
            }
        };
        return rewardAdStructure;
    }

    // 加载广告文件
    protected void loadRewardAd(RewardAdStructure rewardAdStructure){
        // Set to LOADING first, so a load() that takes this slot from the pending list in the
        // meantime waits for onRewardAdLoaded instead of starting a second load.
        rewardAdStructure.status = STATUS_LIST.LOADING;
        Map<String, Object> maps = new HashMap<>();
        if(rewardAdStructure.advertBean != null) log("PREV_UNIQUE:" + rewardAdStructure.advertBean.unique);
        maps.put("adver", Advert.VERSION);
        // Sends the unique id of the slot's last ad description, which is set only after a valid
        // server reply; the first request for a slot sends an empty string.
        maps.put("prevUnique", rewardAdStructure.advertBean == null ? "" : rewardAdStructure.advertBean.unique);
        // 请求视频
        ApiManager.instance
                .video(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        // Every bad reply (non-200, empty data, or a description missing unique or
                        // request_id) is raised as an exception, so a single catch sends it to
                        // error(), which retries or gives up.
                        try {
                            // 错误判断
                            if(baseBean == null || baseBean.status != 200){
                                log("网络错误-1");
                                throw new Exception(baseBean == null ? "网络错误" : baseBean.message);
                            }
                            // 转换bean
                            Gson gson = new Gson();
                            // data arrives untyped, so it is serialized back to JSON and parsed as
                            // AdvertBean.
                            String json = gson.toJson(baseBean.data);
                            if(StringUtil.isEmpty(json)) {
                                log("网络错误-2");
                                throw new Exception("网络错误");
                            }
                            // 转换为AdvertBean
                            AdvertBean advertBean = gson.fromJson(json, AdvertBean.class);
                            if(advertBean == null || advertBean.unique == null || advertBean.unique.length() <= 0 || advertBean.request_id == null || advertBean.request_id.length() <= 0){
                                log("网络错误-3");
                                throw new Exception("网络错误");
                            }
                            // Only a complete description replaces advertBean; the SDK load result
                            // comes back later through adListener, as onRewardAdLoaded or onError.
                            log("获取到的新ID:"+advertBean.unique);
                            // 重写赋值
                            rewardAdStructure.advertBean = advertBean;
                            // 请求视频
                            Advert.CreateRewardAd(mActivity, advertBean, rewardAdStructure.adListener).load(null);
                        }catch (Exception e){
                            rewardAdStructure.error("网络错误");
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // Transport failures also count toward the slot's retry limit.
                        rewardAdStructure.error(e.getMessage());
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    // 文件载入成功的话，去关联数据
    protected void joinId(RewardAdStructure rewardAdStructure){
        // Sends the ad's request_id plus the caller's params to the endpoint chosen by videoType.
        // A valid reply supplies join_type and join_type_id, which are copied into the ad's bean
        // before the ad is shown. The params are added after request_id, so a request_id key in
        // params replaces it.
        Map<String, Object> requestIdMaps = new HashMap<>();
        AdvertBean advertBean = rewardAdStructure.rewardAd.getAdvertBean();
        requestIdMaps.put("request_id", advertBean.request_id);
        if(rewardAdStructure.params != null && rewardAdStructure.params.size() > 0) requestIdMaps.putAll(rewardAdStructure.params);
        Observable<BaseBean> jsonObjectObservable = null;
        if(rewardAdStructure.videoType == RewardAd.RewardAdType.DebrisRewardAd){
            jsonObjectObservable = ApiManager.instance.videoFragment(requestIdMaps);
        } else if(rewardAdStructure.videoType == RewardAd.RewardAdType.DebrisLotteryRewardAd){
            jsonObjectObservable = ApiManager.instance.videoFragmentGood(requestIdMaps);
        } else if(rewardAdStructure.videoType == RewardAd.RewardAdType.OnlineRewardAd){
            jsonObjectObservable = ApiManager.instance.videoOnlinedurationaward(requestIdMaps);
        } else if(rewardAdStructure.videoType == RewardAd.RewardAdType.CdkeyRewardAd){
            jsonObjectObservable = ApiManager.instance.videoCdkey(requestIdMaps);
        } else if(rewardAdStructure.videoType == RewardAd.RewardAdType.QcoinRewardAd){
            jsonObjectObservable = ApiManager.instance.videoQcoin(requestIdMaps);
        }  else if(rewardAdStructure.videoType == RewardAd.RewardAdType.RewardedTaskAD){
            jsonObjectObservable = ApiManager.instance.videoRewardedTask(requestIdMaps);
        }
        // For a type with no endpoint, the method returns here: the ad is not shown, not returned
        // to the pool, and the callback gets no further event.
        if(jsonObjectObservable == null) {
            return;
        }
        // Clears the caller's bean, so it holds none until this link succeeds.
        if(rewardAdStructure.callback != null) rewardAdStructure.callback.setAdvertBean(null);
        jsonObjectObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        try{
                            // 错误判断
                            if(baseBean == null || baseBean.status != 200){
                                throw new Exception(baseBean == null ? "网络错误" : baseBean.message);
                            }
                            // 转换bean
                            Gson gson = new Gson();
                            String json = gson.toJson(baseBean.data);
                            if(StringUtil.isEmpty(json)) {
                                throw new Exception("网络错误");
                            }
                            // 转换为AdvertBean
                            AdvertBean advertBaseBean = gson.fromJson(json, AdvertBean.class);
                            // A reply counts only when both join fields are positive; otherwise
                            // the catch gives the caller onError and onCompleted, and the ad stays
                            // unshown.
                            if(advertBaseBean == null || advertBaseBean.join_type <= 0 || advertBaseBean.join_type_id <= 0){
                                throw new Exception("网络错误");
                            }
                            // Updates the same AdvertBean object taken from the ad, then hands it
                            // to both the ad and the caller.
                            advertBean.join_type = advertBaseBean.join_type;
                            advertBean.join_type_id = advertBaseBean.join_type_id;
                            rewardAdStructure.rewardAd.setAdvertBean(advertBean);
                            rewardAdStructure.callback.setAdvertBean(advertBean);
                            // 加载成功广播
                            if(rewardAdStructure.adListener != null) rewardAdStructure.adListener.onAdLoaded(rewardAdStructure.rewardAd);
                            // 显示
                            rewardAdStructure.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // If the activity was destroyed during the request, the slot's
                                    // caller fields are cleared and the loaded ad goes back to the
                                    // loaded list for the next load().
                                    if(!rewardAdStructure.activity.isDestroyed()) {
                                        log("要显示了");
                                        rewardAdStructure.rewardAd.show();
                                    } else {
                                        log("回收利用");
                                        rewardAdStructure.clear();
                                        rewardAdStructure.remove();
                                        successfulRewardAdStructureArrayList.add(rewardAdStructure);
                                    }
                                }
                            });
                        } catch (Exception e){
                            log("关联ID错误");
                            if(rewardAdStructure.callback != null) {
                                rewardAdStructure.callback.onError("网络错误");
                                rewardAdStructure.callback.onCompleted();
                            }
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // A transport failure ends the caller's flow the same way a bad reply
                        // does; the ad stays in the slot but the slot is not returned to either
                        // list.
                        if(rewardAdStructure.callback != null) {
                            rewardAdStructure.callback.onError("网络错误");
                            rewardAdStructure.callback.onCompleted();
                        }
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    protected void log(String text){
        Log.d("RewardVideo", text);
    }


    // 请求一个视频
    public void load(Activity activity, RewardAd.RewardAdType rewardAdType, RewardAd.loadGoodRewardAdCallback callback){
        // Same as the four-argument load with no extra params.
        this.load(activity, rewardAdType, callback, null);
    }

    // 请求一个视频(附加参数)
    public void load(Activity activity, RewardAd.RewardAdType rewardAdType, RewardAd.loadGoodRewardAdCallback callback, Map<String, Object> params){
        log("请求加载");
        // Prefers an already loaded ad, then one still loading, and only then a new slot. A new
        // slot is not added to any list, so only this call's callback reaches it.
        RewardAdStructure rewardAdStructure =  null;
            // 取得一个可用的数据
            if(successfulRewardAdStructureArrayList.size() > 0){
                rewardAdStructure = successfulRewardAdStructureArrayList.get(0);
                successfulRewardAdStructureArrayList.remove(0);
            } else if(loadRewardAdStructureArrayList.size() > 0){
                rewardAdStructure = loadRewardAdStructureArrayList.get(0);
                loadRewardAdStructureArrayList.remove(0);
            }
        if(rewardAdStructure == null) {
            rewardAdStructure = initRewardAdStructure();
        }
        rewardAdStructure.activity = activity;
        rewardAdStructure.videoType = rewardAdType;
        rewardAdStructure.params = params;
        rewardAdStructure.callback = callback;
        // There are three cases. An idle slot with no ad starts a load. A slot that already has an
        // ad is shown through onLoaded and joinId. A slot still LOADING just keeps the new
        // callback, which onRewardAdLoaded picks up. Example: a preload still in flight when the
        // user taps takes the third branch.
        if(rewardAdStructure.status == STATUS_LIST.STATUS && rewardAdStructure.rewardAd == null) { // 加载
            log("没有加载好的");
            loadRewardAd(rewardAdStructure);
        } else if(rewardAdStructure.rewardAd != null) { // 直接显示
            rewardAdStructure.rewardAd.setActivity(rewardAdStructure.activity);
            rewardAdStructure.callback.onLoaded(rewardAdStructure.rewardAd);
            joinId(rewardAdStructure);
            log("去关联ID");
        } else {
            log("加载中...");
        }
    }

    // 请求一个视频(碎片等)
    public void load(Activity activity, RewardAd.RewardAdType rewardAdType, String value, RewardAd.loadGoodRewardAdCallback callback){
        // An empty value means no extra params. Otherwise the type picks the key: good_id for the
        // three good-based types, type for CdkeyRewardAd, and task_log_id for QcoinRewardAd. Any
        // other type, such as RewardedTaskAD, gets an empty map.
        if(StringUtil.isEmpty(value)) {
            this.load(activity, rewardAdType, callback);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if(rewardAdType == RewardAd.RewardAdType.DebrisRewardAd){
            params.put("good_id", value);
        } else if(rewardAdType == RewardAd.RewardAdType.DebrisLotteryRewardAd){
            params.put("good_id", value);
        } else if(rewardAdType == RewardAd.RewardAdType.OnlineRewardAd){
            params.put("good_id", value);
        }  else if(rewardAdType == RewardAd.RewardAdType.CdkeyRewardAd){
            params.put("type", value);
        } else if(rewardAdType == RewardAd.RewardAdType.QcoinRewardAd){
            params.put("task_log_id", value);
        }
        this.load(activity, rewardAdType, callback,params);
    }




}
