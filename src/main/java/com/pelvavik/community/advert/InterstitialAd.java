/*
 * Interstitial adverts add showInterstitialAd. Their auto-show flag is stored in the shared
 * InterstitialAdSingle, not on the instance.
 */
package com.pelvavik.community.advert;

/**
 * 插屏广告
 */
public abstract class InterstitialAd extends BaseAd {

    /**
     * 显示插屏广告
     */
    public abstract void showInterstitialAd();

    /**
     * 是否需要自显示广告
     */
    public void setAutoShowAd(boolean isAutoShow) {
        InterstitialAdSingle.getInstance().setAutoShowAd(isAutoShow);
    }
}
