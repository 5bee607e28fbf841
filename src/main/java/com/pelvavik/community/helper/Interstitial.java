/*
 * Keeps one shared pool of interstitial ads so a caller either gets an ad that is already loaded
 * or waits for one in progress. preload and load take the lock and pick or create an AdStructure.
 * loadAd asks ApiManager for an ad description, then builds and loads an InterstitialAd with
 * auto-show off. The listener made in initAdStructure then either moves the structure to the ready
 * list or hands the ad to the waiting callback. Each shown ad starts loading the next one, and
 * failed loads retry through error until the limit, after which the callback gets null.
 */
package com.pelvavik.community.helper;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.pelvavik.community.advert.AdListener;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.advert.InterstitialAd;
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

public class Interstitial {


    protected enum STATUS_LIST{
        STATUS,
        LOADING}

    /**
     * Per-request state: the fetched advert description, the loaded ad, the caller's activity,
     * container and callback, and a failure counter that nothing here resets.
     */
    protected class AdStructure{
        protected AdvertBean advertBean = null;
        protected ViewGroup viewGroup = null;
        Advert.LoadAdvertDataCallback callback = null;
        protected Banner.STATUS_LIST status = Banner.STATUS_LIST.STATUS;
        protected InterstitialAd interstitialAd = null;
        protected Activity activity = null;
        protected AdListener adListener = null;
        protected int errorNum = 0;

        /**
         * Dropping the container lets a later retry through loadAd put this unclaimed structure
         * back into the loading list.
         */
        protected void clear(){
            this.viewGroup = null;
            log("清除");
        }

        protected void remove(){
            log("移除");
            if (loadAdStructureArrayList.contains(this))loadAdStructureArrayList.remove(this);
            if (successfulAdStructureArrayList.contains(this)) successfulAdStructureArrayList.remove(this);
        }

        /**
         * Retries while the count is 1 to 5, so five retries follow the first failure and the
         * sixth failure ends it: six requests in all. At the end the structure leaves both lists
         * and uploads an error event if an advert was fetched, swallowing any exception. The
         * callback then gets null.
         */
        protected void error(Activity activity,String message){
            errorNum += 1;
            if (errorNum <= 5){
                loadAd(activity,this);
                log("重新加载");
            }else {
                this.remove();
                log("因为错误而终止");
                try {
                    if(advertBean != null){
                        this.adListener.advertEventUpload(this.advertBean,"error",message);
                    }
                }catch (Exception e){}
                if(callback != null) callback.onCompleted(null);
            }
        }

        /**
         * Requires a loaded interstitialAd and a non-null callback; it rebinds the ad to the
         * caller's activity before reporting it loaded and handing it over.
         */
        protected void show(){
            this.interstitialAd.setActivity(this.activity);
            this.adListener.advertEventUpload(this.interstitialAd,"loaded");
            callback.onCompleted(this.interstitialAd);
        }


    }

    /**
     * Created lazily without locking; every caller shares the same lists and lock.
     */
    protected static Interstitial instance = null;
    public static Interstitial getInstance(){
        if (instance == null){
            instance = new Interstitial();
        }
        return instance;
    }

    /**
     * Structures whose request or load is in flight and not yet claimed by a caller; load takes
     * index 0.
     */
    protected ArrayList<AdStructure> loadAdStructureArrayList = new ArrayList<>();
    /**
     * Structures whose ad finished loading while nobody waited; load prefers these over loading
     * ones.
     */
    protected ArrayList<AdStructure> successfulAdStructureArrayList = new ArrayList<>();
    protected Object lock = new Object();
    /**
     * Set only by preload; loadAd builds every InterstitialAd with this activity, and show later
     * rebinds it to the caller's.
     */
    protected Activity mainActivity = null;

    /**
     * Starts at most one new load, and only when nothing is loading or ready, so repeated calls do
     * not grow the pool.
     */
    public void preload(Activity activity)  {
        synchronized (lock){
            this.mainActivity = activity;
            if (loadAdStructureArrayList.size() == 0){
                //表示说没有加载的而且成功的也没有,所以需要添加第一个
                if (successfulAdStructureArrayList.size() == 0){
                    _loadAd(activity);
                }
            }
        }

    }

    protected void _loadAd(Activity activity){
        loadAd(activity,initAdStructure(activity));
    }

    protected void log(String value){
        Log.d("Interstitial",value);
    }

