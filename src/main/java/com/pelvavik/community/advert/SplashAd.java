/*
 * Splash adverts add showSplashAd and a per-instance auto-show flag that starts true.
 * SplashAdRequest turns the flag off before loading.
 */
package com.pelvavik.community.advert;

public abstract class SplashAd extends BaseAd {

    protected boolean autoShowAd = true;

    public SplashAd() {
    }

    public abstract void showSplashAd();

    public void setAutoShowAd(boolean autoShowAd) {
        this.autoShowAd = autoShowAd;
    }

    public boolean getAutoShowAd() {
        return autoShowAd;
    }
}
