/*
 * Static entry point for ads. It holds the flags that say which ad networks are ready, the names
 * used for networks and ad slots, and loaders that fetch ad configuration from the server.
 * loadAdvertData requests one ad for a position, turns the answer into an AdvertBean and builds a
 * splash, interstitial, reward, banner or data ad by advert_type, handing it to the callback when
 * the request completes. loadAdList does the same for a list. Both requests are tied to the
 * activity's lifecycle, so the activity must be an RxAppCompatActivity.
 */
package com.pelvavik.community.advert;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.pelvavik.community.bean.AdvertBean;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.StringUtil;

import adnetwork.AdNetwork;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class Advert {

    /**
     * Sent as the "adver" parameter with each ad request.
     */
    public static String VERSION = "2";
    public static boolean OPENADSDK_ISOK = false;
    public static String ADSENSE_OPENAD = "Pangle";

    public static boolean ONEWAYSDK_ISOK = false;
    public static String ADSENSE_ONEWAY = "Oneway";

    public static boolean GDT_ISOK = false;
    public static String ADSENSE_GDT = "Gdt";

    public static boolean BAIDU_ISOK = false;
    public static String ADSENSE_BAIDU = "Baidu";

    public static boolean KS_ISOK = false;
    public static String ADSENSE_KS = "Ks";

    public static boolean WANNUOSILI_ISOK = false;
    public static String ADSENSE_WANNUOSILI = "Wannuosili";

    public static boolean GROMORE_ISOK = false;
    public static String ADSENSE_GROMORE = "Gromore";

    public static boolean KLEVIN_ISOK = false;
    public static String ADSENSE_KLEVIN = "Klevin";

    public static boolean FMSDK_ISOK = false;
    public static String ADSENSE_FMSDK = "Fmsdk";

    /**
     * Names of data-type ads that getAdvertAdsenseStatus always reports as available.
     */
    public static String[] DataTypeAdList = new String[]{"Link"};

    public static String ADPOT_MYCENTER_INTERSTITIAL = "interstitial";
    public static String ADPOT_GOOD_INTERSTITIAL = "rewarded";
    public static String ADPOT_BANNER = "banner";
    public static String ADPOT_LIST_BANNER = "banner2";

    /**
     * Builds a new map from network name to readiness flag, with each DataTypeAdList name set to
     * true.
     */
    public static HashMap<String,Boolean> getAdvertAdsenseStatus(){
        HashMap<String,Boolean> st = new HashMap<String,Boolean>();
        st.put(ADSENSE_OPENAD,OPENADSDK_ISOK);
        st.put(ADSENSE_ONEWAY,ONEWAYSDK_ISOK);
        st.put(ADSENSE_GDT,GDT_ISOK);
        st.put(ADSENSE_BAIDU,BAIDU_ISOK);
        st.put(ADSENSE_KS,KS_ISOK);
        st.put(ADSENSE_WANNUOSILI,WANNUOSILI_ISOK);
        st.put(ADSENSE_GROMORE,GROMORE_ISOK);
        st.put(ADSENSE_KLEVIN,KLEVIN_ISOK);
        st.put(ADSENSE_FMSDK,FMSDK_ISOK);

        for(String ds : DataTypeAdList){
            st.put(ds,true);
        }

        return st;
    }

    /**
     * Starts the ad network SDKs the app can show; each one started is marked available, so the
     * AD<adsense> headers tell the server which networks' ads this app renders.
     */
    public static void Init(Application application){
        // Only the Oneway flag is updated here, from AdNetwork's readiness after init; the other
        // flags keep their current values.
        AdNetwork.init(application);
        ONEWAYSDK_ISOK = AdNetwork.isReady();
    }


    /**
     * onClose has an empty default, so a callback needs to override only onCompleted.
     */
    public static abstract class LoadAdvertDataCallback {

        public void onClose(BaseAd ad){

        }

        public abstract void onCompleted(BaseAd ad);

    }

    public static abstract class LoadAdListCallback {

        public abstract void onCompleted(List<BaseAd> ad);

    }

    /**
     * Overload that adds no extra request parameters.
     */
    public static void loadAdvertData(String adUnique, Activity activity, AdListener adListener, LoadAdvertDataCallback loadAdvertDataCallback){
        loadAdvertData(adUnique,activity,adListener,loadAdvertDataCallback,new HashMap<String, String>());
    }

    public static void loadAdvertData(String adUnique, Activity activity, AdListener adListener, LoadAdvertDataCallback loadAdvertDataCallback,final String adShowPostion){
        Map<String,String> params = new HashMap<>();
        params.put("adShowPostion", adShowPostion);
        loadAdvertData(adUnique,activity,adListener,loadAdvertDataCallback,params);
    }

    /**
     * The caller's map is changed in place: pos and adver overwrite any values already there.
     */
    public static void loadAdvertData(String adUnique, Activity activity, AdListener adListener, LoadAdvertDataCallback loadAdvertDataCallback, Map<String,String> params){

        if(params==null){
            params = new HashMap<>();
        }

        params.put("pos", adUnique);
        params.put("adver", VERSION);

        // cache_prefix is taken out of params so it is not sent to the server. It is later copied
        // into the AdvertBean, where AdCacheLoader.getCacheKey puts it in front of its cache keys.
        String cache_prefix = null;
        if(params.containsKey("cache_prefix")){
            cache_prefix = params.get("cache_prefix");
        }

        if(params.containsKey("cache_prefix")){
            params.remove("cache_prefix");
        }

        final Activity activityObj = activity;
        final AdListener adListenerObj = adListener;
        final LoadAdvertDataCallback loadAdvertDataCallbackObj = loadAdvertDataCallback;

        final String cachePrefix = cache_prefix;

        // A one-element array lets onCustomNext store the built ad and onComplete read it.
        final BaseAd[] ad = {null};

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed. The cast
        // throws ClassCastException for any activity that is not an RxAppCompatActivity.
        ApiManager.instance.ad(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(((RxAppCompatActivity) activityObj).bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onComplete() {
                // The callback gets whatever onCustomNext left in ad[0]: the built ad, or null if
                // parsing failed or the type or network is not supported.
                if(loadAdvertDataCallbackObj!=null){
                    loadAdvertDataCallbackObj.onCompleted(ad[0]);
                }
            }

            @Override
            protected void onCustomNext(BaseBean bean) {
                try{
                    // Each failed check throws, so the catch below leaves ad[0] null; the empty
                    // exception message is never read.
                    if(bean==null||bean.status!=200){
                        throw new Exception("");
                    }

                    // bean.data is serialised back to JSON and parsed as an AdvertBean, turning
                    // the generic data into a typed bean.
                    Gson gson = new Gson();
                    String jsonData = gson.toJson(bean.data);

                    if(StringUtil.isEmpty(jsonData)){
                        throw new Exception("");
                    }

                    AdvertBean advertBean = gson.fromJson(jsonData, AdvertBean.class);

                    if(advertBean==null||advertBean.unique==null||advertBean.unique.length()<=0){
                        throw new Exception("");
                    }

                    advertBean.cache_prefix = cachePrefix;

                    // advert_type 1 is splash, 4 interstitial, 2 reward, 3 banner and 5 a data ad.
                    // Any other value leaves ad[0] null, and a Create method returns null for any
                    // network other than Oneway.
                    if(advertBean.advert_type == 1){
                        ad[0] = CreateSplashAd(activityObj,advertBean,adListenerObj);
                    }else if(advertBean.advert_type == 4){
                        ad[0] = CreateInterstitiaAd(activityObj,advertBean,adListenerObj);
                    }else if(advertBean.advert_type == 2){
                        ad[0] = CreateRewardAd(activityObj,advertBean,adListenerObj);
                    }else if(advertBean.advert_type == 3){
                        ad[0] = CreateBannerAd(activityObj,advertBean,adListenerObj);
                    }else if(advertBean.advert_type == 5) {
                        ad[0] = new DataAd();
                        ad[0].init(activityObj,adListenerObj);
                        ad[0].setAdvertBean(advertBean);
                    }

                }catch(Exception e){
                    ad[0] = null;
                }

            }

            @Override
            protected void onCustomError(Throwable e) {
                // On error the callback gets null instead of an ad.
                if(loadAdvertDataCallbackObj!=null){
                    loadAdvertDataCallbackObj.onCompleted(null);
                }
            }
        });

    }

    /**
     * params must not be null, since it is written to directly. It is sent to the server as is,
     * including any "__cache__" entry.
     */
    public static void loadAdList(String adUnique, Activity activity, AdListener adListener, LoadAdListCallback loadAdListCallback, Map<String,String> params,final String adShowPostion){

        final Activity activityObj = activity;
        final AdListener adListenerObj = adListener;
        final LoadAdListCallback loadAdListCallbackObj = loadAdListCallback;

        params.put("adShowPostion", adShowPostion);
        params.put("pos", adUnique);
        params.put("adver", VERSION);

        ApiManager.instance.adList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(((RxAppCompatActivity) activityObj).bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onCustomNext(BaseBean bean) {
                // Entries added before a parse exception are kept and still delivered.
                List<BaseAd> adList = new ArrayList<>();
                try{
                    if(bean==null||bean.status!=200){
                        throw new Exception("");
                    }

                    Gson gson = new Gson();
                    String jsonData = gson.toJson(bean.data);

                    if(StringUtil.isEmpty(jsonData)){
                        throw new Exception("");
                    }

                    JSONArray jsonArray = new JSONArray(jsonData);
                    for(int i=0;i<jsonArray.length();i++){
                        AdvertBean advertBean = gson.fromJson(jsonArray.getString(i), AdvertBean.class);

                        // An entry without a unique is skipped rather than ending the whole list.
                        if(advertBean==null||advertBean.unique==null||advertBean.unique.length()<=0){
                            continue;
                        }

                        // Caching is off unless the request params hold "__cache__" set to "true",
                        // and that one setting applies to every ad in the list.
                        advertBean.is_cache = false;

                        if(params.containsKey("__cache__") && params.get("__cache__").equals("true")) {
                            advertBean.is_cache = true;
                        }

                        BaseAd ad = null;
                        if(advertBean.advert_type == 1){
                            ad = CreateSplashAd(activityObj,advertBean,adListenerObj);
                        }else if(advertBean.advert_type == 4){
                            ad = CreateInterstitiaAd(activityObj,advertBean,adListenerObj);
                        }else if(advertBean.advert_type == 2){
                            ad = CreateRewardAd(activityObj,advertBean,adListenerObj);
                        }else if(advertBean.advert_type == 3){
                            ad = CreateBannerAd(activityObj,advertBean,adListenerObj);
                        }else if(advertBean.advert_type == 5) {
                            ad = new DataAd();
                            ad.setAdvertBean(advertBean);
                            ad.init(activityObj,adListenerObj);
                        }
                        // Added even when null, so the list can hold null entries for types or
                        // networks that were not built.
                        adList.add(ad);

                    }

                }catch(Exception e){
                }
                loadAdListCallbackObj.onCompleted(adList);
            }

            @Override
            protected void onCustomError(Throwable e) {
                // A transport error yields null, while a bad answer yields a list, possibly empty.
                if(loadAdListCallbackObj!=null){
                    loadAdListCallbackObj.onCompleted(null);
                }
            }
        });

    }

    /**
     * Each Create method builds the ad of the network named by advert_adsense, or returns null
     * for a network the app cannot render; it throws if advert_adsense is null.
     */
    public static SplashAd CreateSplashAd(Activity activity, AdvertBean ad, AdListener listener){

        if(ad.advert_adsense.equals(ADSENSE_ONEWAY)){
            OnewaySplashAd oneway = new OnewaySplashAd();
            oneway.setAdvertBean(ad);
            oneway.init(activity,listener);
            return oneway;
        }

        return null;
    }

    public static InterstitialAd CreateInterstitiaAd(Activity activity, AdvertBean ad, AdListener listener){

        if(ad.advert_adsense.equals(ADSENSE_ONEWAY)){
            OnewayInterstitialAd oneway = new OnewayInterstitialAd();
            oneway.setAdvertBean(ad);
            oneway.init(activity,listener);
            return oneway;
        }

        return null;
    }

    public static RewardAd CreateRewardAd(Activity activity, AdvertBean ad, AdListener listener){

        if(ad.advert_adsense.equals(ADSENSE_ONEWAY)){
            OnewayRewardAd oneway = new OnewayRewardAd();
            oneway.setAdvertBean(ad);
            oneway.init(activity,listener);
            return oneway;
        }

        return null;
    }

    public static BannerAd CreateBannerAd(Activity activity, AdvertBean ad, AdListener listener){

        if(ad.advert_adsense.equals(ADSENSE_ONEWAY)){
            OnewayBannerAd oneway = new OnewayBannerAd();
            oneway.setAdvertBean(ad);
            oneway.init(activity,listener);
            return oneway;
        }

        return null;
    }



}