    /**
     * The listener closes over both the structure and this activity, so retries and the next load
     * after a show reuse the captured activity.
     */
    protected AdStructure initAdStructure(Activity activity){
        AdStructure adStructure = new AdStructure();
        /**
         * 初始化监听
         */
        adStructure.adListener = new AdListener(){
            @Override
            public void onError(BaseAd baseAd, int errorCode, String errorMessage) {
                super.onError(baseAd, errorCode, errorMessage);
                // A render failure counts toward the five-failure limit in error.
                adStructure.error(activity,errorMessage);
            }

            @Override
            public void onAdClose(BaseAd baseAd) {
                super.onAdClose(baseAd);
                if(adStructure.callback != null) adStructure.callback.onClose(adStructure.interstitialAd);
            }

            @Override
            public void onAdLoaded(BaseAd baseAd) {
                synchronized (lock){
                    log("加载完成");
                    adStructure.interstitialAd = (InterstitialAd) baseAd;
                    /**
                     * 因为肯定是在加载区的
                     */
                    if (loadAdStructureArrayList.contains(adStructure)) loadAdStructureArrayList.remove(adStructure);
                    // Back to idle so that load recognises it as ready through its non-null ad
                    // rather than as still loading.
                    adStructure.status = Banner.STATUS_LIST.STATUS;
                    /**
                     * 因为有可能回调回来的时候已经没人需要呢
                     */
                    if (adStructure.callback != null && adStructure.activity != null && !adStructure.activity.isDestroyed()){
                        //接收回调
                        adStructure.remove();
                        log("已经好了");
                        adStructure.show();
                    }else {
                        //没有可用的回调,放入成功区等待下次使用
                        adStructure.clear();
                        successfulAdStructureArrayList.add(adStructure);
                        log("加入到成功区");
                    }
                }
            }

            @Override
            public void onAdShow(BaseAd baseAd) {
                super.onAdShow(baseAd);
                synchronized (lock){
                    log("加载下一个");
                    // Each show immediately starts a fresh structure so the next request can be
                    // served from the ready list.
                    _loadAd(activity);
                }
            }
        };
        return adStructure;
    }

    protected void loadAd(Activity activity,AdStructure adStructure){
        adStructure.status = Banner.STATUS_LIST.LOADING;
        // A retried structure leaves the ready list, and LOADING marks it as in flight for load.
        if (successfulAdStructureArrayList.contains(adStructure)){
            log("从成功区移除");
            successfulAdStructureArrayList.remove(adStructure);
        }

        // A structure claimed by load with a container has already left the lists and stays out,
        // so no second caller can take it; an unclaimed one joins the loading list once.
        if ((adStructure.viewGroup == null) && !(loadAdStructureArrayList.contains(adStructure))) {
            log("加入到加载区");
            loadAdStructureArrayList.add(adStructure);
        }
        Map<String,String> options = new HashMap<>();
        options.put("pos",Advert.ADPOT_MYCENTER_INTERSTITIAL);
        options.put("adver",Advert.VERSION);
        // The previously fetched advert's unique id, empty on the first request, goes with each
        // retry.
        options.put("prevUnique",adStructure.advertBean == null ? "" : adStructure.advertBean.unique);
        ApiManager.instance.ad(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean value) {
                        try{
                            if (value == null || value.status != 200) throw new Exception(value != null ? value.message : "网络错误");
                            Gson gson = new Gson();
                            // Round-trips data through JSON so the object Gson produced for it
                            // becomes an AdvertBean. A non-200 status, empty data, or a blank
                            // unique or request_id all land in the catch as a failure.
                            String js = gson.toJson(value.data);
                            if (StringUtil.isEmpty(js)) throw new Exception("网络错误");
                            AdvertBean advertBean = gson.fromJson(js,AdvertBean.class);
                            if (advertBean == null || advertBean.unique == null || advertBean.unique.length() <= 0  || advertBean.request_id == null || advertBean.request_id.length() <= 0) throw new Exception("网络错误");
                            adStructure.advertBean = advertBean;
                            InterstitialAd interstitialAd = Advert.CreateInterstitiaAd(mainActivity ,advertBean,adStructure.adListener);
                            // With auto-show off, a loaded ad waits in onAdLoaded until a caller
                            // takes it through show.
                            interstitialAd.setAutoShowAd(false);
                            interstitialAd.load(adStructure.viewGroup);
                        }catch (Exception e){
                            adStructure.error(activity,e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    protected void onCustomError(Throwable throwable) {
                        // Request errors count toward the same retry limit as load failures.
                        adStructure.error(activity,throwable.getMessage());
                    }

                    @Override
                    public boolean checkShowToast() {
                        return false;
                    }
                });
    }

    /**
     * Serves a caller from a ready ad first, then one still loading, else a new structure.
     * Example: with one ready and one loading, the ready one is handed over at once and the
     * loading one stays for the next call.
     */
    public void load(Activity activity, ViewGroup viewGroup, Advert.LoadAdvertDataCallback callback){
        log("请求加载");
        synchronized (lock){
            AdStructure adStructure = null;
            if (successfulAdStructureArrayList.size() > 0){
                //说明已经存在加载好的
                adStructure = successfulAdStructureArrayList.get(0);
                successfulAdStructureArrayList.remove(0);
            }else if(loadAdStructureArrayList.size() > 0){
                adStructure = loadAdStructureArrayList.get(0);
                loadAdStructureArrayList.remove(0);
            }

            if(adStructure == null) adStructure = initAdStructure(activity);
            adStructure.activity = activity;
            adStructure.viewGroup = viewGroup;
            adStructure.callback = callback;


            // A new structure is idle with no ad, so it is fetched now. A taken loading one has
            // LOADING status and no ad; onAdLoaded will find the callback set here.
            if (adStructure.status == Banner.STATUS_LIST.STATUS && adStructure.interstitialAd == null){
                //表示肯定还有没加载好的了,所以需要重新加载
                log("没有加载好的");
                loadAd(activity,adStructure);
            }else if(adStructure.interstitialAd != null){
                //说明已经好了
                log("已经好了");
                adStructure.show();
            }else {
                //说明正在加载中
                log("加载中...");
            }

        }
    }
}
