/*
 * Loads an ad at a given width and height and, when the AdvertBean turns caching on, shares loaded
 * ads between loader instances through a static map keyed by network name, then cache key, then ad
 * hashCode. init binds the network's map. loader then builds the key and either replays a cached
 * entry or calls the subclass's loaderAd. putAd stores new ads, setAd and setView mark the ad
 * shown and count its uses, and destroyAd removes an entry once its uses reach cache_number.
 */
package com.pelvavik.community.advert;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.community.bean.AdvertBean;

import java.util.HashMap;

public abstract class AdCacheLoader {

    protected Activity activity;
    protected AdvertBean advertBean;
    protected AdCacheLoaderListener listener;
    protected int width;
    protected int height;
    protected String cacheKey;
    /**
     * Static, so every loader in the process shares one cache keyed by advert_adsense; the first
     * init with caching on creates it.
     */
    protected static HashMap<String,AdCacheAdvertAdsenseMap> adCacheMap;
    protected AdCacheAdvertAdsenseMap advertAdsenseCacheMap;
    protected View view;
    protected Object ad;

    public int getWidth() {
        return width;
    }

    public int getHeight(){
        return height;
    }

    public Object getAd(){
        return ad;
    }

    /**
     * A cached entry's listener wins over the one passed to loader, because setView and
     * loaderCache store the latest caller's listener on the entry.
     */
    public AdCacheLoaderListener getListener(){
        if(advertBean.is_cache){
            if(advertAdsenseCacheMap.adList.containsKey(cacheKey) && advertAdsenseCacheMap.adList.get(cacheKey).size()>0){
                if(ad!=null&&advertAdsenseCacheMap.adList.get(cacheKey).containsKey(ad.hashCode())){
                    return advertAdsenseCacheMap.adList.get(cacheKey).get(ad.hashCode()).listener==null?listener:advertAdsenseCacheMap.adList.get(cacheKey).get(ad.hashCode()).listener;
                }else{
                    return listener;
                }
            }
        }
        return listener;
    }

    public abstract static class AdCacheLoaderListener{
        public abstract  void onSuccess(View view);
        public abstract  void onFail(String message,int code);
        public abstract  void onLoaded();
        public abstract  void onExposed();
        public abstract  void onClick();
        public abstract  void onClosed();
    }

    /**
     * Must run before loader. Loaders with the same advert_adsense share one
     * AdCacheAdvertAdsenseMap, so one instance can serve an ad cached by another.
     */
    public void init(Activity activity,AdvertBean advertBean){
        this.activity = activity;
        this.advertBean = advertBean;
        if(advertBean.is_cache){
            if(adCacheMap==null){
                adCacheMap = new HashMap<String,AdCacheAdvertAdsenseMap>();
            }
            if(!adCacheMap.containsKey(advertBean.advert_adsense)){
                advertAdsenseCacheMap = new AdCacheAdvertAdsenseMap();
                advertAdsenseCacheMap.adList = new HashMap<String,HashMap<Integer,AdCacheAdvertAdsenseMap.AdStructure>>();
                adCacheMap.put(advertBean.advert_adsense,advertAdsenseCacheMap);
            }else{
                advertAdsenseCacheMap = adCacheMap.get(advertBean.advert_adsense);
            }
        }
    }

    public void loader(int width,int height,AdCacheLoaderListener listener){
        this.width = width;
        this.height = height;
        this.listener = listener;

        // The key includes width, so it is computed only after width is stored.
        this.cacheKey = getCacheKey();

        if(advertBean.is_cache && advertAdsenseCacheMap.adList.containsKey(cacheKey) && advertAdsenseCacheMap.adList.get(cacheKey).size()>0){
            loaderCache();
        }else{
            loaderAd();
        }
    }

    /**
     * Stores the ad with useCount 0 under the current cacheKey; a second ad with an equal hashCode
     * replaces the first.
     */
    protected void putAd(Object ad){

        if(advertAdsenseCacheMap==null){
            return;
        }

        AdCacheAdvertAdsenseMap.AdStructure adNew = new AdCacheAdvertAdsenseMap.AdStructure();
        adNew.ad = ad;
        adNew.useCount = 0;

        if(!advertAdsenseCacheMap.adList.containsKey(cacheKey)){
            advertAdsenseCacheMap.adList.put(cacheKey,new HashMap<Integer, AdCacheAdvertAdsenseMap.AdStructure>());
        }

        advertAdsenseCacheMap.adList.get(cacheKey).put(ad.hashCode(),adNew);
    }

