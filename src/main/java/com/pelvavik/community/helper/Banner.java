/*
 * Keeps a small pool of banner ads fetched from the ad API so that a later load call can hand one
 * over at once. Each AdStructure moves between a loading list (requested, no view group yet) and a
 * successful list (ad loaded, nobody waiting for it). load takes a slot from the successful list
 * first, then the loading list, else makes a new one, and attaches the caller's activity, view
 * group and callback. When the SDK reports an ad loaded, the slot's listener either shows it to a
 * waiting caller or parks it, and each ad shown starts a fetch for the next one. Both lists and
 * each slot's status are guarded by lock.
 */
package com.pelvavik.community.helper;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.pelvavik.community.advert.AdListener;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BannerAd;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.bean.AdvertBean;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Banner {
    /**
     * Set by preload and passed to Advert.CreateBannerAd for every ad, while the per-call activity
     * only drives the request's lifetime and retries.
     */
    protected Activity mainActivity;

    protected class AdStructure {
        /**
         * LOADING from the moment loadAd starts a request until onAdLoaded, or a request that
         * completes with no value, resets it; load uses it to tell an idle slot from one in
         * flight.
         */
        protected STATUS_LIST status = STATUS_LIST.STATUS;
        protected Activity activity;
        protected ViewGroup viewGroup;
        protected AdListener adListener;
        protected BannerAd bannerAd;
        protected AdvertBean advertBean;
        /**
         * Counts this slot's failures and is never reset, so the limit is six failures over the
         * slot's life, not six in a row.
         */
        protected int errorNum = 0;
        Advert.LoadAdvertDataCallback callback;

        /**
         * A parked ad drops its view group here; load sets a fresh one before show is reached.
         */
        protected void clear() {
            viewGroup = null;
            log("清除");
        }

        /**
         * Takes the slot out of both pools, either when it fails for good or just before it is
         * shown to a waiting caller.
         */
        protected void remove() {
            log("移除");
            if (loadAdStructureArrayList.contains(this)) {
                loadAdStructureArrayList.remove(this);
            }

            if (successfulAdStructureArrayList.contains(this)) {
                successfulAdStructureArrayList.remove(this);
            }
        }

        /**
         * With errorNum at 5, the next call makes it 6, which is over 5, so the slot is dropped,
         * an error event is uploaded if an advert was parsed, and the callback receives null;
         * calls one to five reload instead.
         */
        protected void error(final Activity activity, String message) {
            errorNum++;
            if (errorNum > 5) {
                remove();
                log("因为错误而终止");
                // An exception from the upload is swallowed so that the callback below still runs.
                try {
                    if (advertBean != null) {
                        adListener.advertEventUpload(advertBean, "error", message);
                    }
                } catch (Exception e) {
                }
                if (callback != null) {
                    callback.onCompleted(null);
                }
            } else {
                // Retries reuse the same slot, so the request sends the last advert's unique as
                // prevUnique.
                loadAd(activity, this);
                log("重新加载");
            }
        }

        /**
         * Needs bannerAd, adListener and callback to be set; load reaches it only when bannerAd
         * exists, and onAdLoaded only once a callback is attached.
         */
        protected void show() {
            bannerAd.setActivity(activity);
            bannerAd.setViewGroup(viewGroup);
            adListener.advertEventUpload(bannerAd, "loaded");
            callback.onCompleted(bannerAd);
        }
    }

    protected enum STATUS_LIST {
        STATUS,
        LOADING
    }

    /**
     * Slots requested without a view group; a slot already bound to a caller is kept out so
     * another load cannot take it.
     */
    protected ArrayList<AdStructure> loadAdStructureArrayList = new ArrayList<>();
    /**
     * Loaded ads with no caller yet, taken oldest first by load.
     */
    protected ArrayList<AdStructure> successfulAdStructureArrayList = new ArrayList<>();
    protected static Banner instance;
    protected Object lock = new Object();

    public static Banner getInstance() {
        if (instance == null) {
            instance = new Banner();
        }
        return instance;
    }

    /**
     * Starts a fetch only when both pools are empty, so repeated calls do not stack requests.
     */
    public void preload(Activity activity) {
        synchronized (lock) {
            mainActivity = activity;
            if (loadAdStructureArrayList.size() == 0 && successfulAdStructureArrayList.size() == 0) {
                _loadAd(activity);
            }
        }
    }

    protected void _loadAd(Activity activity) {
        loadAd(activity, initAdStructure(activity));
    }

    protected void log(String str) {
        Log.d("Banner", str);
    }

    /**
     * The listener closes over the slot it is built with, which is how SDK events find their way
     * back to the right slot.
     */
    protected AdStructure initAdStructure(final Activity activity) {
        final AdStructure adStructure = new AdStructure();
        adStructure.adListener = new AdListener() {
            @Override
            public void onError(BaseAd baseAd, int i, String s) {
                // This retry path counts toward errorNum.
                super.onError(baseAd, i, s);
                adStructure.error(activity, s);
            }

            @Override
            public void onAdLoaded(BaseAd baseAd) {
                synchronized (lock) {
                    log("加载完成");
                    adStructure.bannerAd = (BannerAd) baseAd;
                    if (loadAdStructureArrayList.contains(adStructure)) {
                        loadAdStructureArrayList.remove(adStructure);
                    }
                    adStructure.status = STATUS_LIST.STATUS;
                    // The ad goes straight to the caller only when a callback is attached, the
                    // activity is not destroyed and a view group is set; otherwise it is parked.
                    if (adStructure.callback != null && adStructure.activity != null && !adStructure.activity.isDestroyed() && adStructure.viewGroup != null) {
                        adStructure.remove();
                        log("已经好了");
                        adStructure.show();
                    } else {
                        adStructure.clear();
                        successfulAdStructureArrayList.add(adStructure);
                        log("加入到成功区");
                    }
                }
            }

            // Each shown ad starts a fresh slot, so a ready ad is normally on hand for the next
            // load call.
            @Override
            public void onAdShow(BaseAd baseAd) {
                super.onAdShow(baseAd);
                synchronized (lock) {
                    log("加载下一个");
                    _loadAd(activity);
                }
            }
        };
        return adStructure;
    }

    /**
     * Marks the slot LOADING, moves it out of the successful list, and then requests ad data for
     * the banner position.
     */
    protected void loadAd(Activity activity, final AdStructure adStructure) {
        adStructure.status = STATUS_LIST.LOADING;

        if (successfulAdStructureArrayList.contains(adStructure)) {
            log("从成功区移除");
            successfulAdStructureArrayList.remove(adStructure);
        }
        if (adStructure.viewGroup == null && !loadAdStructureArrayList.contains(adStructure)) {
            log("加入到加载区");
            loadAdStructureArrayList.add(adStructure);
        }

        final Map<String, String> maps = new HashMap<>();
        maps.put("pos", Advert.ADPOT_BANNER);
        maps.put("adver", Advert.VERSION);
        maps.put("prevUnique", adStructure.advertBean == null ? "" : adStructure.advertBean.unique);
        // The request runs on the io scheduler, delivers on the main thread and ends when the
        // activity is destroyed; the cast requires an RxAppCompatActivity.
        ApiManager.instance.ad(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) activity).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    // Lets onComplete tell whether any value arrived; a stream ended early by the
                    // destroy event completes with none, and then the slot goes back to idle.
                    private boolean received = false;

                    @Override
                    public void onComplete() {
                        if (!received) {
                            synchronized (lock) {
                                adStructure.status = STATUS_LIST.STATUS;
                            }
                        }
                    }

                    @Override
                    protected void onCustomNext(BaseBean value) {
                        received = true;
                        try {
                            // A null body or any status other than 200 becomes an error carrying
                            // the server message.
                            if (value == null || value.status != 200) {
                                throw new Exception(value != null ? value.message : "网络错误");
                            }

                            // The untyped data is turned back into JSON so that Gson can map it
                            // onto AdvertBean.
                            Gson gson = new Gson();
                            String js = gson.toJson(value.data);
                            if (StringUtil.isEmpty(js)) {
                                throw new Exception("网络错误");
                            }
                            AdvertBean advertBean = gson.fromJson(js, AdvertBean.class);
                            // Both unique and request_id must be non-empty, or the response counts
                            // as a failure.
                            if (advertBean == null || advertBean.unique == null || advertBean.unique.length() <= 0 || advertBean.request_id == null || advertBean.request_id.length() <= 0) {
                                throw new Exception("网络错误");
                            }
                            adStructure.advertBean = advertBean;

                            BannerAd bannerAd = Advert.CreateBannerAd(mainActivity, advertBean, adStructure.adListener);
                            // With auto-show off the SDK only loads; show hands the ad over later,
                            // and a pooled slot passes a null view group here.
                            bannerAd.setAutoShowAd(false);
                            bannerAd.load(adStructure.viewGroup);
                        } catch (Exception e) {
                            adStructure.error(activity, e.getMessage());
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable throwable) {
                        adStructure.error(activity, throwable.getMessage());
                    }
                });
    }

    /**
     * A parked ad is served first, then a slot still loading; only when both pools are empty does
     * it build a new slot.
     */
    public void load(Activity activity, ViewGroup viewGroup, Advert.LoadAdvertDataCallback callback) {
        log("请求加载");
        synchronized (lock) {
            AdStructure adStructure = null;
            if (successfulAdStructureArrayList.size() > 0) {
                adStructure = successfulAdStructureArrayList.get(0);
                successfulAdStructureArrayList.remove(0);
            } else if (loadAdStructureArrayList.size() > 0) {
                adStructure = loadAdStructureArrayList.get(0);
                loadAdStructureArrayList.remove(0);
            }

            if (adStructure == null) {
                adStructure = initAdStructure(activity);
            }
            adStructure.activity = activity;
            adStructure.viewGroup = viewGroup;
            adStructure.callback = callback;

            // An idle slot with no ad starts a request; a slot holding an ad is shown at once; a
            // slot that is still loading waits for onAdLoaded to find the callback.
            if (adStructure.status == STATUS_LIST.STATUS && adStructure.bannerAd == null) {
                log("没有加载好的");
                loadAd(activity, adStructure);
            } else if (adStructure.bannerAd != null) {
                log("已经好了");
                adStructure.show();
            } else  {
                log("加载中...");
            }
        }
    }
}
