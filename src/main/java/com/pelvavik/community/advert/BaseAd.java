/*
 * Holds the shared state of one advert: the host activity, the listener that receives its events,
 * the AdvertBean it was built from and a requested size. setAdvertBean must come before init,
 * because init reads the bean's extra and fields strings and parses each into a JSONObject.
 * getExtraField and getField then read those objects. Subclasses supply load and onDestroyAd. An
 * optional show check can be plugged in and is consulted through isAllowShow.
 */
package com.pelvavik.community.advert;

import android.app.Activity;
import android.view.ViewGroup;

import com.pelvavik.community.bean.AdvertBean;

import org.json.JSONObject;

public abstract class BaseAd {
    protected Activity activity;
    protected AdListener listener;
    protected AdvertBean advertBean;
    /**
     * Parsed from advertBean.extra by init. It stays null when that string is null, empty or not
     * valid JSON, and getExtraField then returns its default.
     */
    JSONObject jsonObject;
    JSONObject fieldsJsonObject;
    /**
     * Both stay 0 until set. The setters return this so they can be chained.
     */
    protected int width=0;
    protected int height=0;
    protected AdShowVerification adShowVerification;          //展示验证接口

    public  BaseAd setWidth(int width){
        this.width=width;
        return this;
    }
    public  BaseAd setHeight(int height){
        this.height=height;
        return this;
    }

    protected String getExtraField(String key){
        return getExtraField(key,"");
    }
    /**
     * Returns defVal when nothing was parsed, when the key is absent, or when getString throws.
     */
    protected String getExtraField(String key,String defVal){
        if(jsonObject==null)
            return defVal;
        try {
            return jsonObject.getString(key);
        }catch (Exception e){
            return defVal;
        }
    }
    protected String getField(String key){
        return getField(key,"");
    }
    protected String getField(String key,String defVal){
        if(fieldsJsonObject==null)
            return defVal;
        try {
            return fieldsJsonObject.getString(key);
        }catch (Exception e){
            return defVal;
        }
    }

    public BaseAd setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
        return this;
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    protected abstract void onDestroyAd();


    /**
     * Needs advertBean set beforehand, since both checks dereference it. A parse failure is
     * swallowed and leaves the matching object null, so later lookups fall back to their defaults.
     */
    public void init(Activity activity, AdListener listener){
        this.activity=activity;
        this.listener=listener;
        if(advertBean.extra!=null&&advertBean.extra.length()>0)
            try {
                jsonObject=new JSONObject(advertBean.extra);
            }catch (Exception e){ }
        if(advertBean.fields!=null&&advertBean.fields.length()>0)
            try {
                fieldsJsonObject=new JSONObject(advertBean.fields);
            }catch (Exception e){ }
    }
    public abstract void load(ViewGroup viewGroup);

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void destroyAd() {
        onDestroyAd();
    }

    public abstract static class AdShowVerification{
        public abstract boolean isAllowShow();
    }

    /**
     * 设置广告展示认证
     */
    public void setAdShowVerification(AdShowVerification adShowVerification) {
        this.adShowVerification = adShowVerification;
    }

    /**
     * With no verification installed, showing is allowed.
     */
    protected boolean isAllowShow() {
        if(adShowVerification==null)
            return true;
        return adShowVerification.isAllowShow();
    }

    protected AdListener getListener() {
        return listener;
    }
}