    /**
     * Destroys the cached ad and view through onDestroyAd, then drops the key's bucket once it is
     * empty.
     */
    protected void removeAd(Object ad){
        if(advertAdsenseCacheMap!=null && advertAdsenseCacheMap.adList!=null && advertAdsenseCacheMap.adList.size()>0){
            if(advertAdsenseCacheMap.adList.containsKey(cacheKey)){
                if(advertAdsenseCacheMap.adList.get(cacheKey).containsKey(ad.hashCode())){
                    AdCacheAdvertAdsenseMap.AdStructure adOri =  advertAdsenseCacheMap.adList.get(cacheKey).get(ad.hashCode());
                    advertAdsenseCacheMap.adList.get(cacheKey).remove(ad.hashCode());
                    onDestroyAd(adOri.ad,adOri.view);
                }
            }
            if(advertAdsenseCacheMap!=null && advertAdsenseCacheMap.adList.containsKey(cacheKey) && advertAdsenseCacheMap.adList.get(cacheKey).size()<=0){
                advertAdsenseCacheMap.adList.remove(cacheKey);
            }
        }
    }

    protected void setAd(Object ad){
        this.ad = ad;
    }

    /**
     * Needs setAd first, since the entry is found by ad.hashCode(). Each call counts one more use
     * and records the view and listener for later replays.
     */
    protected void setView(View view){
        this.view = view;
        if(advertBean.is_cache && advertAdsenseCacheMap.adList.containsKey(cacheKey)){
            if(advertAdsenseCacheMap.adList.get(cacheKey).containsKey(ad.hashCode())){
                advertAdsenseCacheMap.adList.get(cacheKey).get(ad.hashCode()).view = view;
                advertAdsenseCacheMap.adList.get(cacheKey).get(ad.hashCode()).useCount++;
                advertAdsenseCacheMap.adList.get(cacheKey).get(ad.hashCode()).listener = listener;
            }
        }
    }

    protected abstract void loaderAd();

    protected abstract void render();

    /**
     * With 3 entries and Math.random() 0.7 the index is (int)(2.1) = 2, the third value in the
     * map's iteration order. loader only calls this for a non-empty bucket, so the index is always
     * in range.
     */
    protected void loaderCache(){
        HashMap<Integer,AdCacheAdvertAdsenseMap.AdStructure> adList = advertAdsenseCacheMap.adList.get(cacheKey);
        // pick a random cached ad for this key
        int index = (int)(Math.random()*(adList.size()-0)+0);
        AdCacheAdvertAdsenseMap.AdStructure adCacheAdObj = adList.values().toArray(new AdCacheAdvertAdsenseMap.AdStructure[0])[index];
        // An entry without a view has not been rendered yet, so the subclass renders its stored
        // ad.
        if(adCacheAdObj.view==null){
            this.ad = adCacheAdObj.ad;
            render();
        }else{
            adCacheAdObj.useCount++;
            adCacheAdObj.listener = listener;
            this.ad = adCacheAdObj.ad;
            this.view = adCacheAdObj.view;
            // An Android View can have only one parent, so the cached view is detached before it
            // is handed out again.
            if(view.getParent()!=null){
                ((ViewGroup)view.getParent()).removeView(view);
            }
            listener.onLoaded();
            listener.onSuccess(adCacheAdObj.view);
            listener.onExposed();
        }
    }

    /**
     * For example "Oneway", "a1" and width 320 give "Oneway-a1-320", and cache_prefix "feed" makes
     * it "feed-Oneway-a1-320"; height is not part of the key.
     */
    protected String getCacheKey(){
        String cacheKey =  advertBean.advert_adsense+"-"+advertBean.advert_unique + "-" + width ;
        if(advertBean.cache_prefix!=null){
            cacheKey =  advertBean.cache_prefix + "-" + cacheKey;
        }
        return cacheKey;
    }

    /**
     * Drops the bucket for the current key without calling onDestroyAd on its entries.
     */
    public void clearCache(){
        if(advertAdsenseCacheMap!=null){
            if(advertAdsenseCacheMap.adList.containsKey(cacheKey)){
                advertAdsenseCacheMap.adList.remove(cacheKey);
            }
        }
    }

    protected abstract void onDestroyAd(Object ad, View view);

    /**
     * With caching on, an ad stays cached until its useCount reaches cache_number. With
     * cache_number 3, an ad shown three times is removed and destroyed here, while one shown twice
     * is kept.
     */
    public void destroyAd(){
        if(advertBean != null && !advertBean.is_cache && this.ad!=null){
            onDestroyAd(this.ad,view);
        }else{
            if(this.ad!=null && advertAdsenseCacheMap.adList.containsKey(cacheKey) && advertAdsenseCacheMap.adList.get(cacheKey).containsKey(this.ad.hashCode()) && advertAdsenseCacheMap.adList.get(cacheKey).get(this.ad.hashCode()).useCount >= this.advertBean.cache_number){
                removeAd(this.ad);
            }
        }

    }

    /**
     * adList maps each cache key to its ads, keyed by hashCode; putAd starts useCount at 0.
     */
    protected static class AdCacheAdvertAdsenseMap{
        public static class AdStructure{
            Object ad;
            View view;
            AdCacheLoaderListener listener;
            int useCount;
        }

        public HashMap<String,HashMap<Integer,AdStructure>> adList;

    }

}
