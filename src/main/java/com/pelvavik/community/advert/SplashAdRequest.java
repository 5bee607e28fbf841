/*
 * Requests a splash advert description from the server, builds the SplashAd and forwards its
 * events to a SplashAdCallback, retrying on load errors. tryLoadSplashAd fetches the description,
 * sending the previous ad's unique, and hands the bean to startLoadSplashAd. startLoadSplashAd
 * creates the ad with a listener, turns auto-show off and loads it into the container. Load errors
 * count toward a limit that is carried through retries. Past that limit, or once the activity or
 * container is gone, the error goes to the callback.
 */
package com.pelvavik.community.advert;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.pelvavik.community.bean.AdvertBean;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.SplashAdBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public abstract class SplashAdRequest {

    /**
     * On request failures onError receives a null ad, type 0 and an empty message.
     */
    public abstract static class SplashAdCallback {
        public abstract void onError(BaseAd ad, int errType, String errMsg);
        public abstract void onSplashAdLoaded(SplashAd ad);
        public abstract void onAdShow(BaseAd ad);
        public abstract void onAdClick();
        public abstract void onSplashAdClose(SplashAd ad);

    }

    /**
     * Public entry point; the error count starts at zero.
     */
    public static void tryLoadSplashAd(final Activity activity, final ViewGroup viewGroup, final SplashAdCallback callback, String prevUnique) {
        tryLoadSplashAd(activity, viewGroup, callback, prevUnique, 0);
    }

    private static void tryLoadSplashAd(final Activity activity, final ViewGroup viewGroup, final SplashAdCallback callback, String prevUnique, final int errCount) {
        Map<String, String> map= new HashMap<>();
        map.put("prevUnique",prevUnique);
        // The request runs on io with results on the main thread, and is dropped on activity
        // destroy. The activity must be an RxAppCompatActivity for the cast.
        ApiManager.instance.splashad(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity)activity).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        // A null reply or empty data returns without notifying the callback. The
                        // reply status is not checked here.
                        if (baseBean == null)
                            return;
                        Gson gson = new Gson();
                        String json = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        SplashAdBean json_bean = gson.fromJson(json, SplashAdBean.class);
                        // If the activity has gone by the time the reply arrives, nothing further
                        // happens.
                        if(activity==null||activity.isFinishing()||activity.isDestroyed())
                            return;
                        if (json_bean != null && json_bean.splash != null) {
                            startLoadSplashAd(activity,viewGroup,callback,json_bean.splash,errCount);
                        } else {
                            callback.onError(null, 0, "");
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        callback.onError(null, 0, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Entry point for a bean already in hand; the error count starts at zero.
     */
    public static SplashAd startLoadSplashAd(final Activity activity, final ViewGroup viewGroup, final SplashAdCallback callback,final AdvertBean splash) {
        return startLoadSplashAd(activity, viewGroup, callback, splash, 0);
    }

    private static SplashAd startLoadSplashAd(final Activity activity, final ViewGroup viewGroup, final SplashAdCallback callback,final AdvertBean splash, final int errCount) {
        // Array so the anonymous listener can change the count; it starts from the count carried
        // over from earlier retries through tryLoadSplashAd.
        final int[] errNum={errCount};
        final SplashAd splashAd = Advert.CreateSplashAd(activity, splash, new AdListener() {
            @Override
            public void onError(BaseAd ad, int errType, String errMsg) {
                super.onError(ad, errType, errMsg);
                // Example: the first load fails, the count becomes 1 and a new request is made
                // carrying 1. Failures 2, 3 and 4 also retry. On the fifth failure the count is 5,
                // which is greater than 4, so the error is reported. That gives five load attempts
                // in all. Request failures in tryLoadSplashAd are reported at once and never
                // retried.
                errNum[0]++;
                // 仍可显示时换下一条广告重试
                if(viewGroup==null||activity==null||activity.isFinishing()||activity.isDestroyed()||errNum[0]>4)
                    callback.onError(ad, errType, errMsg);
                else
                    tryLoadSplashAd(activity,viewGroup,callback,splash.unique,errNum[0]);
            }

            @Override
            public void onSplashAdLoaded(SplashAd splashAd) {
                super.onSplashAdLoaded(splashAd);
                // An ad that finishes loading after the screen or container has gone is reported
                // as an error instead.
                if(viewGroup==null||activity==null||activity.isFinishing()||activity.isDestroyed()){
                    callback.onError(null, 0, "");
                    return;
                }
                callback.onSplashAdLoaded(splashAd);
            }

            @Override
            public void onAdShow(BaseAd ad) {
                super.onAdShow(ad);
                callback.onAdShow(ad);
            }

            @Override
            public void onSplashAdClose(SplashAd splashAd) {
                super.onSplashAdClose(splashAd);
                callback.onSplashAdClose(splashAd);
            }

            @Override
            public void onAdClicked(BaseAd ad) {
                super.onAdClicked(ad);
                callback.onAdClick();
            }
        });
        // Auto-show is turned off so the callback decides when to call showSplashAd. If creation
        // returned null, the error is reported with that null ad.
        if (splashAd != null && !activity.isFinishing()&&!activity.isDestroyed()&&viewGroup!=null) {
            splashAd.setAutoShowAd(false);
            splashAd.load(viewGroup);
        } else {
            callback.onError(splashAd,0, "");
        }
        // May be null when creation failed; load errors still arrive later through the callback.
        return splashAd;
    }
}
