/*
 * Base listener for ad events. Each default callback reports its event to the server through
 * advertEventUpload, and subclasses override only what they need. Type-specific callbacks funnel
 * into the generic ones, so a splash skip uploads "splashAdSkip" and then "close". For rewarded
 * ads, onRewardAdSdkVerify sends "rdcompleted". onRewardAdServerStartValidation gets the request
 * params before they are sent, and onRewardAdServerValidation gets the server's answer, or null
 * after a transport error.
 */
package com.pelvavik.community.advert;

import com.pelvavik.community.bean.AdvertBean;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public abstract class AdListener {
    /**
     * For example, code 404 and message "timeout" upload the message "CODE:404;ERROR:timeout".
     */
    public void onError(BaseAd obj, int code, String message){
        advertEventUpload(obj,"error","CODE:"+code + ";ERROR:"+message);
    }
    public void onAdClicked(BaseAd obj){
        advertEventUpload(obj,"click");
    };
    public void onAdShow(BaseAd obj){
        advertEventUpload(obj,"show");
    };
    public void onAdClose(BaseAd obj){
        advertEventUpload(obj,"close");
    };
    public void onAdLoaded(BaseAd obj){
        advertEventUpload(obj,"loaded");
    };
    public void onSplashAdLoaded(SplashAd obj){
        onAdLoaded(obj);
    };

    public void onSplashAdSkip(SplashAd obj){
        advertEventUpload(obj,"splashAdSkip");
        onSplashAdClose(obj);
    };
    public void onSplashAdAdTimeOver(SplashAd obj){
        advertEventUpload(obj,"splashAdAdTimeOver");
        onSplashAdClose(obj);
    };
    public void onSplashAdClose(SplashAd obj){
        onAdClose(obj);
    };

    /**
     * Only "rdcompleted" triggers validation, and obj must then be a RewardAd since it is cast.
     * Success and failure call the same hook, each with the bean that came back.
     */
    public void onAdvertEventUploadSuccess(BaseAd obj,String event,String message,BaseBean bean){
        if("rdcompleted".equals(event)){
            onRewardAdServerValidation((RewardAd)obj,bean);
        }
    }

    public void onAdvertEventUploadFail(BaseAd obj,String event,String message,BaseBean bean){
        if("rdcompleted".equals(event)){
            onRewardAdServerValidation((RewardAd)obj,bean);
        }
    }

    public void onInterstitialAdLoaded(InterstitialAd obj){
        onAdLoaded(obj);
    };
    public void onInterstitialAdClose(InterstitialAd obj){
        onAdClose(obj);
    };
    public void onRewardAdLoaded(RewardAd obj){
        onAdLoaded(obj);
    };
    public void onRewardAdServerValidation(RewardAd obj, BaseBean bean){};
    public void onRewardAdServerStartValidation(RewardAd obj, Map<String,String> params){};
    public void onRewardAdClose(RewardAd obj){
        onAdClose(obj);
    };
    public void onRewardAdSdkVerify(RewardAd obj){
        advertEventUpload(obj,"rdcompleted");
    };

    public void onRewardAdSkippedVideo(RewardAd obj){
        advertEventUpload(obj,"onSkippedVideo");
    };
    public void onRewardAdVideoComplete(RewardAd obj){
        advertEventUpload(obj,"onVideoComplete");
    };

    /**
     * Overload for callers that have only an AdvertBean: the result is ignored and no success or
     * fail hook runs.
     */
    public void advertEventUpload(AdvertBean advertBean, String event,String message){

        Map<String,String> params = new HashMap<>();
        params.put("unique",advertBean.unique);
        params.put("event",event);
        params.put("join_type",String.valueOf(advertBean.join_type));
        params.put("join_type_id",String.valueOf(advertBean.join_type_id));
        params.put("sub_advert_adsense_id",String.valueOf(advertBean.sub_advert_adsense_id));
        // A null sub_advert_unique or extra is sent as an empty string.
        params.put("sub_advert_unique",advertBean.sub_advert_unique==null?"":String.valueOf(advertBean.sub_advert_unique));
        params.put("extra",advertBean.extra==null?"":advertBean.extra);
        params.put("message",message);

        ApiManager.instance.adertEvent(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onComplete() {
            }

            @Override
            protected void onCustomNext(BaseBean bean) {
            }

            @Override
            protected void onCustomError(Throwable e) {
            }
        });
    }

    public void advertEventUpload(BaseAd obj, String event,String message){

        // Copied into final locals so the observer below can use them.
        final AdvertBean advertBean = obj.getAdvertBean();
        final BaseAd ad = obj;
        final String eventTmp = event;
        final String msg = message;

        Map<String,String> params = new HashMap<>();
        params.put("unique",advertBean.unique);
        params.put("event",event);
        params.put("join_type",String.valueOf(advertBean.join_type));
        params.put("join_type_id",String.valueOf(advertBean.join_type_id));
        params.put("sub_advert_adsense_id",String.valueOf(advertBean.sub_advert_adsense_id));
        params.put("sub_advert_unique",advertBean.sub_advert_unique==null?"":String.valueOf(advertBean.sub_advert_unique));
        params.put("extra",advertBean.extra==null?"":advertBean.extra);
        params.put("message",message);

        // Runs before the request is made, so an override can read or change params before they
        // are passed to adertEvent.
        if("rdcompleted".equals(event)){
            onRewardAdServerStartValidation((RewardAd) obj,params);
        }

        ApiManager.instance.adertEvent(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onComplete() {
            }

            @Override
            protected void onCustomNext(BaseBean bean) {
                // Only status 200 counts as success; a null bean or any other status goes to the
                // fail handler along with that bean.
                if(bean!=null && bean.status==200){
                    onAdvertEventUploadSuccess(ad,eventTmp,msg,bean);
                }else{
                    onAdvertEventUploadFail(ad,eventTmp,msg,bean);
                }
            }

            @Override
            protected void onCustomError(Throwable e) {
                // A transport error yields no bean, so the fail handler gets null.
                onAdvertEventUploadFail(ad,eventTmp,msg,null);
            }

            // Non-200 answers come to onCustomNext too, so they reach the fail handler.
            @Override
            public boolean checkShowToast() {
                return false;
            }
        });
    }

    /**
     * Uploads the event with an empty message.
     */
    public void advertEventUpload(BaseAd obj, String event){
        advertEventUpload(obj,event,"");
    }
}
